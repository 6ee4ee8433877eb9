/*
 * Finds the footer's ImageView by R.id.addPlantImage and stores it in
 * AllPlantsAdapter.FootViewHolder. unbind nulls it. A missing or wrongly typed view makes the
 * lookup throw, and a repeated unbind throws too.
 */
package com.lordetix.sehi.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.lordetix.inverter.R;

public class AllPlantsAdapter$FootViewHolder_ViewBinding implements Unbinder {
  public AllPlantsAdapter.FootViewHolder viewHolder;

  @UiThread
  public AllPlantsAdapter$FootViewHolder_ViewBinding(AllPlantsAdapter.FootViewHolder viewHolder,
      View view) {
    this.viewHolder = viewHolder;
    viewHolder.imageView = Utils.findRequiredViewAsType(view, R.id.addPlantImage, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPlantsAdapter.FootViewHolder viewHolder = this.viewHolder;
    // A null holder means the bindings were already cleared.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;
    viewHolder.imageView = null;
  }
}
