/*
 * Generated Butter Knife binder for ReportBatSoc. The constructor finds the four toolbar views and
 * the chart container by id in source and sets the fragment's fields; a missing view makes the
 * required lookup throw, and the container must be a MyChartContainerView. unbind nulls all five
 * fields and drops the target, so calling it again throws IllegalStateException.
 */
package com.lordetix.sehi.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lordetix.inverter.R;
import com.lordetix.sehi.widget.mpChart.MyChartContainerView;

import butterknife.internal.Utils;

public class ReportBatSoc_ViewBinding implements Unbinder {
  public ReportBatSoc target;

  @UiThread
  public ReportBatSoc_ViewBinding(ReportBatSoc target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbat_right = Utils.findRequiredView(source, R.id.toolbar_set, "field 'toolbat_right'");
    target.toolbar_left = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_left'");
    target.toolbar_menu = Utils.findRequiredView(source, R.id.toolbar_menu, "field 'toolbar_menu'");
    // Type-checked lookup, because the fragment calls chart-specific methods on this view.
    target.view_chartContainer = Utils.findRequiredViewAsType(source, R.id.view_chartContainer, "field 'view_chartContainer'", MyChartContainerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportBatSoc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbat_right = null;
    target.toolbar_left = null;
    target.toolbar_menu = null;
    target.view_chartContainer = null;
  }
}
