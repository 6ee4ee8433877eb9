/*
 * Binds six ViewModelInverter observable string fields to six text views in the included battery
 * layout. setData stores the model and sets bit 6, and a change in one observed field sets that
 * field's own bit through onFieldChange. executeBindings snapshots and clears the mask, then for
 * each field whose bit, the data bit or the full-refresh bit is set, it re-registers the
 * observable, reads its string and sets the matching text view. With a null model or field, that
 * view is given null text.
 */
package com.lordetix.sehi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.lordetix.inverter.R;

public class IncludeBatteryLayoutBindingImpl extends IncludeBatteryLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No nested includes; only the table row needs an id lookup, landing in slot 7.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chart_layout_bat_1, 7);
    }
    // views
    @NonNull
    public final com.lordetix.sehi.widget.MyFoldCardView mboundView0;

    public IncludeBatteryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root card in slot 0, the six text views in slots 1 to 6 and the row in
        // slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IncludeBatteryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one per observed string field, matching ids 0 to 5 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TableRow) bindings[7]
            );
        this.currentAView.setTag(null);
        this.currentBView.setTag(null);
        this.currentCView.setTag(null);
        this.serialNumberView.setTag(null);
        this.voltageAView.setTag(null);
        this.voltageBView.setTag(null);
        // The root card is kept here because the parent class has no field for it.
        this.mboundView0 = (com.lordetix.sehi.widget.MyFoldCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 7 alone requests a full refresh; every mask test in executeBindings
                // includes bit 0x80.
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
        boolean variableSet = true;
        // Only variable id 1 is accepted; it routes to setData.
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
            // Flag 6 marks a new model, which forces all six fields to be re-read from it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one string field: 0 cur, 1 soh, 2 tem, 3 soc, 4 vol, 5
        // status.
        switch (localFieldId) {
            case 0 :
                return onChangeDataStrBatCur((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 1 :
                return onChangeDataStrBatSoh((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 2 :
                return onChangeDataStrBatTem((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 3 :
                return onChangeDataStrBatSoc((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 4 :
                return onChangeDataStrBatVol((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 5 :
                return onChangeDataStrBatStatus((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataStrBatCur(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrBatCur, int fieldId) {
        // fieldId 0 is the only change id that dirties the view; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrBatSoh(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrBatSoh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrBatTem(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrBatTem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrBatSoc(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrBatSoc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrBatVol(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrBatVol, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrBatStatus(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrBatStatus, int fieldId) {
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
        // Taking and zeroing the mask together means a change arriving mid-bind is kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataStrBatCurDataAndroidStringInstance = null;
        ObservableField dataStrBatCur = null;
        ObservableField dataStrBatSoh = null;
        ObservableField dataStrBatTem = null;
        ObservableField dataStrBatSoc = null;
        java.lang.String dataStrBatSohDataAndroidStringInstance = null;
        java.lang.String dataStrBatSocDataAndroidStringInstance = null;
        java.lang.String dataStrBatVolDataAndroidStringInstance = null;
        java.lang.String dataStrBatTemDataAndroidStringInstance = null;
        com.lordetix.sehi.ui.data.ViewModelInverter data = mData;
        ObservableField dataStrBatVol = null;
        java.lang.String dataStrBatStatusDataAndroidStringInstance = null;
        ObservableField dataStrBatStatus = null;

        // 0xff covers all eight flags, so the reads are skipped entirely when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is flags 7, 6 and 0: the current-field block runs on a full refresh, a new
            // model or a change to str_bat_cur alone.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (data != null) {
                        // read data.str_bat_cur
                        dataStrBatCur = data.str_bat_cur;
                    }
                    // Re-registering slot 0 to whatever field is current means a replaced field is
                    // observed from now on; a null field leaves slot 0 unobserved.
                    updateRegistration(0, dataStrBatCur);


                    // A null model leaves dataStrBatCur null, so the string stays null and the
                    // view is later set to null text.
                    if (dataStrBatCur != null) {
                        // read data.str_bat_cur.get()
                        dataStrBatCurDataAndroidStringInstance = (java.lang.String) dataStrBatCur.get();
                    }
            }
            // 0xc2 adds flag 1 for str_bat_soh; each block below follows the same pattern with its
            // own bit.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (data != null) {
                        // read data.str_bat_soh
                        dataStrBatSoh = data.str_bat_soh;
                    }
                    updateRegistration(1, dataStrBatSoh);


                    if (dataStrBatSoh != null) {
                        // read data.str_bat_soh.get()
                        dataStrBatSohDataAndroidStringInstance = (java.lang.String) dataStrBatSoh.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (data != null) {
                        // read data.str_bat_tem
                        dataStrBatTem = data.str_bat_tem;
                    }
                    updateRegistration(2, dataStrBatTem);


                    if (dataStrBatTem != null) {
                        // read data.str_bat_tem.get()
                        dataStrBatTemDataAndroidStringInstance = (java.lang.String) dataStrBatTem.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (data != null) {
                        // read data.str_bat_soc
                        dataStrBatSoc = data.str_bat_soc;
                    }
                    updateRegistration(3, dataStrBatSoc);


                    if (dataStrBatSoc != null) {
                        // read data.str_bat_soc.get()
                        dataStrBatSocDataAndroidStringInstance = (java.lang.String) dataStrBatSoc.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (data != null) {
                        // read data.str_bat_vol
                        dataStrBatVol = data.str_bat_vol;
                    }
                    updateRegistration(4, dataStrBatVol);


                    if (dataStrBatVol != null) {
                        // read data.str_bat_vol.get()
                        dataStrBatVolDataAndroidStringInstance = (java.lang.String) dataStrBatVol.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (data != null) {
                        // read data.str_bat_status
                        dataStrBatStatus = data.str_bat_status;
                    }
                    updateRegistration(5, dataStrBatStatus);


                    if (dataStrBatStatus != null) {
                        // read data.str_bat_status.get()
                        dataStrBatStatusDataAndroidStringInstance = (java.lang.String) dataStrBatStatus.get();
                    }
            }
        }
        // Writes use the same masks as the reads, so each view changes only when its own string
        // was read in this pass.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentAView, dataStrBatCurDataAndroidStringInstance);
        }
        // currentBView receives str_bat_soc. For example, a change to soc alone sets 0x8; only the
        // 0xc8 tests match, so only this view is rewritten.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentBView, dataStrBatSocDataAndroidStringInstance);
        }
        // currentCView receives str_bat_soh, under mask 0xc2.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentCView, dataStrBatSohDataAndroidStringInstance);
        }
        // serialNumberView receives str_bat_status, under mask 0xe0.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serialNumberView, dataStrBatStatusDataAndroidStringInstance);
        }
        // voltageAView receives str_bat_tem and voltageBView, next, receives str_bat_vol.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voltageAView, dataStrBatTemDataAndroidStringInstance);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voltageBView, dataStrBatVolDataAndroidStringInstance);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
        flag 0 (0x1L): data.str_bat_cur
        flag 1 (0x2L): data.str_bat_soh
        flag 2 (0x4L): data.str_bat_tem
        flag 3 (0x8L): data.str_bat_soc
        flag 4 (0x10L): data.str_bat_vol
        flag 5 (0x20L): data.str_bat_status
        flag 6 (0x40L): data
        flag 7 (0x80L): null
    flag mapping end*/
}
