/*
 * Binds the activity's view fields to views in its layout. The one-argument constructor searches
 * the window's decor view, while the two-argument one takes the root to search. unbind clears
 * every field and the stored target, so a second unbind call throws.
 */
package com.lordetix.sehi.ui.activity.remoteStatModuleManager;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordetix.inverter.R;
import com.lordetix.sehi.widget.gridviewForDrag.MyGridViewForDrag;
import com.lordetix.sehi.widget.gridviewForDrag.MyGridViewForScrollView;
import com.lordetix.sehi.widget.gridviewForDrag.MyScrollViewForDrag;

public class RemoteStatModuleManagerA_ViewBinding implements Unbinder {
  public RemoteStatModuleManagerA target;

  @UiThread
  public RemoteStatModuleManagerA_ViewBinding(RemoteStatModuleManagerA target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoteStatModuleManagerA_ViewBinding(RemoteStatModuleManagerA target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent from source; the
    // typed variants also check the view's class.
    target.toolbar_back = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back'");
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tv_manager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tv_manager'", TextView.class);
    target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    target.tv_applied_module_tip = Utils.findRequiredViewAsType(source, R.id.tv_applied_module_tip, "field 'tv_applied_module_tip'", TextView.class);
    target.scrollView_container = Utils.findRequiredViewAsType(source, R.id.scrollView_container, "field 'scrollView_container'", MyScrollViewForDrag.class);
    target.gridView_applied = Utils.findRequiredViewAsType(source, R.id.gridView_applied, "field 'gridView_applied'", MyGridViewForDrag.class);
    target.gridView_totalModule = Utils.findRequiredViewAsType(source, R.id.gridView_totalModule, "field 'gridView_totalModule'", MyGridViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteStatModuleManagerA target = this.target;
    // The target is cleared before the fields, so this guard catches any repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references; using them afterwards would hit
    // nulls.
    target.toolbar_back = null;
    target.toolbar_title = null;
    target.tv_manager = null;
    target.tv_finish = null;
    target.tv_applied_module_tip = null;
    target.scrollView_container = null;
    target.gridView_applied = null;
    target.gridView_totalModule = null;
  }
}
