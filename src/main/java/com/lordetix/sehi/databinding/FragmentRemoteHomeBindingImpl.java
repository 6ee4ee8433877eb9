/*
 * Concrete binding for fragment_remote_home that hands one DataViewModel to five included section
 * bindings and keeps them in step. Pending work lives in the mDirtyFlags bit mask: bits 0x1 to
 * 0x10 mark a changed section (load, gard, pv, inverter, battery), 0x20 a new view model and 0x40
 * a full invalidation. Setters and change callbacks only set bits and request a rebind;
 * executeBindings later takes and clears the mask, pushes the model when 0x20 or 0x40 is set, then
 * flushes every section.
 */
package com.lordetix.sehi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.lordetix.inverter.R;
import com.lordetix.sehi.ui.data.DataViewModel;
import com.lordetix.sehi.widget.MainPicture;

public class FragmentRemoteHomeBindingImpl extends FragmentRemoteHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout mboundView1;
    @NonNull
    public final LinearLayout mboundView2;
    /**
     * Starts with all bits set, so work is pending from construction; the constructor's
     * invalidateAll then replaces it with 0x40.
     */
    public long mDirtyFlags = -1L;

    public FragmentRemoteHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills 14 slots: 0 the drawer root, 1 and 2 the
        // frame and linear containers, 3 to 7 the included sections, 8 to 13 the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public FragmentRemoteHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 given to the base class is the count of observed local fields, matching the
        // section ids 0 to 4 handled in onFieldChange.
        super(bindingComponent, root, 5, (IncludeBatteryLayoutBinding) bindings[3], (CardView) bindings[12], (LinearLayout) bindings[8], (IncludeInverterLayoutBinding) bindings[5], (DrawerLayout) bindings[0], (IncludeLoadLayoutBinding) bindings[7], (MainPicture) bindings[11], (TextView) bindings[9], (IncludeGardLayoutBinding) bindings[6], (IncludePvLayoutBinding) bindings[4], (ScrollView) bindings[10], (TextView) bindings[13]);
        // Registering each section as contained makes this binding its parent, so the section's
        // rebind requests are routed through here.
        this.setContainedBinding(this.batteryLayout);
        this.setContainedBinding(this.inverterLayout);
        // Clearing the tags drops the layout markers used while mapping, so these views carry no
        // tag afterwards.
        this.drawerLayout.setTag(null);
        this.setContainedBinding(this.loadLayout);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.setContainedBinding(this.gardLayout);
        this.setContainedBinding(this.pvLayout);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier section bits are dropped; 0x40 alone still makes
            // executeBindings push the model, because 0x40 & 0x60 is non-zero.
            this.mDirtyFlags = 64;
        }

        this.batteryLayout.invalidateAll();
        this.pvLayout.invalidateAll();
        this.inverterLayout.invalidateAll();
        this.gardLayout.invalidateAll();
        this.loadLayout.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own mask is checked first under the lock; the sections are then asked in turn
            // and the first pending one ends the check.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.batteryLayout.hasPendingBindings()) {
            return true;
        }
        if (this.pvLayout.hasPendingBindings()) {
            return true;
        }
        if (this.inverterLayout.hasPendingBindings()) {
            return true;
        }
        if (this.gardLayout.hasPendingBindings()) {
            return true;
        }
        if (this.loadLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable id accepted; any other id returns false, telling the caller
        // this layout does not own that variable.
        if (1 == variableId) {
            this.setDataViewModel((DataViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDataViewModel(@Nullable DataViewModel DataViewModel) {
        this.mDataViewModel = DataViewModel;
        synchronized (this) {
            // Sets bit 0x20, so the next executeBindings sees 0x20 & 0x60 non-zero and hands the
            // model to all five sections, even when it is null.
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each section gets the same owner so LiveData bound inside it is observed under the same
        // lifecycle as this binding.
        this.batteryLayout.setLifecycleOwner(lifecycleOwner);
        this.pvLayout.setLifecycleOwner(lifecycleOwner);
        this.inverterLayout.setLifecycleOwner(lifecycleOwner);
        this.gardLayout.setLifecycleOwner(lifecycleOwner);
        this.loadLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 4 map to load, gard, pv, inverter and battery; any other id reports
        // no change.
        switch (localFieldId) {
            case 0:
                return this.onLoadLayoutChange((IncludeLoadLayoutBinding) object, fieldId);
            case 1:
                return this.onGardLayoutChange((IncludeGardLayoutBinding) object, fieldId);
            case 2:
                return this.onPvLayoutChange((IncludePvLayoutBinding) object, fieldId);
            case 3:
                return this.onInverterLayoutChange((IncludeInverterLayoutBinding) object, fieldId);
            case 4:
                return this.onBatteryLayoutChange((IncludeBatteryLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        DataViewModel DataViewModel = null;
        long dirtyFlags = 0;

        synchronized (this) {
            // The mask is read and zeroed in one locked step, so a bit set by another thread while
            // binding runs is kept for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DataViewModel = this.mDataViewModel;

        // 0x60 covers a new view model (0x20) and a full invalidation (0x40); section bits 0x1 to
        // 0x10 alone skip this block and only reach the flushes below.
        if ((dirtyFlags & 0x60L) != 0) {
            this.batteryLayout.setDataViewModel(DataViewModel);
            this.inverterLayout.setDataViewModel(DataViewModel);
            this.loadLayout.setDataViewModel(DataViewModel);
            this.gardLayout.setDataViewModel(DataViewModel);
            this.pvLayout.setDataViewModel(DataViewModel);
        }
        // Each section flushes its own pending bindings here whether or not the parent's mask had
        // any bits set.
        executeBindingsOn(this.batteryLayout);
        executeBindingsOn(this.pvLayout);
        executeBindingsOn(this.inverterLayout);
        executeBindingsOn(this.gardLayout);
        executeBindingsOn(this.loadLayout);
    }

    public final boolean onLoadLayoutChange(IncludeLoadLayoutBinding LoadLayout, int fieldId) {
        // Only fieldId 0 sets this section's bit and returns true, asking for a rebind; other ids
        // return false. The other four handlers differ only in their bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onGardLayoutChange(IncludeGardLayoutBinding GardLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPvLayoutChange(IncludePvLayoutBinding PvLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onInverterLayoutChange(IncludeInverterLayoutBinding InverterLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onBatteryLayoutChange(IncludeBatteryLayoutBinding BatteryLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    static {
        // The slot count 14 matches mapBindings above; setIncludes records that view index 2 holds
        // the five include tags, bound to slots 3 to 7 with their layout resources.
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(2, new String[]{"include_battery_layout", "include_pv_layout", "include_inverter_layout", "include_gard_layout", "include_load_layout"}, new int[]{3, 4, 5, 6, 7}, new int[]{R.layout.include_battery_layout, R.layout.include_pv_layout, R.layout.include_inverter_layout, R.layout.include_gard_layout, R.layout.include_load_layout});
        sViewsWithIds = new SparseIntArray();
        // Views that take part in no binding expression are found by id and stored in slots 8 to
        // 13.
        sViewsWithIds.put(R.id.connectTipContainer, 8);
        sViewsWithIds.put(R.id.no_connect_tip, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.main_pacture, 11);
        sViewsWithIds.put(R.id.card_view_disconnect, 12);
        sViewsWithIds.put(R.id.text_view_disconnect, 13);
    }
}
