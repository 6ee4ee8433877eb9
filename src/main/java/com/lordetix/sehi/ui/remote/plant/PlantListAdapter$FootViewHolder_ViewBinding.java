/*
 * Binds the add image of PlantListAdapter.FootViewHolder by resource id when the footer row is
 * created, and sets it back to null on unbind. A second unbind call finds no holder and throws an
 * IllegalStateException.
 */
package com.lordetix.sehi.ui.remote.plant;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordetix.inverter.R;

public class PlantListAdapter$FootViewHolder_ViewBinding implements Unbinder {
  public PlantListAdapter.FootViewHolder holder;

  @UiThread
  public PlantListAdapter$FootViewHolder_ViewBinding(PlantListAdapter.FootViewHolder holder, View source) {
    this.holder = holder;

    holder.imageView = Utils.findRequiredViewAsType(source, R.id.addPlantImage, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantListAdapter.FootViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.imageView = null;
  }
}
