/*
 * Connects each @BindView field of RemoteSetGridReconnection to its view in an inflated layout,
 * and clears those references again. The constructor lets AbstractRemoteSet_ViewBinding bind the
 * inherited fields first, then looks up the nine fields of this page. unbind nulls them, hands
 * over to the superclass, and may run only once per binding.
 */
package com.lordetix.sehi.ui.fragment.remote.remoteset;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import com.lordetix.inverter.R;
import com.lordetix.sehi.widget.MyUnitEditText;

import butterknife.internal.Utils;

public class RemoteSetGridReconnection_ViewBinding extends AbstractRemoteSet_ViewBinding {
  /**
   * Set from construction until unbind; null marks a binding that has already been cleared.
   */
  public RemoteSetGridReconnection target;

  @UiThread
  public RemoteSetGridReconnection_ViewBinding(RemoteSetGridReconnection target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: it throws if the id is missing from source, and the quoted field
    // name identifies the field in that error. The AsType calls also cast the view to the given
    // class.
    target.toolbar_connect_state = Utils.findRequiredView(source, R.id.toolbar_connect_state, "field 'toolbar_connect_state'");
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
    RemoteSetGridReconnection target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is dropped before the fields, so after this point the binding counts
    // as cleared even if a later step fails.
    this.target = null;

    target.toolbar_connect_state = null;
    target.btn_enable = null;
    target.view_whether_visible = null;
    target.edit_grid_vol_reconnect_upper = null;
    target.edit_grid_vol_reconnect_lower = null;
    target.edit_grid_frequency_reconnect_upper = null;
    target.edit_grid_frequency_reconnect_lower = null;
    target.edit_grid_reconnect_ensure_time = null;
    target.btn_sure = null;

    // This page's fields are nulled before the superclass clears its own, the reverse of the
    // constructor's order.
    super.unbind();
  }
}
