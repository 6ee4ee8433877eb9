/*
 * Fills ChangePasswordActivity's seven public view fields from its layout and clears them on
 * unbind. The constructor looks up each field by resource id under one root view, checking the
 * type wherever a TextView is required. unbind sets the same seven fields to null and marks the
 * binding as spent.
 */
package com.lordetix.sehi.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lordetix.inverter.R;

import butterknife.internal.Utils;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  public ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Defaults the root to the window's decor view, which holds the content view once it has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong type, throws IllegalStateException with the field named
    // in the message.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbat_right = Utils.findRequiredView(source, R.id.toolbar_set, "field 'toolbat_right'");
    target.toolbar_left = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_left'");
    target.mTvOldPasswd = Utils.findRequiredViewAsType(source, R.id.tv_old_passwd, "field 'mTvOldPasswd'", TextView.class);
    target.mTvNewPasswd = Utils.findRequiredViewAsType(source, R.id.tv_new_passwd, "field 'mTvNewPasswd'", TextView.class);
    target.mTvConfirmNewPasswd = Utils.findRequiredViewAsType(source, R.id.tv_confirm_new_passwd, "field 'mTvConfirmNewPasswd'", TextView.class);
    target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'mConfirmBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A repeated unbind throws here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbat_right = null;
    target.toolbar_left = null;
    target.mTvOldPasswd = null;
    target.mTvNewPasswd = null;
    target.mTvConfirmNewPasswd = null;
    target.mConfirmBtn = null;
  }
}
