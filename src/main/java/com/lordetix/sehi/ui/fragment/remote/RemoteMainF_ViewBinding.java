/*
 * Connects each annotated view field of RemoteMainF to its view in the layout and later clears
 * those links. The constructor finds every view by id in source, checks it against the field's
 * type and assigns it to the target; unbind sets the same fields to null and drops the target, so
 * a second unbind throws.
 */
package com.lordetix.sehi.ui.fragment.remote;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordetix.inverter.R;
import com.lordetix.sehi.widget.MyRecyclerView;
import com.lordetix.sehi.widget.MyRemoteStatLayout;
import com.youth.banner.Banner;

public class RemoteMainF_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, after which this binding can no longer unbind.
   */
  public RemoteMainF target;

  @UiThread
  public RemoteMainF_ViewBinding(RemoteMainF target, View source) {
    this.target = target;

    // A missing view or a view of another type fails here with a message naming the field.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.toolbar_plant = Utils.findRequiredViewAsType(source, R.id.toolbar_plant, "field 'toolbar_plant'", TextView.class);
    // Bound as a plain View, so no type cast is checked.
    target.rightBox = Utils.findRequiredView(source, R.id.rightBox, "field 'rightBox'");
    target.inverterRecyclerView = Utils.findRequiredViewAsType(source, R.id.inverter_recyclerview, "field 'inverterRecyclerView'", MyRecyclerView.class);
    target.stat_today_pv = Utils.findRequiredViewAsType(source, R.id.stat_today_pv, "field 'stat_today_pv'", MyRemoteStatLayout.class);
    target.stat_sum_pv = Utils.findRequiredViewAsType(source, R.id.stat_sum_pv, "field 'stat_sum_pv'", MyRemoteStatLayout.class);
    target.stat_today_income = Utils.findRequiredViewAsType(source, R.id.stat_today_income, "field 'stat_today_income'", MyRemoteStatLayout.class);
    target.stat_sum_income = Utils.findRequiredViewAsType(source, R.id.stat_sum_income, "field 'stat_sum_income'", MyRemoteStatLayout.class);
    target.progressbar_dtu = Utils.findRequiredViewAsType(source, R.id.progressbar_dtu, "field 'progressbar_dtu'", ProgressBar.class);
    target.text_tip_left_swipe = Utils.findRequiredViewAsType(source, R.id.text_tip_left_swipe, "field 'text_tip_left_swipe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteMainF target = this.target;
    // Guards against a second unbind after the target reference was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.toolbar_plant = null;
    target.rightBox = null;
    target.inverterRecyclerView = null;
    target.stat_today_pv = null;
    target.stat_sum_pv = null;
    target.stat_today_income = null;
    target.stat_sum_income = null;
    target.progressbar_dtu = null;
    target.text_tip_left_swipe = null;
  }
}
