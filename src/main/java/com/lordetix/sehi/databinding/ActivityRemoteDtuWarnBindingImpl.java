/*
 * Concrete binding for activity_remote_dtu_warn that wires the click on the image view to the view
 * model's clickBackPressedCommand. Changes are tracked in mDirtyFlags: setViewModel sets bit 0x1,
 * invalidateAll sets the flags to 0x2, and either call schedules a rebind. executeBindings, run
 * later by the framework, takes and clears the flags under the lock and rebinds the click if
 * either bit was set.
 */
package com.lordetix.sehi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lordetix.inverter.R;

public class ActivityRemoteDtuWarnBindingImpl extends ActivityRemoteDtuWarnBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x2, so the first
     * executeBindings still runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        // Slot 0 holds the root LinearLayoutCompat and slot 1 the image view. These three ids fill
        // slots 2 to 4 of the five-slot array that mapBindings builds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_title, 2);
        sViewsWithIds.put(R.id.view_tab, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    public ActivityRemoteDtuWarnBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    private ActivityRemoteDtuWarnBindingImpl(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[4]
                , (com.google.android.material.tabs.TabLayout) bindings[3]
        );
        mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the binding tags once the views have been collected.
        mboundView0.setTag(null);
        mboundView1 = (android.widget.ImageView) bindings[1];
        mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((com.lordetix.sehi.ui.remote.warn.RemoteDtuWarnAVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordetix.sehi.ui.remote.warn.RemoteDtuWarnAVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (the local field count is 0), so nothing here triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        command.BindingCommand viewModelClickBackPressedCommand = null;
        com.lordetix.sehi.ui.remote.warn.RemoteDtuWarnAVM viewModel = mViewModel;

        // Mask 0x3 covers both the view-model bit and the invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.clickBackPressedCommand
                viewModelClickBackPressedCommand = viewModel.getClickBackPressedCommand();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model the command stays null, and that null is passed to the
            // adapter.
            viewadapter.ClickBindingAdapter.bindClickCommand(this.mboundView1, viewModelClickBackPressedCommand, (boolean) false);
        }
    }
}
