/*
 * Typed handle for the fragment_remote_cabinet215_home layout: it holds five view references and a
 * bindable RemoteCabinet215AVM, and provides factories that build a binding for this layout id or
 * attach one to an existing view. Inflate overloads without a component fill in the default
 * DataBindingComponent and funnel into inflateInternal. The bind overloads cast whatever the base
 * class's bind returns. The constructor only stores what it receives, and setViewModel is
 * abstract, so updating the field and requesting a rebind fall to the concrete subclass.
 */
package com.lordetix.sehi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordetix.inverter.R;
import com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215AVM;
import com.lordetix.sehi.widget.MyFoldCardViewContainer;
import com.lordetix.sehi.widget.MyPictureCabinet;

public abstract class FragmentRemoteCabinet215HomeBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final MyPictureCabinet pictureCabinet;

  @NonNull
  public final MyFoldCardViewContainer foldContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView statusText;

  /**
   * Null until an implementation of setViewModel stores a model; getViewModel returns it
   * unchanged.
   */
  @Bindable
  public RemoteCabinet215AVM viewModel;

  /**
   * The subclass supplies each view from its mapped bindings, and they are stored exactly as
   * passed.
   */
  public FragmentRemoteCabinet215HomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, MyPictureCabinet pictureCabinet,
      MyFoldCardViewContainer foldContainer, ScrollView scrollView, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.pictureCabinet = pictureCabinet;
    this.foldContainer = foldContainer;
    this.scrollView = scrollView;
    this.statusText = statusText;
  }

  public abstract void setViewModel(@Nullable RemoteCabinet215AVM viewModel);

  @Nullable
  public RemoteCabinet215AVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentRemoteCabinet215HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRemoteCabinet215HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemoteCabinet215HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated tree to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentRemoteCabinet215HomeBinding>inflateInternal(inflater, R.layout.fragment_remote_cabinet215_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRemoteCabinet215HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is attached nowhere.
    return ViewDataBinding.<FragmentRemoteCabinet215HomeBinding>inflateInternal(inflater, R.layout.fragment_remote_cabinet215_home, null, false, component);
  }

  public static FragmentRemoteCabinet215HomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemoteCabinet215HomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_remote_cabinet215_home.
    return (FragmentRemoteCabinet215HomeBinding)bind(component, view, R.layout.fragment_remote_cabinet215_home);
  }
}
