/*
 * Binds a ViewModelInverter to ten TextViews inside a LinearLayout root, copying the string held
 * in each of ten observable fields into one view. Field changes arrive through onFieldChange,
 * which sets one bit per field in mDirtyFlags. setData sets a bit that covers every field, and
 * invalidateAll sets one more. Each path then asks for a rebind, and executeBindings later takes
 * and clears the bits under the object lock. It rereads only the fields whose mask matches,
 * re-registers their listeners and writes the strings to the views. The constructor must finish
 * its view lookup before invalidateAll schedules the first full pass.
 */
package com.lordetix.sehi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lordetix.sehi.ui.data.ViewModelInverter;

/**
 * Nine of the TextViews are handed to the parent binding; this class keeps the root layout and
 * tvDevice itself, plus the dirty-bit bookkeeping that decides which views a pass refreshes.
 */
public class FragmentLocalDataBatBindingImpl extends FragmentLocalDataBatBinding {

    /**
     * With both tables null, mapBindings has no included layouts or id-only views to resolve, so
     * it finds every view through its binding tag.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView tvDevice;

    /**
     * Asks mapBindings for 11 slots: index 0 is the root LinearLayout and indexes 1 to 10 are the
     * TextViews, which the private constructor then hands out by index.
     */
    public FragmentLocalDataBatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Runs only after mapBindings has filled the array, so every cast below reads a slot that the
     * layout lookup has already resolved.
     */
    private FragmentLocalDataBatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 given to the parent is the number of observable-field listener slots, matching
        // the local ids 0 to 9 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views, so the views no longer carry them.
        this.dataStrBatBmsState.setTag(null);
        this.dataStrBatCur.setTag(null);
        this.dataStrBatCutOffVol.setTag(null);
        this.dataStrBatDisChargeCCurrent.setTag(null);
        this.dataStrBatInverterPortVol.setTag(null);
        this.dataStrBatLeftEle.setTag(null);
        this.dataStrBatMaxCCurrent.setTag(null);
        this.dataStrBatSOH.setTag(null);
        this.dataStrBatVol.setTag(null);
        // The root and tvDevice are not passed to the parent, so they are cast and stored here,
        // from slots 0 and 10.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDevice = (android.widget.TextView) bindings[10];
        this.tvDevice.setTag(null);
        // setRootTag links the root back to this binding; invalidateAll then sets bit 11 and
        // requests the first pass, which refreshes all ten views because bit 11 is in every mask.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigning 0x800 instead of OR-ing it drops any pending per-field bits, which loses nothing
     * because bit 11 alone makes executeBindings reread every field.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set; this layout has no included bindings to
     * ask as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A value for id 1 that is not a ViewModelInverter fails the cast with ClassCastException; any
     * other id returns false so the caller knows the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is "data"
        if (1 == variableId) {
            setData((ViewModelInverter) variable);
        }
        else {
            // Returning false here leaves mData and the dirty bits untouched, so no rebind is
            // requested.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * mData is written before the lock is taken; the bit 0x400 then makes the next pass reread all
     * ten fields of the new model, since every per-field mask includes it.
     */
    @Override
    public void setData(@Nullable ViewModelInverter data) {
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells listeners on this binding that variable id 1 changed, then schedules the rebind
        // that applies the new model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot index given to updateRegistration in executeBindings, so case n
     * handles the field registered at n and casts it to CustomObservableField.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataStrBatCStatus((ViewModelInverter.CustomObservableField) object, fieldId);
            case 1 :
                return onChangeDataStrBatMaxCCur((ViewModelInverter.CustomObservableField) object, fieldId);
            case 2 :
                return onChangeDataStrBatCur((ViewModelInverter.CustomObservableField) object, fieldId);
            case 3 :
                return onChangeDataStrBatSoh((ViewModelInverter.CustomObservableField) object, fieldId);
            case 4 :
                return onChangeDataStrBatTem((ViewModelInverter.CustomObservableField) object, fieldId);
            case 5 :
                return onChangeDataStrBatSoc((ViewModelInverter.CustomObservableField) object, fieldId);
            case 6 :
                return onChangeDataStrBatVol((ViewModelInverter.CustomObservableField) object, fieldId);
            case 7 :
                return onChangeDataStrBatMaxDCur((ViewModelInverter.CustomObservableField) object, fieldId);
            case 8 :
                return onChangeDataStrBatInverterPortVol((ViewModelInverter.CustomObservableField) object, fieldId);
            case 9 :
                return onChangeDataStrBatStatus((ViewModelInverter.CustomObservableField) object, fieldId);
        }
        // An id outside 0 to 9 sets no bit and returns false, so no rebind follows.
        return false;
    }
    // field id 0 means "all properties changed"
    private boolean onChangeDataStrBatCStatus(ViewModelInverter.CustomObservableField objectData, int fieldId) {
        // Only fieldId 0 sets the slot's bit and returns true, which tells the base class to
        // request a rebind; any other property id returns false and the view keeps its text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1 with bit 0x2; the handlers below repeat it for slots 2 to 9 with
     * bits 0x4 up to 0x200.
     */
    private boolean onChangeDataStrBatMaxCCur(ViewModelInverter.CustomObservableField objectData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrBatCur(ViewModelInverter.CustomObservableField objectData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrBatSoh(ViewModelInverter.CustomObservableField objectData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrBatTem(ViewModelInverter.CustomObservableField objectData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrBatSoc(ViewModelInverter.CustomObservableField objectData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrBatVol(ViewModelInverter.CustomObservableField objectData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrBatMaxDCur(ViewModelInverter.CustomObservableField objectData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrBatInverterPortVol(ViewModelInverter.CustomObservableField objectData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrBatStatus(ViewModelInverter.CustomObservableField objectData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and triggers its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once, so every field in this pass comes from the same model even if
        // setData replaces it meanwhile; that replacement sets 0x400 and gets another pass.
        ViewModelInverter dataVM = mData;
        ObservableField dataDataStrBatCStatus = null;
        ObservableField dataDataStrBatMaxCCur = null;
        ObservableField dataDataStrBatCur = null;
        ObservableField dataDataStrBatSoh = null;
        ObservableField dataDataStrBatTem = null;
        ObservableField dataDataStrBatSoc = null;
        ObservableField dataDataStrBatVol = null;
        ObservableField dataDataStrBatMaxDCur = null;
        ObservableField dataDataStrBatInverterPortVol = null;
        ObservableField dataDataStrBatStatus = null;
        java.lang.String dataDataStrBatCStatusGet = null;
        java.lang.String dataDataStrBatMaxCCurGet = null;
        java.lang.String dataDataStrBatCurGet = null;
        java.lang.String dataDataStrBatSohGet = null;
        java.lang.String dataDataStrBatTemGet = null;
        java.lang.String dataDataStrBatSocGet = null;
        java.lang.String dataDataStrBatVolGet = null;
        java.lang.String dataDataStrBatMaxDCurGet = null;
        java.lang.String dataDataStrBatInverterPortVolGet = null;
        java.lang.String dataDataStrBatStatusGet = null;

        // 0xfff covers bits 0 to 11, so any snapshot built from the bits set in this class passes;
        // the inner masks then narrow the work.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each mask is the field's own bit plus 0xc00, bits 10 and 11. For example a change in
            // slot 2 gives a snapshot of 0x4, and only 0xc04 matches, so only that field is
            // reread; a snapshot of 0x400 after setData matches all ten masks.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (dataVM != null) {
                        // read data.dataStrBatCStatus
                        dataDataStrBatCStatus = dataVM.dataStrBatCStatus;
                    }
                    // updateRegistration points the slot-0 listener at the field object the model
                    // now holds; when the model or its field is null the slot gets null and the
                    // string stays null.
                    updateRegistration(0, dataDataStrBatCStatus);


                    // The cast assumes the field holds a String; any other value type throws
                    // ClassCastException here.
                    if (dataDataStrBatCStatus != null) {
                        // read data.dataStrBatCStatus.get()
                        dataDataStrBatCStatusGet = (java.lang.String) dataDataStrBatCStatus.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (dataVM != null) {
                        // read data.dataStrBatMaxCCur
                        dataDataStrBatMaxCCur = dataVM.dataStrBatMaxCCur;
                    }
                    updateRegistration(1, dataDataStrBatMaxCCur);


                    if (dataDataStrBatMaxCCur != null) {
                        // read data.dataStrBatMaxCCur.get()
                        dataDataStrBatMaxCCurGet = (java.lang.String) dataDataStrBatMaxCCur.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (dataVM != null) {
                        // read data.dataStrBatCur
                        dataDataStrBatCur = dataVM.dataStrBatCur;
                    }
                    updateRegistration(2, dataDataStrBatCur);


                    if (dataDataStrBatCur != null) {
                        // read data.dataStrBatCur.get()
                        dataDataStrBatCurGet = (java.lang.String) dataDataStrBatCur.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (dataVM != null) {
                        // read data.dataStrBatSoh
                        dataDataStrBatSoh = dataVM.dataStrBatSoh;
                    }
                    updateRegistration(3, dataDataStrBatSoh);


                    if (dataDataStrBatSoh != null) {
                        // read data.dataStrBatSoh.get()
                        dataDataStrBatSohGet = (java.lang.String) dataDataStrBatSoh.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (dataVM != null) {
                        // read data.dataStrBatTem
                        dataDataStrBatTem = dataVM.dataStrBatTem;
                    }
                    updateRegistration(4, dataDataStrBatTem);


                    if (dataDataStrBatTem != null) {
                        // read data.dataStrBatTem.get()
                        dataDataStrBatTemGet = (java.lang.String) dataDataStrBatTem.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (dataVM != null) {
                        // read data.dataStrBatSoc
                        dataDataStrBatSoc = dataVM.dataStrBatSoc;
                    }
                    updateRegistration(5, dataDataStrBatSoc);


                    if (dataDataStrBatSoc != null) {
                        // read data.dataStrBatSoc.get()
                        dataDataStrBatSocGet = (java.lang.String) dataDataStrBatSoc.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (dataVM != null) {
                        // read data.dataStrBatVol
                        dataDataStrBatVol = dataVM.dataStrBatVol;
                    }
                    updateRegistration(6, dataDataStrBatVol);


                    if (dataDataStrBatVol != null) {
                        // read data.dataStrBatVol.get()
                        dataDataStrBatVolGet = (java.lang.String) dataDataStrBatVol.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (dataVM != null) {
                        // read data.dataStrBatMaxDCur
                        dataDataStrBatMaxDCur = dataVM.dataStrBatMaxDCur;
                    }
                    updateRegistration(7, dataDataStrBatMaxDCur);


                    if (dataDataStrBatMaxDCur != null) {
                        // read data.dataStrBatMaxDCur.get()
                        dataDataStrBatMaxDCurGet = (java.lang.String) dataDataStrBatMaxDCur.get();
                    }
            }
            // Slots 8 and 9 show as 0xd00 and 0xe00 because their own bits, 0x100 and 0x200, share
            // a hex digit with bits 10 and 11.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (dataVM != null) {
                        // read data.dataStrBatInverterPortVol
                        dataDataStrBatInverterPortVol = dataVM.dataStrBatInverterPortVol;
                    }
                    updateRegistration(8, dataDataStrBatInverterPortVol);


                    if (dataDataStrBatInverterPortVol != null) {
                        // read data.dataStrBatInverterPortVol.get()
                        dataDataStrBatInverterPortVolGet = (java.lang.String) dataDataStrBatInverterPortVol.get();
                    }
            }
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (dataVM != null) {
                        // read data.dataStrBatStatus
                        dataDataStrBatStatus = dataVM.dataStrBatStatus;
                    }
                    updateRegistration(9, dataDataStrBatStatus);


                    if (dataDataStrBatStatus != null) {
                        // read data.dataStrBatStatus.get()
                        dataDataStrBatStatusGet = (java.lang.String) dataDataStrBatStatus.get();
                    }
            }
        }
        // The writes use the same masks as the reads, so a view is only touched when its string
        // was just read; a null string from a missing model or field is passed to the view as it
        // is.
        if ((dirtyFlags & 0xc01L) != 0) {
                TextViewBindingAdapter.setText(this.dataStrBatBmsState, dataDataStrBatCStatusGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
                TextViewBindingAdapter.setText(this.dataStrBatCur, dataDataStrBatCurGet);
        }
        // Views are paired with fields as written here, not by name: dataStrBatCutOffVol shows
        // dataStrBatMaxCCur, dataStrBatInverterPortVol shows dataStrBatSoc, dataStrBatLeftEle
        // shows dataStrBatSoh, dataStrBatMaxCCurrent shows dataStrBatStatus, and dataStrBatSOH
        // shows dataStrBatTem.
        if ((dirtyFlags & 0xc02L) != 0) {
                TextViewBindingAdapter.setText(this.dataStrBatCutOffVol, dataDataStrBatMaxCCurGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
                TextViewBindingAdapter.setText(this.dataStrBatDisChargeCCurrent, dataDataStrBatMaxDCurGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
                TextViewBindingAdapter.setText(this.dataStrBatInverterPortVol, dataDataStrBatSocGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
                TextViewBindingAdapter.setText(this.dataStrBatLeftEle, dataDataStrBatSohGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
                TextViewBindingAdapter.setText(this.dataStrBatMaxCCurrent, dataDataStrBatStatusGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
                TextViewBindingAdapter.setText(this.dataStrBatSOH, dataDataStrBatTemGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
                TextViewBindingAdapter.setText(this.dataStrBatVol, dataDataStrBatVolGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
                // tvDevice, held by this class rather than the parent, receives the slot-8 field
                // dataStrBatInverterPortVol under mask 0xd00.
                TextViewBindingAdapter.setText(this.tvDevice, dataDataStrBatInverterPortVolGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.dataStrBatCStatus
        flag 1 (0x2L): data.dataStrBatMaxCCur
        flag 2 (0x4L): data.dataStrBatCur
        flag 3 (0x8L): data.dataStrBatSoh
        flag 4 (0x10L): data.dataStrBatTem
        flag 5 (0x20L): data.dataStrBatSoc
        flag 6 (0x40L): data.dataStrBatVol
        flag 7 (0x80L): data.dataStrBatMaxDCur
        flag 8 (0x100L): data.dataStrBatInverterPortVol
        flag 9 (0x200L): data.dataStrBatStatus
        flag 10 (0x400L): data
        flag 11 (0x800L): null
    flag mapping end*/
}
