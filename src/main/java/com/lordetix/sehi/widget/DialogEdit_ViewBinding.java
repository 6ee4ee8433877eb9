/*
 * Fills a DialogEdit's four public view fields from a view tree and clears them again on unbind.
 * The one-argument constructor searches the dialog's decor view, so the content view must already
 * be set. findRequiredViewAsType throws if an id is missing or the view has the wrong type.
 */
package com.lordetix.sehi.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordetix.inverter.R;

public class DialogEdit_ViewBinding implements Unbinder {
  public DialogEdit target;

  @UiThread
  public DialogEdit_ViewBinding(DialogEdit target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogEdit_ViewBinding(DialogEdit target, View source) {
    this.target = target;

    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", TextView.class);
    target.mDialogEdit = Utils.findRequiredViewAsType(source, R.id.dialog_edit, "field 'mDialogEdit'", EditText.class);
    target.editdialog_confirm = Utils.findRequiredViewAsType(source, R.id.editdialog_confirm, "field 'editdialog_confirm'", TextView.class);
    target.mDialogCancel = Utils.findRequiredViewAsType(source, R.id.editdialog_cancel, "field 'mDialogCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogEdit target = this.target;
    // Because target is cleared before the fields are, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the dialog from keeping references to the views after unbind.
    target.mDialogTitle = null;
    target.mDialogEdit = null;
    target.editdialog_confirm = null;
    target.mDialogCancel = null;
  }
}
