/*
 * Concrete binding for include_empty_layout, where no view depends on the view model. The
 * constructor maps three slots, stores the root layout and calls invalidateAll, which sets the one
 * dirty bit and asks for a rebind. executeBindings only clears that bit, setViewModel only stores
 * the reference and onFieldChange always reports no change, so the icon and text keep whatever the
 * layout gives them.
 */
package com.lordetix.sehi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lordetix.inverter.R;

public class IncludeEmptyLayoutBindingImpl extends IncludeEmptyLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon goes to slot 1 and the text to slot 2; slot 0 is the root RelativeLayout.
        sViewsWithIds.put(R.id.iv_empty, 1);
        sViewsWithIds.put(R.id.text_empty, 2);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public IncludeEmptyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots in all, one per view listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeEmptyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because this binding observes nothing.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only bit; it makes hasPendingBindings true until the next
                // executeBindings clears it.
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
        // Variable id 2 is the one accepted here, unlike id 1 in the inverter bindings; other ids
        // return false.
        if (2 == variableId) {
            setViewModel((com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215AVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215AVM ViewModel) {
        // Neither marks the mask nor requests a rebind, since nothing reads viewModel during a
        // bind.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change can dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the mask is the whole bind; there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
