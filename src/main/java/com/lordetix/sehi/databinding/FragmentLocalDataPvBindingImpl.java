/*
 * Fills a LinearLayout root and six TextViews held by the superclass (pv1Current, pv1Power,
 * pv1Voltage, pv2Current, pv2Power, pv2Voltage) from six CustomObservableField members of a
 * ViewModelInverter. Local field ids 0 to 5 match dirty bits 0x1 to 0x20; bit 6 (0x40) marks a new
 * data object and bit 7 (0x80) a full invalidation. executeBindings reads gridPowerA into
 * pv1Power, gridPowerB into pv2Power, phaseCurrentA and phaseCurrentB into the two current views,
 * and phaseVoltageA and phaseVoltageB into the two voltage views. Each value is read only when its
 * own bit, bit 6 or bit 7 is set.
 */
package com.lordetix.sehi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Only the root is a field of this class; the six TextViews live in the superclass and are set
 * through its constructor.
 */
public class FragmentLocalDataPvBindingImpl extends FragmentLocalDataPvBinding  {

    /**
     * Both tables are null: there are no included layouts and no lookups by id, so views are found
     * by binding index alone.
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
    public final android.widget.LinearLayout mboundView0;

    public FragmentLocalDataPvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexes 0 to 6: the root and the six TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLocalDataPvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local field ids (0 to 5). The six TextViews go to the superclass by
        // position, so which slot becomes which pv field depends on that constructor's parameter
        // order.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The pv fields were assigned by the super call above, so they can be used here; each tag
        // is cleared as for mboundView0.
        this.pv1Current.setTag(null);
        this.pv1Power.setTag(null);
        this.pv1Voltage.setTag(null);
        this.pv2Current.setTag(null);
        this.pv2Power.setTag(null);
        this.pv2Voltage.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with bit 7, so the first pass fills every TextView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every field mask from 0xc1 to 0xe0, so this single bit makes the next
                // pass re-read all six observables.
                mDirtyFlags = 0x80L;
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
        // Only id 1 is taken, cast to ViewModelInverter; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        // variable id 1 is the "data" variable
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
            // Bit 6 (0x40) is in every field mask, so a new or null data object makes all six
            // observables be re-read and re-registered, and a null object leaves every TextView
            // with null text.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must match the ids passed to updateRegistration in executeBindings; an
        // unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataStrPv1Power((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 1 :
                return onChangeDataStrPv2Cur((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 2 :
                return onChangeDataStrPv2Power((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 3 :
                return onChangeDataStrPv1Cur((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 4 :
                return onChangeDataStrPv1Vol((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 5 :
                return onChangeDataStrPv2Vol((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
        }
        return false;
    }
    // field id 0 means that the whole observable changed
    private boolean onChangeDataStrPv1Power(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrPv1Power, int fieldId) {
        // Only a whole-value change (fieldId 0) counts; it sets bit 0, and the next pass refreshes
        // pv1Power alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 sets bit 1, which feeds pv2Current.
     */
    private boolean onChangeDataStrPv2Cur(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrPv2Cur, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2 sets bit 2, which feeds pv2Power.
     */
    private boolean onChangeDataStrPv2Power(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrPv2Power, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3 sets bit 3, which feeds pv1Current.
     */
    private boolean onChangeDataStrPv1Cur(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrPv1Cur, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4 sets bit 4, which feeds pv1Voltage.
     */
    private boolean onChangeDataStrPv1Vol(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrPv1Vol, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5 sets bit 5, which feeds pv2Voltage.
     */
    private boolean onChangeDataStrPv2Vol(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrPv2Vol, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a notice arriving during the pass
        // sets a new bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataStrPv1PowerJavaLangStringDataGet = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrPv2Cur = null;
        java.lang.String dataStrPv2VolJavaLangStringDataGet = null;
        java.lang.String dataStrPv1CurJavaLangStringDataGet = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrPv2Power = null;
        java.lang.String dataStrPv1VolJavaLangStringDataGet = null;
        com.lordetix.sehi.ui.data.ViewModelInverter data = mData;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrPv1Power = null;
        java.lang.String dataStrPv2CurJavaLangStringDataGet = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrPv1Cur = null;
        java.lang.String dataStrPv2PowerJavaLangStringDataGet = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrPv1Vol = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrPv2Vol = null;

        // 0xff covers bits 0 to 7; with none set, every read and write below is skipped.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is bit 0 plus bits 6 and 7. For example, after only a phaseVoltageB change,
            // dirtyFlags is 0x20: 0x20 & 0xc1 is 0, so this block is skipped, while 0x20 & 0xe0 is
            // nonzero, so only pv2Voltage is rewritten.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (data != null) {
                        // read data.gridPowerA
                        dataStrPv1Power = data.gridPowerA;
                    }
                // Registers id 0 on the observable just read, or on null when data is null, so the
                // listener follows the object that is shown.
                updateRegistration(0, dataStrPv1Power);


                if (dataStrPv1Power != null) {
                    dataStrPv1PowerJavaLangStringDataGet = dataStrPv1Power.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (data != null) {
                        // read data.phaseCurrentB
                        dataStrPv2Cur = data.phaseCurrentB;
                    }
                updateRegistration(1, dataStrPv2Cur);


                if (dataStrPv2Cur != null) {
                    dataStrPv2CurJavaLangStringDataGet = dataStrPv2Cur.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (data != null) {
                        // read data.gridPowerB
                        dataStrPv2Power = data.gridPowerB;
                    }
                updateRegistration(2, dataStrPv2Power);


                if (dataStrPv2Power != null) {
                    dataStrPv2PowerJavaLangStringDataGet = dataStrPv2Power.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (data != null) {
                        // read data.phaseCurrentA
                        dataStrPv1Cur = data.phaseCurrentA;
                    }
                updateRegistration(3, dataStrPv1Cur);


                if (dataStrPv1Cur != null) {
                    dataStrPv1CurJavaLangStringDataGet = dataStrPv1Cur.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (data != null) {
                        // read data.phaseVoltageA
                        dataStrPv1Vol = data.phaseVoltageA;
                    }
                updateRegistration(4, dataStrPv1Vol);


                if (dataStrPv1Vol != null) {
                    dataStrPv1VolJavaLangStringDataGet = dataStrPv1Vol.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (data != null) {
                        // read data.phaseVoltageB
                        dataStrPv2Vol = data.phaseVoltageB;
                    }
                updateRegistration(5, dataStrPv2Vol);


                if (dataStrPv2Vol != null) {
                    dataStrPv2VolJavaLangStringDataGet = dataStrPv2Vol.get();
                }
            }
        }
        // Each write repeats the mask of its read block, so only a string that was just computed
        // reaches its TextView.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pv1Current, dataStrPv1CurJavaLangStringDataGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pv1Power, dataStrPv1PowerJavaLangStringDataGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pv1Voltage, dataStrPv1VolJavaLangStringDataGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pv2Current, dataStrPv2CurJavaLangStringDataGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pv2Power, dataStrPv2PowerJavaLangStringDataGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pv2Voltage, dataStrPv2VolJavaLangStringDataGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.gridPowerA
        flag 1 (0x2L): data.phaseCurrentB
        flag 2 (0x4L): data.gridPowerB
        flag 3 (0x8L): data.phaseCurrentA
        flag 4 (0x10L): data.phaseVoltageA
        flag 5 (0x20L): data.phaseVoltageB
        flag 6 (0x40L): data
        flag 7 (0x80L): null
    flag mapping end*/
}
