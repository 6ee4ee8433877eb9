/*
 * Connects LanguageActivity's six view fields to the views with matching ids and releases them
 * again on unbind. The one-argument constructor searches the activity's whole window, and the
 * two-argument one searches any given root view. Each lookup throws with the field's name in the
 * message if its id is absent.
 */
package com.lordetix.sehi.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.lordetix.inverter.R;

public class LanguageActivity_ViewBinding implements Unbinder {
    public LanguageActivity target;

    @UiThread
    public LanguageActivity_ViewBinding(LanguageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LanguageActivity_ViewBinding(LanguageActivity target, View source) {
        this.target = target;

        // toolbar_title, mSystemLan, item_img_select and view_recycler are also checked against
        // their declared classes, while the two toolbar actions are kept as plain Views.
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.toolbat_right = Utils.findRequiredView(source, R.id.toolbar_set, "field 'toolbat_right'");
        target.toolbar_left = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_left'");
        target.mSystemLan = Utils.findRequiredViewAsType(source, R.id.rl_system_lan, "field 'mSystemLan'", RelativeLayout.class);
        target.item_img_select = Utils.findRequiredViewAsType(source, R.id.item_img_select, "field 'item_img_select'", ImageView.class);
        target.view_recycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'view_recycler'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LanguageActivity target = this.target;
        // Clearing target before the fields means a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_title = null;
        target.toolbat_right = null;
        target.toolbar_left = null;
        target.mSystemLan = null;
        target.item_img_select = null;
        target.view_recycler = null;
    }
}
