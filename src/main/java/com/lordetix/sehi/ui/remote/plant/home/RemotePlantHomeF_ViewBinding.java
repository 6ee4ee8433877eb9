/*
 * Copies views from an inflated layout into the fields of a RemotePlantHomeF and later clears
 * them, through ButterKnife's Unbinder. The constructor looks up each view by resource id in
 * source and assigns it to the matching target field. unbind drops those references so the
 * fragment keeps no views once its view is gone. Construction must come before unbind, and unbind
 * may run only once.
 */
package com.lordetix.sehi.ui.remote.plant.home;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lordetix.inverter.R;
import com.lordetix.sehi.widget.MyFoldGoneCardView;
import com.lordetix.sehi.widget.MyRecyclerViewInScroll;
import com.lordetix.sehi.widget.gridviewForDrag.MyGridViewForScrollView;
import com.lordetix.sehi.widget.mpChart.MyChartContainerView;
import com.youth.banner.Banner;

public class RemotePlantHomeF_ViewBinding implements Unbinder {
    /**
     * Held so unbind knows which fragment to clear; unbind sets it to null, which is how a second
     * call is detected.
     */
    public RemotePlantHomeF target;

    @UiThread
    public RemotePlantHomeF_ViewBinding(RemotePlantHomeF target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source has no view with this id or the view is not of
        // the given class; the quoted text names the field in that error.
        target.mBanner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.toolbar_plant = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar_plant, "field 'toolbar_plant'", TextView.class);
        // Plain findRequiredView stores the result as a View with no cast, so any view type with
        // this id is accepted, but a missing id still throws.
        target.toolbar_plant_container = butterknife.internal.Utils.findRequiredView(source, R.id.toolbar_plant_container, "field 'toolbar_plant_container'");
        target.rightBox = butterknife.internal.Utils.findRequiredView(source, R.id.rightBox, "field 'rightBox'");
        target.inverterRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.inverter_recyclerview, "field 'inverterRecyclerView'", MyRecyclerViewInScroll.class);
        target.progressbar_dtu = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progressbar_dtu, "field 'progressbar_dtu'", ProgressBar.class);
        target.text_tip_left_swipe = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_tip_left_swipe, "field 'text_tip_left_swipe'", TextView.class);
        target.gridView_module = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gridView_module, "field 'gridView_module'", MyGridViewForScrollView.class);
        target.view_chartContainerCardView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.view_chartContainerCardView, "field 'view_chartContainerCardView'", MyFoldGoneCardView.class);
        target.view_chartContainerLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.view_chartContainerLayout, "field 'view_chartContainerLayout'", MyChartContainerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RemotePlantHomeF target = this.target;
        // A second call fails fast instead of nulling the fields of a fragment that may have been
        // bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binder itself stops referencing the fragment.
        this.target = null;

        // Each field set in the constructor is nulled here, so the fragment holds no reference to
        // the old view tree.
        target.mBanner = null;
        target.toolbar_plant = null;
        target.toolbar_plant_container = null;
        target.rightBox = null;
        target.inverterRecyclerView = null;
        target.progressbar_dtu = null;
        target.text_tip_left_swipe = null;
        target.gridView_module = null;
        target.view_chartContainerCardView = null;
        target.view_chartContainerLayout = null;
    }
}
