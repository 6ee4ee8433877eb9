/*
 * Connects DtuAddAfterScanActivity's public view fields to the views with matching ids and
 * releases them. Lookups run under the window's decor view unless another root is given, and each
 * fails if its id is absent. unbind clears target before the fields, so a second call throws
 * instead of clearing twice.
 */
package com.lordetix.sehi.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lordetix.inverter.R;

public class DtuAddAfterScanActivity_ViewBinding implements Unbinder {
  public DtuAddAfterScanActivity target;

  @UiThread
  public DtuAddAfterScanActivity_ViewBinding(DtuAddAfterScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DtuAddAfterScanActivity_ViewBinding(DtuAddAfterScanActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbat_right = Utils.findRequiredView(source, R.id.toolbar_set, "field 'toolbat_right'");
    target.toolbar_left = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_left'");
    target.wifiName = Utils.findRequiredViewAsType(source, R.id.wifiName, "field 'wifiName'", TextView.class);
    target.wifiPassWd = Utils.findRequiredViewAsType(source, R.id.wifiPassWd, "field 'wifiPassWd'", TextView.class);
    target.go_connect_wifi = Utils.findRequiredView(source, R.id.go_connect_wifi, "field 'go_connect_wifi'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DtuAddAfterScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets the check above reject repeated calls.
    this.target = null;

    target.toolbar_title = null;
    target.toolbat_right = null;
    target.toolbar_left = null;
    target.wifiName = null;
    target.wifiPassWd = null;
    target.go_connect_wifi = null;
  }
}
