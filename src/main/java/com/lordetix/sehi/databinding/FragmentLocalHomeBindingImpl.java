/*
 * Binds the fragment_local_home layout, which has no binding expressions. The class only locates
 * the views and stores the data variable. The constructor maps ten views into the parent's fields
 * and its own contentLayout. executeBindings just clears the dirty flag, since nothing is ever
 * written to a view.
 */
package com.lordetix.sehi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import com.lordetix.inverter.R;

import com.lordetix.sehi.ui.data.ViewModelInverter;
import com.lordetix.sehi.widget.MyPictureInverter;

public class FragmentLocalHomeBindingImpl extends FragmentLocalHomeBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives fixed slots 2 to 9 to the views that have ids. The DrawerLayout root (slot 0) and
   * contentLayout (slot 1) are found by their binding tags instead.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.scrollView, 2);
    sViewsWithIds.put(com.lordetix.inverter.R.id.main_pacture, 3);
    sViewsWithIds.put(com.lordetix.inverter.R.id.btn_pv_data, 4);
    sViewsWithIds.put(com.lordetix.inverter.R.id.btn_grid_data, 5);
    sViewsWithIds.put(com.lordetix.inverter.R.id.btn_load_data, 6);
    sViewsWithIds.put(com.lordetix.inverter.R.id.btn_bat_data, 7);
    sViewsWithIds.put(com.lordetix.inverter.R.id.btn_sys_data, 8);
    sViewsWithIds.put(com.lordetix.inverter.R.id.btn_parallel_data, 9);
  }

  // views
  @NonNull
  public final LinearLayout contentLayout;

  // dirty flags
  public long mDirtyFlags = -1L;

  public FragmentLocalHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The bindings array has 10 slots, one for each view the constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentLocalHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 observable fields, which is why onFieldChange below always returns false.
    super(bindingComponent, root, 0
        , (CardView) bindings[7]
        , (CardView) bindings[5]
        , (CardView) bindings[6]
        , (CardView) bindings[9]
        , (CardView) bindings[4]
        , (CardView) bindings[8]
        , (DrawerLayout) bindings[0]
        , (MyPictureInverter) bindings[3]
        , (ScrollView) bindings[2]
        );
    // Only the root and contentLayout carried binding tags, so only those two tags are cleared.
    this.drawerLayout.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate bit. It matters only to hasPendingBindings, because
        // executeBindings reads no flags.
        mDirtyFlags = 0x2L;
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
    // Id 1 is the data variable, the same id the sys data binding uses.
    if (1 == variableId) {
      setData((ViewModelInverter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable ViewModelInverter Data) {
    // Stores the model without setting a flag or requesting a rebind. That is enough here, since
    // no view reads it; getData is its only use.
    this.mData = Data;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears the flag so hasPendingBindings reports false after the first pass.
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
