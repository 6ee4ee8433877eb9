/*
 * Concrete binding for the chart layout, which has no variables, so all it does is locate the
 * views and keep the pending-bind flag consistent. The constructor maps two slots, the root
 * LinearLayout through its binding tag and the chart container by its id, then calls
 * invalidateAll. executeBindings only clears the flag, so hasPendingBindings turns false after the
 * first pass.
 */
package com.lordetix.sehi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lordetix.inverter.R;
import com.lordetix.sehi.widget.mpChart.MyChartContainerView;

public class FragmentRemoteCabinet215ChartBindingImpl extends FragmentRemoteCabinet215ChartBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The chart container's id maps to slot 1; slot 0 is the root found through its tag.
        sViewsWithIds.put(R.id.view_chartContainer, 1);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentRemoteCabinet215ChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 covers slot 0 (root) and slot 1 (chart container).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentRemoteCabinet215ChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MyChartContainerView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used here; any non-zero value means a bind is pending.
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
        // Returns true for any variable id and stores nothing, since no variable exists to receive
        // it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no values to push into views, so clearing the flags is all a rebind does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag: 0x1L full rebind requested; the layout has no bound variables
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
