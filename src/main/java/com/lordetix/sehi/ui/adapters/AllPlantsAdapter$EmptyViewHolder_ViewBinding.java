/*
 * Finds the TextView with id text_empty in the empty-state view and stores it in
 * AllPlantsAdapter.EmptyViewHolder. unbind nulls it. The lookup throws if the view is missing or
 * is not a TextView, and a second unbind also throws.
 */
package com.lordetix.sehi.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.lordetix.inverter.R;

public class AllPlantsAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  public AllPlantsAdapter.EmptyViewHolder viewHolder;

  @UiThread
  public AllPlantsAdapter$EmptyViewHolder_ViewBinding(AllPlantsAdapter.EmptyViewHolder viewHolder,
      View view) {
    this.viewHolder = viewHolder;
    viewHolder.text_empty = Utils.findRequiredViewAsType(view, R.id.text_empty, "field 'text_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPlantsAdapter.EmptyViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;
    viewHolder.text_empty = null;
  }
}
