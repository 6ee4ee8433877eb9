/*
 * Finds RemoteAlarmActivity's toolbar title, back view and alarm list under a root view and writes
 * them into the activity's fields, clearing them again on unbind. A missing or wrongly typed view
 * makes the required lookup throw. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.lordetix.sehi.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lordetix.inverter.R;

import butterknife.internal.Utils;

public class RemoteAlarmActivity_ViewBinding implements Unbinder {
  public RemoteAlarmActivity target;

  @UiThread
  public RemoteAlarmActivity_ViewBinding(RemoteAlarmActivity target) {
    // The decor view is the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoteAlarmActivity_ViewBinding(RemoteAlarmActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // Bound as a plain View, with no class check.
    target.toolbar_back = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back'");
    target.alarmRecycler = Utils.findRequiredViewAsType(source, R.id.alarm_recycler, "field 'alarmRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteAlarmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbar_back = null;
    target.alarmRecycler = null;
  }
}
