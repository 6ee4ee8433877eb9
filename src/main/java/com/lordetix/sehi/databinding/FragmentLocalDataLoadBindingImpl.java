/*
 * Shows eleven string values from a ViewModelInverter in eleven TextViews inside a LinearLayout,
 * one observable field per TextView. Pending work is kept as bits in dirtyFlags. Bits 0 to 10 each
 * stand for one field and are set through onFieldChange, bit 11 (0x800) is set by setData for a
 * new view model, and bit 12 (0x1000) is set by invalidateAll for a full refresh. Each of these
 * paths sets its bit under the object lock and asks for a rebind. executeBindings later takes and
 * clears the bits, re-reads the affected fields, re-registers listeners on them and writes their
 * values into the matching TextViews. The constructor must end with invalidateAll so that the
 * first pass fills every view.
 */
package com.lordetix.sehi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete subclass of FragmentLocalDataLoadBinding: the superclass holds mData and the TextView
 * fields, while this class owns the dirty bits, the change handlers and the binding pass that
 * reads the view model and writes the views.
 */
public class FragmentLocalDataLoadBindingImpl extends FragmentLocalDataLoadBinding  {

    /**
     * Handed to mapBindings; null means there are no included sub-layouts for it to resolve while
     * walking the hierarchy.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Also handed to mapBindings; being null, no separate table of ID-only views is used to place
     * views into the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // dirty flag
    public  long dirtyFlags = -1L;

    /**
     * mapBindings walks the hierarchy under root and returns an array of 12 views, with slot 0 for
     * the root LinearLayout and slots 1 to 11 for the TextViews, which the private constructor
     * unpacks.
     */
    public FragmentLocalDataLoadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 11 as the local field count, one observer slot for each observable field watched in
     * executeBindings (slots 0 to 10). The TextViews are passed by position, so the bindings
     * indices must line up with the superclass constructor's parameter order.
     */
    private FragmentLocalDataLoadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Once a view is held in a field, its tag is cleared so the marker mapBindings used to
        // find it no longer sits on the view.
        this.STRLOADAPHASECUR.setTag(null);
        this.STRLOADAPHASEVOL.setTag(null);
        this.STRLOADACTIVEPOWER.setTag(null);
        this.STRLOADBPHASECUR.setTag(null);
        this.STRLOADBPHASEVOL.setTag(null);
        this.STRLOADCPHASECUR.setTag(null);
        this.STRLOADCPHASEVOL.setTag(null);
        this.STRLOADFRE.setTag(null);
        this.STRLOADPOWERFACTOR.setTag(null);
        this.STRLOADREACTIVEPOWER.setTag(null);
        this.STRLOADAPPARENTPOWER.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so that a later bind call on the same view can
        // find the existing binding.
        setRootTag(root);
        // Must come after the fields are assigned: it sets bit 12, which every block in
        // executeBindings tests, so the first pass reads the whole view model and fills all eleven
        // TextViews.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x1000 alone. Nothing is lost, because every read and write
     * mask in executeBindings includes 0x1000, so the full set is refreshed anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, which is from a change request until the executeBindings pass
     * that takes and clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id. Id 1 is routed to setData, and any other id returns
     * false so the caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the "data" variable
        if (1 == variableId) {
            // A non-null value of another type makes this cast throw ClassCastException; null
            // passes through and clears the view model.
            setData((com.lordetix.sehi.ui.data.ViewModelInverter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and marks bit 11. Every read block in executeBindings tests 0x800,
     * so the next pass re-reads all eleven fields from the new object and moves each listener slot
     * onto the new fields.
     */
    @Override
    public void setData(@Nullable com.lordetix.sehi.ui.data.ViewModelInverter Data) {
        // executeBindings copies mData into a local once, so a single pass reads all its fields
        // from the same object even if this runs again meanwhile.
        this.mData = Data;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        // Notifies observers of this binding's own data property (id 1), then asks the base class
        // to schedule the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Called when an observed field fires. localFieldId is the slot number given to
     * updateRegistration in executeBindings, so the cases here must match those calls; for
     * example, slot 5 is strLoadFre and sets bit 0x20. An unknown slot marks nothing and returns
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataStrLoadApparentPower((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataStrLoadReactivePower((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataStrLoadAPhraseVol((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataStrLoadCPhraseVol((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataStrLoadAPhraseCur((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDataStrLoadFre((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDataStrLoadBPhraseCur((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDataStrLoadBPhraseVol((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeDataStrLoadActivePower((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeDataStrLoadCPhraseCur((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeDataStrLoadPowerFactor((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, the whole-value change notice of the observable; any other
     * property id is ignored and returns false. A true result tells the base class that this
     * change needs a rebind.
     */
    private boolean onChangeDataStrLoadApparentPower(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> DataStrLoadApparentPower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 pairs with mask 0x1801 in executeBindings, which re-reads
                    // strLoadApparentPower and refreshes STRLOADAPPARENTPOWER.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrLoadReactivePower(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> DataStrLoadReactivePower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrLoadAPhraseVol(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> DataStrLoadAPhraseVol, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrLoadCPhraseVol(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> DataStrLoadCPhraseVol, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrLoadAPhraseCur(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> DataStrLoadAPhraseCur, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the other handlers. Bit 0x20 set here matches mask 0x1820, which limits the
     * next pass to strLoadFre and STRLOADFRE.
     */
    private boolean onChangeDataStrLoadFre(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> DataStrLoadFre, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrLoadBPhraseCur(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> DataStrLoadBPhraseCur, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrLoadBPhraseVol(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> DataStrLoadBPhraseVol, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrLoadActivePower(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> DataStrLoadActivePower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrLoadCPhraseCur(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> DataStrLoadCPhraseCur, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the last observer slot, 10. Its bit 0x400 is the highest single-field bit, since
     * bits 11 and 12 belong to setData and invalidateAll.
     */
    private boolean onChangeDataStrLoadPowerFactor(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> DataStrLoadPowerFactor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the pending rebind in two phases: it first reads only the fields whose bits are set,
     * then writes only the matching TextViews. Each field's mask is its own bit plus 0x1800, so a
     * new view model or a full invalidate refreshes everything, while a single field change
     * touches one view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them under the lock means a change reported while this pass
        // runs sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A single read of mData, so all blocks below see the same view model even if setData
        // replaces it during the pass.
        com.lordetix.sehi.ui.data.ViewModelInverter data = mData;
        // These locals start as null. A null view model or a null field therefore reaches setText
        // as null rather than causing an exception.
        java.lang.String dataStrLoadAPhraseCurDataGet = null;
        java.lang.String dataStrLoadBPhraseVolDataGet = null;
        java.lang.String dataStrLoadActivePowerDataGet = null;
        java.lang.String dataStrLoadCPhraseCurDataGet = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> dataStrLoadAPhraseCur = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> dataStrLoadBPhraseVol = null;
        java.lang.String dataStrLoadApparentPowerDataGet = null;
        java.lang.String dataStrLoadCPhraseVolDataGet = null;
        java.lang.String dataStrLoadReactivePowerDataGet = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> dataStrLoadCPhraseCur = null;
        java.lang.String dataStrLoadPowerFactorDataGet = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> dataStrLoadActivePower = null;
        java.lang.String dataStrLoadFreDataGet = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> dataStrLoadCPhraseVol = null;
        java.lang.String dataStrLoadBPhraseCurDataGet = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> dataStrLoadBPhraseCur = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> dataStrLoadFre = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> dataStrLoadApparentPower = null;
        java.lang.String dataStrLoadAPhraseVolDataGet = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> dataStrLoadAPhraseVol = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> dataStrLoadReactivePower = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField<java.lang.String> dataStrLoadPowerFactor = null;

        // 0x1fff covers bits 0 to 12. With none of them set, no field is read, and each setText
        // block below tests a subset of these bits, so no view is written either.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Worked case: after strLoadFre changes, dirtyFlags is 0x20. Since 0x20 & 0x1801 is 0,
            // this block is skipped, while 0x20 & 0x1820 further down is non-zero, so only
            // strLoadFre is re-read.
            if ((dirtyFlags & 0x1801L) != 0) {
                    if (data != null) {
                        // read data.strLoadApparentPower
                        dataStrLoadApparentPower = data.strLoadApparentPower;
                    }
                    // Points observer slot 0 at the current field object in place of whatever it
                    // watched before; a null field leaves the slot watching nothing. This runs
                    // before get(), so a change made after the read is still reported through
                    // onFieldChange.
                    updateRegistration(0, dataStrLoadApparentPower);


                    // Checked separately from data, because a view model whose field is null still
                    // reaches this point.
                    if (dataStrLoadApparentPower != null) {
                        // read data.strLoadApparentPower.get()
                        dataStrLoadApparentPowerDataGet = dataStrLoadApparentPower.get();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                    if (data != null) {
                        // read data.strLoadReactivePower
                        dataStrLoadReactivePower = data.strLoadReactivePower;
                    }
                    updateRegistration(1, dataStrLoadReactivePower);


                    if (dataStrLoadReactivePower != null) {
                        // read data.strLoadReactivePower.get()
                        dataStrLoadReactivePowerDataGet = dataStrLoadReactivePower.get();
                    }
            }
            // The slot numbers 0 to 10 used in these updateRegistration calls are the localFieldId
            // values dispatched by onFieldChange; changing one requires changing the other.
            if ((dirtyFlags & 0x1804L) != 0) {
                    if (data != null) {
                        // read data.strLoadAPhraseVol
                        dataStrLoadAPhraseVol = data.strLoadAPhraseVol;
                    }
                    updateRegistration(2, dataStrLoadAPhraseVol);


                    if (dataStrLoadAPhraseVol != null) {
                        // read data.strLoadAPhraseVol.get()
                        dataStrLoadAPhraseVolDataGet = dataStrLoadAPhraseVol.get();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                    if (data != null) {
                        // read data.strLoadCPhraseVol
                        dataStrLoadCPhraseVol = data.strLoadCPhraseVol;
                    }
                    updateRegistration(3, dataStrLoadCPhraseVol);


                    if (dataStrLoadCPhraseVol != null) {
                        // read data.strLoadCPhraseVol.get()
                        dataStrLoadCPhraseVolDataGet = dataStrLoadCPhraseVol.get();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                    if (data != null) {
                        // read data.strLoadAPhraseCur
                        dataStrLoadAPhraseCur = data.strLoadAPhraseCur;
                    }
                    updateRegistration(4, dataStrLoadAPhraseCur);


                    if (dataStrLoadAPhraseCur != null) {
                        // read data.strLoadAPhraseCur.get()
                        dataStrLoadAPhraseCurDataGet = dataStrLoadAPhraseCur.get();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                    if (data != null) {
                        // read data.strLoadFre
                        dataStrLoadFre = data.strLoadFre;
                    }
                    updateRegistration(5, dataStrLoadFre);


                    if (dataStrLoadFre != null) {
                        // read data.strLoadFre.get()
                        dataStrLoadFreDataGet = dataStrLoadFre.get();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                    if (data != null) {
                        // read data.strLoadBPhraseCur
                        dataStrLoadBPhraseCur = data.strLoadBPhraseCur;
                    }
                    updateRegistration(6, dataStrLoadBPhraseCur);


                    if (dataStrLoadBPhraseCur != null) {
                        // read data.strLoadBPhraseCur.get()
                        dataStrLoadBPhraseCurDataGet = dataStrLoadBPhraseCur.get();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                    if (data != null) {
                        // read data.strLoadBPhraseVol
                        dataStrLoadBPhraseVol = data.strLoadBPhraseVol;
                    }
                    updateRegistration(7, dataStrLoadBPhraseVol);


                    if (dataStrLoadBPhraseVol != null) {
                        // read data.strLoadBPhraseVol.get()
                        dataStrLoadBPhraseVolDataGet = dataStrLoadBPhraseVol.get();
                    }
            }
            // 0x1900 is bit 8 (0x100, strLoadActivePower) combined with the shared 0x1800 bits.
            if ((dirtyFlags & 0x1900L) != 0) {
                    if (data != null) {
                        // read data.strLoadActivePower
                        dataStrLoadActivePower = data.strLoadActivePower;
                    }
                    updateRegistration(8, dataStrLoadActivePower);


                    if (dataStrLoadActivePower != null) {
                        // read data.strLoadActivePower.get()
                        dataStrLoadActivePowerDataGet = dataStrLoadActivePower.get();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                    if (data != null) {
                        // read data.strLoadCPhraseCur
                        dataStrLoadCPhraseCur = data.strLoadCPhraseCur;
                    }
                    updateRegistration(9, dataStrLoadCPhraseCur);


                    if (dataStrLoadCPhraseCur != null) {
                        // read data.strLoadCPhraseCur.get()
                        dataStrLoadCPhraseCurDataGet = dataStrLoadCPhraseCur.get();
                    }
            }
            // 0x1c00 is bit 10 (0x400, strLoadPowerFactor) combined with 0x1800; the sum does not
            // spill into another field's bit.
            if ((dirtyFlags & 0x1c00L) != 0) {
                    if (data != null) {
                        // read data.strLoadPowerFactor
                        dataStrLoadPowerFactor = data.strLoadPowerFactor;
                    }
                    updateRegistration(10, dataStrLoadPowerFactor);


                    if (dataStrLoadPowerFactor != null) {
                        // read data.strLoadPowerFactor.get()
                        dataStrLoadPowerFactorDataGet = dataStrLoadPowerFactor.get();
                    }
            }
        }
        // Writes happen only after all reads, and each is guarded by the same mask as its read
        // block, so a TextView is set only when its value was just fetched. The writes run in a
        // different order than the reads but pair by mask; for example, 0x1810 links
        // strLoadAPhraseCur to STRLOADAPHASECUR.
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.STRLOADAPHASECUR, dataStrLoadAPhraseCurDataGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.STRLOADAPHASEVOL, dataStrLoadAPhraseVolDataGet);
        }
        // Mask 0x1900 pairs this view with strLoadActivePower; a change to any other single field
        // leaves it untouched.
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.STRLOADACTIVEPOWER, dataStrLoadActivePowerDataGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.STRLOADBPHASECUR, dataStrLoadBPhraseCurDataGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.STRLOADBPHASEVOL, dataStrLoadBPhraseVolDataGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.STRLOADCPHASECUR, dataStrLoadCPhraseCurDataGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.STRLOADCPHASEVOL, dataStrLoadCPhraseVolDataGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.STRLOADFRE, dataStrLoadFreDataGet);
        }
        // Mask 0x1c00 pairs STRLOADPOWERFACTOR with strLoadPowerFactor, the field in observer slot
        // 10.
        if ((dirtyFlags & 0x1c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.STRLOADPOWERFACTOR, dataStrLoadPowerFactorDataGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.STRLOADREACTIVEPOWER, dataStrLoadReactivePowerDataGet);
        }
        // Final write: bit 0, or either of the shared bits, refreshes STRLOADAPPARENTPOWER with
        // the value read under the same mask at the start of the pass.
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.STRLOADAPPARENTPOWER, dataStrLoadApparentPowerDataGet);
        }
    }

    /* flag mapping
        flag 0 (0x1L): data.strLoadApparentPower
        flag 1 (0x2L): data.strLoadReactivePower
        flag 2 (0x4L): data.strLoadAPhraseVol
        flag 3 (0x8L): data.strLoadCPhraseVol
        flag 4 (0x10L): data.strLoadAPhraseCur
        flag 5 (0x20L): data.strLoadFre
        flag 6 (0x40L): data.strLoadBPhraseCur
        flag 7 (0x80L): data.strLoadBPhraseVol
        flag 8 (0x100L): data.strLoadActivePower
        flag 9 (0x200L): data.strLoadCPhraseCur
        flag 10 (0x400L): data.strLoadPowerFactor
        flag 11 (0x800L): data
        flag 12 (0x1000L): null
    flag mapping end*/
}
