/*
 * Finds the views of a PlantInfoActivity by resource id and stores them into the activity's public
 * fields, then sets those fields back to null when unbound. All lookups happen once, in the
 * constructor. Each lookup is a required one, so a missing id or a view of the wrong class makes
 * Utils throw, naming the field. An instance can be unbound only once: a second unbind call throws
 * IllegalStateException.
 */
package com.lordetix.sehi.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lordetix.inverter.R;

import butterknife.internal.Utils;

public class PlantInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It stays set until unbind, and null here means the
   * bindings are already cleared.
   */
  public PlantInfoActivity target;

  @UiThread
  public PlantInfoActivity_ViewBinding(PlantInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantInfoActivity_ViewBinding(PlantInfoActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // Bound as a plain View with no class check, so any view type under this id is accepted.
    target.toolbar_back = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back'");
    target.text_plant_name = Utils.findRequiredViewAsType(source, R.id.text_plant_name, "field 'text_plant_name'", TextView.class);
    target.text_plant_power = Utils.findRequiredViewAsType(source, R.id.text_plant_power, "field 'text_plant_power'", TextView.class);
    target.text_plant_belong_users = Utils.findRequiredViewAsType(source, R.id.text_plant_belong_users, "field 'text_plant_belong_users'", TextView.class);
    target.text_plant_address = Utils.findRequiredViewAsType(source, R.id.text_plant_address, "field 'text_plant_address'", TextView.class);
    target.text_plant_longitude = Utils.findRequiredViewAsType(source, R.id.text_plant_longitude, "field 'text_plant_longitude'", TextView.class);
    target.text_plant_latitude = Utils.findRequiredViewAsType(source, R.id.text_plant_latitude, "field 'text_plant_latitude'", TextView.class);
    target.text_plant_time_zone = Utils.findRequiredViewAsType(source, R.id.text_plant_time_zone, "field 'text_plant_time_zone'", TextView.class);
    target.text_plant_type = Utils.findRequiredViewAsType(source, R.id.text_plant_type, "field 'text_plant_type'", TextView.class);
    target.mLlStationType = Utils.findRequiredViewAsType(source, R.id.ll_station_type, "field 'mLlStationType'", LinearLayout.class);
    target.mBtnStationSure = Utils.findRequiredViewAsType(source, R.id.btn_station_sure, "field 'mBtnStationSure'", TextView.class);
    target.view_belong_to_user = Utils.findRequiredViewAsType(source, R.id.view_belong_to_user, "field 'view_belong_to_user'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field before clearing views is what makes a repeated
    // unbind hit the exception below.
    PlantInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbar_back = null;
    target.text_plant_name = null;
    target.text_plant_power = null;
    target.text_plant_belong_users = null;
    target.text_plant_address = null;
    target.text_plant_longitude = null;
    target.text_plant_latitude = null;
    target.text_plant_time_zone = null;
    target.text_plant_type = null;
    target.mLlStationType = null;
    target.mBtnStationSure = null;
    target.view_belong_to_user = null;
  }
}
