/*
 * Backs the date dialog binding with a layout that has no variables and no observable fields.
 * sViewsWithIds maps each view's resource id to its slot in the array that mapBindings fills, and
 * the private constructor hands slots 1 to 5 to the superclass fields. Slot 0 is the
 * LinearLayoutCompat root. Because nothing is bound, executeBindings only clears the dirty flags,
 * and onFieldChange has nothing to react to.
 */
package com.lordetix.sehi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lordetix.inverter.R;

public class DialogDateSelectBindingImpl extends DialogDateSelectBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot numbers here must match the indices cast in the private constructor: view_year is slot
    // 2 and becomes viewYear, view_month is slot 3 and becomes viewMonth.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(com.lordetix.inverter.R.id.view_year, 2);
    sViewsWithIds.put(com.lordetix.inverter.R.id.view_month, 3);
    sViewsWithIds.put(com.lordetix.inverter.R.id.negativeBtn, 4);
    sViewsWithIds.put(com.lordetix.inverter.R.id.positiveBtn, 5);
  }

  /**
   * Starts with every bit set; invalidateAll in the constructor narrows this to 0x1.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  public DialogDateSelectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root plus the five views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogDateSelectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable is ever registered. Note the argument order:
    // slot 3 goes to viewMonth before slot 2 goes to viewYear.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.NumberPicker) bindings[3]
        , (android.widget.NumberPicker) bindings[2]
        );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Clears the tag that mapBindings read on the root layout, then sets the root tag so the view
    // can be traced back to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit means "rebind everything", though a rebind here only clears the flags.
        mDirtyFlags = 0x1L;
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
        return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because the constructor passed a local field count of 0 and no field is ever
    // registered.
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags under the lock is what lets hasPendingBindings report false after the
    // first pass.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
