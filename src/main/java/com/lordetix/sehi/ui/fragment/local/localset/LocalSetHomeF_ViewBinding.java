/*
 * Binds the home settings fragment's views to its fields once the base binding has bound the
 * shared ones, and clears them again on unbind. The constructor looks up each view by id in
 * source, and Butter Knife's findRequiredView throws IllegalStateException naming the field if an
 * id is absent. unbind nulls the same six fields before delegating upward, so a second unbind
 * finds target null and throws.
 */
package com.lordetix.sehi.ui.fragment.local.localset;

import android.view.View;

import androidx.annotation.UiThread;

import com.lordetix.inverter.R;
import com.lordetix.sehi.widget.MySwitchCompat;

import butterknife.internal.Utils;

public class LocalSetHomeF_ViewBinding extends AbstractlocalSet_ViewBinding {
  public LocalSetHomeF target;

  @UiThread
  public LocalSetHomeF_ViewBinding(LocalSetHomeF target, View source) {
    super(target, source);

    this.target = target;

    target.advancedSetting = Utils.findRequiredView(source, R.id.view_advanced_set, "field 'advancedSetting'");
    target.routerSetting = Utils.findRequiredView(source, R.id.router_setting, "field 'routerSetting'");
    target.serverSetting = Utils.findRequiredView(source, R.id.server_setting, "field 'serverSetting'");
    // btn_on_off is the only lookup cast to MySwitchCompat; the other five go through
    // findRequiredView and come back as plain View.
    target.btn_on_off = Utils.findRequiredViewAsType(source, R.id.btn_on_off, "field 'btn_on_off'", MySwitchCompat.class);
    target.btn_work_param_set = Utils.findRequiredView(source, R.id.view_work_param_set, "field 'btn_work_param_set'");
    target.btn_work_mode_set = Utils.findRequiredView(source, R.id.view_work_mode_set, "field 'btn_work_mode_set'");
  }

  @Override
  public void unbind() {
    LocalSetHomeF target = this.target;
    // Clearing this.target first is what makes a repeated unbind fail here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advancedSetting = null;
    target.routerSetting = null;
    target.serverSetting = null;
    target.btn_on_off = null;
    target.btn_work_param_set = null;
    target.btn_work_mode_set = null;

    super.unbind();
  }
}
