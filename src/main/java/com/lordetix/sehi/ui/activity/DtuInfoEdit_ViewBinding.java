/*
 * Connects the views of DtuInfoEdit's layout to its fields and clears them again on unbind. Each
 * lookup uses Butter Knife's required-view helpers, which throw when the id is missing from the
 * layout, so every id listed here must exist in the activity's layout.
 */
package com.lordetix.sehi.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.lordetix.inverter.R;

public class DtuInfoEdit_ViewBinding implements Unbinder {
    public DtuInfoEdit target;

    @UiThread
    public DtuInfoEdit_ViewBinding(DtuInfoEdit target) {
        // With no root given, views are searched under the activity window's decor view, so this
        // must run after the content layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DtuInfoEdit_ViewBinding(DtuInfoEdit target, View source) {
        this.target = target;
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.toolbat_right = Utils.findRequiredView(source, R.id.toolbat_right, "field 'toolbat_right'");
        // The left toolbar field is bound to the toolbar_back id.
        target.toolbar_left = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_left'");
        target.text_device_type = Utils.findRequiredViewAsType(source, R.id.text_device_type, "field 'text_device_type'", TextView.class);
        target.text_station = Utils.findRequiredViewAsType(source, R.id.text_station, "field 'text_station'", TextView.class);
        target.mLlStation = Utils.findRequiredViewAsType(source, R.id.ll_station, "field 'mLlStation'", LinearLayout.class);
        target.mTvDeviceSn = Utils.findRequiredViewAsType(source, R.id.tv_device_sn, "field 'mTvDeviceSn'", TextView.class);
        target.mTvCollectorAddress = Utils.findRequiredViewAsType(source, R.id.tv_collector_address, "field 'mTvCollectorAddress'", TextView.class);
        target.mBtnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Works only once: the target is cleared first, so a second call throws. Every field is
        // set to null so the activity keeps no view references afterwards.
        DtuInfoEdit target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar_title = null;
        target.toolbat_right = null;
        target.toolbar_left = null;
        target.text_device_type = null;
        target.text_station = null;
        target.mLlStation = null;
        target.mTvDeviceSn = null;
        target.mTvCollectorAddress = null;
        target.mBtnSure = null;
    }
}
