/*
 * Copies the views of a LocalSetReactiveScheduling screen into that fragment's fields, and clears
 * those fields again on unbind. The constructor lets the superclass bind its shared views first,
 * then looks up each id in source and assigns it. unbind reverses this order: it nulls this
 * class's fields and then hands off to the superclass. One binding serves one target, and a second
 * unbind throws, because the target reference is dropped on the first call.
 */
package com.lordetix.sehi.ui.fragment.local.localset;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import com.lordetix.inverter.R;
import com.lordetix.sehi.widget.MyUnitEditText;

import butterknife.internal.Utils;

/**
 * Extends the abstract binding so that any views declared on the parent fragment type are bound by
 * the superclass, not repeated here.
 */
public class LocalSetReactiveScheduling_ViewBinding extends AbstractlocalSet_ViewBinding {
  /**
   * Set only between construction and unbind; a null value is the signal that unbind has already
   * run.
   */
  public LocalSetReactiveScheduling target;

  @UiThread
  public LocalSetReactiveScheduling_ViewBinding(LocalSetReactiveScheduling target, View source) {
    // Must come first so the parent's fields are filled before this class fills its own on the
    // same target.
    super(target, source);

    this.target = target;

    // findRequiredView throws if source has no view with this id, and puts the quoted field
    // description in the error message; these button fields take a plain View with no cast.
    target.btn_set_qpoint = Utils.findRequiredView(source, R.id.btn_set_qpoint, "field 'btn_set_qpoint'");
    target.btn_set_cospoint = Utils.findRequiredView(source, R.id.btn_set_cospoint, "field 'btn_set_cospoint'");
    target.btn_set_cosp = Utils.findRequiredView(source, R.id.btn_set_cosp, "field 'btn_set_cosp'");
    target.btn_set_qu = Utils.findRequiredView(source, R.id.btn_set_qu, "field 'btn_set_qu'");
    target.view_cosp = Utils.findRequiredView(source, R.id.view_cosp, "field 'view_cosp'");
    // The AsType variant also casts the found view to the given class, and fails with the field
    // name if the view in the layout has a different type.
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
    // Each lookup is independent of the others, so the descending x4 to x1 order has no effect on
    // the result.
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
    // A local copy keeps the target usable for clearing its fields after this.target is set to
    // null.
    LocalSetReactiveScheduling target = this.target;
    // Guards against a double unbind: the first call nulls this.target, so a second call always
    // ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the fragment's hold on views that belong to a destroyed view
    // hierarchy.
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

    // The superclass clears its own fields last, mirroring the order used in the constructor.
    super.unbind();
  }
}
