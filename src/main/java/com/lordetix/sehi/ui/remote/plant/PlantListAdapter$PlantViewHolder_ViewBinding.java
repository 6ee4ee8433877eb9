/*
 * Connects the four view fields of PlantListAdapter.PlantViewHolder to the views of a plant row,
 * looking up each by resource id in the row's root view. unbind releases them by setting each to
 * null. Only the plant name is required to be a TextView; the other three are kept as plain views.
 */
package com.lordetix.sehi.ui.remote.plant;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordetix.inverter.R;

public class PlantListAdapter$PlantViewHolder_ViewBinding implements Unbinder {
  public PlantListAdapter.PlantViewHolder holder;

  @UiThread
  public PlantListAdapter$PlantViewHolder_ViewBinding(PlantListAdapter.PlantViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if its id is absent from the row layout, naming the quoted field in the
    // message.
    holder.mStationLine = Utils.findRequiredView(source, R.id.station_line, "field 'mStationLine'");
    holder.mPlantName = Utils.findRequiredViewAsType(source, R.id.plant_name, "field 'mPlantName'", TextView.class);
    holder.mOnline = Utils.findRequiredView(source, R.id.view_online, "field 'mOnline'");
    holder.view_root_adapter = Utils.findRequiredView(source, R.id.view_root_adapter, "field 'view_root_adapter'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantListAdapter.PlantViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mStationLine = null;
    holder.mPlantName = null;
    holder.mOnline = null;
    holder.view_root_adapter = null;
  }
}
