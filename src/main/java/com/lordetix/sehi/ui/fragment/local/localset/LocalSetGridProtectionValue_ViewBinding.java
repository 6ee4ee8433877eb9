/*
 * Connects the grid protection value screen's fields to the views of its inflated layout and
 * releases them again, following Butter Knife's binding pattern. The constructor first lets the
 * AbstractlocalSet_ViewBinding superclass bind the shared views. It then looks up twenty views by
 * id on the given source and stores each in a public field of the target fragment. unbind reverses
 * this: it clears its own reference, nulls the same twenty fields and only then hands off to the
 * superclass. One instance serves a single bind/unbind cycle, and a second unbind throws.
 */
package com.lordetix.sehi.ui.fragment.local.localset;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;

import com.lordetix.inverter.R;
import com.lordetix.sehi.widget.MyUnitEditText;

public class LocalSetGridProtectionValue_ViewBinding extends AbstractlocalSet_ViewBinding {
  /**
   * Held so that unbind can reach the fragment. It is set to null on unbind, which is also how a
   * repeated unbind is detected.
   */
  public LocalSetGridProtectionValue target;

  /**
   * Must run on the UI thread, as annotated, because it reads the view hierarchy. If an id is
   * missing from the layout, or a typed lookup finds a view of the wrong class, Butter Knife's
   * Utils throws an IllegalStateException whose message includes the quoted field description.
   * Layout ids and fields must therefore be kept in step.
   */
  @UiThread
  public LocalSetGridProtectionValue_ViewBinding(LocalSetGridProtectionValue target, View source) {
    // The superclass binding runs first, so the inherited views are already set before the
    // subclass fields are filled.
    super(target, source);

    this.target = target;

    target.btn_enable = Utils.findRequiredViewAsType(source, R.id.btn_enable, "field 'btn_enable'", SwitchCompat.class);
    target.btn_10MinAVG_enable = Utils.findRequiredViewAsType(source, R.id.btn_10MinAVG_enable, "field 'btn_10MinAVG_enable'", SwitchCompat.class);
    // Looked up untyped as a plain View, so no class check is done for it; the same holds for
    // btn_sure below.
    target.view_whether_visible = Utils.findRequiredView(source, R.id.view_whether_visible, "field 'view_whether_visible'");
    // The voltage data1 to data4 and time1 to time4 fields come first, then the same eight for
    // frequency, and each must be a MyUnitEditText.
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
    target.btn_sure = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure'");
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be cleared before the views are released. After
    // this step the binding counts as already cleared, even if a later step throws.
    LocalSetGridProtectionValue target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view reference is nulled so the fragment no longer holds the destroyed view tree; code
    // that reads these fields after unbind sees null.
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

    // Superclass cleanup runs last, mirroring the constructor, where it ran first.
    super.unbind();
  }
}
