/*
 * Keeps one TextView showing viewModel.value. Setting the view model or changing that observable
 * field sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the
 * flags under the lock, re-registers the field it reads and writes the field's current string to
 * the text view.
 */
package com.lordetix.sehi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one cell temperature: the text of viewModel.value.
 */
public class AdapterDtuHomeListCellTmpItemBindingImpl extends AdapterDtuHomeListCellTmpItemBinding  {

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
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public AdapterDtuHomeListCellTmpItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for two slots: 0 is the root LinearLayout and 1 is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterDtuHomeListCellTmpItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field: viewModel.value, at local id 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x4 full-refresh bit; executeBindings runs when any of the three
                // bits is set.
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
        // 2 is the viewModel variable's id, the same id setViewModel notifies with; any other id
        // returns false and changes nothing.
        if (2 == variableId) {
            setViewModel((cell.CellItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cell.CellItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model; null is accepted and later binds null text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelValue(androidx.databinding.ObservableField<java.lang.String> ViewModelValue, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets bit 0x1; other property ids are
        // ignored.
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
        // Copying and clearing under the lock means changes that arrive mid-bind set fresh bits
        // for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelValue = null;
        java.lang.String viewModelValueGet = null;
        cell.CellItem viewModel = mViewModel;

        // 0x7 covers all three bits, so any change re-reads the field and rewrites the text. A
        // value change gives 0x1 & 0x7 = 1, which is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.value
                    viewModelValue = viewModel.value;
                }
                // Moves the listener to the current field on each pass, or drops it when
                // viewModelValue is null, so later sets of the new field reach onFieldChange.
                updateRegistration(0, viewModelValue);


                if (viewModelValue != null) {
                    // read viewModel.value.get()
                    viewModelValueGet = viewModelValue.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelValueGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.value
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
