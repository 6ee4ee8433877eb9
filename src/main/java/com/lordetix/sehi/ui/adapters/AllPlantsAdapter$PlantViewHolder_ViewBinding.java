/*
 * Wires the four views of a plant row into AllPlantsAdapter.PlantViewHolder and clears them on
 * unbind. The lookups throw when an id is missing from the row layout. A repeated unbind throws
 * because the holder reference is already null.
 */
package com.lordetix.sehi.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.lordetix.inverter.R;

public class AllPlantsAdapter$PlantViewHolder_ViewBinding implements Unbinder {
  public AllPlantsAdapter.PlantViewHolder viewHolder;

  @UiThread
  public AllPlantsAdapter$PlantViewHolder_ViewBinding(AllPlantsAdapter.PlantViewHolder viewHolder,
      View view) {
    this.viewHolder = viewHolder;
    // mStationLine, mOnline and view_root_adapter are looked up as plain Views with no type check.
    // Only mPlantName must be a TextView.
    viewHolder.mStationLine = Utils.findRequiredView(view, R.id.station_line, "field 'mStationLine'");
    viewHolder.mPlantName = Utils.findRequiredViewAsType(view, R.id.plant_name, "field 'mPlantName'", TextView.class);
    viewHolder.mOnline = Utils.findRequiredView(view, R.id.view_online, "field 'mOnline'");
    viewHolder.view_root_adapter = Utils.findRequiredView(view, R.id.view_root_adapter, "field 'view_root_adapter'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPlantsAdapter.PlantViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;
    viewHolder.mStationLine = null;
    viewHolder.mPlantName = null;
    viewHolder.mOnline = null;
    viewHolder.view_root_adapter = null;
  }
}
