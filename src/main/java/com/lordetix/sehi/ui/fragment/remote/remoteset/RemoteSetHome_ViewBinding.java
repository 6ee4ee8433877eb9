/*
 * Connects each @BindView field of RemoteSetHome to its view in the inflated layout, and clears
 * those references again. Inherited fields are bound first through AbstractRemoteSet_ViewBinding,
 * then the sixteen fields of this page, each as a required lookup. unbind reverses this, nulling
 * this page's fields before calling the superclass, and throws if it runs twice.
 */
package com.lordetix.sehi.ui.fragment.remote.remoteset;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import com.lordetix.inverter.R;

import butterknife.internal.Utils;

public class RemoteSetHome_ViewBinding extends AbstractRemoteSet_ViewBinding {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  public RemoteSetHome target;

  @UiThread
  public RemoteSetHome_ViewBinding(RemoteSetHome target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from source, naming the quoted field. The AsType
    // calls also cast to SwitchCompat or TextView, so the layout's views must be of those types.
    target.btn_on_off = Utils.findRequiredViewAsType(source, R.id.btn_on_off, "field 'btn_on_off'", SwitchCompat.class);
    // target's static type is RemoteSetHome, so this writes the hiding toolbar_title declared
    // there, not the inherited field of the same name.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar_back = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back'");
    target.view_work_param_set = Utils.findRequiredView(source, R.id.view_work_param_set, "field 'view_work_param_set'");
    target.view_work_mode_set = Utils.findRequiredView(source, R.id.view_work_mode_set, "field 'view_work_mode_set'");
    target.view_advanced_set = Utils.findRequiredView(source, R.id.view_advanced_set, "field 'view_advanced_set'");
    target.view_500_force_charge = Utils.findRequiredView(source, R.id.view_500_force_charge, "field 'view_500_force_charge'");
    target.view_603_poland_settings = Utils.findRequiredView(source, R.id.view_603_poland_settings, "field 'view_603_poland_settings'");
    target.view_reactive_scheduling = Utils.findRequiredView(source, R.id.view_reactive_scheduling, "field 'view_reactive_scheduling'");
    target.view_overvol_power_set = Utils.findRequiredView(source, R.id.view_overvol_power_set, "field 'view_overvol_power_set'");
    target.view_overfrequency_power_set = Utils.findRequiredView(source, R.id.view_overfrequency_power_set, "field 'view_overfrequency_power_set'");
    target.view_grid_protect_set = Utils.findRequiredView(source, R.id.view_grid_protect_set, "field 'view_grid_protect_set'");
    target.view_grid_reconnect_set = Utils.findRequiredView(source, R.id.view_grid_reconnect_set, "field 'view_grid_reconnect_set'");
    target.view_vol_sag_set = Utils.findRequiredView(source, R.id.view_vol_sag_set, "field 'view_vol_sag_set'");
    target.text_vol_sag = Utils.findRequiredViewAsType(source, R.id.text_vol_sag, "field 'text_vol_sag'", TextView.class);
    // Bound last although declared first in RemoteSetHome; each lookup writes a separate field, so
    // their order does not change the result.
    target.view_500_parallel_config = Utils.findRequiredView(source, R.id.view_500_parallel_config, "field 'view_500_parallel_config'");
  }

  @Override
  public void unbind() {
    RemoteSetHome target = this.target;
    // Stops a second unbind before it could null fields through a binding that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_on_off = null;
    target.toolbar_title = null;
    target.toolbar_back = null;
    target.view_work_param_set = null;
    target.view_work_mode_set = null;
    target.view_advanced_set = null;
    target.view_500_force_charge = null;
    target.view_603_poland_settings = null;
    target.view_reactive_scheduling = null;
    target.view_overvol_power_set = null;
    target.view_overfrequency_power_set = null;
    target.view_grid_protect_set = null;
    target.view_grid_reconnect_set = null;
    target.view_vol_sag_set = null;
    target.text_vol_sag = null;
    target.view_500_parallel_config = null;

    // Runs after this page's fields are nulled, so the inherited fields are cleared last.
    super.unbind();
  }
}
