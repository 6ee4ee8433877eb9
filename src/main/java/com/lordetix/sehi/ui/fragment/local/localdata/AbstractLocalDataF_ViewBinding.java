/*
 * Looks up the five toolbar views shared by the local data pages and assigns them to the fields of
 * an AbstractLocalDataF, then clears them on unbind(). The constructor throws if the source view
 * lacks any of these ids. unbind() throws if called after the bindings were already cleared.
 */
package com.lordetix.sehi.ui.fragment.local.localdata;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lordetix.inverter.R;

import butterknife.internal.Utils;

public class AbstractLocalDataF_ViewBinding implements Unbinder {
  public AbstractLocalDataF target;

  @UiThread
  public AbstractLocalDataF_ViewBinding(AbstractLocalDataF target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // The field toolbat_set receives the view with id toolbar_set.
    target.toolbat_set = Utils.findRequiredView(source, R.id.toolbar_set, "field 'toolbat_set'");
    target.toolbar_back = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back'");
    target.toolbar_menu = Utils.findRequiredView(source, R.id.toolbar_menu, "field 'toolbar_menu'");
    target.toolbar_warn = Utils.findRequiredView(source, R.id.toolbar_warn, "field 'toolbar_warn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractLocalDataF target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Detaching first means a repeated call is caught by the check above.
    this.target = null;

    target.toolbar_title = null;
    target.toolbat_set = null;
    target.toolbar_back = null;
    target.toolbar_menu = null;
    target.toolbar_warn = null;
  }
}
