/*
 * Concrete binding for the remote inverter home layout, which coordinates five included
 * sub-bindings. Its constructor maps the inflated views into a sixteen-slot array, passes the
 * typed slots to the parent, adopts each include as a contained binding and calls invalidateAll.
 * State is held in the bit mask mDirtyFlags: setData marks the data bit, change callbacks from the
 * includes mark one bit each, and executeBindings snapshots and clears the mask, forwards mData to
 * all five includes when the data or full-refresh bit is set, then runs each include's own pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner fan out to all five includes.
 */
package com.lordetix.sehi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lordetix.inverter.R;

public class FragmentRemoteInverterHomeBindingImpl extends FragmentRemoteInverterHomeBinding  {

    /**
     * Describes which binding slots hold included layouts; mapBindings uses it to build the
     * sub-bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots in all; slot 1 is the container that holds the includes, which occupy
        // slots 2 to 6 in the order battery, pv, inverter, gard, load.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"include_battery_layout", "include_pv_layout", "include_inverter_layout", "include_gard_layout", "include_load_layout"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {com.lordetix.inverter.R.layout.include_battery_layout, com.lordetix.inverter.R.layout.include_pv_layout, com.lordetix.inverter.R.layout.include_inverter_layout, com.lordetix.inverter.R.layout.include_gard_layout, com.lordetix.inverter.R.layout.include_load_layout});
        // Maps view ids to slots 7 to 15, so the views found by id fill the rest of the array
        // after the includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_title, 7);
        sViewsWithIds.put(R.id.toolbar_back, 8);
        sViewsWithIds.put(R.id.toolbar_title, 9);
        sViewsWithIds.put(R.id.view_warn, 10);
        sViewsWithIds.put(R.id.toolbar_set, 11);
        sViewsWithIds.put(R.id.scrollView, 12);
        sViewsWithIds.put(R.id.main_pacture, 13);
        sViewsWithIds.put(R.id.card_view_disconnect, 14);
        sViewsWithIds.put(R.id.text_view_disconnect, 15);
    }

    public FragmentRemoteInverterHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentRemoteInverterHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per include, matching ids 0 to 4 in onFieldChange; slot 0 is the
        // DrawerLayout root and slot 1 the fold container.
        super(bindingComponent, root, 5
            , (com.lordetix.sehi.databinding.IncludeBatteryLayoutBinding) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (com.lordetix.sehi.databinding.IncludeInverterLayoutBinding) bindings[4]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.lordetix.sehi.databinding.IncludeLoadLayoutBinding) bindings[6]
            , (com.lordetix.sehi.widget.MyPictureInverter) bindings[13]
            , (com.lordetix.sehi.widget.MyFoldCardViewContainer) bindings[1]
            , (com.lordetix.sehi.databinding.IncludeGardLayoutBinding) bindings[5]
            , (com.lordetix.sehi.databinding.IncludePvLayoutBinding) bindings[3]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (com.lordetix.sehi.widget.MyMarqueeTextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            );
        // Links each include to this binding so that its pending work runs from this binding's
        // pass.
        setContainedBinding(this.batteryLayout);
        setContainedBinding(this.inverterLayout);
        // Clears the tag that marked this view during mapping, so it no longer reads as a
        // layout-tagged view.
        this.drawerLayout.setTag(null);
        setContainedBinding(this.loadLayout);
        this.foldContainer.setTag(null);
        setContainedBinding(this.gardLayout);
        setContainedBinding(this.pvLayout);
        setRootTag(root);
        // Schedules the first full bind; without it the includes would not receive mData until
        // setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: flag 6 alone stands for a full refresh and already
                // covers every other bit in executeBindings.
                mDirtyFlags = 0x40L;
        }
        // Each include is invalidated too, since this binding's own flag only decides whether data
        // is pushed down.
        batteryLayout.invalidateAll();
        pvLayout.invalidateAll();
        inverterLayout.invalidateAll();
        gardLayout.invalidateAll();
        loadLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or any include still has work; it stops at the first include that
        // does.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (batteryLayout.hasPendingBindings()) {
            return true;
        }
        if (pvLayout.hasPendingBindings()) {
            return true;
        }
        if (inverterLayout.hasPendingBindings()) {
            return true;
        }
        if (gardLayout.hasPendingBindings()) {
            return true;
        }
        if (loadLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this binding accepts; any other id returns false and leaves
        // state unchanged.
        if (1 == variableId) {
            setData((com.lordetix.sehi.ui.data.ViewModelInverter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.lordetix.sehi.ui.data.ViewModelInverter Data) {
        this.mData = Data;
        synchronized(this) {
            // Flag 5 marks data as changed; OR keeps any include bits already pending.
            mDirtyFlags |= 0x20L;
        }
        // Lets observers of this binding's bindable property 1 know that the variable changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        batteryLayout.setLifecycleOwner(lifecycleOwner);
        pvLayout.setLifecycleOwner(lifecycleOwner);
        inverterLayout.setLifecycleOwner(lifecycleOwner);
        gardLayout.setLifecycleOwner(lifecycleOwner);
        loadLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the include in the order load, gard, pv, inverter, battery; an
        // unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadInclude((com.lordetix.sehi.databinding.IncludeLoadLayoutBinding) object, fieldId);
            case 1 :
                return onChangePowerInclude((com.lordetix.sehi.databinding.IncludeGardLayoutBinding) object, fieldId);
            case 2 :
                return onChangePvInclude((com.lordetix.sehi.databinding.IncludePvLayoutBinding) object, fieldId);
            case 3 :
                return onChangeInverterInclude((com.lordetix.sehi.databinding.IncludeInverterLayoutBinding) object, fieldId);
            case 4 :
                return onChangeBatInclude((com.lordetix.sehi.databinding.IncludeBatteryLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadInclude(com.lordetix.sehi.databinding.IncludeLoadLayoutBinding LoadInclude, int fieldId) {
        // Only fieldId 0 marks the bit and reports the change; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePowerInclude(com.lordetix.sehi.databinding.IncludeGardLayoutBinding PowerInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePvInclude(com.lordetix.sehi.databinding.IncludePvLayoutBinding PvInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInverterInclude(com.lordetix.sehi.databinding.IncludeInverterLayoutBinding InverterInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBatInclude(com.lordetix.sehi.databinding.IncludeBatteryLayoutBinding BatInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a change that arrives during the bind sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lordetix.sehi.ui.data.ViewModelInverter data = mData;
        // 0x60 is flags 5 and 6. After invalidateAll the mask is 0x40 and 0x40 & 0x60 is non-zero,
        // so all five includes get data; if only loadLayout changed, the mask is 0x1, 0x1 & 0x60
        // is 0 and setData is skipped.
        if ((dirtyFlags & 0x60L) != 0) {
                this.batteryLayout.setData(data);
                this.inverterLayout.setData(data);
                this.loadLayout.setData(data);
                this.gardLayout.setData(data);
                this.pvLayout.setData(data);
        }
        // Runs whether or not data was forwarded, so each include still applies its own pending
        // changes.
        executeBindingsOn(batteryLayout);
        executeBindingsOn(pvLayout);
        executeBindingsOn(inverterLayout);
        executeBindingsOn(gardLayout);
        executeBindingsOn(loadLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
        flag 0 (0x1L): loadInclude
        flag 1 (0x2L): powerInclude
        flag 2 (0x4L): pvInclude
        flag 3 (0x8L): inverterInclude
        flag 4 (0x10L): batInclude
        flag 5 (0x20L): data
        flag 6 (0x40L): null
    flag mapping end*/
}
