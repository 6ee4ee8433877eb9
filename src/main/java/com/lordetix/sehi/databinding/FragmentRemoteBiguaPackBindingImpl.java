/*
 * Binds the pack layout: two in-scroll lists receive the view model's tempAdapter and voltAdapter,
 * and a plain View is shown only when the two adapters together hold at least one item. The
 * constructor maps five slots, clears their tags and calls invalidateAll. setViewModel sets bit
 * 0x1 and invalidateAll sets 0x2, and both schedule a rebind. executeBindings snapshots and clears
 * the flags under the object lock, then derives the adapters and the visibility from cellGroup. It
 * installs horizontal dividers only on a full rebind and reassigns adapters and visibility on
 * every rebind.
 */
package com.lordetix.sehi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.mvvm.baseRecycler.DividerFactory;
import com.lordetix.sehi.base.mvvm.baseRecycler.MyBaseRecyclerAdapter;
import com.lordetix.sehi.ui.remote.bigua.RemoteBiguaAVM;
import com.lordetix.sehi.widget.MyFoldCardViewContainer;
import com.lordetix.sehi.widget.MyRecyclerViewInScroll;

import recyclerbinding.RecyclerBindingAdapters;

public class FragmentRemoteBiguaPackBindingImpl extends FragmentRemoteBiguaPackBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The fold container is found by id in slot 4; binding tags fill slot 0 (root scroll
        // view), slots 1 and 3 (the lists) and slot 2 (the plain View).
        sViewsWithIds.put(R.id.myFoldCardViewContainer, 4);
    }
    // views
    @NonNull
    public final MyRecyclerViewInScroll mboundView1;
    @NonNull
    public final View mboundView2;
    @NonNull
    public final MyRecyclerViewInScroll mboundView3;

    public FragmentRemoteBiguaPackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRemoteBiguaPackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MyFoldCardViewContainer) bindings[4]
            , (NestedScrollView) bindings[0]
            );
        this.mboundView1 = (MyRecyclerViewInScroll) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (MyRecyclerViewInScroll) bindings[3];
        this.mboundView3.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 with 0x2; since 0x2 also passes the 0x3 mask, the
                // adapters are still reassigned and the dividers are added as well.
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
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 2 that setVariable routes here.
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
        // The flags are taken and cleared atomically, so a request made while this method runs
        // triggers a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyBaseRecyclerAdapter tempAdapterAndroidxCoreViewMyBaseRecyclerAdapter = null;
        boolean viewModelTempAdapterAndroidxCoreViewIntViewVISIBLEViewGONE = false;
        MyBaseRecyclerAdapter voltAdapterAndroidxCoreViewMyBaseRecyclerAdapter = null;
        RemoteBiguaAVM viewModel = this.viewModel;
        // Despite its name, this holds the View visibility constant chosen for the plain View in
        // slot 2.
        int viewModelTempAdapterAndroidxCoreViewIntViewINVISIBLEViewGONE = 0;
        // Despite its name, this holds the summed item count of both adapters; the boolean
        // declared above holds whether that sum is zero.
        int ViewModelVoltAdapterAndroidxCoreViewIntViewVISIBLEViewGONE = 0;
        int TempAdapterInt0 = 0;
        int VoltAdapterInt0 = 0;
        RemoteBiguaAVM.CellGroup viewModelCellGroup = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves cellGroup, both adapters and both counts at their
                // defaults, so the sum is 0 and the slot-2 View ends up GONE.
                if (viewModel != null) {
                    // read viewModel.cellGroup
                    viewModelCellGroup = viewModel.cellGroup;
                }


                if (viewModelCellGroup != null) {
                    // read viewModel.cellGroup.voltAdapter
                    voltAdapterAndroidxCoreViewMyBaseRecyclerAdapter = viewModelCellGroup.voltAdapter;
                    // read viewModel.cellGroup.tempAdapter
                    tempAdapterAndroidxCoreViewMyBaseRecyclerAdapter = viewModelCellGroup.tempAdapter;
                }


                // Each count is read only when its adapter exists, so a missing adapter counts as
                // zero items.
                if (voltAdapterAndroidxCoreViewMyBaseRecyclerAdapter != null) {
                    // read viewModel.cellGroup.voltAdapter.getItemCount()
                    VoltAdapterInt0 = voltAdapterAndroidxCoreViewMyBaseRecyclerAdapter.getItemCount();
                }
                if (tempAdapterAndroidxCoreViewMyBaseRecyclerAdapter != null) {
                    // read viewModel.cellGroup.tempAdapter.getItemCount()
                    TempAdapterInt0 = tempAdapterAndroidxCoreViewMyBaseRecyclerAdapter.getItemCount();
                }


                // read (viewModel.cellGroup.voltAdapter.getItemCount()) + (viewModel.cellGroup.tempAdapter.getItemCount())
                ViewModelVoltAdapterAndroidxCoreViewIntViewVISIBLEViewGONE = (VoltAdapterInt0) + (TempAdapterInt0);


                // read ((viewModel.cellGroup.voltAdapter.getItemCount()) + (viewModel.cellGroup.tempAdapter.getItemCount())) == (0)
                viewModelTempAdapterAndroidxCoreViewIntViewVISIBLEViewGONE = ((ViewModelVoltAdapterAndroidxCoreViewIntViewVISIBLEViewGONE) == (0));
            // These extra bits are ORed only into the local snapshot, never into mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelTempAdapterAndroidxCoreViewIntViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read ((viewModel.cellGroup.voltAdapter.getItemCount()) + (viewModel.cellGroup.tempAdapter.getItemCount())) == (0) ? View.GONE : View.VISIBLE
                viewModelTempAdapterAndroidxCoreViewIntViewINVISIBLEViewGONE = ((viewModelTempAdapterAndroidxCoreViewIntViewVISIBLEViewGONE) ? (View.GONE) : (View.VISIBLE));
        }
        // Runs only on a full rebind: after setViewModel alone the flags are 0x1, and 0x1 & 0x2 =
        // 0, so bindLineManager is not called again for a new view model.
        if ((dirtyFlags & 0x2L) != 0) {

            RecyclerBindingAdapters.bindLineManager(this.mboundView1, DividerFactory.horizontal());
            RecyclerBindingAdapters.bindLineManager(this.mboundView3, DividerFactory.horizontal());
        }
        // Runs for either 0x1 or 0x2, so the adapters and the visibility are refreshed on every
        // rebind.
        if ((dirtyFlags & 0x3L) != 0) {

            // Slot 1 gets tempAdapter and slot 3 gets voltAdapter; the two setAdapter calls differ
            // only in their view, their adapter and their final boolean.
            RecyclerBindingAdapters.setAdapter(this.mboundView1, tempAdapterAndroidxCoreViewMyBaseRecyclerAdapter, null, null, false);
            this.mboundView2.setVisibility(viewModelTempAdapterAndroidxCoreViewIntViewINVISIBLEViewGONE);
            RecyclerBindingAdapters.setAdapter(this.mboundView3, voltAdapterAndroidxCoreViewMyBaseRecyclerAdapter, null, null, true);
        }
    }
    // dirty flags: 0x1L view model changed, 0x2L full rebind requested,
    // 0x4L / 0x8L record whether the adapters were non-empty / empty
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
