/*
 * Butter Knife view binding for the over-frequency form. The constructor first lets the parent
 * binding fill the shared views. It then looks up each of this form's views by id and stores it in
 * the fragment's public fields, and unbind reverses that. findRequiredView throws when an id is
 * missing from the inflated layout, and the AsType variants also cast. So the layout must contain
 * every id with a compatible view type.
 */
package com.lordetix.sehi.ui.fragment.remote.remoteset;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import com.lordetix.inverter.R;
import com.lordetix.sehi.widget.MyUnitEditText;

import butterknife.internal.Utils;

public class RemoteSetOverfrequency_ViewBinding extends AbstractRemoteSet_ViewBinding {
    /**
     * Cleared on unbind, so a null value marks the binding as already released.
     */
    public RemoteSetOverfrequency target;

    @UiThread
    public RemoteSetOverfrequency_ViewBinding(RemoteSetOverfrequency target, View source) {
        super(target, source);
        this.target = target;
        target.toolbar_connect_state = Utils.findRequiredView(source, R.id.toolbar_connect_state, "field \'toolbar_connect_state\'");
        target.btn_enable = Utils.findRequiredViewAsType(source, R.id.btn_enable, "field \'btn_enable\'", SwitchCompat.class);
        target.view_whether_visible = Utils.findRequiredView(source, R.id.view_whether_visible, "field \'view_whether_visible\'");
        target.btn_sure = Utils.findRequiredView(source, R.id.btn_sure, "field \'btn_sure\'");
        target.edit_underfrequency_start_data = Utils.findRequiredViewAsType(source, R.id.edit_underfrequency_start_data, "field \'edit_underfrequency_start_data\'", MyUnitEditText.class);
        target.edit_overfrequency_start_data = Utils.findRequiredViewAsType(source, R.id.edit_overfrequency_start_data, "field \'edit_overfrequency_start_data\'", MyUnitEditText.class);
        target.edit_overfrequency_underfrequency_slope = Utils.findRequiredViewAsType(source, R.id.edit_overfrequency_underfrequency_slope, "field \'edit_overfrequency_underfrequency_slope\'", MyUnitEditText.class);
    }

    @Override
    public void unbind() {
        RemoteSetOverfrequency target = this.target;
        // A second unbind fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_connect_state = null;
        target.btn_enable = null;
        target.view_whether_visible = null;
        target.btn_sure = null;
        target.edit_underfrequency_start_data = null;
        target.edit_overfrequency_start_data = null;
        target.edit_overfrequency_underfrequency_slope = null;
        // Parent fields are released after this class's own, the reverse of the constructor order.
        super.unbind();
    }
}
