/*
 * Fills DtuAddActivity's eight public view fields from its layout by resource id, and clears them
 * on unbind. Fields declared as EditText or TextView are looked up with a type check. The two
 * toolbar views are taken as plain View. unbind must follow the constructor, and only once.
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

public class DtuAddActivity_ViewBinding implements Unbinder {
  public DtuAddActivity target;

  @UiThread
  public DtuAddActivity_ViewBinding(DtuAddActivity target) {
    // Searches the window's decor view, so the activity's content view has to be set before this
    // binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DtuAddActivity_ViewBinding(DtuAddActivity target, View source) {
    this.target = target;

    // A missing id, or a view that is not an EditText, makes construction throw, and the message
    // names the field.
    target.device_sn = Utils.findRequiredViewAsType(source, R.id.device_sn, "field 'device_sn'", EditText.class);
    target.device_address = Utils.findRequiredViewAsType(source, R.id.device_address, "field 'device_address'", EditText.class);
    target.go_back = Utils.findRequiredViewAsType(source, R.id.go_back, "field 'go_back'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.text_device_type = Utils.findRequiredViewAsType(source, R.id.text_device_type, "field 'text_device_type'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // Typed as plain View, so any view with this id is accepted.
    target.toolbat_right = Utils.findRequiredView(source, R.id.toolbar_set, "field 'toolbat_right'");
    target.toolbar_left = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_left'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DtuAddActivity target = this.target;
    // A second call throws here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.device_sn = null;
    target.device_address = null;
    target.go_back = null;
    target.submit = null;
    target.text_device_type = null;
    target.toolbar_title = null;
    target.toolbat_right = null;
    target.toolbar_left = null;
  }
}
