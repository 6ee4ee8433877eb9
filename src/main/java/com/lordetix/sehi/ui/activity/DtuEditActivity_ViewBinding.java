/*
 * Binds the eight view fields of DtuEditActivity by id and clears them on unbind.
 * Utils.findRequiredView and findRequiredViewAsType throw when a view is missing or has the wrong
 * type, so a layout without one of these ids fails at bind time. unbind works once: it nulls
 * target before clearing the fields, so a second call throws IllegalStateException.
 */
package com.lordetix.sehi.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lordetix.inverter.R;

import butterknife.internal.Utils;

public class DtuEditActivity_ViewBinding implements Unbinder {
  public DtuEditActivity target;

  @UiThread
  public DtuEditActivity_ViewBinding(DtuEditActivity target) {
    // The one-argument form looks the views up in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DtuEditActivity_ViewBinding(DtuEditActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbat_right = Utils.findRequiredView(source, R.id.toolbar_set, "field 'toolbat_right'");
    target.toolbar_left = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_left'");
    target.text_device_type = Utils.findRequiredViewAsType(source, R.id.text_device_type, "field 'text_device_type'", TextView.class);
    target.text_station = Utils.findRequiredViewAsType(source, R.id.text_station, "field 'text_station'", TextView.class);
    target.mLlStation = Utils.findRequiredViewAsType(source, R.id.ll_station, "field 'mLlStation'", LinearLayout.class);
    target.mTvDeviceSn = Utils.findRequiredViewAsType(source, R.id.tv_device_sn, "field 'mTvDeviceSn'", TextView.class);
    target.mTvCollectorAddress = Utils.findRequiredViewAsType(source, R.id.tv_collector_address, "field 'mTvCollectorAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DtuEditActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbat_right = null;
    target.toolbar_left = null;
    target.text_device_type = null;
    target.text_station = null;
    target.mLlStation = null;
    target.mTvDeviceSn = null;
    target.mTvCollectorAddress = null;
  }
}
