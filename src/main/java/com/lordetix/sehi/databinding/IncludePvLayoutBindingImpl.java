/*
 * Binds one ViewModelInverter to a folding card that shows eight photovoltaic readings as text:
 * power, voltage and current for two inputs, plus total and day energy. setData, onFieldChange and
 * invalidateAll mark bits in the shared mDirtyFlags mask and request a rebind. executeBindings
 * then takes and clears the mask under the instance lock, re-reads the changed observable strings,
 * re-registers their listeners and writes the matching text views. Bits 0–7 follow the eight
 * observable fields in local slot order, bit 8 the data object and bit 9 a full refresh, so a
 * single-field change redraws one view while a new data object or an invalidation redraws all
 * eight.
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

public class IncludePvLayoutBindingImpl extends IncludePvLayoutBinding  {

    /**
     * No included sublayouts exist, so mapBindings has none to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two chart rows are found by resource id into slots 9 and 10, the slots the private
        // constructor casts to TableRow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chart_pv_layout_1, 9);
        sViewsWithIds.put(R.id.chart_pv_layout_2, 10);
    }
    // views
    @NonNull
    public final com.lordetix.sehi.widget.MyFoldCardView mboundView0;

    /**
     * The 11 slots hold the root card at 0, the eight text views at 1–8 and the two chart rows at
     * 9 and 10.
     */
    public IncludePvLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private IncludePvLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable slots, matching ids 0–7 used by updateRegistration
        // and onFieldChange. The views follow the superclass constructor's parameter order, which
        // is why the slot numbers are not sequential.
        super(bindingComponent, root, 8
            , (TableRow) bindings[9]
            , (TableRow) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (com.lordetix.sehi.widget.MyFoldCardView) bindings[0];
        this.mboundView0.setTag(null);
        // Only the tagged views located by mapBindings are cleared; the chart rows, found by id,
        // are left as they are.
        this.pv1Power.setTag(null);
        this.pv1Vol.setTag(null);
        this.pv1Cur.setTag(null);
        this.pv2Vol.setTag(null);
        this.pv2Cur.setTag(null);
        this.pv2Power.setTag(null);
        this.sumEnergy.setTag(null);
        this.dayEnergy.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so all eight texts are filled on creation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: bit 9 is in every branch mask (each is 0x300 plus one field
                // bit), so anything pending is covered anyway.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a callback after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one handled; other ids return false and leave mData unchanged.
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
        // A null data object is accepted; the next pass registers null in all eight slots and
        // blanks every text.
        this.mData = Data;
        synchronized(this) {
            // Bit 8 lies in all branch masks, so a new object re-reads every field and moves all
            // eight listeners.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the order of the updateRegistration calls, not the layout: 0
        // strPv1Power, 1 strPv2Cur, 2 strPv2Power, 3 strPvSumEnergy, 4 strPvDayEnergy, 5
        // strPv1Cur, 6 strPv1Vol, 7 strPv2Vol. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataStrPv1Power((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataStrPv2Cur((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataStrPv2Power((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataStrPvSumEnergy((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataStrPvDayEnergy((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDataStrPv1Cur((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDataStrPv1Vol((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDataStrPv2Vol((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataStrPv1Power(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> DataStrPv1Power, int fieldId) {
        // Only field id 0 sets the bit; other ids return false and leave the mask unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 matches only the 0x301 branches, so just pv1Power is rewritten.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrPv2Cur(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> DataStrPv2Cur, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrPv2Power(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> DataStrPv2Power, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrPvSumEnergy(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> DataStrPvSumEnergy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrPvDayEnergy(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> DataStrPvDayEnergy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrPv1Cur(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> DataStrPv1Cur, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: a strPv1Cur change arrives as slot 5 and sets 0x20. The next pass
                    // enters only the 0x320 branches, re-reading strPv1Cur and writing pv1Cur.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrPv1Vol(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> DataStrPv1Vol, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrPv2Vol(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> DataStrPv2Vol, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 7 is the highest field bit; bits 8 and 9 are kept for the data object
                    // and the full refresh.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and zeroed together under the lock, so a change landing during the view
            // updates is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> dataStrPv1Power = null;
        java.lang.String dataStrPv1PowerGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataStrPv2Cur = null;
        androidx.databinding.ObservableField<java.lang.String> dataStrPv2Power = null;
        androidx.databinding.ObservableField<java.lang.String> dataStrPvSumEnergy = null;
        androidx.databinding.ObservableField<java.lang.String> dataStrPvDayEnergy = null;
        androidx.databinding.ObservableField<java.lang.String> dataStrPv1Cur = null;
        java.lang.String dataStrPv2CurGet = null;
        // Snapshot of mData, so every branch of this pass reads from the same object.
        com.lordetix.sehi.ui.data.ViewModelInverter data = mData;
        androidx.databinding.ObservableField<java.lang.String> dataStrPv1Vol = null;
        androidx.databinding.ObservableField<java.lang.String> dataStrPv2Vol = null;
        java.lang.String dataStrPv1VolGet = null;
        java.lang.String dataStrPv2PowerGet = null;
        java.lang.String dataStrPvSumEnergyGet = null;
        java.lang.String dataStrPvDayEnergyGet = null;
        java.lang.String dataStrPv1CurGet = null;
        java.lang.String dataStrPv2VolGet = null;

        // 0x3ff covers bits 0–9, all flags in use.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is bit 0, bit 8 and bit 9: this runs for a strPv1Power change, a new data
            // object or a full refresh.
            if ((dirtyFlags & 0x301L) != 0) {
                    // read data.strPv1Power
                    dataStrPv1Power = null;
                if (data != null) {
                    // read data.strPv1Power
                    dataStrPv1Power = data.strPv1Power;
                }
                // Registration happens even with a null field, so slot 0 stops following a
                // previous object; otherwise later changes come back as slot 0.
                updateRegistration(0, dataStrPv1Power);


                // Null data or a null field leaves the string null, which clears the view below.
                if (dataStrPv1Power != null) {
                    // read data.strPv1Power.get()
                    dataStrPv1PowerGet = dataStrPv1Power.get();
                }
            }
            // 0x302 pairs slot 1, strPv2Cur, with the data and refresh bits; slot 1 is not strPv1
            // anything, despite its position.
            if ((dirtyFlags & 0x302L) != 0) {
                    // read data.strPv2Cur
                    dataStrPv2Cur = null;
                if (data != null) {
                    // read data.strPv2Cur
                    dataStrPv2Cur = data.strPv2Cur;
                }
                updateRegistration(1, dataStrPv2Cur);


                if (dataStrPv2Cur != null) {
                    // read data.strPv2Cur.get()
                    dataStrPv2CurGet = dataStrPv2Cur.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    // read data.strPv2Power
                    dataStrPv2Power = null;
                if (data != null) {
                    // read data.strPv2Power
                    dataStrPv2Power = data.strPv2Power;
                }
                updateRegistration(2, dataStrPv2Power);


                if (dataStrPv2Power != null) {
                    // read data.strPv2Power.get()
                    dataStrPv2PowerGet = dataStrPv2Power.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    // read data.strPvSumEnergy
                    dataStrPvSumEnergy = null;
                if (data != null) {
                    // read data.strPvSumEnergy
                    dataStrPvSumEnergy = data.strPvSumEnergy;
                }
                updateRegistration(3, dataStrPvSumEnergy);


                if (dataStrPvSumEnergy != null) {
                    // read data.strPvSumEnergy.get()
                    dataStrPvSumEnergyGet = dataStrPvSumEnergy.get();
                }
            }
            // 0x310 is bit 4 plus bits 8 and 9; slot 4 is strPvDayEnergy.
            if ((dirtyFlags & 0x310L) != 0) {
                    // read data.strPvDayEnergy
                    dataStrPvDayEnergy = null;
                if (data != null) {
                    // read data.strPvDayEnergy
                    dataStrPvDayEnergy = data.strPvDayEnergy;
                }
                updateRegistration(4, dataStrPvDayEnergy);


                if (dataStrPvDayEnergy != null) {
                    // read data.strPvDayEnergy.get()
                    dataStrPvDayEnergyGet = dataStrPvDayEnergy.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    // read data.strPv1Cur
                    dataStrPv1Cur = null;
                if (data != null) {
                    // read data.strPv1Cur
                    dataStrPv1Cur = data.strPv1Cur;
                }
                updateRegistration(5, dataStrPv1Cur);


                if (dataStrPv1Cur != null) {
                    // read data.strPv1Cur.get()
                    dataStrPv1CurGet = dataStrPv1Cur.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    // read data.strPv1Vol
                    dataStrPv1Vol = null;
                if (data != null) {
                    // read data.strPv1Vol
                    dataStrPv1Vol = data.strPv1Vol;
                }
                updateRegistration(6, dataStrPv1Vol);


                if (dataStrPv1Vol != null) {
                    // read data.strPv1Vol.get()
                    dataStrPv1VolGet = dataStrPv1Vol.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                    // read data.strPv2Vol
                    dataStrPv2Vol = null;
                if (data != null) {
                    // read data.strPv2Vol
                    dataStrPv2Vol = data.strPv2Vol;
                }
                updateRegistration(7, dataStrPv2Vol);


                if (dataStrPv2Vol != null) {
                    // read data.strPv2Vol.get()
                    dataStrPv2VolGet = dataStrPv2Vol.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x301L) != 0) {

            // Each write tests the same mask as its read above, so a view changes only in a pass
            // that re-read its value. The writes run in view order, not slot order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pv1Power, dataStrPv1PowerGet);
        }
        // pv1Vol takes slot 6 (0x40) though it is the second view written.
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pv1Vol, dataStrPv1VolGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pv1Cur, dataStrPv1CurGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pv2Vol, dataStrPv2VolGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pv2Cur, dataStrPv2CurGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pv2Power, dataStrPv2PowerGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // sumEnergy takes strPvSumEnergy from slot 3, flag 0x8.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sumEnergy, dataStrPvSumEnergyGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayEnergy, dataStrPvDayEnergyGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.strPv1Power
        flag 1 (0x2L): data.strPv2Cur
        flag 2 (0x4L): data.strPv2Power
        flag 3 (0x8L): data.strPvSumEnergy
        flag 4 (0x10L): data.strPvDayEnergy
        flag 5 (0x20L): data.strPv1Cur
        flag 6 (0x40L): data.strPv1Vol
        flag 7 (0x80L): data.strPv2Vol
        flag 8 (0x100L): data
        flag 9 (0x200L): null
    flag mapping end*/
}
