/*
 * Looks up each of this screen's views by id in the source view and stores it in the matching
 * field of RemoteSetForceCharge, after the superclass binding has handled its own fields. unbind
 * reverses this by nulling the same fields before handing off to the superclass. A second unbind
 * call throws, because the target reference has already been cleared.
 */
package com.lordetix.sehi.ui.fragment.remote.remoteset;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.widget.MyUnitEditText;

import butterknife.internal.Utils;

public class RemoteSetForceCharge_ViewBinding extends AbstractRemoteSet_ViewBinding {
  /**
   * Held only so that unbind can reach the fragment. It is set to null on the first unbind, which
   * marks the bindings as cleared.
   */
  public RemoteSetForceCharge target;

  @UiThread
  public RemoteSetForceCharge_ViewBinding(RemoteSetForceCharge target, View source) {
    // The superclass binds the inherited fields first, so those are in place before this screen's
    // fields are set.
    super(target, source);

    this.target = target;

    // Each required lookup throws IllegalStateException, naming the field, when the id is missing
    // from the layout. The typed variant also fails when the view is not the expected class, so a
    // layout change shows up at bind time rather than as a null later.
    target.btn_bat_power_adjustable = Utils.findRequiredViewAsType(source, R.id.btn_bat_power_adjustable, "field 'btn_bat_power_adjustable'", SwitchCompat.class);
    // Plain View lookups are used for the parent panels, which the fragment only shows and hides.
    target.bat_power_adjustable_parent = Utils.findRequiredView(source, R.id.bat_power_adjustable_parent, "field 'bat_power_adjustable_parent'");
    target.eSCCurUpLimit = Utils.findRequiredViewAsType(source, R.id.eSCCurUpLimit, "field 'eSCCurUpLimit'", MyUnitEditText.class);
    target.cPowerLimit = Utils.findRequiredViewAsType(source, R.id.cPowerLimit, "field 'cPowerLimit'", MyUnitEditText.class);
    target.dPowerLimit = Utils.findRequiredViewAsType(source, R.id.dPowerLimit, "field 'dPowerLimit'", MyUnitEditText.class);
    target.fc_open_parent = Utils.findRequiredView(source, R.id.fc_open_parent, "field 'fc_open_parent'");
    target.fd_open_parent = Utils.findRequiredView(source, R.id.fd_open_parent, "field 'fd_open_parent'");
    target.fcSocLimit = Utils.findRequiredViewAsType(source, R.id.fcSocLimit, "field 'fcSocLimit'", MyUnitEditText.class);
    target.fc_time_range_container = Utils.findRequiredViewAsType(source, R.id.fc_time_range_container, "field 'fc_time_range_container'", RecyclerView.class);
    target.fc_time_range_container_parent = Utils.findRequiredView(source, R.id.fc_time_range_container_parent, "field 'fc_time_range_container_parent'");
    target.add_fc_time_range = Utils.findRequiredViewAsType(source, R.id.add_fc_time_range, "field 'add_fc_time_range'", TextView.class);
    target.fcOpen = Utils.findRequiredViewAsType(source, R.id.fcOpen, "field 'fcOpen'", SwitchCompat.class);
    target.fdOpen = Utils.findRequiredViewAsType(source, R.id.fdOpen, "field 'fdOpen'", SwitchCompat.class);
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
    target.btn_set = Utils.findRequiredViewAsType(source, R.id.btn_set, "field 'btn_set'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field cleared before the views are nulled, so the null check
    // makes a repeated unbind fail fast instead of running twice.
    RemoteSetForceCharge target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added to one list must also be
    // added to the other.
    target.btn_bat_power_adjustable = null;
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
    target.btn_set = null;

    // The superclass unbind runs last, the reverse of the constructor's order.
    super.unbind();
  }
}
