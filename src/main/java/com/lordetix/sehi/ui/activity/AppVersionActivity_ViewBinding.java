/*
 * Connects AppVersionActivity's public view fields to the views in its layout, and disconnects
 * them again. The constructor resolves every field by resource id under one root view. unbind sets
 * those same fields to null. The pair is meant to run once, constructor first, on the UI thread.
 */
package com.lordetix.sehi.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lordetix.inverter.R;

import butterknife.internal.Utils;

public class AppVersionActivity_ViewBinding implements Unbinder {
  public AppVersionActivity target;

  @UiThread
  public AppVersionActivity_ViewBinding(AppVersionActivity target) {
    // With no root given, the activity window's decor view is searched. The content view must
    // already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppVersionActivity_ViewBinding(AppVersionActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the field, if the id is absent or
    // the view is not of the requested type.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbat_right = Utils.findRequiredView(source, R.id.toolbar_set, "field 'toolbat_right'");
    target.toolbar_left = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_left'");
    target.mCommonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mCommonTitle'", LinearLayout.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppVersionActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbat_right = null;
    target.toolbar_left = null;
    target.mCommonTitle = null;
    target.mIvLogo = null;
    target.mTvVersion = null;
  }
}
