/*
 * Finds the footer's ImageView by R.id.addPlantImage and stores it in
 * AllDtusAdapter.FootViewHolder. unbind clears it again. The lookup throws if the view is missing
 * or not an ImageView.
 */
package com.lordetix.sehi.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.lordetix.inverter.R;

public class AllDtusAdapter$FootViewHolder_ViewBinding implements Unbinder {
  public AllDtusAdapter.FootViewHolder viewHolder;

  @UiThread
  public AllDtusAdapter$FootViewHolder_ViewBinding(AllDtusAdapter.FootViewHolder viewHolder,
      View view) {
    this.viewHolder = viewHolder;
    viewHolder.imageView = Utils.findRequiredViewAsType(view, R.id.addPlantImage, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllDtusAdapter.FootViewHolder viewHolder = this.viewHolder;
    // A null holder means unbind already ran, so a second call throws.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;
    viewHolder.imageView = null;
  }
}
