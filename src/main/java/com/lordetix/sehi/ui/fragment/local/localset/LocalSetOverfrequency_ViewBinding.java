/*
 * Binds the overfrequency settings fragment's switch, detail panel, confirm button and three unit
 * edit fields by id, after the base binding has bound its own views. unbind nulls these six fields
 * before calling the base unbind, and a second unbind throws because target is already null.
 */
package com.lordetix.sehi.ui.fragment.local.localset;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import com.lordetix.inverter.R;
import com.lordetix.sehi.widget.MyUnitEditText;

import butterknife.internal.Utils;

public class LocalSetOverfrequency_ViewBinding extends AbstractlocalSet_ViewBinding {
  public LocalSetOverfrequency target;

  @UiThread
  public LocalSetOverfrequency_ViewBinding(LocalSetOverfrequency target, View source) {
    super(target, source);

    this.target = target;

    // btn_enable and the three edit fields are cast to their widget types. view_whether_visible
    // and btn_sure stay plain View, and the fragment casts btn_sure to TextView itself.
    target.btn_enable = Utils.findRequiredViewAsType(source, R.id.btn_enable, "field 'btn_enable'", SwitchCompat.class);
    target.view_whether_visible = Utils.findRequiredView(source, R.id.view_whether_visible, "field 'view_whether_visible'");
    target.btn_sure = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure'");
    target.edit_underfrequency_start_data = Utils.findRequiredViewAsType(source, R.id.edit_underfrequency_start_data, "field 'edit_underfrequency_start_data'", MyUnitEditText.class);
    target.edit_overfrequency_start_data = Utils.findRequiredViewAsType(source, R.id.edit_overfrequency_start_data, "field 'edit_overfrequency_start_data'", MyUnitEditText.class);
    target.edit_overfrequency_underfrequency_slope = Utils.findRequiredViewAsType(source, R.id.edit_overfrequency_underfrequency_slope, "field 'edit_overfrequency_underfrequency_slope'", MyUnitEditText.class);
  }

  @Override
  public void unbind() {
    LocalSetOverfrequency target = this.target;
    // Clearing this.target before the fields makes any later unbind hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_enable = null;
    target.view_whether_visible = null;
    target.btn_sure = null;
    target.edit_underfrequency_start_data = null;
    target.edit_overfrequency_start_data = null;
    target.edit_overfrequency_underfrequency_slope = null;

    super.unbind();
  }
}
