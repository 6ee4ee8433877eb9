/*
 * Wires RemoteHomeF's view fields to the inflated layout, and clears them again in the Unbinder
 * pattern of ButterKnife. The constructor looks up each id in the source view and assigns it to
 * the field. unbind drops the target and nulls every field it set.
 */
package com.lordetix.sehi.ui.fragment.remote;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordetix.inverter.R;
import com.lordetix.sehi.widget.MainPicture;

/**
 * Holds the fragment whose fields it set, so that unbind can clear them.
 */
public class RemoteHomeF_ViewBinding implements Unbinder {

  public RemoteHomeF target;

  /**
   * Uses findRequiredView, so each id must be present in the source view; a missing one fails with
   * the quoted field name in the message. The AsType variants also cast, so a view of the wrong
   * class fails here. Some ids differ from their field names: toolbar_back fills toolbar_left and
   * chart_layout_bat_1 fills chart_bat_layout_1.
   */
  @UiThread
  public RemoteHomeF_ViewBinding(RemoteHomeF target, View source) {
    this.target = target;


    target.chart_bat_layout_1 = Utils.findRequiredView(source, R.id.chart_layout_bat_1, "field 'chart_bat_layout_1'");
    target.chart_pv_layout_1 = Utils.findRequiredView(source, R.id.chart_pv_layout_1, "field 'chart_pv_layout_1'");
    target.chart_pv_layout_2 = Utils.findRequiredView(source, R.id.chart_pv_layout_2, "field 'chart_pv_layout_2'");
    target.chart_pv_layout_3 = Utils.findRequiredView(source, R.id.chart_pv_layout_3, "field 'chart_pv_layout_3'");
    target.chart_load_layout_1 = Utils.findRequiredView(source, R.id.chart_load_layout_1, "field 'chart_load_layout_1'");
    target.chart_grid_layout_1 = Utils.findRequiredView(source, R.id.chart_grid_layout_1, "field 'chart_grid_layout_1'");
    target.chart_img_bat_1 = Utils.findRequiredViewAsType(source, R.id.chart_img_bat_1, "field 'chart_img_bat_1'", ImageView.class);
    target.chart_img_pv_1 = Utils.findRequiredViewAsType(source, R.id.chart_img_pv_1, "field 'chart_img_pv_1'", ImageView.class);
    target.chart_img_pv_2 = Utils.findRequiredViewAsType(source, R.id.chart_img_pv_2, "field 'chart_img_pv_2'", ImageView.class);
    target.chart_img_grid_1 = Utils.findRequiredViewAsType(source, R.id.chart_img_grid_1, "field 'chart_img_grid_1'", ImageView.class);
    target.chart_img_load_1 = Utils.findRequiredViewAsType(source, R.id.chart_img_load_1, "field 'chart_img_load_1'", ImageView.class);
    target.card_view_disconnect = Utils.findRequiredView(source, R.id.card_view_disconnect, "field 'card_view_disconnect'");
    target.text_view_disconnect = Utils.findRequiredViewAsType(source, R.id.text_view_disconnect, "field 'text_view_disconnect'", TextView.class);
    target.connectTipContainer = Utils.findRequiredViewAsType(source, R.id.connectTipContainer, "field 'connectTipContainer'", LinearLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbat_right = Utils.findRequiredView(source, R.id.toolbat_right, "field 'toolbat_right'");
    target.toolbar_left = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_left'");
    target.toolbar_menu = Utils.findRequiredView(source, R.id.toolbar_menu, "field 'toolbar_menu'");
    target.layout_drawer = Utils.findRequiredViewAsType(source, R.id.layout_drawer, "field 'layout_drawer'", DrawerLayout.class);
    target.title_bat = Utils.findRequiredViewAsType(source, R.id.title_bat, "field 'title_bat'", ViewGroup.class);
    target.title_pv = Utils.findRequiredViewAsType(source, R.id.title_pv, "field 'title_pv'", ViewGroup.class);
    target.title_inverter = Utils.findRequiredViewAsType(source, R.id.title_inverter, "field 'title_inverter'", ViewGroup.class);
    target.title_grid = Utils.findRequiredViewAsType(source, R.id.title_grid, "field 'title_grid'", ViewGroup.class);
    target.title_load = Utils.findRequiredViewAsType(source, R.id.title_load, "field 'title_load'", ViewGroup.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The flow picture must be a MainPicture in the layout, or this lookup fails.
    target.main_pacture = Utils.findRequiredViewAsType(source, R.id.main_pacture, "field 'main_pacture'", MainPicture.class);
    target.layout_phase_bc_vol = Utils.findRequiredViewAsType(source, R.id.layout_phase_bc_vol, "field 'layout_phase_bc_vol'", ViewGroup.class);
    target.layout_phase_bc_cur = Utils.findRequiredViewAsType(source, R.id.layout_phase_bc_cur, "field 'layout_phase_bc_cur'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteHomeF target = this.target;
    // A second unbind throws instead of silently doing nothing, because the target is cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer refers to the fragment
    // even while the fields are being nulled.
    this.target = null;


    // Nulling every field stops the fragment holding the old views once its view is destroyed, so
    // they can be garbage-collected; the fields need a new binding before they are used again.
    target.chart_bat_layout_1 = null;
    target.chart_pv_layout_1 = null;
    target.chart_pv_layout_2 = null;
    target.chart_pv_layout_3 = null;
    target.chart_load_layout_1 = null;
    target.chart_grid_layout_1 = null;
    target.chart_img_bat_1 = null;
    target.chart_img_pv_1 = null;
    target.chart_img_pv_2 = null;
    target.chart_img_grid_1 = null;
    target.chart_img_load_1 = null;
    target.card_view_disconnect = null;
    target.text_view_disconnect = null;
    target.connectTipContainer = null;
    target.toolbar_title = null;
    target.toolbat_right = null;
    target.toolbar_left = null;
    target.toolbar_menu = null;
    target.layout_drawer = null;
    target.title_bat = null;
    target.title_pv = null;
    target.title_inverter = null;
    target.title_grid = null;
    target.title_load = null;
    target.scrollView = null;
    target.main_pacture = null;
    target.layout_phase_bc_vol = null;
    target.layout_phase_bc_cur = null;
  }
}
