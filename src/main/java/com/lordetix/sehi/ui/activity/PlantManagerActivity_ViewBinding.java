/*
 * Connects PlantManagerActivity's toolbar, plant list, create button and tip views to its fields,
 * and clears them on unbind. Lookups use Butter Knife's required-view helpers, which throw if an
 * id is absent from the layout.
 */
package com.lordetix.sehi.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.lordetix.inverter.R;

public class PlantManagerActivity_ViewBinding implements Unbinder {
    public PlantManagerActivity target;

    @UiThread
    public PlantManagerActivity_ViewBinding(PlantManagerActivity target) {
        // Searches under the activity window's decor view, so the content layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlantManagerActivity_ViewBinding(PlantManagerActivity target, View source) {
        this.target = target;
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.toolbar_back = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back'");
        target.mRvStation = Utils.findRequiredViewAsType(source, R.id.rv_station, "field 'mRvStation'", RecyclerView.class);
        target.mBtnStationCreate = Utils.findRequiredViewAsType(source, R.id.btn_station_create, "field 'mBtnStationCreate'", TextView.class);
        target.mIvTip = Utils.findRequiredViewAsType(source, R.id.ivTip, "field 'mIvTip'", ImageView.class);
        target.mTipBox = Utils.findRequiredViewAsType(source, R.id.tipBox, "field 'mTipBox'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws because the target is cleared first; all six view fields are set
        // to null.
        PlantManagerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar_title = null;
        target.toolbar_back = null;
        target.mRvStation = null;
        target.mBtnStationCreate = null;
        target.mIvTip = null;
        target.mTipBox = null;
    }
}
