/*
 * Gives typed access to the cabinet packs layout: it holds the fold-card container and scroll view
 * found in that layout, stores the bound RemoteCabinet215AVM, and offers static bind and inflate
 * entry points. Each overload without a component passes DataBindingUtil.getDefaultComponent() to
 * its component-taking twin. That twin hands the fixed layout id
 * R.layout.fragment_remote_cabinet215_packs to ViewDataBinding and casts the result to this type.
 * A concrete subclass supplies setViewModel and turns the stored model into view updates.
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
import com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215AVM;
import com.lordetix.sehi.widget.MyFoldCardViewContainer;

public abstract class FragmentRemoteCabinet215PacksBinding extends ViewDataBinding {
  @NonNull
  public final MyFoldCardViewContainer foldCardViewContainer;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Stays null until setViewModel assigns it; getViewModel only reads it back.
   */
  @Bindable
  public RemoteCabinet215AVM mViewModel;

  /**
   * The views arrive already located, and _localFieldCount tells ViewDataBinding how many
   * observable fields the subclass will watch.
   */
  public FragmentRemoteCabinet215PacksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyFoldCardViewContainer foldCardViewContainer,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foldCardViewContainer = foldCardViewContainer;
    this.scrollView = scrollView;
  }

  public abstract void setViewModel(@Nullable RemoteCabinet215AVM viewModel);

  @Nullable
  public RemoteCabinet215AVM getViewModel() {
    return mViewModel;
  }

  public static FragmentRemoteCabinet215PacksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemoteCabinet215PacksBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding built for this layout id is a subtype of this class.
    return (FragmentRemoteCabinet215PacksBinding)bind(component, view, R.layout.fragment_remote_cabinet215_packs);
  }

  @NonNull
  public static FragmentRemoteCabinet215PacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemoteCabinet215PacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentRemoteCabinet215PacksBinding)inflateInternal(inflater, R.layout.fragment_remote_cabinet215_packs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemoteCabinet215PacksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemoteCabinet215PacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root comes back detached and its layout
    // parameters are not resolved against any parent.
    return (FragmentRemoteCabinet215PacksBinding)inflateInternal(inflater, R.layout.fragment_remote_cabinet215_packs, null, false, component);
  }
}
