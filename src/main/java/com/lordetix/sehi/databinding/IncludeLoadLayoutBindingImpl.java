/*
 * Binds one ViewModelInverter to a folding card that shows four load readings as text: active
 * power in the standalone mboundView1, and total energy, day energy and power factor in firstText,
 * secondText and thirdText. The long bit mask mDirtyFlags records what has changed. setData, the
 * change callbacks reached through onFieldChange and invalidateAll each set bits and request a
 * rebind. executeBindings later reads and clears the mask under the instance lock, re-registers
 * listeners and rewrites only the affected texts. Bits 0–3 follow the four observable fields, bit
 * 4 the data object and bit 5 a full refresh, so a one-field change redraws one view while bits 4
 * and 5 redraw all four.
 */
package com.lordetix.sehi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lordetix.inverter.R;

public class IncludeLoadLayoutBindingImpl extends IncludeLoadLayoutBinding  {

    /**
     * Stays null because this layout has no included sublayouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The chart row is found by resource id rather than by a binding tag and lands in slot 5
        // of the array mapBindings fills, the slot the private constructor casts to TableRow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chart_load_layout_1, 5);
    }
    // views
    @NonNull
    public final com.lordetix.sehi.widget.MyFoldCardView mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    /**
     * The slot count 6 covers the root card at 0, the four text views at 1–4 and the chart row at
     * 5.
     */
    public IncludeLoadLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeLoadLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, matching ids 0–3 passed to
        // updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 4
            , (TableRow) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Only the tagged views located by mapBindings are cleared; the chart row, found by id, is
        // not touched here.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.mboundView0 = (com.lordetix.sehi.widget.MyFoldCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so the texts are filled on creation, before any field
        // reports a change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 5 alone falls in every branch mask of
                // executeBindings (0x31, 0x32, 0x34, 0x38), so whatever was pending is covered
                // anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any bit is set until executeBindings takes and zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled; any other id leaves the binding unchanged and returns
        // false. A value of another type for id 1 fails the cast with ClassCastException.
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
        // Null is accepted: the next pass then registers null in all four slots and sets every
        // text to null.
        this.mData = Data;
        synchronized(this) {
            // Bit 4 is in every branch mask, so a new data object re-reads all four fields and
            // moves their listeners to the new object's observables.
            mDirtyFlags |= 0x10L;
        }
        // Uses the same id 1 that setVariable accepts, so observers of this binding see the
        // variable change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // strLoadActivePower, 1 strLoadSumEnergy, 2 strLoadDayEnergy, 3 strLoadPowerFactor.
        // Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataStrLoadActivePower((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataStrLoadSumEnergy((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataStrLoadDayEnergy((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataStrLoadPowerFactor((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataStrLoadActivePower(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> DataStrLoadActivePower, int fieldId) {
        // Only field id 0 marks the value dirty; other field ids return false and leave the mask
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 matches only the 0x31 branches, so just the active power text is
                    // refreshed on the next pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrLoadSumEnergy(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> DataStrLoadSumEnergy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrLoadDayEnergy(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> DataStrLoadDayEnergy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrLoadPowerFactor(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> DataStrLoadPowerFactor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen in one locked step, so a change arriving while views are being
            // updated sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> dataStrLoadActivePower = null;
        androidx.databinding.ObservableField<java.lang.String> dataStrLoadSumEnergy = null;
        java.lang.String dataStrLoadSumEnergyGet = null;
        // Read once so every branch of this pass uses the same data object even if setData swaps
        // it meanwhile.
        com.lordetix.sehi.ui.data.ViewModelInverter data = mData;
        androidx.databinding.ObservableField<java.lang.String> dataStrLoadDayEnergy = null;
        java.lang.String dataStrLoadDayEnergyGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataStrLoadPowerFactor = null;
        java.lang.String dataStrLoadPowerFactorGet = null;
        java.lang.String dataStrLoadActivePowerGet = null;

        // 0x3f is bits 0–5, every flag in use.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is bit 0 (active power), bit 4 (data) and bit 5 (full refresh). Example: a pass
            // with only 0x2 pending skips this block, so active power keeps its earlier text and
            // registration.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read data.strLoadActivePower
                    dataStrLoadActivePower = null;
                if (data != null) {
                    // read data.strLoadActivePower
                    dataStrLoadActivePower = data.strLoadActivePower;
                }
                // Runs even when the field is null, so slot 0 stops following a previous object;
                // with a non-null field, later changes return through onFieldChange as slot 0.
                updateRegistration(0, dataStrLoadActivePower);


                // With null data or a null field the string stays null, and the write below clears
                // the view.
                if (dataStrLoadActivePower != null) {
                    // read data.strLoadActivePower.get()
                    dataStrLoadActivePowerGet = dataStrLoadActivePower.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read data.strLoadSumEnergy
                    dataStrLoadSumEnergy = null;
                if (data != null) {
                    // read data.strLoadSumEnergy
                    dataStrLoadSumEnergy = data.strLoadSumEnergy;
                }
                updateRegistration(1, dataStrLoadSumEnergy);


                if (dataStrLoadSumEnergy != null) {
                    // read data.strLoadSumEnergy.get()
                    dataStrLoadSumEnergyGet = dataStrLoadSumEnergy.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read data.strLoadDayEnergy
                    dataStrLoadDayEnergy = null;
                if (data != null) {
                    // read data.strLoadDayEnergy
                    dataStrLoadDayEnergy = data.strLoadDayEnergy;
                }
                updateRegistration(2, dataStrLoadDayEnergy);


                if (dataStrLoadDayEnergy != null) {
                    // read data.strLoadDayEnergy.get()
                    dataStrLoadDayEnergyGet = dataStrLoadDayEnergy.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    // read data.strLoadPowerFactor
                    dataStrLoadPowerFactor = null;
                if (data != null) {
                    // read data.strLoadPowerFactor
                    dataStrLoadPowerFactor = data.strLoadPowerFactor;
                }
                updateRegistration(3, dataStrLoadPowerFactor);


                if (dataStrLoadPowerFactor != null) {
                    // read data.strLoadPowerFactor.get()
                    dataStrLoadPowerFactorGet = dataStrLoadPowerFactor.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // Each write tests the same mask as its read above, so a view changes only in a pass
            // that re-read its value; firstText shows strLoadSumEnergy.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, dataStrLoadSumEnergyGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, dataStrLoadDayEnergyGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, dataStrLoadPowerFactorGet);
        }
        // mboundView1 carries strLoadActivePower and is written last even though its flag is bit
        // 0.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataStrLoadActivePowerGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.strLoadActivePower
        flag 1 (0x2L): data.strLoadSumEnergy
        flag 2 (0x4L): data.strLoadDayEnergy
        flag 3 (0x8L): data.strLoadPowerFactor
        flag 4 (0x10L): data
        flag 5 (0x20L): null
    flag mapping end*/
}
