/*
 * Abstract binding for the fragment_remote_home layout: it exposes the five included section
 * bindings (battery, gard, inverter, load, pv) and the drawer as final fields, plus a bindable
 * DataViewModel variable. The static inflate methods build the concrete binding from the layout
 * resource, and a subclass implements setDataViewModel to hand the model to the sections.
 */
package com.lordetix.sehi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lordetix.sehi.ui.data.DataViewModel;
import com.lordetix.sehi.widget.MainPicture;

public abstract class FragmentRemoteHomeBinding extends ViewDataBinding {
  @NonNull
  public final IncludeBatteryLayoutBinding batteryLayout;

  @NonNull
  public final IncludeGardLayoutBinding gardLayout;

  @NonNull
  public final IncludeInverterLayoutBinding inverterLayout;

  @NonNull
  public final IncludeLoadLayoutBinding loadLayout;

  @NonNull
  public final IncludePvLayoutBinding pvLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Writing this public field directly skips the dirty bit and rebind request that
   * setDataViewModel adds in the implementation.
   */
  @Bindable
  public DataViewModel mDataViewModel;

  public FragmentRemoteHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeBatteryLayoutBinding batteryLayout, CardView cardViewDisconnect,
      LinearLayout connectTipContainer, IncludeInverterLayoutBinding inverterLayout,
      DrawerLayout drawerLayout, IncludeLoadLayoutBinding loadLayout, MainPicture mainPacture,
      TextView noConnectTip, IncludeGardLayoutBinding gardLayout, IncludePvLayoutBinding pvLayout,
      ScrollView scrollView, TextView textViewDisconnect) {
    // _localFieldCount tells the base class how many observable local fields this binding tracks;
    // the implementation passes 5, one per included section.
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryLayout = batteryLayout;
    this.gardLayout = gardLayout;
    this.inverterLayout = inverterLayout;
    this.loadLayout = loadLayout;
    this.pvLayout = pvLayout;
    this.drawerLayout = drawerLayout;
  }

  public abstract void setDataViewModel(@Nullable DataViewModel dataViewModel);

  @NonNull
  public static FragmentRemoteHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemoteHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_remote_home into root, attaching it only when attachToRoot
    // is true, and returns the binding created for that layout.
    return ViewDataBinding.<FragmentRemoteHomeBinding>inflateInternal(inflater, R.layout.fragment_remote_home, root, attachToRoot, component);
  }
}
