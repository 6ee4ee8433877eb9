/*
 * Gives typed access to the active warnings layout: it holds the RecyclerView found there, stores
 * the bound RemoteDtuWarnAVM, and offers static bind and inflate entry points. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on. The component-taking overloads pass
 * R.layout.fragment_remote_dtu_active_warn to ViewDataBinding and cast the result to this type. A
 * concrete subclass implements setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.ui.remote.warn.RemoteDtuWarnAVM;

public abstract class FragmentRemoteDtuActiveWarnBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setViewModel stores a model; getViewModel returns whatever is stored.
   */
  @Bindable
  public RemoteDtuWarnAVM mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches; the recycler view is
   * passed in already located.
   */
  public FragmentRemoteDtuActiveWarnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable RemoteDtuWarnAVM viewModel);

  @Nullable
  public RemoteDtuWarnAVM getViewModel() {
    return mViewModel;
  }

  public static FragmentRemoteDtuActiveWarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemoteDtuActiveWarnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding built for this layout id is a subtype of this class.
    return (FragmentRemoteDtuActiveWarnBinding)bind(component, view, R.layout.fragment_remote_dtu_active_warn);
  }

  @NonNull
  public static FragmentRemoteDtuActiveWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemoteDtuActiveWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentRemoteDtuActiveWarnBinding)inflateInternal(inflater, R.layout.fragment_remote_dtu_active_warn, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemoteDtuActiveWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemoteDtuActiveWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached for the caller to
    // attach.
    return (FragmentRemoteDtuActiveWarnBinding)inflateInternal(inflater, R.layout.fragment_remote_dtu_active_warn, null, false, component);
  }
}
