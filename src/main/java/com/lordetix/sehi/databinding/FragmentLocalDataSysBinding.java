/*
 * Holds the views and the model variable for the fragment_local_data_sys layout. Five TextViews
 * and one LinearLayout are kept as final fields, and mData holds a ViewModelInverter. The static
 * inflate and bind factories pass the layout id to ViewDataBinding, which builds the concrete
 * instance. Callers then hand the model to setData, and the subclass pushes the model's strings
 * into the text views.
 */
package com.lordetix.sehi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordetix.inverter.R;
import com.lordetix.sehi.ui.data.ViewModelInverter;

public abstract class FragmentLocalDataSysBinding extends ViewDataBinding {
  @NonNull
  public final TextView batTypeView;

  @NonNull
  public final TextView sysDevTypeView;

  @NonNull
  public final LinearLayout parallelStateLayout;

  @NonNull
  public final TextView dspVoltageView;

  @NonNull
  public final TextView sysPcuVView;

  @NonNull
  public final TextView sysSnView;

  /**
   * Read back by getData. Only the subclass's setData assigns it, so the field alone never
   * triggers a rebind.
   */
  @Bindable
  public ViewModelInverter mData;

  /**
   * Every view argument arrives already located by the subclass from the inflated tree. The local
   * field count tells ViewDataBinding how many observable slots to reserve for listener
   * registration.
   */
  public FragmentLocalDataSysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView batTypeView, TextView sysDevTypeView, LinearLayout parallelStateLayout,
      TextView dspVoltageView, TextView sysPcuVView, TextView sysSnView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batTypeView = batTypeView;
    this.sysDevTypeView = sysDevTypeView;
    this.parallelStateLayout = parallelStateLayout;
    this.dspVoltageView = dspVoltageView;
    this.sysPcuVView = sysPcuVView;
    this.sysSnView = sysSnView;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind, so the views refresh on
   * the next frame rather than at once.
   */
  public abstract void setData(@Nullable ViewModelInverter data);

  @Nullable
  public ViewModelInverter getData() {
    return mData;
  }

  /**
   * Uses the default binding component, so any adapters registered through DataBindingUtil apply.
   */
  @NonNull
  public static FragmentLocalDataSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalDataSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root is used only to resolve the layout params of the
    // inflated root view.
    return ViewDataBinding.<FragmentLocalDataSysBinding>inflateInternal(inflater, R.layout.fragment_local_data_sys, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocalDataSysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalDataSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root view's layout params are not resolved against any
    // container, and the caller must add the view itself.
    return ViewDataBinding.<FragmentLocalDataSysBinding>inflateInternal(inflater, R.layout.fragment_local_data_sys, null, false, component);
  }

  /**
   * Binds to a view that is already inflated instead of inflating a new one.
   */
  public static FragmentLocalDataSysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocalDataSysBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is safe only when the view came from fragment_local_data_sys.
    return (FragmentLocalDataSysBinding)bind(component, view, R.layout.fragment_local_data_sys);
  }
}
