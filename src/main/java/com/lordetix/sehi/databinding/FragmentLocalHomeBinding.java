package com.lordetix.sehi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lordetix.inverter.R;
import com.lordetix.sehi.ui.data.ViewModelInverter;
import com.lordetix.sehi.widget.MyPictureInverter;

/**
 * Binding for fragment_local_home. It exposes six data cards, the drawer that is the layout root,
 * the main picture and its scroll view, plus the inverter view model.
 */
public abstract class FragmentLocalHomeBinding extends ViewDataBinding {
  @NonNull
  public final CardView batDataCard;

  @NonNull
  public final CardView gridDataCard;

  @NonNull
  public final CardView loadDataCard;

  @NonNull
  public final CardView parallelDataCard;

  @NonNull
  public final CardView pvDataCard;

  @NonNull
  public final CardView sysDataCard;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MyPictureInverter mainPicture;

  @NonNull
  public final ScrollView scrollView;

  /**
   * In FragmentLocalHomeBindingImpl, setData only stores this field. No view reads it and no
   * rebind follows.
   */
  @Bindable
  public ViewModelInverter mData;

  public FragmentLocalHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView batDataCard, CardView gridDataCard, CardView loadDataCard,
      CardView parallelDataCard, CardView pvDataCard, CardView sysDataCard,
      DrawerLayout drawerLayout, MyPictureInverter mainPicture, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batDataCard = batDataCard;
    this.gridDataCard = gridDataCard;
    this.loadDataCard = loadDataCard;
    this.parallelDataCard = parallelDataCard;
    this.pvDataCard = pvDataCard;
    this.sysDataCard = sysDataCard;
    this.drawerLayout = drawerLayout;
    this.mainPicture = mainPicture;
    this.scrollView = scrollView;
  }

  public abstract void setData(@Nullable ViewModelInverter data);

  @Nullable
  public ViewModelInverter getData() {
    return mData;
  }

  /**
   * When attachToRoot is false, root only supplies layout params for the inflated drawer.
   */
  @NonNull
  public static FragmentLocalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The four-argument form is deprecated; callers should use the overload that passes the
    // default binding component.
    return ViewDataBinding.<FragmentLocalHomeBinding>inflateInternal(inflater, R.layout.fragment_local_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocalHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the drawer is returned detached.
    return ViewDataBinding.<FragmentLocalHomeBinding>inflateInternal(inflater, R.layout.fragment_local_home, null, false, component);
  }

  public static FragmentLocalHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view is the root of a fragment_local_home layout.
   */
  @Deprecated
  public static FragmentLocalHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLocalHomeBinding)bind(component, view, R.layout.fragment_local_home);
  }
}
