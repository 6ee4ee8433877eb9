/*
 * Abstract binding for the activity_remote_dtu_warn layout that exposes the title bar, tab strip
 * and pager views and holds a RemoteDtuWarnAVM. All static factories end in
 * ViewDataBinding.inflateInternal or bind with this layout id. The short overloads only supply
 * DataBindingUtil's default component. Setting the view model and applying it to the views is left
 * to the concrete subclass.
 */
package com.lordetix.sehi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lordetix.inverter.R;
import com.lordetix.sehi.ui.remote.warn.RemoteDtuWarnAVM;

public abstract class ActivityRemoteDtuWarnBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout commonTitle;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TabLayout viewTab;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it is null until set.
   */
  @Bindable
  public RemoteDtuWarnAVM mViewModel;

  /**
   * Receives views that the subclass has already located; the base only stores them.
   */
  public ActivityRemoteDtuWarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout commonTitle, ViewPager viewPager, TabLayout viewTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitle = commonTitle;
    this.viewPager = viewPager;
    this.viewTab = viewTab;
  }

  public abstract void setViewModel(@Nullable RemoteDtuWarnAVM viewModel);

  @Nullable
  public RemoteDtuWarnAVM getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false the view is not added to root, and root only supplies layout params.
   */
  @NonNull
  public static ActivityRemoteDtuWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRemoteDtuWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result to this type, so the view must come from this layout.
   */
  public static ActivityRemoteDtuWarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRemoteDtuWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRemoteDtuWarnBinding>inflateInternal(inflater, R.layout.activity_remote_dtu_warn, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRemoteDtuWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityRemoteDtuWarnBinding>inflateInternal(inflater, R.layout.activity_remote_dtu_warn, null, false, component);
  }

  @Deprecated
  public static ActivityRemoteDtuWarnBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRemoteDtuWarnBinding)bind(component, view, R.layout.activity_remote_dtu_warn);
  }
}
