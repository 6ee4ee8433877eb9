/*
 * Binds the seven view fields of DtuAddSelectWifiActivity by id and clears them on unbind.
 * Utils.findRequiredView and findRequiredViewAsType throw when a view is missing or has the wrong
 * type, so a layout without one of these ids fails at bind time. unbind works once: it clears
 * target first, so a second call throws IllegalStateException.
 */
package com.lordetix.sehi.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lordetix.inverter.R;

import butterknife.internal.Utils;

public class DtuAddSelectWifiActivity_ViewBinding implements Unbinder {
  public DtuAddSelectWifiActivity target;

  @UiThread
  public DtuAddSelectWifiActivity_ViewBinding(DtuAddSelectWifiActivity target) {
    // The one-argument form looks the views up in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DtuAddSelectWifiActivity_ViewBinding(DtuAddSelectWifiActivity target, View source) {
    this.target = target;

    target.wifi_ssid = Utils.findRequiredViewAsType(source, R.id.wifi_ssid, "field 'wifi_ssid'", EditText.class);
    target.wifi_pwd = Utils.findRequiredViewAsType(source, R.id.wifi_pwd, "field 'wifi_pwd'", EditText.class);
    target.go_connect = Utils.findRequiredViewAsType(source, R.id.go_connect, "field 'go_connect'", TextView.class);
    target.wifi_select = Utils.findRequiredView(source, R.id.wifi_select, "field 'wifi_select'");
    target.iv_left = Utils.findRequiredView(source, R.id.toolbar_back, "field 'iv_left'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_title'", TextView.class);
    target.iv_right = Utils.findRequiredView(source, R.id.toolbar_set, "field 'iv_right'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DtuAddSelectWifiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail fast instead of repeating
    // the work.
    this.target = null;

    target.wifi_ssid = null;
    target.wifi_pwd = null;
    target.go_connect = null;
    target.wifi_select = null;
    target.iv_left = null;
    target.tv_title = null;
    target.iv_right = null;
  }
}
