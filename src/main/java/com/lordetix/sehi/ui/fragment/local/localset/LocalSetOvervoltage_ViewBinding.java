/*
 * Binds the overvoltage settings fragment's switch, detail panel, four unit edit fields and
 * confirm button by id, after the base binding has bound its own views. unbind nulls the same
 * seven fields before calling the base unbind, and a second unbind throws because target is
 * already null.
 */
package com.lordetix.sehi.ui.fragment.local.localset;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import com.lordetix.inverter.R;
import com.lordetix.sehi.widget.MyUnitEditText;

import butterknife.internal.Utils;

public class LocalSetOvervoltage_ViewBinding extends AbstractlocalSet_ViewBinding {
  public LocalSetOvervoltage target;

  @UiThread
  public LocalSetOvervoltage_ViewBinding(LocalSetOvervoltage target, View source) {
    super(target, source);

    this.target = target;

    // The switch and the four edit fields are cast to their widget types. view_whether_visible and
    // btn_sure are bound as plain View, and btn_sure is bound last; the fields are set
    // independently, so the order does not matter.
    target.btn_enable = Utils.findRequiredViewAsType(source, R.id.btn_enable, "field 'btn_enable'", SwitchCompat.class);
    target.view_whether_visible = Utils.findRequiredView(source, R.id.view_whether_visible, "field 'view_whether_visible'");
    target.edit_overvol_u1 = Utils.findRequiredViewAsType(source, R.id.edit_overvol_u1, "field 'edit_overvol_u1'", MyUnitEditText.class);
    target.edit_overvol_u2 = Utils.findRequiredViewAsType(source, R.id.edit_overvol_u2, "field 'edit_overvol_u2'", MyUnitEditText.class);
    target.edit_overvol_u3 = Utils.findRequiredViewAsType(source, R.id.edit_overvol_u3, "field 'edit_overvol_u3'", MyUnitEditText.class);
    target.edit_overvol_x = Utils.findRequiredViewAsType(source, R.id.edit_overvol_x, "field 'edit_overvol_x'", MyUnitEditText.class);
    target.btn_sure = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure'");
  }

  @Override
  public void unbind() {
    LocalSetOvervoltage target = this.target;
    // Clearing this.target first is what makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_enable = null;
    target.view_whether_visible = null;
    target.edit_overvol_u1 = null;
    target.edit_overvol_u2 = null;
    target.edit_overvol_u3 = null;
    target.edit_overvol_x = null;
    target.btn_sure = null;

    super.unbind();
  }
}
