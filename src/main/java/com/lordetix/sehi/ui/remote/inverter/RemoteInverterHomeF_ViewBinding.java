/*
 * Connects RemoteInverterHomeF's public view fields to the inflated layout and later disconnects
 * them. The constructor looks up each view by id in source and writes it into the matching
 * fragment field, and the typed lookups also check the view's class. unbind drops the fragment
 * reference first and then nulls every field, so a second call fails.
 */
package com.lordetix.sehi.ui.remote.inverter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.lordetix.inverter.R;
import com.lordetix.sehi.widget.MyFoldCardViewContainer;
import com.lordetix.sehi.widget.MyPictureInverter;

import butterknife.internal.Utils;

/**
 * Binding <--> RemoteInverterHomeF
 */
public class RemoteInverterHomeF_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null to detect a second call.
     */
    public RemoteInverterHomeF target;

    /**
     * Every lookup is a required one, so a missing id throws, and the quoted field name is what
     * identifies the failing field. Note that toolbat_right is bound to toolbar_set and
     * toolbar_left is bound to toolbar_back.
     */
    @UiThread
    public RemoteInverterHomeF_ViewBinding(RemoteInverterHomeF target, View source) {
        this.target = target;
        target.chart_bat_layout_1 = Utils.findRequiredView(source, R.id.chart_layout_bat_1, "field 'chart_bat_layout_1'");
        target.chart_pv_layout_1 = Utils.findRequiredView(source, R.id.chart_pv_layout_1, "field 'chart_pv_layout_1'");
        target.chart_pv_layout_2 = Utils.findRequiredView(source, R.id.chart_pv_layout_2, "field 'chart_pv_layout_2'");
        target.chart_load_layout_1 = Utils.findRequiredView(source, R.id.chart_load_layout_1, "field 'chart_load_layout_1'");
        target.chart_grid_layout_1 = Utils.findRequiredView(source, R.id.chart_grid_layout_1, "field 'chart_grid_layout_1'");
        target.card_view_disconnect = Utils.findRequiredView(source, R.id.card_view_disconnect, "field 'card_view_disconnect'");
        target.text_view_disconnect = Utils.findRequiredViewAsType(source, R.id.text_view_disconnect, "field 'text_view_disconnect'", TextView.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.toolbat_right = Utils.findRequiredView(source, R.id.toolbar_set, "field 'toolbat_right'");
        target.toolbar_left = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_left'");
        target.layout_drawer = Utils.findRequiredViewAsType(source, R.id.layout_drawer, "field 'layout_drawer'", DrawerLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.view_warn = Utils.findRequiredViewAsType(source, R.id.view_warn, "field 'view_warn'", ImageView.class);
        target.main_pacture = Utils.findRequiredViewAsType(source, R.id.main_pacture, "field 'main_pacture'", MyPictureInverter.class);
        target.myFoldCardViewContainer = Utils.findRequiredViewAsType(source, R.id.myFoldCardViewContainer, "field 'myFoldCardViewContainer'", MyFoldCardViewContainer.class);
    }

    /**
     * Clearing target before the fields means a repeated call throws IllegalStateException instead
     * of nulling fields twice. Afterward the fragment holds no reference to the old views.
     */
    @Override
    @CallSuper
    public void unbind() {
        RemoteInverterHomeF target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.chart_bat_layout_1 = null;
        target.chart_pv_layout_1 = null;
        target.chart_pv_layout_2 = null;
        target.chart_load_layout_1 = null;
        target.chart_grid_layout_1 = null;
        target.card_view_disconnect = null;
        target.text_view_disconnect = null;
        target.toolbar_title = null;
        target.toolbat_right = null;
        target.toolbar_left = null;
        target.layout_drawer = null;
        target.scrollView = null;
        target.view_warn = null;
        target.main_pacture = null;
        target.myFoldCardViewContainer = null;

    }
}
