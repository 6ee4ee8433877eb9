/*
 * Declares typed view references and a bindable RemoteBiguaAVM for the fragment_remote_bigua_home
 * layout, plus the static factories that produce a binding for it. Each inflate overload that
 * takes no component fills in the default DataBindingComponent and ends in inflateInternal with
 * this layout id. The bind overloads attach to a view that is already inflated and cast what the
 * base class returns. The constructor only stores the views it is handed, so locating them and
 * implementing setViewModel fall to a concrete subclass.
 */
package com.lordetix.sehi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordetix.inverter.R;
import com.lordetix.sehi.ui.remote.bigua.RemoteBiguaAVM;
import com.lordetix.sehi.widget.MyFoldCardViewContainer;
import com.lordetix.sehi.widget.MyPictureBigua;

public abstract class FragmentRemoteBiguaHomeBinding extends ViewDataBinding {
  @NonNull
  public final TableRow tableRow;

  @NonNull
  public final MyPictureBigua pictureBigua;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MyFoldCardViewContainer foldContainer;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView noteText;

  /**
   * Written by implementations of setViewModel and returned as-is by getViewModel, so it reads
   * null until a view model is set.
   */
  @Bindable
  public RemoteBiguaAVM viewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the view arguments are
   * stored exactly as passed, without null checks.
   */
  public FragmentRemoteBiguaHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TableRow tableRow, MyPictureBigua pictureBigua, TextView titleText,
      MyFoldCardViewContainer foldContainer, TextView statusText, TextView valueText,
      TextView unitText, TextView footerText, NestedScrollView scrollView, TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tableRow = tableRow;
    this.pictureBigua = pictureBigua;
    this.titleText = titleText;
    this.foldContainer = foldContainer;
    this.statusText = statusText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.footerText = footerText;
    this.scrollView = scrollView;
    this.noteText = noteText;
  }

  public abstract void setViewModel(@Nullable RemoteBiguaAVM viewModel);

  @Nullable
  public RemoteBiguaAVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentRemoteBiguaHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRemoteBiguaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemoteBiguaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with root null the layout's own
    // root is left without a parent.
    return ViewDataBinding.<FragmentRemoteBiguaHomeBinding>inflateInternal(inflater, R.layout.fragment_remote_bigua_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRemoteBiguaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving it to the caller to add the returned root
    // view.
    return ViewDataBinding.<FragmentRemoteBiguaHomeBinding>inflateInternal(inflater, R.layout.fragment_remote_bigua_home, null, false, component);
  }

  public static FragmentRemoteBiguaHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemoteBiguaHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_remote_bigua_home, so that
    // the base bind yields a binding of this type.
    return (FragmentRemoteBiguaHomeBinding)bind(component, view, R.layout.fragment_remote_bigua_home);
  }
}
