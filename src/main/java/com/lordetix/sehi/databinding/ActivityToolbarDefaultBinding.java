/*
 * Abstract binding for the activity_toolbar_default layout that exposes the FragmentContainerView
 * and holds a BaseToolbarActivityVM. Every static factory ends in ViewDataBinding.inflateInternal
 * or bind with this layout id, and the shorter ones fill in DataBindingUtil's default component.
 * The subclass applies the view model to the views.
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
import androidx.fragment.app.FragmentContainerView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.mvvm.BaseToolbarActivityVM;

public abstract class ActivityToolbarDefaultBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  public BaseToolbarActivityVM mViewModel;

  /**
   * The container view arrives already resolved; the base only keeps it.
   */
  public ActivityToolbarDefaultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fragmentContainerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainerView = fragmentContainerView;
  }

  public abstract void setViewModel(@Nullable BaseToolbarActivityVM viewModel);

  @Nullable
  public BaseToolbarActivityVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and without attaching.
   */
  @NonNull
  public static ActivityToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must belong to this layout, since the result is cast to this type.
   */
  public static ActivityToolbarDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityToolbarDefaultBinding>inflateInternal(inflater, R.layout.activity_toolbar_default, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityToolbarDefaultBinding>inflateInternal(inflater, R.layout.activity_toolbar_default, null, false, component);
  }

  /**
   * component may be null; it is forwarded unchanged to ViewDataBinding.bind.
   */
  @Deprecated
  public static ActivityToolbarDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityToolbarDefaultBinding)bind(component, view, R.layout.activity_toolbar_default);
  }
}
