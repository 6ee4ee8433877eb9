/*
 * Butter Knife view binding for LocalSetWorkParam: the constructor looks up each annotated view in
 * the inflated layout and assigns it to the fragment's field, and unbind nulls those fields so the
 * fragment keeps no view references. The base binding is constructed first and unbound last,
 * wrapping this class's own work.
 */
package com.lordetix.sehi.ui.fragment.local.localset;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;

import com.lordetix.inverter.R;
import com.lordetix.sehi.widget.MyUnitEditText;

public class LocalSetWorkParam_ViewBinding extends AbstractlocalSet_ViewBinding {
  /**
   * Holds the fragment until unbind; null afterwards marks the binding as cleared.
   */
  public LocalSetWorkParam target;

  /**
   * Runs on the UI thread; source is the inflated root searched for every id.
   */
  @UiThread
  public LocalSetWorkParam_ViewBinding(LocalSetWorkParam target, View source) {
    // The base binding runs first, so inherited view fields are set before this class's.
    super(target, source);

    this.target = target;

    // findRequiredView throws when the id is absent from source and uses the quoted field
    // description in that error; findRequiredViewAsType also checks the view's type.
    target.view_259_meterMonitor = Utils.findRequiredView(source, R.id.view_259_meterMonitor, "field 'view_259_meterMonitor'");
    target.text_grid_code = Utils.findRequiredViewAsType(source, R.id.text_grid_code, "field 'text_grid_code'", TextView.class);
    target.text_bat_protocol = Utils.findRequiredViewAsType(source, R.id.text_bat_protocol, "field 'text_bat_protocol'", TextView.class);
    target.tv_dianchi_protocol_parent = Utils.findRequiredView(source, R.id.tv_dianchi_protocol_parent, "field 'tv_dianchi_protocol_parent'");
    target.tv_ah_parent = Utils.findRequiredView(source, R.id.tv_ah_parent, "field 'tv_ah_parent'");
    target.text_meter_protocol = Utils.findRequiredViewAsType(source, R.id.text_meter_protocol, "field 'text_meter_protocol'", TextView.class);
    target.text_bat_type = Utils.findRequiredViewAsType(source, R.id.text_bat_type, "field 'text_bat_type'", TextView.class);
    // The field name differs from the id here, tv_ah into etAh; the description string names the
    // field.
    target.etAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'etAh'", MyUnitEditText.class);
    target.workModeOk = Utils.findRequiredViewAsType(source, R.id.btn_workmode_sure, "field 'workModeOk'", TextView.class);
    target.edit_parallel_grid_power_upper = Utils.findRequiredViewAsType(source, R.id.edit_parallel_grid_power_upper, "field 'edit_parallel_grid_power_upper'", MyUnitEditText.class);
    target.on_grid_soc_limit = Utils.findRequiredViewAsType(source, R.id.on_grid_soc_limit, "field 'on_grid_soc_limit'", MyUnitEditText.class);
    target.offGridSoc_parent = Utils.findRequiredView(source, R.id.view_259_offGridSoc, "field 'offGridSoc_parent'");
    target.off_grid_soc_limit = Utils.findRequiredViewAsType(source, R.id.offGridSoc, "field 'off_grid_soc_limit'", MyUnitEditText.class);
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

  @Override
  public void unbind() {
    LocalSetWorkParam target = this.target;
    // A second unbind throws IllegalStateException instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a repeat call hits the check above.
    this.target = null;

    // After these assignments any callback that still touches a view field, such as a subscription
    // in the fragment that outlives the view, finds null.
    target.view_259_meterMonitor = null;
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
    target.offGridSoc_parent = null;
    target.off_grid_soc_limit = null;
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

    // The base unbind runs last, the reverse of construction order.
    super.unbind();
  }
}
