/*
 * Binds the device_parallel_state view of a LocalDataSysF on top of the views the parent binding
 * sets up, and clears that field again on unbind.
 */
package com.lordetix.sehi.ui.fragment.local.localdata;

import android.view.View;

import androidx.annotation.UiThread;

import com.lordetix.inverter.R;

import butterknife.internal.Utils;

public class LocalDataSysF_ViewBinding extends AbstractLocalDataF_ViewBinding {
    /**
     * Kept apart from the parent's own target reference so this class can tell when unbind is
     * called a second time.
     */
    public LocalDataSysF dataSysTarget;

    @UiThread
    public LocalDataSysF_ViewBinding(LocalDataSysF target, View source) {
        super(target, source);
        this.dataSysTarget = target;

        target.device_parallel_state = Utils.findRequiredView(source, R.id.device_parallel_state, "field 'device_parallel_state'");
    }

    @Override
    public void unbind() {
        LocalDataSysF target = this.dataSysTarget;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the parent's unbind runs, so a repeated call throws here.
            this.dataSysTarget = null;
            target.device_parallel_state = null;
            super.unbind();
        }
    }
}
