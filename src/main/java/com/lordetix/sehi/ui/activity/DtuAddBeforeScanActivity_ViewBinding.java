/*
 * Assigns DtuAddBeforeScanActivity's four view fields from the layout by id and sets them back to
 * null in unbind. The one-argument constructor searches the window's decor view, and missing ids
 * throw during binding. A repeated unbind throws because target is already null.
 */
package com.lordetix.sehi.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lordetix.inverter.R;

public class DtuAddBeforeScanActivity_ViewBinding implements Unbinder {
  public DtuAddBeforeScanActivity target;

  @UiThread
  public DtuAddBeforeScanActivity_ViewBinding(DtuAddBeforeScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DtuAddBeforeScanActivity_ViewBinding(DtuAddBeforeScanActivity target, View source) {
    this.target = target;

    // Each description string names the field in the error raised for a missing view.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbat_right = Utils.findRequiredView(source, R.id.toolbar_set, "field 'toolbat_right'");
    target.toolbar_left = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_left'");
    target.goScan = Utils.findRequiredView(source, R.id.goScan, "field 'goScan'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DtuAddBeforeScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbat_right = null;
    target.toolbar_left = null;
    target.goScan = null;
  }
}
