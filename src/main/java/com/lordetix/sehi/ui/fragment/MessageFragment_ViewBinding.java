/*
 * Generated Butter Knife binder for MessageFragment. The constructor looks up the two alarm
 * entries and four toolbar views by id in source and assigns them to the fragment's fields; any
 * missing id makes the required lookup throw. unbind nulls each of those fields and drops the
 * target, so a second unbind throws IllegalStateException.
 */
package com.lordetix.sehi.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lordetix.inverter.R;

import butterknife.internal.Utils;

public class MessageFragment_ViewBinding implements Unbinder {
  public MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.activeAlarm = Utils.findRequiredView(source, R.id.active_alarm, "field 'activeAlarm'");
    target.hisAlarm = Utils.findRequiredView(source, R.id.his_alarm, "field 'hisAlarm'");
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbat_right = Utils.findRequiredView(source, R.id.toolbar_set, "field 'toolbat_right'");
    // The toolbar_back view is stored in the field named toolbar_left.
    target.toolbar_left = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_left'");
    target.toolbar_menu = Utils.findRequiredView(source, R.id.toolbar_menu, "field 'toolbar_menu'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activeAlarm = null;
    target.hisAlarm = null;
    target.toolbar_title = null;
    target.toolbat_right = null;
    target.toolbar_left = null;
    target.toolbar_menu = null;
  }
}
