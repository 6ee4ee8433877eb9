/*
 * Attaches the views of one DTU list row to the public fields of DtuListAdapter.DtuViewHolder, and
 * later detaches them. The constructor runs from the ButterKnife.bind call in the holder's
 * constructor. It looks up each view by resource id inside the row's root view and casts it to the
 * field's type. unbind sets every one of those fields back to null, and it may succeed only once
 * per binding.
 */
package com.lordetix.sehi.ui.remote.plant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.lordetix.inverter.R;

public class DtuListAdapter$DtuViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding filled. unbind sets it to null, which marks the binding
   * as released.
   */
  public DtuListAdapter.DtuViewHolder holder;

  @UiThread
  public DtuListAdapter$DtuViewHolder_ViewBinding(DtuListAdapter.DtuViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws, naming the quoted field, if the id is absent from the row layout or the
    // view has another type. The layout and the holder's field types must therefore stay in step.
    holder.dtuImage = Utils.findRequiredViewAsType(source, R.id.tv_dtu_image, "field 'dtuImage'", ImageView.class);
    holder.view_warn = Utils.findRequiredViewAsType(source, R.id.view_warn, "field 'view_warn'", ImageView.class);
    holder.dtuName = Utils.findRequiredViewAsType(source, R.id.tv_dtu_name, "field 'dtuName'", TextView.class);
    holder.dtuPvPower = Utils.findRequiredViewAsType(source, R.id.tv_dtu_pv_power, "field 'dtuPvPower'", TextView.class);
    holder.dtuBatteryState = Utils.findRequiredViewAsType(source, R.id.tv_dtu_battery_state, "field 'dtuBatteryState'", TextView.class);
    holder.dtuBatterySoc = Utils.findRequiredViewAsType(source, R.id.tv_dtu_battery_soc, "field 'dtuBatterySoc'", TextView.class);
    holder.dtuSn = Utils.findRequiredViewAsType(source, R.id.tv_dtu_sn, "field 'dtuSn'", TextView.class);
    holder.dtuOnline = Utils.findRequiredViewAsType(source, R.id.tv_dtu_online, "field 'dtuOnline'", TextView.class);
    holder.click_item = Utils.findRequiredView(source, R.id.click_item, "field 'click_item'");
    holder.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    holder.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    holder.view_root = Utils.findRequiredViewAsType(source, R.id.view_root, "field 'view_root'", SwipeMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local before the field is cleared, so the views can still be reset
    // after the binding is marked released.
    DtuListAdapter.DtuViewHolder holder = this.holder;
    // A second unbind finds the holder already null and throws rather than doing nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.dtuImage = null;
    holder.view_warn = null;
    holder.dtuName = null;
    holder.dtuPvPower = null;
    holder.dtuBatteryState = null;
    holder.dtuBatterySoc = null;
    holder.dtuSn = null;
    holder.dtuOnline = null;
    holder.click_item = null;
    holder.edit = null;
    holder.delete = null;
    holder.view_root = null;
  }
}
