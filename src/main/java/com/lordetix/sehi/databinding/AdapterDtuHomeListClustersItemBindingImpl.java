/*
 * Keeps the three views of one cluster card in step with a ClusterItem. setViewModel sets dirty
 * bit 0x2, and a change of the item's observable info field sets bit 0x1. executeBindings takes
 * and clears those bits under the lock, then writes only the views they cover. The index label and
 * tap handler follow the item itself, while the status text follows both the item and its info.
 * updateRegistration(0, ...) is what ties the info field to onFieldChange with local id 0.
 */
package com.lordetix.sehi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import command.BindingCommand;

import viewadapter.ClickBindingAdapter;

/**
 * Binds one battery cluster: its number (viewModel.index + 1), the status of viewModel.info, and
 * a tap on the card to viewModel.clickCommand.
 */
public class AdapterDtuHomeListClustersItemBindingImpl extends AdapterDtuHomeListClustersItemBinding  {

    /**
     * Both are null, so mapBindings sees no included layouts and no id-only views. The bindings
     * array holds just the three tagged views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    /**
     * mapBindings collects the 3 tagged views of the layout into an array indexed by their binding
     * tag: card at 0, index text at 1, status text at 2.
     */
    public AdapterDtuHomeListClustersItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterDtuHomeListClustersItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed fields; only viewModel.info is watched.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The tags mapBindings used to find these views are cleared once the views sit in final
        // fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Links the root view to this binding, so a later lookup on the same view finds this
        // instance.
        setRootTag(root);
        // Makes the first executeBindings write every view, even before any item has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks, 0x6 and 0x7. For example, 0x4 & 0x6 = 0x4 and 0x4 &
                // 0x7 = 0x4, so all three views are rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has views left to write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the viewModel variable, matching notifyPropertyChanged(2). Any other id returns
        // false so the caller knows nothing was applied.
        if (2 == variableId) {
            setViewModel((item.ClusterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable item.ClusterItem ViewModel) {
        // The field is stored before the bit is set, so the rebind it triggers reads the new item.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners of this binding that variable 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, for viewModel.info, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfo((androidx.databinding.ObservableField<model.ClusterInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInfo(androidx.databinding.ObservableField<model.ClusterInfo> ViewModelInfo, int fieldId) {
        // Only fieldId 0, the whole-value change of the field, marks the status dirty. Other ids
        // return false and leave the flags unchanged.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the same lock means a change that lands while views are
            // being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<model.ClusterInfo> viewModelInfo = null;
        model.ClusterInfo viewModelInfoGet = null;
        java.lang.String viewModelInfoStatus = null;
        int viewModelIndex = 0;
        java.lang.String viewModelIndexInt1String = null;
        BindingCommand viewModelClickCommand = null;
        item.ClusterItem viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // The index and click command depend only on the item itself. An info-only change
            // skips them: 0x1 & 0x6 = 0.
            if ((dirtyFlags & 0x6L) != 0) {

                    // With a null item the index stays 0, so the label shows "1" and the card gets
                    // a null command. An index of 4 shows "5".
                    if (viewModel != null) {
                        // read viewModel.index
                        viewModelIndex = viewModel.index;
                        // read viewModel.clickCommand
                        viewModelClickCommand = viewModel.clickCommand;
                    }


                    // read String.valueOf((viewModel.index) + (1))
                    viewModelIndexInt1String = java.lang.String.valueOf((viewModelIndex) + (1));
            }

                // The info field is re-read on every pass that gets this far, including info-only
                // ones.
                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.info;
                }
                // Swaps the field watched in slot 0. A replaced item's old info stops reporting,
                // and null simply drops the watch.
                updateRegistration(0, viewModelInfo);


                // A null field or null value leaves the status null, which setText writes as is.
                if (viewModelInfo != null) {
                    // read viewModel.info.get()
                    viewModelInfoGet = viewModelInfo.get();
                }


                if (viewModelInfoGet != null) {
                    // read viewModel.info.get().status
                    viewModelInfoStatus = viewModelInfoGet.status;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The tap handler and index label are rebound only when the item itself changed or
            // everything was invalidated.
            ClickBindingAdapter.bindClickCommand(this.mboundView0, viewModelClickCommand, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelIndexInt1String);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The status is written for any set bit, since it depends on both the item and its
            // info.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelInfoStatus);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.info
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
