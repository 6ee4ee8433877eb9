/*
 * Binds the work mode fragment's two panels, five mode option views, segment list and its
 * container, add button and confirm button from the inflated layout into its fields after the base
 * binding, and sets them back to null on unbind.
 */
package com.lordetix.sehi.ui.fragment.local.localset;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.lordetix.inverter.R;

import butterknife.internal.Utils;

/**
 * @Description: 工作模式
 */
public class LocalSetWorkMode_ViewBinding extends AbstractlocalSet_ViewBinding {

    /**
     * Fragment whose fields are bound; it is null after unbind, which is how a repeated unbind is
     * detected.
     */
    public LocalSetWorkMode target12;

    @UiThread
    public LocalSetWorkMode_ViewBinding(LocalSetWorkMode target, View source) {
        super(target, source);
        this.target12 = target;

        // findRequiredView fails with an exception naming the field if the id is not found in the
        // layout; plain View fields need no type check.
        target.view_workmode_mode = Utils.findRequiredView(source, R.id.view_workmode_mode, "field 'view_workmode_mode'");
        target.view_workmode_time = Utils.findRequiredView(source, R.id.view_workmode_time, "field 'view_workmode_time'");
        target.view_mode_default = Utils.findRequiredView(source, R.id.view_mode_default, "field 'view_mode_default'");
        target.view_mode_chuneng = Utils.findRequiredView(source, R.id.view_mode_chuneng, "field 'view_mode_chuneng'");
        target.view_mode_weiwang = Utils.findRequiredView(source, R.id.view_mode_weiwang, "field 'view_mode_weiwang'");
        target.view_mode_fenggu = Utils.findRequiredView(source, R.id.view_mode_fenggu, "field 'view_mode_fenggu'");
        target.view_mode_accoupling = Utils.findRequiredView(source, R.id.view_mode_accoupling, "field 'view_mode_accoupling'");
        target.time_type_container = Utils.findRequiredViewAsType(source, R.id.time_type_container, "field 'time_type_container'",
                RecyclerView.class);
        target.time_type_container_parent = Utils.findRequiredView(source, R.id.time_type_container_parent,
                "field 'time_type_container_parent'");
        target.add_price_time = Utils.findRequiredViewAsType(source, R.id.add_price_time, "field 'add_price_time'", TextView.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", TextView.class);
    }

    @Override
    public void unbind() {
        LocalSetWorkMode target = this.target12;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before anything else makes a repeated unbind throw instead of
        // running twice.
        this.target12 = null;

        target.view_workmode_mode = null;
        target.view_workmode_time = null;
        target.view_mode_default = null;
        target.view_mode_chuneng = null;
        target.view_mode_weiwang = null;
        target.view_mode_fenggu = null;
        target.view_mode_accoupling = null;
        target.time_type_container = null;
        target.time_type_container_parent = null;
        target.add_price_time = null;
        target.btnSure = null;
        // The base binding's shared views are released last, after this class's own fields.
        super.unbind();
    }
}
