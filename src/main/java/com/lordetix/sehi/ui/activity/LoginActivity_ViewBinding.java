/*
 * Binds LoginActivity's username and password fields, login button, local-mode button and server
 * spinner by id, taking them from the activity's window or a given root view, and clears them on
 * unbind. Each lookup throws with the field's name if its id is missing, or if a typed view has
 * the wrong class.
 */
package com.lordetix.sehi.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.lordetix.inverter.R;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.mUsername = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsername'", EditText.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
        target.mLogin = Utils.findRequiredViewAsType(source, R.id.login, "field 'mLogin'", TextView.class);
        // Only the local-mode button is kept untyped, as a plain View.
        target.btn_local_mode = Utils.findRequiredView(source, R.id.btn_local_mode, "field 'btn_local_mode'");
        target.mServerSpinner = Utils.findRequiredViewAsType(source, R.id.serverSpinner, "field 'mServerSpinner'", Spinner.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first makes any later unbind throw "Bindings already cleared."
        this.target = null;

        target.mUsername = null;
        target.mPassword = null;
        target.mLogin = null;
        target.btn_local_mode = null;
        target.mServerSpinner = null;
    }
}
