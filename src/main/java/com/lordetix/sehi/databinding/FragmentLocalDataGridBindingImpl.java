/*
 * Keeps fourteen TextViews under a LinearLayout root in step with fourteen string ObservableFields
 * of a ViewModelInverter. All pending work is held in one long bitmask, dirtyFlags. Bits 0 to 13
 * each stand for one field, bit 14 for a newly set data object and bit 15 for a full invalidation.
 * setData, invalidateAll and the per-field change handlers only set bits and ask for a rebind.
 * executeBindings later takes and clears the mask under the object lock, re-reads each field whose
 * own bit or bit 14 or 15 is set, moves its change listener and writes its text. The slot numbers
 * passed to updateRegistration must match the ids switched on in onFieldChange and the bit each
 * handler sets.
 */
package com.lordetix.sehi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The fourteen TextViews and mData are not declared here, so they are inherited from
 * FragmentLocalDataGridBinding; this class adds only the root view, the dirty mask and the logic
 * that fills the views.
 */
public class FragmentLocalDataGridBindingImpl extends FragmentLocalDataGridBinding  {

    /**
     * Both lookup tables stay null, so mapBindings gets no included layouts and no extra id table
     * when it collects the views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    
    static {
        includes = null;
        viewsWithIds = null;
    }
    
    /**
     * Filled from slot 0 of the mapped bindings array, the only slot that is not a TextView.
     */
    @NonNull
    public final android.widget.LinearLayout layoutRoot;

    /**
     * Shared between threads; every write and the snapshot in executeBindings happen inside
     * synchronized(this). The initial -1 is replaced with 0x8000 by the invalidateAll call at the
     * end of the constructor.
     */
    public long dirtyFlags = -1L;

    
    /**
     * Asks mapBindings for 15 slots: slot 0 holds the root LinearLayout and slots 1 to 14 hold the
     * TextViews the private constructor casts.
     */
    public FragmentLocalDataGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }
    private FragmentLocalDataGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable slots this binding may register, matching the ids 0 to 13
        // handled in onFieldChange. The order of the casts must follow the superclass
        // constructor's parameter order, not the slot order.
        super(bindingComponent, root, 14,
            (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared once each view has been placed in the bindings array, so no view is
        // left carrying a tag.
        this.abLineVolView.setTag(null);
        this.aPhraseCurView.setTag(null);
        this.aPhraseVolView.setTag(null);
        this.activePowerView.setTag(null);
        this.bcLineVolView.setTag(null);
        this.bPhraseCurView.setTag(null);
        this.bPhraseVolView.setTag(null);
        this.caLineVolView.setTag(null);
        this.cPhraseCurView.setTag(null);
        this.cPhraseVolView.setTag(null);
        this.freView.setTag(null);
        this.powerFactorView.setTag(null);
        this.reactivePowerView.setTag(null);
        this.apparentPowerView.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the full-invalidation bit so that the first executeBindings writes every TextView,
        // even before any setData call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8000 lies inside every field mask (0xc000 plus one
                // low bit), so all fourteen fields are re-read anyway, and any bits set before are
                // covered.
                dirtyFlags = 0x8000L;
        }
        // Runs outside the lock so scheduling the rebind never holds the monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bit 14 left by setData alone.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is recognised; any other id leaves the binding unchanged and returns
        // false so the caller knows nothing was set.
        boolean variableSet = true;
        // 1: id of the "data" variable
        if (1 == variableId) {
            // Null passes the cast and clears the model, but an object of another type throws
            // ClassCastException here.
            setData((com.lordetix.sehi.ui.data.ViewModelInverter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.lordetix.sehi.ui.data.ViewModelInverter Data) {
        // The new model is stored before bit 14 (0x4000) is set. Bit 14 is in every field mask, so
        // the next pass re-reads all fourteen fields from this object.
        this.mData = Data;
        synchronized(this) {
            dirtyFlags |= 0x4000L;
        }
        // Tells listeners on this binding that property id 1 changed, the same id setVariable
        // accepts.
        notifyPropertyChanged(1);
        // Asks for a rebind; the text is written later in executeBindings, not during this call.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration. For example,
        // case 0 pairs with updateRegistration(0, strGridCALineVol) and bit 0x1. Ids outside 0 to
        // 13 fall through and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataStrGridCALineVol((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 1 :
                return onChangeDataStrGridCPhraseCur((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 2 :
                return onChangeDataStrGridBCLineVol((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 3 :
                return onChangeDataStrGridActivePower((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 4 :
                return onChangeDataStrGridCPhraseVol((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 5 :
                return onChangeDataStrGridAPhraseCur((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 6 :
                return onChangeDataStrGridPowerFactor((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 7 :
                return onChangeDataStrGridBPhraseVol((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 8 :
                return onChangeDataStrGridBPhraseCur((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 9 :
                return onChangeDataStrGridApparentPower((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 10 :
                return onChangeDataStrGridReactivePower((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 11 :
                return onChangeDataStrGridABLineVol((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 12 :
                return onChangeDataStrGridAPhraseVol((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 13 :
                return onChangeDataStrGridFre((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
        }
        // False here means no rebind is requested for this notification.
        return false;
    }
    private boolean onChangeDataStrGridCALineVol(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrGridCALineVol, int fieldId) {
        // Only notifications with fieldId 0 mark the field stale. Any other property id returns
        // false and sets no bit. Each handler below has this shape, with its bit equal to 1 <<
        // localFieldId, e.g. slot 13 sets 0x2000.
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps bits already set by other fields pending, so several changes that
                    // arrive before one pass are all applied.
                    dirtyFlags |= 0x1L;
            }
            // True tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrGridCPhraseCur(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrGridCPhraseCur, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrGridBCLineVol(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrGridBCLineVol, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrGridActivePower(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrGridActivePower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrGridCPhraseVol(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrGridCPhraseVol, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrGridAPhraseCur(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrGridAPhraseCur, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40; in executeBindings this bit is tested with mask 0xc040.
     */
    private boolean onChangeDataStrGridPowerFactor(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrGridPowerFactor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrGridBPhraseVol(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrGridBPhraseVol, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrGridBPhraseCur(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrGridBPhraseCur, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrGridApparentPower(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrGridApparentPower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrGridReactivePower(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrGridReactivePower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrGridABLineVol(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrGridABLineVol, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrGridAPhraseVol(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrGridAPhraseVol, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000; the highest field bit, tested with mask 0xe000.
     */
    private boolean onChangeDataStrGridFre(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrGridFre, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step. A change arriving while the views are
        // being written sets a fresh bit and leads to another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every value starts as null. A view whose field is null, or whose model is null, is
        // therefore given null text.
        java.lang.String dataStrGridCALineVolGet = null;
        java.lang.String dataStrGridCPhraseCurGet = null;
        java.lang.String dataStrGridBCLineVolGet = null;
        java.lang.String dataStrGridActivePowerGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataStrGridCPhraseVol = null;
        java.lang.String dataStrGridCPhraseVolGet = null;
        java.lang.String dataStrGridAPhraseCurGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataStrGridBPhraseVol = null;
        java.lang.String dataStrGridPowerFactorGet = null;
        java.lang.String dataStrGridBPhraseVolGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataStrGridReactivePower = null;
        androidx.databinding.ObservableField<java.lang.String> dataStrGridABLineVol = null;
        java.lang.String dataStrGridBPhraseCurGet = null;
        java.lang.String dataStrGridReactivePowerGet = null;
        java.lang.String dataStrGridABLineVolGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataStrGridAPhraseVol = null;
        androidx.databinding.ObservableField<java.lang.String> dataStrGridCALineVol = null;
        androidx.databinding.ObservableField<java.lang.String> dataStrGridApparentPower = null;
        androidx.databinding.ObservableField<java.lang.String> dataStrGridBCLineVol = null;
        androidx.databinding.ObservableField<java.lang.String> dataStrGridPowerFactor = null;
        androidx.databinding.ObservableField<java.lang.String> dataStrGridBPhraseCur = null;
        androidx.databinding.ObservableField<java.lang.String> dataStrGridActivePower = null;
        java.lang.String dataStrGridApparentPowerGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataStrGridAPhraseCur = null;
        androidx.databinding.ObservableField<java.lang.String> dataStrGridCPhraseCur = null;
        java.lang.String dataStrGridFreGet = null;
        java.lang.String dataStrGridAPhraseVolGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataStrGridFre = null;
        // mData is read once, so every field in this pass comes from the same model object even if
        // setData runs meanwhile.
        com.lordetix.sehi.ui.data.ViewModelInverter data = mData;

        // Skips all reading when none of the low sixteen bits is set. Every mask below fits inside
        // 0xffff.
        if ((dirtyFlags & 0xffffL) != 0) {


            // The mask 0xc001 is bit 0 plus bits 14 and 15. Example: when only strGridCALineVol
            // changed, dirtyFlags is 0x1, so 0x1 & 0xc001 is 0x1 and this block runs, while 0x1 &
            // 0xc002 is 0 and the CPhraseCur block is skipped.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (data != null) {
                        // read data.strGridCALineVol
                        dataStrGridCALineVol = data.strGridCALineVol;
                    }
                    // Called even when the field is null, so the listener in slot 0 moves to the
                    // current field object or is dropped when there is none. Without this, a
                    // replaced model would keep notifying through the old field.
                    updateRegistration(0, dataStrGridCALineVol);


                    // get() is called only on a present field; otherwise the text stays null.
                    if (dataStrGridCALineVol != null) {
                        // read data.strGridCALineVol.get()
                        dataStrGridCALineVolGet = dataStrGridCALineVol.get();
                    }
            }
            // Same steps for slot 1 and bit 0x2. A setData alone (0x4000) also matches here,
            // because 0x4000 & 0xc002 is nonzero.
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (data != null) {
                        // read data.strGridCPhraseCur
                        dataStrGridCPhraseCur = data.strGridCPhraseCur;
                    }
                    updateRegistration(1, dataStrGridCPhraseCur);


                    if (dataStrGridCPhraseCur != null) {
                        // read data.strGridCPhraseCur.get()
                        dataStrGridCPhraseCurGet = dataStrGridCPhraseCur.get();
                    }
            }
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (data != null) {
                        // read data.strGridBCLineVol
                        dataStrGridBCLineVol = data.strGridBCLineVol;
                    }
                    updateRegistration(2, dataStrGridBCLineVol);


                    if (dataStrGridBCLineVol != null) {
                        // read data.strGridBCLineVol.get()
                        dataStrGridBCLineVolGet = dataStrGridBCLineVol.get();
                    }
            }
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (data != null) {
                        // read data.strGridActivePower
                        dataStrGridActivePower = data.strGridActivePower;
                    }
                    updateRegistration(3, dataStrGridActivePower);


                    if (dataStrGridActivePower != null) {
                        // read data.strGridActivePower.get()
                        dataStrGridActivePowerGet = dataStrGridActivePower.get();
                    }
            }
            // Slot 4, bit 0x10. The slot number matches case 4 in onFieldChange, not the order in
            // which the views were passed to the superclass constructor.
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (data != null) {
                        // read data.strGridCPhraseVol
                        dataStrGridCPhraseVol = data.strGridCPhraseVol;
                    }
                    updateRegistration(4, dataStrGridCPhraseVol);


                    if (dataStrGridCPhraseVol != null) {
                        // read data.strGridCPhraseVol.get()
                        dataStrGridCPhraseVolGet = dataStrGridCPhraseVol.get();
                    }
            }
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (data != null) {
                        // read data.strGridAPhraseCur
                        dataStrGridAPhraseCur = data.strGridAPhraseCur;
                    }
                    updateRegistration(5, dataStrGridAPhraseCur);


                    if (dataStrGridAPhraseCur != null) {
                        // read data.strGridAPhraseCur.get()
                        dataStrGridAPhraseCurGet = dataStrGridAPhraseCur.get();
                    }
            }
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (data != null) {
                        // read data.strGridPowerFactor
                        dataStrGridPowerFactor = data.strGridPowerFactor;
                    }
                    updateRegistration(6, dataStrGridPowerFactor);


                    if (dataStrGridPowerFactor != null) {
                        // read data.strGridPowerFactor.get()
                        dataStrGridPowerFactorGet = dataStrGridPowerFactor.get();
                    }
            }
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (data != null) {
                        // read data.strGridBPhraseVol
                        dataStrGridBPhraseVol = data.strGridBPhraseVol;
                    }
                    updateRegistration(7, dataStrGridBPhraseVol);


                    if (dataStrGridBPhraseVol != null) {
                        // read data.strGridBPhraseVol.get()
                        dataStrGridBPhraseVolGet = dataStrGridBPhraseVol.get();
                    }
            }
            // Slot 8, bit 0x100. The hex mask now shows the field bit in the third digit: 0xc100
            // is 0xc000 plus 0x100.
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (data != null) {
                        // read data.strGridBPhraseCur
                        dataStrGridBPhraseCur = data.strGridBPhraseCur;
                    }
                    updateRegistration(8, dataStrGridBPhraseCur);


                    if (dataStrGridBPhraseCur != null) {
                        // read data.strGridBPhraseCur.get()
                        dataStrGridBPhraseCurGet = dataStrGridBPhraseCur.get();
                    }
            }
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (data != null) {
                        // read data.strGridApparentPower
                        dataStrGridApparentPower = data.strGridApparentPower;
                    }
                    updateRegistration(9, dataStrGridApparentPower);


                    if (dataStrGridApparentPower != null) {
                        // read data.strGridApparentPower.get()
                        dataStrGridApparentPowerGet = dataStrGridApparentPower.get();
                    }
            }
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (data != null) {
                        // read data.strGridReactivePower
                        dataStrGridReactivePower = data.strGridReactivePower;
                    }
                    updateRegistration(10, dataStrGridReactivePower);


                    if (dataStrGridReactivePower != null) {
                        // read data.strGridReactivePower.get()
                        dataStrGridReactivePowerGet = dataStrGridReactivePower.get();
                    }
            }
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (data != null) {
                        // read data.strGridABLineVol
                        dataStrGridABLineVol = data.strGridABLineVol;
                    }
                    updateRegistration(11, dataStrGridABLineVol);


                    if (dataStrGridABLineVol != null) {
                        // read data.strGridABLineVol.get()
                        dataStrGridABLineVolGet = dataStrGridABLineVol.get();
                    }
            }
            // 0xd000 is 0xc000 plus 0x1000; the field bit shares the top hex digit with bits 14
            // and 15, which is why the mask looks different from the others.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (data != null) {
                        // read data.strGridAPhraseVol
                        dataStrGridAPhraseVol = data.strGridAPhraseVol;
                    }
                    updateRegistration(12, dataStrGridAPhraseVol);


                    if (dataStrGridAPhraseVol != null) {
                        // read data.strGridAPhraseVol.get()
                        dataStrGridAPhraseVolGet = dataStrGridAPhraseVol.get();
                    }
            }
            // 0xe000 is 0xc000 plus 0x2000, following the same rule as the mask above.
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (data != null) {
                        // read data.strGridFre
                        dataStrGridFre = data.strGridFre;
                    }
                    updateRegistration(13, dataStrGridFre);


                    if (dataStrGridFre != null) {
                        // read data.strGridFre.get()
                        dataStrGridFreGet = dataStrGridFre.get();
                    }
            }
        }
        // Writes use the same mask as the read for each field, so a view is written only in a pass
        // where its value was just read. The order of the writes differs from the order of the
        // reads, but each view depends only on its own value.
        if ((dirtyFlags & 0xc800L) != 0) {

            // Line-voltage view for slot 11; it receives null when the model or its field is null.
            TextViewBindingAdapter.setText(this.abLineVolView, dataStrGridABLineVolGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            TextViewBindingAdapter.setText(this.aPhraseCurView, dataStrGridAPhraseCurGet);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            // Uses 0xd000, the mask that read strGridAPhraseVol above.
            TextViewBindingAdapter.setText(this.aPhraseVolView, dataStrGridAPhraseVolGet);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            TextViewBindingAdapter.setText(this.activePowerView, dataStrGridActivePowerGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            TextViewBindingAdapter.setText(this.bcLineVolView, dataStrGridBCLineVolGet);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            TextViewBindingAdapter.setText(this.bPhraseCurView, dataStrGridBPhraseCurGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            TextViewBindingAdapter.setText(this.bPhraseVolView, dataStrGridBPhraseVolGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            TextViewBindingAdapter.setText(this.caLineVolView, dataStrGridCALineVolGet);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            TextViewBindingAdapter.setText(this.cPhraseCurView, dataStrGridCPhraseCurGet);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            TextViewBindingAdapter.setText(this.cPhraseVolView, dataStrGridCPhraseVolGet);
        }
        // Uses 0xe000, matching the strGridFre read; a mismatch here would leave freView showing a
        // stale or null value.
        if ((dirtyFlags & 0xe000L) != 0) {

            TextViewBindingAdapter.setText(this.freView, dataStrGridFreGet);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            TextViewBindingAdapter.setText(this.powerFactorView, dataStrGridPowerFactorGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            TextViewBindingAdapter.setText(this.reactivePowerView, dataStrGridReactivePowerGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            // Last write of the pass. With a full invalidation (0x8000) or a new model (0x4000),
            // all fourteen views have now been set.
            TextViewBindingAdapter.setText(this.apparentPowerView, dataStrGridApparentPowerGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data.strGridCALineVol
        flag 1 (0x2L): data.strGridCPhraseCur
        flag 2 (0x4L): data.strGridBCLineVol
        flag 3 (0x8L): data.strGridActivePower
        flag 4 (0x10L): data.strGridCPhraseVol
        flag 5 (0x20L): data.strGridAPhraseCur
        flag 6 (0x40L): data.strGridPowerFactor
        flag 7 (0x80L): data.strGridBPhraseVol
        flag 8 (0x100L): data.strGridBPhraseCur
        flag 9 (0x200L): data.strGridApparentPower
        flag 10 (0x400L): data.strGridReactivePower
        flag 11 (0x800L): data.strGridABLineVol
        flag 12 (0x1000L): data.strGridAPhraseVol
        flag 13 (0x2000L): data.strGridFre
        flag 14 (0x4000L): data
        flag 15 (0x8000L): null
    flag mapping end*/
}
