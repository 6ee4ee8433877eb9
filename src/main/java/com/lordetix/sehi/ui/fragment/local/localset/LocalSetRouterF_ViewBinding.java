/*
 * Copies the five router-screen views into LocalSetRouterF's fields after the superclass has bound
 * its own, and on unbind nulls them before the superclass clears the rest. A second unbind throws,
 * because the first call drops the target.
 */
package com.lordetix.sehi.ui.fragment.local.localset;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import com.lordetix.inverter.R;

import butterknife.internal.Utils;

public class LocalSetRouterF_ViewBinding extends AbstractlocalSet_ViewBinding {
  public LocalSetRouterF target;

  @UiThread
  public LocalSetRouterF_ViewBinding(LocalSetRouterF target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if source lacks the id or the view is not of the given
    // class.
    target.btn_set = Utils.findRequiredViewAsType(source, R.id.btn_set, "field 'btn_set'", TextView.class);
    target.edit_pwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'edit_pwd'", EditText.class);
    target.edit_ssid = Utils.findRequiredViewAsType(source, R.id.edit_ssid, "field 'edit_ssid'", TextView.class);
    target.btn_platform_connect = Utils.findRequiredViewAsType(source, R.id.btn_platform_connect, "field 'btn_platform_connect'", SwitchCompat.class);
    target.img_edit_text_right = Utils.findRequiredViewAsType(source, R.id.img_edit_text_right, "field 'img_edit_text_right'", ImageView.class);
  }

  @Override
  public void unbind() {
    LocalSetRouterF target = this.target;
    // this.target is null after the first unbind, so any repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_set = null;
    target.edit_pwd = null;
    target.edit_ssid = null;
    target.btn_platform_connect = null;
    target.img_edit_text_right = null;

    super.unbind();
  }
}
