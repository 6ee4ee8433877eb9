/*
 * Binds the WiFi password screen's two password inputs and its confirm button to the fragment's
 * fields after the base binding has bound the shared views, and sets those fields back to null on
 * unbind.
 */
package com.lordetix.sehi.ui.fragment.local.localset;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.lordetix.inverter.R;

import butterknife.internal.Utils;

public class LocalSetWifiPwd_ViewBinding extends AbstractlocalSet_ViewBinding {

    public LocalSetWifiPwd target11;

    @UiThread
    public LocalSetWifiPwd_ViewBinding(LocalSetWifiPwd target, View source) {
        super(target, source);
        this.target11 = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is not found
        // in the inflated layout or the view found is not an EditText.
        target.new_wifi_password = Utils.findRequiredViewAsType(source, R.id.new_wifi_password, "field 'new_wifi_password'",
                EditText.class);
        target.ensure_new_wifi_password = Utils.findRequiredViewAsType(source, R.id.ensure_new_wifi_password, "field 'ensure_new_wifi_password'",
                EditText.class);
        target.changWifiPwdOk = Utils.findRequiredViewAsType(source, R.id.btn_changwifipad_sure, "field 'changWifiPwdOk'",
                TextView.class);


    }

    @Override
    public void unbind() {
        LocalSetWifiPwd target = this.target11;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the held target before anything else means a second unbind call finds null and
        // throws IllegalStateException instead of clearing the fields twice.
        this.target11 = null;

        target.new_wifi_password = null;
        target.ensure_new_wifi_password = null;
        target.changWifiPwdOk = null;
        super.unbind();
    }
}
