/*
 * Finds each widget of the reactive scheduling screen in the inflated view and stores it in the
 * fragment's public fields, then clears those fields on unbind. The constructor lets the parent
 * binding fill the shared fields first and then fills this screen's own. Unbind runs in the
 * reverse order: it nulls this screen's fields and then hands over to the parent. Each binding
 * instance can be unbound only once, and a second call throws.
 */
package com.lordetix.sehi.ui.fragment.remote.remoteset;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import com.lordetix.inverter.R;
import com.lordetix.sehi.widget.MyUnitEditText;

import butterknife.internal.Utils;

public class RemoteSetReactiveScheduling_ViewBinding extends AbstractRemoteSet_ViewBinding {
    /**
     * Holds the bound fragment until unbind. Unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    public RemoteSetReactiveScheduling target;

    @UiThread
    public RemoteSetReactiveScheduling_ViewBinding(RemoteSetReactiveScheduling target, View source) {
        // The parent binding must run first so the inherited fields are set before this screen's
        // fields are looked up from the same source view.
        super(target, source);

        this.target = target;

        // findRequiredView throws, naming the field in its message, when the id is not in the
        // source hierarchy. A layout that lacks any of these ids therefore fails here at bind time
        // rather than later with a NullPointerException.
        target.toolbar_connect_state = Utils.findRequiredView(source, R.id.toolbar_connect_state, "field 'toolbar_connect_state'");
        target.btn_set_qpoint = Utils.findRequiredView(source, R.id.btn_set_qpoint, "field 'btn_set_qpoint'");
        target.btn_set_cospoint = Utils.findRequiredView(source, R.id.btn_set_cospoint, "field 'btn_set_cospoint'");
        target.btn_set_cosp = Utils.findRequiredView(source, R.id.btn_set_cosp, "field 'btn_set_cosp'");
        target.btn_set_qu = Utils.findRequiredView(source, R.id.btn_set_qu, "field 'btn_set_qu'");
        target.view_cosp = Utils.findRequiredView(source, R.id.view_cosp, "field 'view_cosp'");
        // The AsType variant also casts the found view. A view with the right id but a different
        // class fails here instead of at first use.
        target.btn_onoff_cosp = Utils.findRequiredViewAsType(source, R.id.btn_onoff_cosp, "field 'btn_onoff_cosp'", SwitchCompat.class);
        target.btn_onoff_qu = Utils.findRequiredViewAsType(source, R.id.btn_onoff_qu, "field 'btn_onoff_qu'", SwitchCompat.class);
        target.view_mode_cosp = Utils.findRequiredViewAsType(source, R.id.view_mode_cosp, "field 'view_mode_cosp'", ViewGroup.class);
        target.view_mode_qu = Utils.findRequiredViewAsType(source, R.id.view_mode_qu, "field 'view_mode_qu'", ViewGroup.class);
        target.edit_reactive_power_value = Utils.findRequiredViewAsType(source, R.id.edit_reactive_power_value, "field 'edit_reactive_power_value'", MyUnitEditText.class);
        target.edit_qpoint_reactive_power_change_set = Utils.findRequiredViewAsType(source, R.id.edit_qpoint_reactive_power_change_set, "field 'edit_qpoint_reactive_power_change_set'", MyUnitEditText.class);
        target.edit_no_power_factor = Utils.findRequiredViewAsType(source, R.id.edit_no_power_factor, "field 'edit_no_power_factor'", MyUnitEditText.class);
        target.edit_cospoint_reactive_power_change_set = Utils.findRequiredViewAsType(source, R.id.edit_cospoint_reactive_power_change_set, "field 'edit_cospoint_reactive_power_change_set'", MyUnitEditText.class);
        target.edit_cosp_curve_start_power = Utils.findRequiredViewAsType(source, R.id.edit_cosp_curve_start_power, "field 'edit_cosp_curve_start_power'", MyUnitEditText.class);
        target.edit_cosp_curve_until_power_factor = Utils.findRequiredViewAsType(source, R.id.edit_cosp_curve_until_power_factor, "field 'edit_cosp_curve_until_power_factor'", MyUnitEditText.class);
        target.edit_cosp_reactive_power_change_set = Utils.findRequiredViewAsType(source, R.id.edit_cosp_reactive_power_change_set, "field 'edit_cosp_reactive_power_change_set'", MyUnitEditText.class);
        target.edit_curve_x4 = Utils.findRequiredViewAsType(source, R.id.edit_curve_x4, "field 'edit_curve_x4'", MyUnitEditText.class);
        target.edit_curve_x3 = Utils.findRequiredViewAsType(source, R.id.edit_curve_x3, "field 'edit_curve_x3'", MyUnitEditText.class);
        target.edit_curve_x2 = Utils.findRequiredViewAsType(source, R.id.edit_curve_x2, "field 'edit_curve_x2'", MyUnitEditText.class);
        target.edit_curve_x1 = Utils.findRequiredViewAsType(source, R.id.edit_curve_x1, "field 'edit_curve_x1'", MyUnitEditText.class);
        target.text_no_power_curve_direction = Utils.findRequiredViewAsType(source, R.id.text_no_power_curve_direction, "field 'text_no_power_curve_direction'", TextView.class);
        target.edit_qu_reactive_curve_delay_time = Utils.findRequiredViewAsType(source, R.id.edit_qu_reactive_curve_delay_time, "field 'edit_qu_reactive_curve_delay_time'", MyUnitEditText.class);
        target.edit_qu_reactive_curve_arrival_time = Utils.findRequiredViewAsType(source, R.id.edit_qu_reactive_curve_arrival_time, "field 'edit_qu_reactive_curve_arrival_time'", MyUnitEditText.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the fragment reachable so its fields can still be cleared after
        // this.target is set to null below.
        RemoteSetReactiveScheduling target = this.target;
        if (target != null) {
            // Clearing this first means a second unbind on the same instance goes to the else
            // branch and throws.
            this.target = null;

            // Dropping every view reference lets the fragment outlive its views without holding on
            // to them. Any field added in the constructor needs a matching line here.
            target.toolbar_connect_state = null;
            target.btn_set_qpoint = null;
            target.btn_set_cospoint = null;
            target.btn_set_cosp = null;
            target.btn_set_qu = null;
            target.view_cosp = null;
            target.btn_onoff_cosp = null;
            target.btn_onoff_qu = null;
            target.view_mode_cosp = null;
            target.view_mode_qu = null;
            target.edit_reactive_power_value = null;
            target.edit_qpoint_reactive_power_change_set = null;
            target.edit_no_power_factor = null;
            target.edit_cospoint_reactive_power_change_set = null;
            target.edit_cosp_curve_start_power = null;
            target.edit_cosp_curve_until_power_factor = null;
            target.edit_cosp_reactive_power_change_set = null;
            target.edit_curve_x4 = null;
            target.edit_curve_x3 = null;
            target.edit_curve_x2 = null;
            target.edit_curve_x1 = null;
            target.text_no_power_curve_direction = null;
            target.edit_qu_reactive_curve_delay_time = null;
            target.edit_qu_reactive_curve_arrival_time = null;

            // The parent is unbound last, the mirror of the constructor, so it clears its shared
            // fields after this screen's fields.
            super.unbind();
        } else {
            // A repeated unbind on an already cleared binding is a caller error and is reported
            // rather than ignored.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
