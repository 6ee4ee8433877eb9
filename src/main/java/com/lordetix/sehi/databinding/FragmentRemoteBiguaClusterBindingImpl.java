/*
 * Binds a fold-card layout whose RecyclerView shows the cluster adapter held by the view model.
 * The constructor maps the inflated views into a three-slot array, stores them and calls
 * invalidateAll so the first pass runs. setViewModel and invalidateAll each set a bit in
 * mDirtyFlags and schedule a rebind. executeBindings later takes and clears those bits under the
 * object lock, then pushes the adapter into the list. No observable field is tracked
 * (onFieldChange always returns false), so changes inside the view model only appear after another
 * rebind request.
 */
package com.lordetix.sehi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.ui.remote.bigua.DtuListClustersAdapter;
import com.lordetix.sehi.ui.remote.bigua.RemoteBiguaAVM;
import com.lordetix.sehi.widget.MyFoldCardViewContainer;

import recyclerbinding.RecyclerBindingAdapters;

public class FragmentRemoteBiguaClusterBindingImpl extends FragmentRemoteBiguaClusterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The fold container is found by its id and lands in slot 2, which the constructor hands
        // to the base class; slots 0 and 1 (root scroll view and list) are found through binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myFoldCardViewContainer, 2);
    }
    // views
    @NonNull
    public final RecyclerView mboundView1;

    public FragmentRemoteBiguaClusterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers slots 0 to 2, the highest being the fold container's slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRemoteBiguaClusterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MyFoldCardViewContainer) bindings[2]
            , (NestedScrollView) bindings[0]
            );
        this.mboundView1 = (RecyclerView) bindings[1];
        // Once mapBindings has located the views, their binding tags are no longer needed and are
        // cleared.
        this.mboundView1.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Without this call mDirtyFlags would keep its all-ones start value instead of the
        // full-rebind bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is replaced; no update is lost,
                // because executeBindings tests both bits with the same mask 0x3.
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
        // variable id 2 is the view model
        if (2 == variableId) {
            setViewModel((RemoteBiguaAVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RemoteBiguaAVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 2 is the same id setVariable accepts for the view model, so property observers and
        // the variable setter stay in step.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a request that arrives during the bind
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RemoteBiguaAVM viewModel = mViewModel;
        DtuListClustersAdapter clustersAdapterAndroidx = null;
        RemoteBiguaAVM.ClusterGroup viewModelClusterGroup = null;

        // Either bit triggers the read: flags 0x1 gives 0x1 & 0x3 = 1, and flags 0x2 gives 2; only
        // 0 skips it. A null view model or a null clusterGroup leaves the adapter null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.clusterGroup
                    viewModelClusterGroup = viewModel.clusterGroup;
                }


                if (viewModelClusterGroup != null) {
                    // read viewModelClusterGroup.clusterAdapter
                    clustersAdapterAndroidx = viewModelClusterGroup.clusterAdapter;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs under the same mask, so a null adapter from the reads above is still passed to
            // setAdapter.
            RecyclerBindingAdapters.setAdapter(this.mboundView1, clustersAdapterAndroidx, null, null, false);
        }
    }
    // dirty flags: 0x1L view model changed, 0x2L full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
