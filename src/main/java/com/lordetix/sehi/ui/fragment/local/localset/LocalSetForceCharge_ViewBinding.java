/*
 * Binds the views of a LocalSetForceCharge screen to its fields by looking up each layout id in
 * the source view, and releases them on unbind. The constructor lets the base binding run first,
 * keeps its own reference to the target, then assigns 24 fields. unbind nulls those same fields
 * and hands over to the base class last. Construction must come before unbind, and unbind may
 * succeed only once per instance.
 */
package com.lordetix.sehi.ui.fragment.local.localset;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.widget.MyUnitEditText;

import butterknife.internal.Utils;

public class LocalSetForceCharge_ViewBinding extends AbstractlocalSet_ViewBinding {


    /**
     * Held apart from the base binding's state so that unbind can tell whether this level was
     * already cleared; it becomes null after the first unbind.
     */
    public LocalSetForceCharge target2;

    @UiThread
    public LocalSetForceCharge_ViewBinding(LocalSetForceCharge target, View source) {
        // The base constructor runs before any lookup here, as Java requires, so whatever it binds
        // is in place first.
        super(target, source);

        this.target2 = target;


        // findRequiredView throws IllegalStateException, quoting the description string, if source
        // has no view with this id. A layout missing any of these ids therefore fails at binding
        // time rather than later through a null field.
        target.bat_power_adjustable_parent = Utils.findRequiredView(source, R.id.bat_power_adjustable_parent, "field 'bat_power_adjustable_parent'");

        // findRequiredViewAsType also casts the found view; a view of another class makes it
        // throw, again naming the field.
        target.eSCCurUpLimit = Utils.findRequiredViewAsType(source, R.id.eSCCurUpLimit, "field 'eSCCurUpLimit'", MyUnitEditText.class);

        target.cPowerLimit = Utils.findRequiredViewAsType(source, R.id.cPowerLimit, "field 'cPowerLimit'", MyUnitEditText.class);
        target.dPowerLimit = Utils.findRequiredViewAsType(source, R.id.dPowerLimit, "field 'dPowerLimit'", MyUnitEditText.class);


        target.fc_open_parent = Utils.findRequiredView(source, R.id.fc_open_parent, "field 'fc_open_parent'");


        target.fd_open_parent = Utils.findRequiredView(source, R.id.fd_open_parent, "field 'fd_open_parent'");


        target.fcSocLimit = Utils.findRequiredViewAsType(source, R.id.fcSocLimit, "field 'fcSocLimit'", MyUnitEditText.class);


        target.fc_time_range_container = Utils.findRequiredViewAsType(source, R.id.fc_time_range_container, "field 'fc_time_range_container'", RecyclerView.class);

        target.fc_time_range_container_parent = Utils.findRequiredView(source, R.id.fc_time_range_container_parent, "field 'fc_time_range_container_parent'");


        target.add_fc_time_range = Utils.findRequiredViewAsType(source, R.id.add_fc_time_range, "field 'add_fc_time_range'", TextView.class);

        target.btn_bat_power_adjustable = Utils.findRequiredViewAsType(source, R.id.btn_bat_power_adjustable, "field 'btn_bat_power_adjustable'", androidx.appcompat.widget.SwitchCompat.class);


        target.fcOpen = Utils.findRequiredViewAsType(source, R.id.fcOpen, "field 'fcOpen'", androidx.appcompat.widget.SwitchCompat.class);


        target.fdOpen = Utils.findRequiredViewAsType(source, R.id.fdOpen, "field 'fdOpen'", androidx.appcompat.widget.SwitchCompat.class);


        target.fdSocLimit = Utils.findRequiredViewAsType(source, R.id.fdSocLimit, "field 'fdSocLimit'", MyUnitEditText.class);


        target.fd_time_range_container = Utils.findRequiredViewAsType(source, R.id.fd_time_range_container, "field 'fd_time_range_container'", RecyclerView.class);


        target.fd_time_range_container_parent = Utils.findRequiredView(source, R.id.fd_time_range_container_parent, "field 'fd_time_range_container_parent'");


        target.add_fd_time_range = Utils.findRequiredViewAsType(source, R.id.add_fd_time_range, "field 'add_fd_time_range'", TextView.class);


        target.add_fc_day = Utils.findRequiredViewAsType(source, R.id.add_fc_day, "field 'add_fc_day'", TextView.class);


        target.add_fd_day = Utils.findRequiredViewAsType(source, R.id.add_fd_day, "field 'add_fd_day'", TextView.class);


        target.fc_day_container_parent = Utils.findRequiredView(source, R.id.fc_day_container_parent, "field 'fc_day_container_parent'");

        target.fd_day_container_parent = Utils.findRequiredView(source, R.id.fd_day_container_parent, "field 'fd_day_container_parent'");


        target.fc_day_container = Utils.findRequiredViewAsType(source, R.id.fc_day_container, "field 'fc_day_container'", RecyclerView.class);


        target.fd_day_container = Utils.findRequiredViewAsType(source, R.id.fd_day_container, "field 'fd_day_container'", RecyclerView.class);

        // The field name and the layout id differ here: btn_cdsetting is bound to R.id.btn_set, so
        // renaming either side must keep this pairing.
        target.btn_cdsetting = Utils.findRequiredViewAsType(source, R.id.btn_set, "field 'btn_cdsetting'", TextView.class);


    }

    @Override
    public void unbind() {
        // A second call finds target2 null and throws, so callers must unbind exactly once.
        LocalSetForceCharge target = this.target2;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the guard above trips on any later call even if a step
        // below throws.
        this.target2 = null;
        // Each of the 24 fields set in the constructor is nulled here in the same order; a binding
        // added there needs its matching null here.
        target.bat_power_adjustable_parent = null;
        target.eSCCurUpLimit = null;
        target.cPowerLimit = null;
        target.dPowerLimit = null;
        target.fc_open_parent = null;
        target.fd_open_parent = null;
        target.fcSocLimit = null;
        target.fc_time_range_container = null;
        target.fc_time_range_container_parent = null;
        target.add_fc_time_range = null;
        target.btn_bat_power_adjustable = null;
        target.fcOpen = null;
        target.fdOpen = null;
        target.fdSocLimit = null;
        target.fd_time_range_container = null;
        target.fd_time_range_container_parent = null;
        target.add_fd_time_range = null;
        target.add_fc_day = null;
        target.add_fd_day = null;
        target.fc_day_container_parent = null;
        target.fd_day_container_parent = null;
        target.fc_day_container = null;
        target.fd_day_container = null;
        target.btn_cdsetting = null;
        // The base class unbinds last, reversing the order of construction.
        super.unbind();
    }
}
