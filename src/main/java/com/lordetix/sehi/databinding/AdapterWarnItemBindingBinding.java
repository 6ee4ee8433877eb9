/*
 * Holds the views of one warning list row, adapter_warn_item_binding: an icon, a container layout
 * and eight text views, plus a bound WarnItem. A concrete subclass passes the found views into the
 * constructor and implements setViewModel to push the item's data into them. The static inflate
 * and bind overloads create or attach that binding through ViewDataBinding with this layout, using
 * the default binding component unless one is passed.
 */
package com.lordetix.sehi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordetix.inverter.R;

import warn.WarnItem;

public abstract class AdapterWarnItemBindingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView thirdText;

  /**
   * Item currently shown by the row; getViewModel returns it, and it stays null until setViewModel
   * is called.
   */
  @Bindable
  public WarnItem mViewModel;

  /**
   * The subclass resolves each view from the inflated layout and passes it here, so all ten view
   * fields are final and set once.
   */
  public AdapterWarnItemBindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, LinearLayout container, TextView firstText,
      TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText,
      TextView sixthText, TextView seventhText, TextView eighthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
  }

  /**
   * Implementations store the item and schedule a rebind so the texts and icon reflect it.
   */
  public abstract void setViewModel(@Nullable WarnItem viewModel);

  @Nullable
  public WarnItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AdapterWarnItemBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterWarnItemBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterWarnItemBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the warning row under root, attaching only when attachToRoot is true, and casts to
    // this type.
    return (AdapterWarnItemBindingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_warn_item_binding, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterWarnItemBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the returned root view unattached.
    return (AdapterWarnItemBindingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_warn_item_binding, null, false, component);
  }

  public static AdapterWarnItemBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterWarnItemBindingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from the warning row layout instead of inflating a new one.
    return (AdapterWarnItemBindingBinding)ViewDataBinding.bind(component, view, R.layout.adapter_warn_item_binding);
  }
}
