/*
 * Fills the text_empty field of PlantListAdapter.EmptyViewHolder by looking up the text view by id
 * in the placeholder row. The lookup throws if the view is missing or is not a TextView. unbind
 * resets the field to null and throws if the binding was already released.
 */
package com.lordetix.sehi.ui.remote.plant;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordetix.inverter.R;

public class PlantListAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  public PlantListAdapter.EmptyViewHolder holder;

  @UiThread
  public PlantListAdapter$EmptyViewHolder_ViewBinding(PlantListAdapter.EmptyViewHolder holder, View source) {
    this.holder = holder;

    holder.text_empty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'text_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantListAdapter.EmptyViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.text_empty = null;
  }
}
