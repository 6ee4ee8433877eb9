/*
 * Declares the typed view holder for the layout fragment_remote_inverter_home. It keeps final
 * references to the toolbar views, drawer, scroll view, picture, fold container, disconnect card
 * and five included sub-bindings, plus one bindable ViewModelInverter variable named mData. The
 * static inflate overloads inflate that layout, and bind wraps a view that is already inflated;
 * the three non-deprecated entry points pass the default binding component on to the deprecated
 * overloads, which do the work. A concrete subclass supplies setData and the rebinding logic.
 */
package com.lordetix.sehi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lordetix.inverter.R;
import com.lordetix.sehi.ui.data.ViewModelInverter;
import com.lordetix.sehi.widget.MyFoldCardViewContainer;
import com.lordetix.sehi.widget.MyMarqueeTextView;
import com.lordetix.sehi.widget.MyPictureInverter;

/**
 * Abstract so that the subclass owns dirty tracking; every view field here is final and set once
 * in the constructor.
 */
public abstract class FragmentRemoteInverterHomeBinding extends ViewDataBinding {
  /**
   * Sub-binding of the included battery layout rather than a plain view, so its own views and
   * variable are reached through it.
   */
  @NonNull
  public final IncludeBatteryLayoutBinding batteryLayout;

  @NonNull
  public final CardView disconnectCard;

  @NonNull
  public final LinearLayout commonTitle;

  @NonNull
  public final IncludeInverterLayoutBinding inverterLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final IncludeLoadLayoutBinding loadLayout;

  @NonNull
  public final MyPictureInverter mainPicture;

  @NonNull
  public final MyFoldCardViewContainer foldContainer;

  @NonNull
  public final IncludeGardLayoutBinding gardLayout;

  @NonNull
  public final IncludePvLayoutBinding pvLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView disconnectText;

  @NonNull
  public final LinearLayout toolbarBack;

  @NonNull
  public final LinearLayout toolbarSet;

  @NonNull
  public final MyMarqueeTextView toolbarTitle;

  @NonNull
  public final ImageView warnIcon;

  /**
   * Current view model; read back by getData and written only through the subclass's setData,
   * which also schedules a rebind.
   */
  @Bindable
  public ViewModelInverter mData;

  /**
   * The local field count goes straight to ViewDataBinding and sizes its table of observed
   * objects; the view arguments are only stored.
   */
  public FragmentRemoteInverterHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeBatteryLayoutBinding batteryLayout, CardView disconnectCard,
      LinearLayout commonTitle, IncludeInverterLayoutBinding inverterLayout,
      DrawerLayout drawerLayout, IncludeLoadLayoutBinding loadLayout,
      MyPictureInverter mainPicture, MyFoldCardViewContainer foldContainer,
      IncludeGardLayoutBinding gardLayout, IncludePvLayoutBinding pvLayout, ScrollView scrollView,
      TextView disconnectText, LinearLayout toolbarBack, LinearLayout toolbarSet,
      MyMarqueeTextView toolbarTitle, ImageView warnIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryLayout = batteryLayout;
    this.disconnectCard = disconnectCard;
    this.commonTitle = commonTitle;
    this.inverterLayout = inverterLayout;
    this.drawerLayout = drawerLayout;
    this.loadLayout = loadLayout;
    this.mainPicture = mainPicture;
    this.foldContainer = foldContainer;
    this.gardLayout = gardLayout;
    this.pvLayout = pvLayout;
    this.scrollView = scrollView;
    this.disconnectText = disconnectText;
    this.toolbarBack = toolbarBack;
    this.toolbarSet = toolbarSet;
    this.toolbarTitle = toolbarTitle;
    this.warnIcon = warnIcon;
  }

  /**
   * Implementations must store the value in mData and arrange a rebind so the included layouts
   * receive it.
   */
  public abstract void setData(@Nullable ViewModelInverter data);

  @Nullable
  public ViewModelInverter getData() {
    return mData;
  }

  /**
   * Passing attachToRoot true adds the inflated hierarchy to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentRemoteInverterHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRemoteInverterHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the two-argument form below, both naming
   * R.layout.fragment_remote_inverter_home.
   */
  @Deprecated
  @NonNull
  public static FragmentRemoteInverterHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRemoteInverterHomeBinding>inflateInternal(inflater, R.layout.fragment_remote_inverter_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRemoteInverterHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRemoteInverterHomeBinding>inflateInternal(inflater, R.layout.fragment_remote_inverter_home, null, false, component);
  }

  /**
   * Use on a view that was inflated from this same layout; the cast in the overload below assumes
   * that.
   */
  public static FragmentRemoteInverterHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemoteInverterHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRemoteInverterHomeBinding)bind(component, view, R.layout.fragment_remote_inverter_home);
  }
}
