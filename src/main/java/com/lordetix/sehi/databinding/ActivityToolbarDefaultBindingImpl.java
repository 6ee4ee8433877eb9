/*
 * Concrete binding for activity_toolbar_default whose slot 1 is an included
 * include_toolbar_default layout with its own IncludeToolbarDefaultBinding. This binding forwards
 * to that child: invalidateAll, hasPendingBindings and setLifecycleOwner all reach it.
 * executeBindings passes the view model down when the 0x1 or 0x2 flag is set, then runs the
 * child's pending bindings. Setting the view model marks bit 0x1, and invalidateAll marks 0x2.
 */
package com.lordetix.sehi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lordetix.inverter.R;

public class ActivityToolbarDefaultBindingImpl extends ActivityToolbarDefaultBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The include sits inside slot 0, the root, and takes slot 1. The container view takes
        // slot 2, for three slots in the array that mapBindings builds.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"include_toolbar_default"},
                new int[]{1},
                new int[]{R.layout.include_toolbar_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragmentContainerView, 2);
    }

    @NonNull
    public final LinearLayout mboundView0;

    public long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    public final com.lordetix.sehi.databinding.IncludeToolbarDefaultBinding mboundView1;

    public ActivityToolbarDefaultBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                             @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private ActivityToolbarDefaultBindingImpl(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.fragment.app.FragmentContainerView) bindings[2]
        );
        // Assigned before invalidateAll below, which calls into the child and would fail if the
        // child were still null.
        this.mboundView1 = (com.lordetix.sehi.databinding.IncludeToolbarDefaultBinding) bindings[1];
        // Registers the child as contained, so the framework treats it as part of this binding.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child's own flags are reset too, so a full invalidation also rebinds the included
        // toolbar.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // clear.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((com.lordetix.sehi.base.mvvm.BaseToolbarActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordetix.sehi.base.mvvm.BaseToolbarActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that both bindings share one lifecycle owner.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lordetix.sehi.base.mvvm.BaseToolbarActivityVM viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setViewModel(viewModel);
        }
        // Runs on every pass, even when no flag is set, so the child's own pending changes are
        // still applied.
        executeBindingsOn(mboundView1);
    }
}
