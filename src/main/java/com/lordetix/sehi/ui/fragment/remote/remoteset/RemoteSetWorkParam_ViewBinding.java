/*
 * Butter Knife binding for RemoteSetWorkParam. The constructor lets the parent binding run first,
 * then finds each view by id in the source view and assigns it to the matching public field,
 * checking its type where one is given. unbind clears these fields before handing off to the
 * parent's unbind.
 */
package com.lordetix.sehi.ui.fragment.remote.remoteset;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import com.lordetix.inverter.R;
import com.lordetix.sehi.widget.MyUnitEditText;

import butterknife.internal.Utils;

/**
 * Extends the parent binding so the parent class's own views are bound and released in the same
 * pass.
 */
public class RemoteSetWorkParam_ViewBinding extends AbstractRemoteSet_ViewBinding {
  public RemoteSetWorkParam target;

  /**
   * Must run on the UI thread. The parent constructor runs before these lookups, and a missing id
   * throws with the quoted field name.
   */
  @UiThread
  public RemoteSetWorkParam_ViewBinding(RemoteSetWorkParam target, View source) {
    super(target, source);

    this.target = target;

    // These two views are bound as plain View, with no type check, since only their visibility is
    // changed.
    target.view_259_meterMonitor = Utils.findRequiredView(source, R.id.view_259_meterMonitor, "field 'view_259_meterMonitor'");
    target.view_259_offGridSoc = Utils.findRequiredView(source, R.id.view_259_offGridSoc, "field 'view_259_offGridSoc'");
    // The layout id offGridSoc is assigned to the field off_grid_soc_limit; the field name and id
    // differ.
    target.off_grid_soc_limit = Utils.findRequiredViewAsType(source, R.id.offGridSoc, "field 'off_grid_soc_limit'", MyUnitEditText.class);
    target.text_grid_code = Utils.findRequiredViewAsType(source, R.id.text_grid_code, "field 'text_grid_code'", TextView.class);
    target.text_bat_protocol = Utils.findRequiredViewAsType(source, R.id.text_bat_protocol, "field 'text_bat_protocol'", TextView.class);
    target.tv_dianchi_protocol_parent = Utils.findRequiredView(source, R.id.tv_dianchi_protocol_parent, "field 'tv_dianchi_protocol_parent'");
    target.tv_ah_parent = Utils.findRequiredView(source, R.id.tv_ah_parent, "field 'tv_ah_parent'");
    target.text_meter_protocol = Utils.findRequiredViewAsType(source, R.id.text_meter_protocol, "field 'text_meter_protocol'", TextView.class);
    target.text_bat_type = Utils.findRequiredViewAsType(source, R.id.text_bat_type, "field 'text_bat_type'", TextView.class);
    // The layout id tv_ah is assigned to the field etAh, which is checked as a MyUnitEditText.
    target.etAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'etAh'", MyUnitEditText.class);
    target.workModeOk = Utils.findRequiredViewAsType(source, R.id.btn_workmode_sure, "field 'workModeOk'", TextView.class);
    target.edit_parallel_grid_power_upper = Utils.findRequiredViewAsType(source, R.id.edit_parallel_grid_power_upper, "field 'edit_parallel_grid_power_upper'", MyUnitEditText.class);
    target.on_grid_soc_limit = Utils.findRequiredViewAsType(source, R.id.on_grid_soc_limit, "field 'on_grid_soc_limit'", MyUnitEditText.class);
    target.btn_meter_monitor = Utils.findRequiredViewAsType(source, R.id.btn_meter_monitor, "field 'btn_meter_monitor'", SwitchCompat.class);
    target.view_500_params_set = Utils.findRequiredView(source, R.id.view_500_params_set, "field 'view_500_params_set'");
    target.vol_settable_parent = Utils.findRequiredView(source, R.id.vol_settable_parent, "field 'vol_settable_parent'");
    target.acidBat_parent = Utils.findRequiredView(source, R.id.acidBat_parent, "field 'acidBat_parent'");
    target.acidBatEqVol = Utils.findRequiredViewAsType(source, R.id.acidBatEqVol, "field 'acidBatEqVol'", MyUnitEditText.class);
    target.acidBatFloatVol = Utils.findRequiredViewAsType(source, R.id.acidBatFloatVol, "field 'acidBatFloatVol'", MyUnitEditText.class);
    target.acidBatEOD = Utils.findRequiredViewAsType(source, R.id.acidBatEOD, "field 'acidBatEOD'", MyUnitEditText.class);
    target.btn_bat_vol_Settable = Utils.findRequiredViewAsType(source, R.id.btn_bat_vol_Settable, "field 'btn_bat_vol_Settable'", SwitchCompat.class);
    target.batVolLimit_parent = Utils.findRequiredView(source, R.id.batVolLimit_parent, "field 'batVolLimit_parent'");
    target.batVolUpLimit = Utils.findRequiredViewAsType(source, R.id.batVolUpLimit, "field 'batVolUpLimit'", MyUnitEditText.class);
    target.batVolDownLimit = Utils.findRequiredViewAsType(source, R.id.batVolDownLimit, "field 'batVolDownLimit'", MyUnitEditText.class);
  }

  /**
   * Clears the fields in this class first, then lets the parent clear its own.
   */
  @Override
  public void unbind() {
    RemoteSetWorkParam target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind call fail fast.
    this.target = null;

    target.view_259_meterMonitor = null;
    target.view_259_offGridSoc = null;
    target.off_grid_soc_limit = null;
    target.text_grid_code = null;
    target.text_bat_protocol = null;
    target.tv_dianchi_protocol_parent = null;
    target.tv_ah_parent = null;
    target.text_meter_protocol = null;
    target.text_bat_type = null;
    target.etAh = null;
    target.workModeOk = null;
    target.edit_parallel_grid_power_upper = null;
    target.on_grid_soc_limit = null;
    target.btn_meter_monitor = null;
    target.view_500_params_set = null;
    target.vol_settable_parent = null;
    target.acidBat_parent = null;
    target.acidBatEqVol = null;
    target.acidBatFloatVol = null;
    target.acidBatEOD = null;
    target.btn_bat_vol_Settable = null;
    target.batVolLimit_parent = null;
    target.batVolUpLimit = null;
    target.batVolDownLimit = null;

    // Runs last, so the parent's fields are released after this class's fields.
    super.unbind();
  }
}
