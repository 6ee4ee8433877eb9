/*
 * Wires one DTU row's views into the fields of AllDtusAdapter.DtuViewHolder. The constructor finds
 * each view by id in the row view and stores it, and unbind sets every field back to null.
 * ButterKnife.bind in the holder's constructor creates this binding, so the holder's fields are
 * set before the adapter binds any data to them.
 */
package com.lordetix.sehi.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.lordetix.inverter.R;

public class AllDtusAdapter$DtuViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. Afterwards it is null, which is how a repeated unbind is
   * caught.
   */
  public AllDtusAdapter.DtuViewHolder viewHolder;

  @UiThread
  public AllDtusAdapter$DtuViewHolder_ViewBinding(AllDtusAdapter.DtuViewHolder viewHolder,
      View view) {
    this.viewHolder = viewHolder;
    // Each required lookup throws when the id is absent from the row layout or the view is not of
    // the stated type. The quoted field name appears in that error.
    viewHolder.dtuImage = Utils.findRequiredViewAsType(view, R.id.tv_dtu_image, "field 'dtuImage'", ImageView.class);
    viewHolder.dtuName = Utils.findRequiredViewAsType(view, R.id.tv_dtu_name, "field 'dtuName'", TextView.class);
    viewHolder.dtuPvPower = Utils.findRequiredViewAsType(view, R.id.tv_dtu_pv_power, "field 'dtuPvPower'", TextView.class);
    viewHolder.dtuBatteryState = Utils.findRequiredViewAsType(view, R.id.tv_dtu_battery_state, "field 'dtuBatteryState'", TextView.class);
    viewHolder.dtuBatterySoc = Utils.findRequiredViewAsType(view, R.id.tv_dtu_battery_soc, "field 'dtuBatterySoc'", TextView.class);
    viewHolder.dtuSn = Utils.findRequiredViewAsType(view, R.id.tv_dtu_sn, "field 'dtuSn'", TextView.class);
    viewHolder.dtuOnline = Utils.findRequiredViewAsType(view, R.id.tv_dtu_online, "field 'dtuOnline'", TextView.class);
    viewHolder.dtuOnlineImage = Utils.findRequiredViewAsType(view, R.id.tv_dtu_online_image, "field 'dtuOnlineImage'", ImageView.class);
    // click_item is looked up as a plain View, so no type check is made.
    viewHolder.click_item = Utils.findRequiredView(view, R.id.click_item, "field 'click_item'");
    viewHolder.edit = Utils.findRequiredViewAsType(view, R.id.edit, "field 'edit'", TextView.class);
    viewHolder.delete = Utils.findRequiredViewAsType(view, R.id.delete, "field 'delete'", TextView.class);
    // view_root must be a SwipeMenuLayout; the adapter switches its swiping on or off at each
    // bind.
    viewHolder.view_root = Utils.findRequiredViewAsType(view, R.id.view_root, "field 'view_root'", SwipeMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before nulling the field lets the fields still be cleared, while a second
    // unbind finds null and throws.
    AllDtusAdapter.DtuViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;
    viewHolder.dtuImage = null;
    viewHolder.dtuName = null;
    viewHolder.dtuPvPower = null;
    viewHolder.dtuBatteryState = null;
    viewHolder.dtuBatterySoc = null;
    viewHolder.dtuSn = null;
    viewHolder.dtuOnline = null;
    viewHolder.dtuOnlineImage = null;
    viewHolder.click_item = null;
    viewHolder.edit = null;
    viewHolder.delete = null;
    viewHolder.view_root = null;
  }
}
