/*
 * Binds the swipe-refresh layout and the RecyclerView of a LocalWarnSys by id at construction and
 * nulls both fields on unbind(). Either id missing from the source view makes the constructor
 * throw, and a second unbind() throws IllegalStateException.
 */
package com.lordetix.sehi.ui.fragment.local;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.lordetix.inverter.R;

import butterknife.internal.Utils;

public class LocalWarnSys_ViewBinding implements Unbinder {
  public LocalWarnSys target;

  @UiThread
  public LocalWarnSys_ViewBinding(LocalWarnSys target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.view_recycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'view_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalWarnSys target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Detaching first means a repeated call is caught by the check above.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.view_recycler = null;
  }
}
