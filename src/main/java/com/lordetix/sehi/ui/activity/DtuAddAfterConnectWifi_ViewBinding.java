/*
 * Binds the views of DtuAddAfterConnectWifi's layout to its public fields and clears them again.
 * The constructor looks up each id under a root view and assigns the matching field. unbind nulls
 * the same fields and may be called only once, because target is cleared first and a second call
 * throws.
 */
package com.lordetix.sehi.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lordetix.inverter.R;

public class DtuAddAfterConnectWifi_ViewBinding implements Unbinder {
  public DtuAddAfterConnectWifi target;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be set.
   */
  @UiThread
  public DtuAddAfterConnectWifi_ViewBinding(DtuAddAfterConnectWifi target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DtuAddAfterConnectWifi_ViewBinding(DtuAddAfterConnectWifi target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout, and the description string names
    // the field in that error.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbat_right = Utils.findRequiredView(source, R.id.toolbar_set, "field 'toolbat_right'");
    target.toolbar_left = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_left'");
    target.back_set_wifi = Utils.findRequiredView(source, R.id.back_set_wifi, "field 'back_set_wifi'");
    target.go_add_device = Utils.findRequiredViewAsType(source, R.id.go_add_device, "field 'go_add_device'", TextView.class);
    target.connect_info = Utils.findRequiredViewAsType(source, R.id.connect_info, "field 'connect_info'", TextView.class);
    target.send_param_info = Utils.findRequiredViewAsType(source, R.id.send_param_info, "field 'send_param_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DtuAddAfterConnectWifi target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbat_right = null;
    target.toolbar_left = null;
    target.back_set_wifi = null;
    target.go_add_device = null;
    target.connect_info = null;
    target.send_param_info = null;
  }
}
