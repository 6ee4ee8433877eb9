/*
 * Binds the active warnings layout to a RemoteDtuWarnAVM. The SwipeRefreshLayout root receives the
 * activeWarn loader's refreshTrigger command and the model's refreshingField value. The recycler
 * view receives the loader's adapter together with R.layout.layout_empty. Changes are recorded as
 * bits in mDirtyFlags under the object lock, each followed by a rebind request: 0x1 when
 * refreshingField changes, 0x2 for a new model and 0x4 for invalidateAll. executeBindings takes
 * and clears the bits, re-reads the loader only for 0x2 or 0x4, and re-applies the refreshing
 * state on any bit.
 */
package com.lordetix.sehi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.mvvm.baseQuick.MyBaseQiuickAdapter;

import command.BindingCommand;

import warn.WarnItem;

import recyclerbinding.RecyclerBindingAdapters;

import refreshbinding.SwipeRefreshBindings;

public class FragmentRemoteDtuActiveWarnBindingImpl extends FragmentRemoteDtuActiveWarnBinding  {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts and no id-only views, so mapBindings finds both views, the
    // root at slot 0 and the recycler at slot 1, in a two-slot array.
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView0;

  /**
   * Starts at -1 so the first pass sees every bit set.
   */
  public long mDirtyFlags = -1L;

  public FragmentRemoteDtuActiveWarnBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentRemoteDtuActiveWarnBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable is watched: local id 0 is the model's refreshingField.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone passes both the 0x7 and 0x6 checks, so replacing any other bits loses nothing.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (2 == variableId) {
        setViewModel((com.lordetix.sehi.ui.remote.warn.RemoteDtuWarnAVM) variable);
      }
      else {
        variableSet = false;
          }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.lordetix.sehi.ui.remote.warn.RemoteDtuWarnAVM ViewModel) {
    // The model is stored before bit 0x2 is set, so the requested rebind reads the new one.
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelRefreshingField((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelRefreshingField(androidx.databinding.ObservableBoolean ViewModelRefreshingField, int fieldId) {
    // Only field id 0, the whole-value change an ObservableBoolean reports, marks the binding
    // dirty.
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The snapshot is taken and cleared under the lock, so a change during this pass is kept for
    // the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lordetix.sehi.ui.remote.warn.RemoteDtuWarnAVM viewModel = mViewModel;
    com.lordetix.sehi.ui.remote.warn.RemoteDtuWarnAVM.ActiveWarnLoader viewModelActiveWarn = null;
    boolean viewModelRefreshingFieldGet = false;
    BindingCommand viewModelActiveWarnRefreshTrigger = null;
    androidx.databinding.ObservableBoolean viewModelRefreshingField = null;
    MyBaseQiuickAdapter<WarnItem> viewModelActiveWarnActiveWarnAdapter = null;

    if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
                // read viewModel.refreshingField
                viewModelRefreshingField = viewModel.getRefreshingField();
            }
            // Keeps local id 0 pointed at the current refreshingField, which is null when the
            // model is null, so later changes of that observable reach onFieldChange.
            updateRegistration(0, viewModelRefreshingField);


            if (viewModelRefreshingField != null) {
                // read viewModel.refreshingField.get()
                viewModelRefreshingFieldGet = viewModelRefreshingField.get();
            }
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.activeWarn
                    viewModelActiveWarn = viewModel.activeWarn;
                }


                // A null model or loader leaves both the command and the adapter null, and they
                // are passed on as null.
                if (viewModelActiveWarn != null) {
                    // read viewModel.activeWarn.refreshTrigger
                    viewModelActiveWarnRefreshTrigger = viewModelActiveWarn.refreshTrigger;
                    // read viewModel.activeWarn.getActiveWarnAdapter()
                    viewModelActiveWarnActiveWarnAdapter = viewModelActiveWarn.getActiveWarnAdapter();
                }
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      SwipeRefreshBindings.bindRefreshCommand(this.mboundView0, viewModelActiveWarnRefreshTrigger);
      RecyclerBindingAdapters.setAdapter(this.recyclerView, viewModelActiveWarnActiveWarnAdapter, R.layout.layout_empty, null, false);
    }
    // For example, when a refresh ends and refreshingField is set false, only bit 0x1 is set: this
    // block runs with false, while 0x1 & 0x6 = 0 keeps the adapter and command as they were.
    if ((dirtyFlags & 0x7L) != 0) {

      SwipeRefreshBindings.bindRefreshCommand(this.mboundView0, viewModelRefreshingFieldGet);
    }
  }
}
