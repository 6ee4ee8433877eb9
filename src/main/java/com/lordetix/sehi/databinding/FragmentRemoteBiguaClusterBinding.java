/*
 * Holds the views and the view model variable for the fragment_remote_bigua_cluster layout. A
 * MyFoldCardViewContainer and a NestedScrollView are kept as final fields, and mViewModel holds a
 * RemoteBiguaAVM. The static inflate and bind factories give the layout id to ViewDataBinding,
 * which creates the concrete binding; setViewModel is left to that subclass.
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

public abstract class FragmentRemoteBiguaClusterBinding extends ViewDataBinding {
  @NonNull
  public final MyFoldCardViewContainer foldContainer;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Returned by getViewModel. It changes only through the subclass's setViewModel.
   */
  @Bindable
  public RemoteBiguaAVM mViewModel;

  /**
   * The subclass finds both views in the inflated tree before calling this constructor, so neither
   * is null.
   */
  public FragmentRemoteBiguaClusterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyFoldCardViewContainer foldContainer, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foldContainer = foldContainer;
    this.scrollView = scrollView;
  }

  /**
   * Implementations store the model and decide whether views must be refreshed.
   */
  public abstract void setViewModel(@Nullable RemoteBiguaAVM viewModel);

  @Nullable
  public RemoteBiguaAVM getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default binding component, so any app-wide adapters apply.
   */
  @NonNull
  public static FragmentRemoteBiguaClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component parameter lets a caller supply its own DataBindingComponent for adapter lookup
   * in place of the default.
   */
  @NonNull
  @Deprecated
  public static FragmentRemoteBiguaClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRemoteBiguaClusterBinding>inflateInternal(inflater, R.layout.fragment_remote_bigua_cluster, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemoteBiguaClusterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemoteBiguaClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is not attached, and its layout params are not
    // resolved against any container.
    return ViewDataBinding.<FragmentRemoteBiguaClusterBinding>inflateInternal(inflater, R.layout.fragment_remote_bigua_cluster, null, false, component);
  }

  public static FragmentRemoteBiguaClusterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for an already inflated view. The cast holds only for views from
   * fragment_remote_bigua_cluster.
   */
  @Deprecated
  public static FragmentRemoteBiguaClusterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRemoteBiguaClusterBinding)bind(component, view, R.layout.fragment_remote_bigua_cluster);
  }
}
