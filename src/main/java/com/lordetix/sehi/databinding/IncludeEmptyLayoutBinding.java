/*
 * Declares the typed view holder for the layout include_empty_layout: an icon, a text view and a
 * bindable RemoteCabinet215AVM named viewModel. The static inflate and bind overloads inflate or
 * wrap that layout; the non-deprecated ones pass the default binding component to the deprecated
 * forms, which name R.layout.include_empty_layout. A subclass supplies setViewModel.
 */
package com.lordetix.sehi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordetix.inverter.R;
import com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215AVM;

/**
 * The two view fields are final and set only in the constructor.
 */
public abstract class IncludeEmptyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  /**
   * Read by getViewModel; written through the subclass's setViewModel.
   */
  @Bindable
  public RemoteCabinet215AVM viewModel;

  /**
   * The local field count sizes the parent's table of observed objects; the views are only stored.
   */
  public IncludeEmptyLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView emptyIcon, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
  }

  /**
   * Implementations decide whether setting the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable RemoteCabinet215AVM viewModel);

  @Nullable
  public RemoteCabinet215AVM getViewModel() {
    return viewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated view.
   */
  @NonNull
  public static IncludeEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated inflate forms call ViewDataBinding.inflateInternal with this layout id; the
   * last one passes a null parent and does not attach.
   */
  @Deprecated
  @NonNull
  public static IncludeEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeEmptyLayoutBinding>inflateInternal(inflater, R.layout.include_empty_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeEmptyLayoutBinding>inflateInternal(inflater, R.layout.include_empty_layout, null, false, component);
  }

  /**
   * The view must come from include_empty_layout, since the overload below casts the result to
   * this type.
   */
  public static IncludeEmptyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeEmptyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeEmptyLayoutBinding)bind(component, view, R.layout.include_empty_layout);
  }
}
