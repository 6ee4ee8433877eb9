/*
 * Connects the remote plant manager screen's view fields to the views in its layout through
 * ButterKnife's Utils lookups. The constructor finds each id under a source view and stores the
 * typed result on the activity. unbind later nulls those same fields and drops the target, so a
 * second unbind throws.
 */
package com.lordetix.sehi.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordetix.inverter.R;

public class RemotePlantManagerA_ViewBinding implements Unbinder {
  public RemotePlantManagerA target;

  @UiThread
  public RemotePlantManagerA_ViewBinding(RemotePlantManagerA target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content; a missing one fails here with the field name in its message.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemotePlantManagerA_ViewBinding(RemotePlantManagerA target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar_back = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back'");
    target.mRvStation = Utils.findRequiredViewAsType(source, R.id.rv_station, "field 'mRvStation'", RecyclerView.class);
    target.mBtnStationCreate = Utils.findRequiredViewAsType(source, R.id.btn_station_create, "field 'mBtnStationCreate'", TextView.class);
    target.mIvTip = Utils.findRequiredViewAsType(source, R.id.ivTip, "field 'mIvTip'", ImageView.class);
    target.mTipBox = Utils.findRequiredViewAsType(source, R.id.tipBox, "field 'mTipBox'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemotePlantManagerA target = this.target;
    // A null target marks an earlier unbind. Clearing it before the fields makes any repeat call
    // fail fast instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbar_back = null;
    target.mRvStation = null;
    target.mBtnStationCreate = null;
    target.mIvTip = null;
    target.mTipBox = null;
  }
}
