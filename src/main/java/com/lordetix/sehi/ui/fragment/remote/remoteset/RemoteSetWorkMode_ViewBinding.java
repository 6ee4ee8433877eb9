/*
 * Looks up the five views of the work-mode screen by id and stores them in the fragment's fields,
 * after the parent binding has filled the shared ones. Unbind nulls these five, then calls the
 * parent's unbind. The target is cleared on the first unbind, so a second call throws.
 */
package com.lordetix.sehi.ui.fragment.remote.remoteset;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.lordetix.inverter.R;

import butterknife.internal.Utils;

public class RemoteSetWorkMode_ViewBinding extends AbstractRemoteSet_ViewBinding {
    public RemoteSetWorkMode target;

    @UiThread
    public RemoteSetWorkMode_ViewBinding(RemoteSetWorkMode target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws at bind time if the id is missing from the layout or, for the typed
        // ones, if the view has another class.
        target.mode_type = Utils.findRequiredViewAsType(source, R.id.mode_type, "field 'mode_type'", TextView.class);
        target.add_price_time = Utils.findRequiredViewAsType(source, R.id.add_price_time, "field 'add_price_time'", TextView.class);
        target.time_type_container = Utils.findRequiredViewAsType(source, R.id.time_type_container, "field 'time_type_container'", RecyclerView.class);
        target.time_type_container_parent = Utils.findRequiredView(source, R.id.time_type_container_parent, "field 'time_type_container_parent'");
        target.btn_set = Utils.findRequiredView(source, R.id.btn_set, "field 'btn_set'");
    }

    @Override
    public void unbind() {
        RemoteSetWorkMode target = this.target;
        if (target != null) {
            this.target = null;

            target.mode_type = null;
            target.add_price_time = null;
            target.time_type_container = null;
            target.time_type_container_parent = null;
            target.btn_set = null;

            super.unbind();
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
