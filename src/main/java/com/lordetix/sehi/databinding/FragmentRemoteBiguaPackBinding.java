/*
 * Typed handle for the fragment_remote_bigua_pack layout: it stores the fold container and root
 * scroll view plus a bindable RemoteBiguaAVM. Its inflate and bind factories fall back to the
 * default DataBindingComponent and pass this layout id to the base class, which supplies the
 * concrete binding. setViewModel is abstract, so storing the model and requesting a rebind happen
 * in the subclass.
 */
package com.lordetix.sehi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordetix.inverter.R;
import com.lordetix.sehi.ui.remote.bigua.RemoteBiguaAVM;
import com.lordetix.sehi.widget.MyFoldCardViewContainer;

public abstract class FragmentRemoteBiguaPackBinding extends ViewDataBinding {
  @NonNull
  public final MyFoldCardViewContainer foldContainer;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Read by getViewModel and by the subclass's executeBindings; it stays null until setViewModel
   * runs.
   */
  @Bindable
  public RemoteBiguaAVM viewModel;

  /**
   * The subclass passes in the fold container and the root scroll view taken from its mapped
   * bindings array.
   */
  public FragmentRemoteBiguaPackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyFoldCardViewContainer foldContainer, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foldContainer = foldContainer;
    this.scrollView = scrollView;
  }

  public abstract void setViewModel(@Nullable RemoteBiguaAVM viewModel);

  @Nullable
  public RemoteBiguaAVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentRemoteBiguaPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRemoteBiguaPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemoteBiguaPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in one of the two inflateInternal calls, always with this layout
    // id.
    return ViewDataBinding.<FragmentRemoteBiguaPackBinding>inflateInternal(inflater, R.layout.fragment_remote_bigua_pack, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRemoteBiguaPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRemoteBiguaPackBinding>inflateInternal(inflater, R.layout.fragment_remote_bigua_pack, null, false, component);
  }

  public static FragmentRemoteBiguaPackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemoteBiguaPackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_remote_bigua_pack.
    return (FragmentRemoteBiguaPackBinding)bind(component, view, R.layout.fragment_remote_bigua_pack);
  }
}
