/*
 * Binds five observable status strings of a ViewModelInverter to five text views inside a fold
 * card. onFieldChange marks one bit per string in mDirtyFlags, setData marks the data bit, and
 * invalidateAll marks everything. executeBindings takes and clears the bits under the lock,
 * re-registers and reads the changed strings, and writes each into its text view. The bits are
 * listed in the flag mapping at the end of the class.
 */
package com.lordetix.sehi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeInverterLayoutBindingImpl extends IncludeInverterLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds the six views only through the tags they carry.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final com.lordetix.sehi.widget.MyFoldCardView mboundView0;

    public IncludeInverterLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 6-slot bindings array: slot 0 is the fold card, and slots 1 to 5 are the text
        // views handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeInverterLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 matches the five observable slots, local field ids 0 to 4.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The tag each bound view carried is cleared once the view has been placed in the bindings
        // array.
        this.tvAcStatus.setTag(null);
        this.tvDcStatus.setTag(null);
        this.tvCoOnOff.setTag(null);
        this.tvInverterTem.setTag(null);
        this.tvWorkMode.setTag(null);
        this.mboundView0 = (com.lordetix.sehi.widget.MyFoldCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Bit 0x40 is inside all five masks (0x61 to 0x70), so the first pass fills every text
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set; executeBindings zeroes the flags, so this is false right
            // after a pass until a new change arrives.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 1 sets the model; other ids return false. A wrong non-null type throws
        // ClassCastException at the cast.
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
        // Bit 0x20 is in every per-view mask, so swapping the model re-registers all five strings
        // on the next pass, or unregisters them when Data is null.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only for a known slot with fieldId 0, the whole-value change an
        // ObservableField reports. Anything else leaves the flags unchanged and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataStrInverterTem((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 1 :
                return onChangeDataStrWorkMode((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 2 :
                return onChangeDataStrAcStatus((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 3 :
                return onChangeDataStrDcStatus((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 4 :
                return onChangeDataStrCoOnOff((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Example: a strInverterTem change sets 0x1, which only mask 0x61 matches, so only
     * tvInverterTem is refreshed.
     */
    private boolean onChangeDataStrInverterTem(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrWorkMode(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrAcStatus(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrDcStatus(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrCoOnOff(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField Data, int fieldId) {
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
        // Copying and zeroing inside one lock keeps a change made during the pass for the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataStrInverterTemDataGet = null;
        java.lang.String dataStrCoOnOffDataGet = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrDcStatus = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrAcStatus = null;
        java.lang.String dataStrDcStatusDataGet = null;
        com.lordetix.sehi.ui.data.ViewModelInverter data = mData;
        java.lang.String dataStrWorkModeDataGet = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrCoOnOff = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrWorkMode = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrInverterTem = null;
        java.lang.String dataStrAcStatusDataGet = null;

        // Mask 0x7f covers all seven bits used, 0 to 6.
        if ((dirtyFlags & 0x7fL) != 0) {


                // With a null model the five references stay null. Their listeners are then
                // dropped, and each text view is given null.
                if (data != null) {
                    // read data.strDcStatus
                    dataStrDcStatus = data.strDcStatus;
                    // read data.strCoOnOff
                    dataStrCoOnOff = data.strCoOnOff;
                    // read data.strInverterTem
                    dataStrInverterTem = data.strInverterTem;
                    // read data.strWorkMode
                    dataStrWorkMode = data.strWorkMode;
                    // read data.strAcStatus
                    dataStrAcStatus = data.strAcStatus;
                }

                // Each mask joins one field's bit with the data bit 0x20 and the invalidate bit
                // 0x40, for example 0x61 = 0x1 | 0x20 | 0x40.
                if ((dirtyFlags & 0x61L) != 0) {
                        updateRegistration(0, dataStrInverterTem);

                        if (dataStrInverterTem != null) {
                            // read data.strInverterTem.get()
                            dataStrInverterTemDataGet = (java.lang.String) dataStrInverterTem.get();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                        updateRegistration(1, dataStrWorkMode);

                        if (dataStrWorkMode != null) {
                            // read data.strWorkMode.get()
                            dataStrWorkModeDataGet = (java.lang.String) dataStrWorkMode.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                        updateRegistration(2, dataStrAcStatus);

                        if (dataStrAcStatus != null) {
                            // read data.strAcStatus.get()
                            dataStrAcStatusDataGet = (java.lang.String) dataStrAcStatus.get();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                        updateRegistration(3, dataStrDcStatus);

                        if (dataStrDcStatus != null) {
                            // read data.strDcStatus.get()
                            dataStrDcStatusDataGet = (java.lang.String) dataStrDcStatus.get();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                        updateRegistration(4, dataStrCoOnOff);

                        if (dataStrCoOnOff != null) {
                            // read data.strCoOnOff.get()
                            dataStrCoOnOffDataGet = (java.lang.String) dataStrCoOnOff.get();
                        }
                }
        }
        // Each write uses the same mask as its read, so a text view is only set when its string
        // was just re-read.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAcStatus, dataStrAcStatusDataGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDcStatus, dataStrDcStatusDataGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoOnOff, dataStrCoOnOffDataGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInverterTem, dataStrInverterTemDataGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWorkMode, dataStrWorkModeDataGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.strInverterTem
        flag 1 (0x2L): data.strWorkMode
        flag 2 (0x4L): data.strAcStatus
        flag 3 (0x8L): data.strDcStatus
        flag 4 (0x10L): data.strCoOnOff
        flag 5 (0x20L): data
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
