/*
 * Looks up the five views ReportPower uses by id in the given root view and stores them in its
 * fields; a missing view makes the constructor throw. unbind clears those fields and its own
 * target reference.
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

public class ReportPower_ViewBinding implements Unbinder {
  public ReportPower target;

  @UiThread
  public ReportPower_ViewBinding(ReportPower target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // Field names do not all match ids: toolbar_set fills toolbat_right and toolbar_back fills
    // toolbar_left. The quoted text only labels the error message.
    target.toolbat_right = Utils.findRequiredView(source, R.id.toolbar_set, "field 'toolbat_right'");
    target.toolbar_left = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_left'");
    target.toolbar_menu = Utils.findRequiredView(source, R.id.toolbar_menu, "field 'toolbar_menu'");
    target.view_chartContainer = Utils.findRequiredViewAsType(source, R.id.view_chartContainer, "field 'view_chartContainer'", MyChartContainerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportPower target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbat_right = null;
    target.toolbar_left = null;
    target.toolbar_menu = null;
    target.view_chartContainer = null;
  }
}
