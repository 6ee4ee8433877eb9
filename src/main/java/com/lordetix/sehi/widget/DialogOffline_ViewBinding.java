/*
 * Assigns DialogOffline's two button fields from a view tree and clears them on unbind. The
 * one-argument constructor searches the dialog's decor view, so the content view must be set
 * first.
 */
package com.lordetix.sehi.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordetix.inverter.R;

public class DialogOffline_ViewBinding implements Unbinder {
  public DialogOffline target;

  @UiThread
  public DialogOffline_ViewBinding(DialogOffline target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogOffline_ViewBinding(DialogOffline target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView.
    target.btn_query_history = Utils.findRequiredViewAsType(source, R.id.btn_query_history, "field 'btn_query_history'", TextView.class);
    target.btn_return_home = Utils.findRequiredViewAsType(source, R.id.btn_return_home, "field 'btn_return_home'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogOffline target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_query_history = null;
    target.btn_return_home = null;
  }
}
