/*
 * Typed handle for the fragment_remote_cabinet215_chart layout, which exposes only its chart
 * container and declares no bindable variable. The inflate and bind factories supply the default
 * DataBindingComponent when none is passed and defer to the base class with this layout id, which
 * returns the concrete binding. The constructor stores the container that the subclass located.
 */
package com.lordetix.sehi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordetix.inverter.R;
import com.lordetix.sehi.widget.mpChart.MyChartContainerView;

public abstract class FragmentRemoteCabinet215ChartBinding extends ViewDataBinding {
  @NonNull
  public final MyChartContainerView chartContainer;

  /**
   * The container is handed in by the subclass, which takes it from slot 1 of its mapped bindings.
   */
  public FragmentRemoteCabinet215ChartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyChartContainerView chartContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartContainer = chartContainer;
  }

  @NonNull
  public static FragmentRemoteCabinet215ChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRemoteCabinet215ChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemoteCabinet215ChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is attached to root only when attachToRoot is true; the other inflate overloads
    // pass the default component here or below.
    return ViewDataBinding.<FragmentRemoteCabinet215ChartBinding>inflateInternal(inflater, R.layout.fragment_remote_cabinet215_chart, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRemoteCabinet215ChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must attach the returned root view.
    return ViewDataBinding.<FragmentRemoteCabinet215ChartBinding>inflateInternal(inflater, R.layout.fragment_remote_cabinet215_chart, null, false, component);
  }

  public static FragmentRemoteCabinet215ChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemoteCabinet215ChartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of a fragment_remote_cabinet215_chart
    // inflation.
    return (FragmentRemoteCabinet215ChartBinding)bind(component, view, R.layout.fragment_remote_cabinet215_chart);
  }
}
