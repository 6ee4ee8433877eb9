/*
 * Binds the grid protection fragment's view fields to views in an inflated layout and clears them
 * again. The constructor runs the base binding first, then looks up each required id in source and
 * assigns it to target, typed as SwitchCompat or MyUnitEditText where the fragment calls methods
 * of that type. unbind nulls the same fields and then lets the base class clear its own. Each
 * @BindView field in the fragment has one assignment here and one null-out in unbind, so adding a
 * field means changing both places.
 */
package com.lordetix.sehi.ui.fragment.remote.remoteset;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import com.lordetix.inverter.R;
import com.lordetix.sehi.widget.MyUnitEditText;

import butterknife.internal.Utils;

public class RemoteSetGridProtectionValue_ViewBinding extends AbstractRemoteSet_ViewBinding {
  /**
   * Held only until unbind; after that, null marks the binding as cleared.
   */
  public RemoteSetGridProtectionValue target;

  @UiThread
  public RemoteSetGridProtectionValue_ViewBinding(RemoteSetGridProtectionValue target, View source) {
    // Super runs first, so the base binding sets up its own fields before this class assigns the
    // screen's fields.
    super(target, source);

    this.target = target;

    // findRequiredView throws IllegalStateException, naming the field from the given description,
    // when the id is absent from source, so every id here must exist in the layout.
    target.toolbar_connect_state = Utils.findRequiredView(source, R.id.toolbar_connect_state, "field 'toolbar_connect_state'");
    // findRequiredViewAsType also casts the view and fails if it is not the given class; the
    // fragment calls setOnCheckedChangeListener, setChecked and isChecked on these switches.
    target.btn_enable = Utils.findRequiredViewAsType(source, R.id.btn_enable, "field 'btn_enable'", SwitchCompat.class);
    target.btn_10MinAVG_enable = Utils.findRequiredViewAsType(source, R.id.btn_10MinAVG_enable, "field 'btn_10MinAVG_enable'", SwitchCompat.class);
    target.view_whether_visible = Utils.findRequiredView(source, R.id.view_whether_visible, "field 'view_whether_visible'");
    // The sixteen edit fields are bound as MyUnitEditText so the fragment can call getUnitText and
    // setText on them.
    target.edit_grid_vol_protect_data1 = Utils.findRequiredViewAsType(source, R.id.edit_grid_vol_protect_data1, "field 'edit_grid_vol_protect_data1'", MyUnitEditText.class);
    target.edit_grid_vol_protect_data2 = Utils.findRequiredViewAsType(source, R.id.edit_grid_vol_protect_data2, "field 'edit_grid_vol_protect_data2'", MyUnitEditText.class);
    target.edit_grid_vol_protect_data3 = Utils.findRequiredViewAsType(source, R.id.edit_grid_vol_protect_data3, "field 'edit_grid_vol_protect_data3'", MyUnitEditText.class);
    target.edit_grid_vol_protect_data4 = Utils.findRequiredViewAsType(source, R.id.edit_grid_vol_protect_data4, "field 'edit_grid_vol_protect_data4'", MyUnitEditText.class);
    target.edit_grid_vol_protect_time1 = Utils.findRequiredViewAsType(source, R.id.edit_grid_vol_protect_time1, "field 'edit_grid_vol_protect_time1'", MyUnitEditText.class);
    target.edit_grid_vol_protect_time2 = Utils.findRequiredViewAsType(source, R.id.edit_grid_vol_protect_time2, "field 'edit_grid_vol_protect_time2'", MyUnitEditText.class);
    target.edit_grid_vol_protect_time3 = Utils.findRequiredViewAsType(source, R.id.edit_grid_vol_protect_time3, "field 'edit_grid_vol_protect_time3'", MyUnitEditText.class);
    target.edit_grid_vol_protect_time4 = Utils.findRequiredViewAsType(source, R.id.edit_grid_vol_protect_time4, "field 'edit_grid_vol_protect_time4'", MyUnitEditText.class);
    target.edit_grid_frequency_protect_data1 = Utils.findRequiredViewAsType(source, R.id.edit_grid_frequency_protect_data1, "field 'edit_grid_frequency_protect_data1'", MyUnitEditText.class);
    target.edit_grid_frequency_protect_data2 = Utils.findRequiredViewAsType(source, R.id.edit_grid_frequency_protect_data2, "field 'edit_grid_frequency_protect_data2'", MyUnitEditText.class);
    target.edit_grid_frequency_protect_data3 = Utils.findRequiredViewAsType(source, R.id.edit_grid_frequency_protect_data3, "field 'edit_grid_frequency_protect_data3'", MyUnitEditText.class);
    target.edit_grid_frequency_protect_data4 = Utils.findRequiredViewAsType(source, R.id.edit_grid_frequency_protect_data4, "field 'edit_grid_frequency_protect_data4'", MyUnitEditText.class);
    target.edit_grid_frequency_protect_time1 = Utils.findRequiredViewAsType(source, R.id.edit_grid_frequency_protect_time1, "field 'edit_grid_frequency_protect_time1'", MyUnitEditText.class);
    target.edit_grid_frequency_protect_time2 = Utils.findRequiredViewAsType(source, R.id.edit_grid_frequency_protect_time2, "field 'edit_grid_frequency_protect_time2'", MyUnitEditText.class);
    target.edit_grid_frequency_protect_time3 = Utils.findRequiredViewAsType(source, R.id.edit_grid_frequency_protect_time3, "field 'edit_grid_frequency_protect_time3'", MyUnitEditText.class);
    target.edit_grid_frequency_protect_time4 = Utils.findRequiredViewAsType(source, R.id.edit_grid_frequency_protect_time4, "field 'edit_grid_frequency_protect_time4'", MyUnitEditText.class);
    // Bound as a plain View, matching the field's declared type; fillForm does its own cast to
    // TextView.
    target.btn_sure = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure'");
  }

  /**
   * Calling unbind a second time throws IllegalStateException, because the first call clears
   * target.
   */
  @Override
  public void unbind() {
    RemoteSetGridProtectionValue target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later call fails the check above.
    this.target = null;

    // Nulling every field drops the fragment's references to the views; the fragment must not
    // touch these fields after unbind.
    target.toolbar_connect_state = null;
    target.btn_enable = null;
    target.btn_10MinAVG_enable = null;
    target.view_whether_visible = null;
    target.edit_grid_vol_protect_data1 = null;
    target.edit_grid_vol_protect_data2 = null;
    target.edit_grid_vol_protect_data3 = null;
    target.edit_grid_vol_protect_data4 = null;
    target.edit_grid_vol_protect_time1 = null;
    target.edit_grid_vol_protect_time2 = null;
    target.edit_grid_vol_protect_time3 = null;
    target.edit_grid_vol_protect_time4 = null;
    target.edit_grid_frequency_protect_data1 = null;
    target.edit_grid_frequency_protect_data2 = null;
    target.edit_grid_frequency_protect_data3 = null;
    target.edit_grid_frequency_protect_data4 = null;
    target.edit_grid_frequency_protect_time1 = null;
    target.edit_grid_frequency_protect_time2 = null;
    target.edit_grid_frequency_protect_time3 = null;
    target.edit_grid_frequency_protect_time4 = null;
    target.btn_sure = null;

    // The base unbind runs last, after this class's fields are cleared, which reverses the
    // constructor's order.
    super.unbind();
  }
}
