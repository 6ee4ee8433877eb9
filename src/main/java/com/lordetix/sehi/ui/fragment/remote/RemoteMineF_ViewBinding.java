/*
 * Connects RemoteMineF's eight view fields to their views in the inflated layout and clears them
 * again. The constructor looks up each id under source and casts the avatar and name views to
 * ImageView and TextView. unbind may run only once; it drops the link to the fragment before
 * nulling the fields.
 */
package com.lordetix.sehi.ui.fragment.remote;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lordetix.inverter.R;

import butterknife.internal.Utils;

public class RemoteMineF_ViewBinding implements Unbinder {
  public RemoteMineF target;

  @UiThread
  public RemoteMineF_ViewBinding(RemoteMineF target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws, and the quoted
    // text names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userName'", TextView.class);
    target.btnLanguage = Utils.findRequiredView(source, R.id.btn_language, "field 'btnLanguage'");
    target.btnPwd = Utils.findRequiredView(source, R.id.btn_change_password, "field 'btnPwd'");
    target.btn_app_version = Utils.findRequiredView(source, R.id.btn_app_version, "field 'btn_app_version'");
    target.btnLayout = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLayout'");
    target.view_theme_set = Utils.findRequiredView(source, R.id.view_theme_set, "field 'view_theme_set'");
    target.view_switch_module = Utils.findRequiredView(source, R.id.view_switch_module, "field 'view_switch_module'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteMineF target = this.target;
    // A second unbind throws instead of nulling a fragment that is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.userName = null;
    target.btnLanguage = null;
    target.btnPwd = null;
    target.btn_app_version = null;
    target.btnLayout = null;
    target.view_theme_set = null;
    target.view_switch_module = null;
  }
}
