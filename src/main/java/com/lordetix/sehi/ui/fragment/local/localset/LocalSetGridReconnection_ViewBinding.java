/*
 * Binds the grid reconnection screen's switch, visibility block, five number fields and confirm
 * button to the views of its layout, and releases them. The constructor binds the superclass views
 * first, then looks up each of the eight views by id. unbind clears the target reference, nulls
 * the eight fields and calls the superclass last.
 */
package com.lordetix.sehi.ui.fragment.local.localset;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;

import com.lordetix.inverter.R;
import com.lordetix.sehi.widget.MyUnitEditText;

public class LocalSetGridReconnection_ViewBinding extends AbstractlocalSet_ViewBinding {
  /**
   * Non-null between construction and unbind; a null here makes a second unbind throw.
   */
  public LocalSetGridReconnection target;

  @UiThread
  public LocalSetGridReconnection_ViewBinding(LocalSetGridReconnection target, View source) {
    super(target, source);

    this.target = target;

    // Typed lookups throw IllegalStateException if the id is absent or the view is not of the
    // expected class, so these ids must match fragment_local_set_grid_reconnection.
    target.btn_enable = Utils.findRequiredViewAsType(source, R.id.btn_enable, "field 'btn_enable'", SwitchCompat.class);
    target.view_whether_visible = Utils.findRequiredView(source, R.id.view_whether_visible, "field 'view_whether_visible'");
    target.edit_grid_vol_reconnect_upper = Utils.findRequiredViewAsType(source, R.id.edit_grid_vol_reconnect_upper, "field 'edit_grid_vol_reconnect_upper'", MyUnitEditText.class);
    target.edit_grid_vol_reconnect_lower = Utils.findRequiredViewAsType(source, R.id.edit_grid_vol_reconnect_lower, "field 'edit_grid_vol_reconnect_lower'", MyUnitEditText.class);
    target.edit_grid_frequency_reconnect_upper = Utils.findRequiredViewAsType(source, R.id.edit_grid_frequency_reconnect_upper, "field 'edit_grid_frequency_reconnect_upper'", MyUnitEditText.class);
    target.edit_grid_frequency_reconnect_lower = Utils.findRequiredViewAsType(source, R.id.edit_grid_frequency_reconnect_lower, "field 'edit_grid_frequency_reconnect_lower'", MyUnitEditText.class);
    target.edit_grid_reconnect_ensure_time = Utils.findRequiredViewAsType(source, R.id.edit_grid_reconnect_ensure_time, "field 'edit_grid_reconnect_ensure_time'", MyUnitEditText.class);
    target.btn_sure = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure'");
  }

  @Override
  public void unbind() {
    LocalSetGridReconnection target = this.target;
    // Guards against unbinding twice; the reference is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_enable = null;
    target.view_whether_visible = null;
    target.edit_grid_vol_reconnect_upper = null;
    target.edit_grid_vol_reconnect_lower = null;
    target.edit_grid_frequency_reconnect_upper = null;
    target.edit_grid_frequency_reconnect_lower = null;
    target.edit_grid_reconnect_ensure_time = null;
    target.btn_sure = null;

    super.unbind();
  }
}
