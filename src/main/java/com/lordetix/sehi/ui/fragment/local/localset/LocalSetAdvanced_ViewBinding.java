/*
 * Binds the views of LocalSetAdvanced, its setting rows, switches and action buttons, after the
 * parent binding has set the toolbar and refresh views. Unbind sets these fields to null and then
 * lets the parent clear its own. Each lookup is required, so the layout passed in must hold every
 * id used here.
 */
package com.lordetix.sehi.ui.fragment.local.localset;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import com.lordetix.inverter.R;

import butterknife.internal.Utils;

public class LocalSetAdvanced_ViewBinding extends AbstractlocalSet_ViewBinding {
    /**
     * Its own reference, so a repeated unbind is caught in this class before the parent's check.
     */
    public LocalSetAdvanced advancedTarget;

    @UiThread
    public LocalSetAdvanced_ViewBinding(LocalSetAdvanced target, View source) {
        // The parent binds the toolbar and refresh views first, so they are in place before any
        // subclass field.
        super(target, source);

        this.advancedTarget = target;

        // findRequiredView throws when the id is not found in source, so a layout without this row
        // fails at binding time.
        target.view_change_wifi_pwd = Utils.findRequiredView(source, R.id.view_change_wifi_pwd, "field 'view_change_wifi_pwd'");
        target.view_bat_active = Utils.findRequiredView(source, R.id.view_bat_active, "field 'view_bat_active'");
        target.view_bat_active_line = Utils.findRequiredView(source, R.id.view_bat_active_line, "field 'view_bat_active_line'");
        // findRequiredViewAsType also checks the type, so this id must be a SwitchCompat in the
        // layout.
        target.mBtnInfluxOpen = Utils.findRequiredViewAsType(source, R.id.btn_influx, "field 'mBtnInfluxOpen'", SwitchCompat.class);
        target.three_phrase_out = Utils.findRequiredViewAsType(source, R.id.btn_three_phrase_out, "field 'three_phrase_out'", SwitchCompat.class);
        target.shadow_scan = Utils.findRequiredViewAsType(source, R.id.btn_shadow_scan, "field 'shadow_scan'", SwitchCompat.class);
        target.bat_active = Utils.findRequiredViewAsType(source, R.id.btn_bat_active, "field 'bat_active'", TextView.class);
        target.backup_out = Utils.findRequiredViewAsType(source, R.id.btn_backup_out, "field 'backup_out'", SwitchCompat.class);
        target.backUpOrder = Utils.findRequiredViewAsType(source, R.id.text_backup_order, "field 'backUpOrder'", TextView.class);
        target.view_500_force_charge = Utils.findRequiredView(source, R.id.view_500_force_charge, "field 'view_500_force_charge'");
        target.view_500_settings = Utils.findRequiredView(source, R.id.view_500_settings, "field 'view_500_settings'");
        // This field takes the row with id view_259_three_phrase as a plain View, while
        // three_phrase_out above holds the switch itself.
        target.mBtnThreePhraseOut = Utils.findRequiredView(source, R.id.view_259_three_phrase, "field 'mBtnThreePhraseOut'");
        target.view_603_poland_settings = Utils.findRequiredView(source, R.id.view_603_poland_settings, "field 'view_603_poland_settings'");
        // The field name differs from its id, view_reactive_scheduling, so look up the id when
        // changing the layout.
        target.view_reactive_power_set = Utils.findRequiredView(source, R.id.view_reactive_scheduling, "field 'view_reactive_power_set'");
        target.view_overvol_power_set = Utils.findRequiredView(source, R.id.view_overvol_power_set, "field 'view_overvol_power_set'");
        target.view_overfrequency_power_set = Utils.findRequiredView(source, R.id.view_overfrequency_power_set, "field 'view_overfrequency_power_set'");
        target.view_grid_protect_set = Utils.findRequiredView(source, R.id.view_grid_protect_set, "field 'view_grid_protect_set'");
        target.view_grid_reconnect_set = Utils.findRequiredView(source, R.id.view_grid_reconnect_set, "field 'view_grid_reconnect_set'");
        target.view_vol_sag_set = Utils.findRequiredView(source, R.id.view_vol_sag_set, "field 'view_vol_sag_set'");
        target.text_vol_sag = Utils.findRequiredViewAsType(source, R.id.text_vol_sag, "field 'text_vol_sag'", TextView.class);
        target.view_603_Italy_localRemoteControl = Utils.findRequiredView(source, R.id.view_603_Italy_localRemoteControl, "field 'view_603_Italy_localRemoteControl'");
        target.btn_italy_localControl = Utils.findRequiredViewAsType(source, R.id.btn_italy_localControl, "field 'btn_italy_localControl'", SwitchCompat.class);
        target.btn_italy_remoteControl = Utils.findRequiredViewAsType(source, R.id.btn_italy_remoteControl, "field 'btn_italy_remoteControl'", SwitchCompat.class);
        target.view_500_parallel_config = Utils.findRequiredView(source, R.id.view_500_parallel_config, "field 'view_500_parallel_config'");
        target.btn_update_pcu = Utils.findRequiredViewAsType(source, R.id.btn_update_pcu, "field 'btn_update_pcu'", TextView.class);
        // updateDspOk is bound to the btn_update_dsp id.
        target.updateDspOk = Utils.findRequiredViewAsType(source, R.id.btn_update_dsp, "field 'updateDspOk'", TextView.class);
        target.btn_reset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btn_reset'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read into a local before the field is set to null, so the fields can still be cleared.
        LocalSetAdvanced target = this.advancedTarget;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Set to null first, so a second unbind throws here and not partway through.
            this.advancedTarget = null;

            target.view_change_wifi_pwd = null;
            target.view_bat_active = null;
            target.view_bat_active_line = null;
            target.mBtnInfluxOpen = null;
            target.three_phrase_out = null;
            target.shadow_scan = null;
            target.bat_active = null;
            target.backup_out = null;
            target.backUpOrder = null;
            target.view_500_force_charge = null;
            target.view_500_settings = null;
            target.mBtnThreePhraseOut = null;
            target.view_603_poland_settings = null;
            target.view_reactive_power_set = null;
            target.view_overvol_power_set = null;
            target.view_overfrequency_power_set = null;
            target.view_grid_protect_set = null;
            target.view_grid_reconnect_set = null;
            target.view_vol_sag_set = null;
            target.text_vol_sag = null;
            target.view_603_Italy_localRemoteControl = null;
            target.btn_italy_localControl = null;
            target.btn_italy_remoteControl = null;
            target.view_500_parallel_config = null;
            target.btn_update_pcu = null;
            target.updateDspOk = null;
            target.btn_reset = null;

            // Runs last, clearing the toolbar and refresh fields and the parent's target.
            super.unbind();
        }
    }
}
