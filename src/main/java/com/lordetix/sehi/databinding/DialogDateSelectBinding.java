/*
 * Declares the binding for the dialog_date_select layout: a title, a year picker, a month picker
 * and two text buttons, each exposed as a final field. The static inflate and bind methods either
 * inflate the layout or attach to an existing view. The overloads without a component argument
 * fill it in from DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads
 * that take it explicitly. The generated subclass supplies the view lookup and the binding logic.
 */
package com.lordetix.sehi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDateSelectBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView negativeBtn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView positiveBtn;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.NumberPicker viewMonth;

  @NonNull
  public final android.widget.NumberPicker viewYear;

  /**
   * Receives the views already found in the inflated tree, stores them, and passes the observable
   * field count on to ViewDataBinding.
   */
  public DialogDateSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView negativeBtn,
      androidx.appcompat.widget.AppCompatTextView positiveBtn, android.widget.TextView title,
      android.widget.NumberPicker viewMonth, android.widget.NumberPicker viewYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.title = title;
    this.viewMonth = viewMonth;
    this.viewYear = viewYear;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; root may be null only if
   * attachToRoot is false.
   */
  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the dialog_date_select layout and returns the binding cast to this
    // type.
    return ViewDataBinding.<DialogDateSelectBinding>inflateInternal(
        inflater,
        com.lordetix.inverter.R.layout.dialog_date_select,
        root,
        attachToRoot,
        component
    );
  }

  /**
   * Inflates with no parent and no attachment; by LayoutInflater rules, layout parameters on the
   * dialog's root element are then not resolved against any parent.
   */
  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDateSelectBinding>inflateInternal(
        inflater,
        com.lordetix.inverter.R.layout.dialog_date_select,
        null,
        false,
        component
    );
  }

  /**
   * Builds a binding for a view that has already been inflated from dialog_date_select, rather
   * than inflating a new one.
   */
  public static DialogDateSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDateSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the binding lookup can pick the class generated for this layout.
    return (DialogDateSelectBinding)bind(component, view, com.lordetix.inverter.R.layout.dialog_date_select);
  }
}
