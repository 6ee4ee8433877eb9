/*
 * Generated Butter Knife binder for BaseToolbarF. The constructor finds each toolbar view in
 * source by id and assigns it to the target's fields; a view missing from the layout makes the
 * required-view lookup throw. unbind clears those fields and the target reference, and a second
 * call throws IllegalStateException.
 */
package com.lordetix.sehi.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lordetix.inverter.R;

import butterknife.internal.Utils;

public class BaseToolbarF_ViewBinding implements Unbinder {
  public BaseToolbarF target;

  @UiThread
  public BaseToolbarF_ViewBinding(BaseToolbarF target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbat_right = Utils.findRequiredView(source, R.id.toolbar_set, "field 'toolbat_right'");
    target.toolbarBack = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack'");
    target.toolbar_menu = Utils.findRequiredView(source, R.id.toolbar_menu, "field 'toolbar_menu'");
    target.toolbar_warn = Utils.findRequiredView(source, R.id.toolbar_warn, "field 'toolbar_warn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseToolbarF target = this.target;
    // Guards against unbinding twice, since the target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbat_right = null;
    target.toolbarBack = null;
    target.toolbar_menu = null;
    target.toolbar_warn = null;
  }
}
