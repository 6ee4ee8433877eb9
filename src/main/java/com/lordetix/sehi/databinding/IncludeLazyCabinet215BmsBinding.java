/*
 * Declares the binding base for the include_lazy_cabinet215_bms layout, holding a
 * RemoteCabinet215AVM as its bindable view-model. Static factories either inflate that layout or
 * bind an existing view. The short overloads pass DataBindingUtil's default component to the
 * deprecated long ones, which hand the layout id to ViewDataBinding.
 */
package com.lordetix.sehi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordetix.inverter.R;
import com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215AVM;

public abstract class IncludeLazyCabinet215BmsBinding extends ViewDataBinding {
  
  /**
   * Read by getViewModel; concrete subclasses assign it in setViewModel.
   */
  @Bindable
  public RemoteCabinet215AVM mViewModel;
  

  /**
   * _localFieldCount is the number of observable slots the concrete subclass listens to.
   */
  public IncludeLazyCabinet215BmsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable RemoteCabinet215AVM viewModel);

  @Nullable
  public RemoteCabinet215AVM getViewModel() {
    return mViewModel;
  }
  
  @NonNull
  public static IncludeLazyCabinet215BmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static IncludeLazyCabinet215BmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  public static IncludeLazyCabinet215BmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static IncludeLazyCabinet215BmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<IncludeLazyCabinet215BmsBinding>inflateInternal(inflater, R.layout.include_lazy_cabinet215_bms, root, attachToRoot, component);
  }
  
  @Deprecated
  @NonNull
  public static IncludeLazyCabinet215BmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeLazyCabinet215BmsBinding>inflateInternal(inflater, R.layout.include_lazy_cabinet215_bms, null, false, component);
  }
  
  @Deprecated
  public static IncludeLazyCabinet215BmsBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for an existing view through the layout id; the result is cast to this
    // type.
    return (IncludeLazyCabinet215BmsBinding)bind(component, view, R.layout.include_lazy_cabinet215_bms);
  }
}
