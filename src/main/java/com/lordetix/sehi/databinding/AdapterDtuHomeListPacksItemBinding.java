/*
 * Binds one list row layout, adapter_dtu_home_list_packs_item, to a PackBean held in mViewModel.
 * Each static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * that layout. The overloads without a component fill in the default binding component. A concrete
 * subclass supplies setViewModel and the actual view updates.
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

import bean.PackBean;

public abstract class AdapterDtuHomeListPacksItemBinding extends ViewDataBinding {
  /**
   * Current view model, returned by getViewModel; it stays null until setViewModel is called.
   */
  @Bindable
  public PackBean mViewModel;

  public AdapterDtuHomeListPacksItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind of the row.
   */
  public abstract void setViewModel(@Nullable PackBean viewModel);

  @Nullable
  public PackBean getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AdapterDtuHomeListPacksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterDtuHomeListPacksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterDtuHomeListPacksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout under root, attaching it only when attachToRoot is true, and casts
    // the binding to this type.
    return (AdapterDtuHomeListPacksItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_dtu_home_list_packs_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterDtuHomeListPacksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is not attached anywhere.
    return (AdapterDtuHomeListPacksItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_dtu_home_list_packs_item, null, false, component);
  }

  public static AdapterDtuHomeListPacksItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDtuHomeListPacksItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout instead of inflating a new one.
    return (AdapterDtuHomeListPacksItemBinding)ViewDataBinding.bind(component, view, R.layout.adapter_dtu_home_list_packs_item);
  }
}
