/*
 * Looks up LocalWarnActivity's tab layout, view pager and back button by id, either from the
 * activity's window or from a given root view, and sets them to null on unbind. A missing id makes
 * the lookup throw with the field name in the message.
 */
package com.lordetix.sehi.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.lordetix.inverter.R;

public class LocalWarnActivity_ViewBinding implements Unbinder {
    public LocalWarnActivity target;

    @UiThread
    public LocalWarnActivity_ViewBinding(LocalWarnActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocalWarnActivity_ViewBinding(LocalWarnActivity target, View source) {
        this.target = target;

        target.view_tab = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'view_tab'", TabLayout.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        // The back button needs no particular class, so it is looked up as a plain View.
        target.toolbar_back = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back'");
    }

    @CallSuper
    @Override
    public void unbind() {
        LocalWarnActivity target = this.target;
        // target is cleared before the fields, so unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_tab = null;
        target.view_pager = null;
        target.toolbar_back = null;
    }
}
