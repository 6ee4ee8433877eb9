/*
 * Binds RemoteSetAdvanced's controls on top of the base bindings and clears them on unbind. The
 * constructor first binds the base fields through super, then each switch, the backup order text
 * and the grouping views. unbind nulls this class's fields and then hands over to the base unbind,
 * which clears the shared toolbar and refresh fields.
 */
package com.lordetix.sehi.ui.fragment.remote.remoteset;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import com.lordetix.inverter.R;

import butterknife.internal.Utils;

public class RemoteSetAdvanced_ViewBinding extends AbstractRemoteSet_ViewBinding {
  /**
   * Separate from the base class's target field; each unbind checks and clears its own.
   */
  public RemoteSetAdvanced target;

  @UiThread
  public RemoteSetAdvanced_ViewBinding(RemoteSetAdvanced target, View source) {
    super(target, source);

    this.target = target;

    // The five switches are cast to SwitchCompat, so a missing view or one of another type throws
    // at bind time.
    target.btn_influx = Utils.findRequiredViewAsType(source, R.id.btn_influx, "field 'btn_influx'", SwitchCompat.class);
    target.btn_three_phrase_out = Utils.findRequiredViewAsType(source, R.id.btn_three_phrase_out, "field 'btn_three_phrase_out'", SwitchCompat.class);
    target.btn_shadow_scan = Utils.findRequiredViewAsType(source, R.id.btn_shadow_scan, "field 'btn_shadow_scan'", SwitchCompat.class);
    target.btn_bat_active = Utils.findRequiredViewAsType(source, R.id.btn_bat_active, "field 'btn_bat_active'", SwitchCompat.class);
    target.btn_backup_out = Utils.findRequiredViewAsType(source, R.id.btn_backup_out, "field 'btn_backup_out'", SwitchCompat.class);
    target.text_backup_order = Utils.findRequiredViewAsType(source, R.id.text_backup_order, "field 'text_backup_order'", TextView.class);
    target.view_500_other = Utils.findRequiredView(source, R.id.view_500_settings, "field 'view_500_other'");
    target.view_bat_active = Utils.findRequiredView(source, R.id.view_bat_active, "field 'view_bat_active'");
    target.view_259_three_phrase = Utils.findRequiredView(source, R.id.view_259_three_phrase, "field 'view_259_three_phrase'");
    target.btn_set = Utils.findRequiredView(source, R.id.btn_set, "field 'btn_set'");
  }

  @Override
  public void unbind() {
    RemoteSetAdvanced target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_influx = null;
    target.btn_three_phrase_out = null;
    target.btn_shadow_scan = null;
    target.btn_bat_active = null;
    target.btn_backup_out = null;
    target.text_backup_order = null;
    target.view_500_other = null;
    target.view_bat_active = null;
    target.view_259_three_phrase = null;
    target.btn_set = null;

    // Called after this class's fields are cleared. The base unbind then clears the shared views
    // and its own target, and throws if that target was already cleared.
    super.unbind();
  }
}
