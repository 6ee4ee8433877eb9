/*
 * Butter Knife view binding for the parallel form. The constructor lets the parent bind the shared
 * views, then finds the connect-state view and the four TextViews by id. It throws on a missing id
 * or a view that is not a TextView. unbind nulls those fields once and then calls the parent. The
 * pickers and listeners are not views, so they are not touched here.
 */
package com.lordetix.sehi.ui.fragment.remote.remoteset;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.lordetix.inverter.R;

import butterknife.internal.Utils;

public class RemoteSetParallel_ViewBinding extends AbstractRemoteSet_ViewBinding {
    public RemoteSetParallel target;

    @UiThread
    public RemoteSetParallel_ViewBinding(RemoteSetParallel target, View source) {
        super(target, source);
        this.target = target;
        target.toolbar_connect_state = Utils.findRequiredView(source, R.id.toolbar_connect_state, "field \'toolbar_connect_state\'");
        target.parallel_type = Utils.findRequiredViewAsType(source, R.id.parallel_type, "field \'parallel_type\'", TextView.class);
        target.parallel_flag = Utils.findRequiredViewAsType(source, R.id.parallel_flag, "field \'parallel_flag\'", TextView.class);
        target.parallel_addr = Utils.findRequiredViewAsType(source, R.id.parallel_addr, "field \'parallel_addr\'", TextView.class);
        target.btn_send_parallel_config = Utils.findRequiredViewAsType(source, R.id.btn_send_parallel_config, "field \'btn_send_parallel_config\'", TextView.class);
    }

    @Override
    public void unbind() {
        RemoteSetParallel target = this.target;
        // Signals a second unbind. target is cleared before the fields, so the next call fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_connect_state = null;
        target.parallel_type = null;
        target.parallel_flag = null;
        target.parallel_addr = null;
        target.btn_send_parallel_config = null;
        super.unbind();
    }
}
