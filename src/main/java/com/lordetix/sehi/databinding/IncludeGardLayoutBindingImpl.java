/*
 * Binds a ViewModelInverter's grid readings to a fold-card layout. Nine text views each show one
 * observable string, and one observable boolean shows or hides eight rows and separators together.
 * When an observable changes, onFieldChange sets that source's bit in mDirtyFlags; setData and
 * invalidateAll set their own bits, and each of these paths leads to a rebind. executeBindings
 * takes and clears the flags under the lock, then re-registers and reads only the sources whose
 * own bit, the data bit or the invalidate bit is set, and pushes those values into the matching
 * views. The bit layout is listed in the flag mapping at the end of the class.
 */
package com.lordetix.sehi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordetix.inverter.R;

/**
 * Holds, as mboundView fields, the views the base class does not expose by name; each is final and
 * is taken from the bindings array in the constructor, and the number in its name is its slot in
 * that array.
 */
public class IncludeGardLayoutBindingImpl extends IncludeGardLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null value here means no included sub-layouts are bound through this class.
        sIncludes = null;
        // Maps the chart_grid_layout_1 id to slot 18, so mapBindings puts that view at
        // bindings[18], which the constructor passes to the base class as a TableRow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chart_grid_layout_1, 18);
    }
    // views
    @NonNull
    public final com.lordetix.sehi.widget.MyFoldCardView mboundView0;
    /**
     * mboundView11, 12, 14, 2, 4, 5, 7 and 9 are the eight views whose visibility follows
     * data.multiPhaseVisible; all eight always receive the same value.
     */
    @NonNull
    public final android.view.View mboundView11;
    @NonNull
    public final android.widget.TableRow mboundView12;
    @NonNull
    public final android.view.View mboundView14;
    @NonNull
    public final android.widget.TableRow mboundView2;
    @NonNull
    public final android.view.View mboundView4;
    @NonNull
    public final android.widget.TableRow mboundView5;
    @NonNull
    public final android.view.View mboundView7;
    @NonNull
    public final android.widget.TableRow mboundView9;

    /**
     * mapBindings walks the view tree under root and fills a 19-slot array (indices 0 to 18) with
     * the views it finds, then delegates to the private constructor.
     */
    public IncludeGardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private IncludeGardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 10 is the number of observable slots this binding listens to, which are local
        // field ids 0 to 9 in onFieldChange and in the updateRegistration calls of
        // executeBindings.
        super(bindingComponent, root, 10
            , (android.widget.TableRow) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            );
        // Each bound view's tag is cleared once the view has been picked out of the bindings
        // array.
        this.tvGridReactivePower.setTag(null);
        this.mboundView0 = (com.lordetix.sehi.widget.MyFoldCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TableRow) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.TableRow) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TableRow) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TableRow) bindings[9];
        this.mboundView9.setTag(null);
        this.tvGridAPhraseCur.setTag(null);
        this.tvGridBPhraseCur.setTag(null);
        this.tvGridCPhraseCur.setTag(null);
        this.tvGridFre.setTag(null);
        this.tvGridAPhraseVol.setTag(null);
        this.tvGridBPhraseVol.setTag(null);
        this.tvGridCPhraseVol.setTag(null);
        this.tvGridActivePower.setTag(null);
        // Ties root to this binding object, so the binding can later be found again from the root
        // view.
        setRootTag(root);
        // Requests the first bind. Bit 0x800 lies inside every mask tested in executeBindings, so
        // the first pass reads every observable and writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR is enough, because 0x800 alone already passes
                // each per-view mask (for example 0xc01 = 0x800 | 0x400 | 0x1).
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending change. After executeBindings zeroes the flags, this
            // returns false until a new change arrives.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is accepted, and it is routed to setData; any other id returns false.
        // A non-null object of the wrong type makes the cast throw ClassCastException, while null
        // passes through and clears the model.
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
        // The model is stored before the dirty bit is set. Bit 0x400 is part of every mask, so the
        // next pass re-registers all ten observables against the new model, or unregisters them
        // when Data is null.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies listeners of this binding's own data property (id 1), then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that updateRegistration assigned to the observable. Each handler
     * returns true only for fieldId 0, the whole-value change that ObservableField and
     * ObservableBoolean report. An unknown slot or any other fieldId returns false, which marks
     * nothing dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataStrGridCPhraseCur((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 1 :
                return onChangeDataMultiPhaseVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDataStrGridActivePower((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 3 :
                return onChangeDataStrGridCPhraseVol((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 4 :
                return onChangeDataStrGridAPhraseCur((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 5 :
                return onChangeDataStrGridBPhraseVol((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 6 :
                return onChangeDataStrGridBPhraseCur((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 7 :
                return onChangeDataStrGridReactivePower((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 8 :
                return onChangeDataStrGridAPhraseVol((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 9 :
                return onChangeDataStrGridFre((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Example: when strGridCPhraseCur changes, bit 0x1 is set. The next pass only meets that bit
     * in mask 0xc01, so only tvGridCPhraseCur is re-read and re-set.
     */
    private boolean onChangeDataStrGridCPhraseCur(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives both the boolean read and the eight setVisibility calls through mask 0xc02.
     */
    private boolean onChangeDataMultiPhaseVisible(androidx.databinding.ObservableBoolean Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrGridActivePower(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrGridCPhraseVol(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrGridAPhraseCur(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrGridBPhraseVol(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrGridBPhraseCur(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrGridReactivePower(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrGridAPhraseVol(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStrGridFre(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField Data, int fieldId) {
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
        // The flags are copied and zeroed inside one lock. A change that arrives while the views
        // are being written sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults matter when data or a field is null. Each text then stays null, and the
        // boolean stays false, which makes the eight views GONE.
        java.lang.String dataStrGridBPhraseCurDataGet = null;
        java.lang.String dataStrGridFreDataGet = null;
        int dataMultiPhaseVisibleDataGetVISIBLEViewVISIBLEViewGONE = 0;
        java.lang.String dataStrGridCPhraseCurDataGet = null;
        java.lang.String dataStrGridAPhraseCurDataGet = null;
        java.lang.String dataStrGridActivePowerDataGet = null;
        java.lang.String dataStrGridCPhraseVolDataGet = null;
        boolean dataMultiPhaseVisibleDataGet = false;
        java.lang.String dataStrGridAPhraseVolDataGet = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrGridBPhraseCur = null;
        java.lang.String dataStrGridBPhraseVolDataGet = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrGridFre = null;
        androidx.databinding.ObservableBoolean dataMultiPhaseVisible = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrGridReactivePower = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrGridAPhraseCur = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrGridActivePower = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrGridBPhraseVol = null;
        java.lang.String dataStrGridReactivePowerDataGet = null;
        com.lordetix.sehi.ui.data.ViewModelInverter data = mData;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrGridCPhraseCur = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrGridCPhraseVol = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrGridAPhraseVol = null;

        // Mask 0xfff covers bits 0 to 11, every bit that code outside this method sets. Bits 12
        // and 13 only appear in the local copy below.
        if ((dirtyFlags & 0xfffL) != 0) {


                // The ten references are taken from the model only when it is non-null; otherwise
                // they stay null, and the registrations below drop their listeners.
                if (data != null) {
                    // read data.strGridBPhraseCur
                    dataStrGridBPhraseCur = data.strGridBPhraseCur;
                    // read data.multiPhaseVisible
                    dataMultiPhaseVisible = data.multiPhaseVisible;
                    // read data.strGridFre
                    dataStrGridFre = data.strGridFre;
                    // read data.strGridReactivePower
                    dataStrGridReactivePower = data.strGridReactivePower;
                    // read data.strGridAPhraseCur
                    dataStrGridAPhraseCur = data.strGridAPhraseCur;
                    // read data.strGridActivePower
                    dataStrGridActivePower = data.strGridActivePower;
                    // read data.strGridBPhraseVol
                    dataStrGridBPhraseVol = data.strGridBPhraseVol;
                    // read data.strGridCPhraseCur
                    dataStrGridCPhraseCur = data.strGridCPhraseCur;
                    // read data.strGridCPhraseVol
                    dataStrGridCPhraseVol = data.strGridCPhraseVol;
                    // read data.strGridAPhraseVol
                    dataStrGridAPhraseVol = data.strGridAPhraseVol;
                }


                // Mask 0xc01 is the field's own bit 0x1 plus the data bit 0x400 plus the
                // invalidate bit 0x800. updateRegistration moves slot 0's listener to the current
                // field, so later changes to it arrive as onFieldChange case 0.
                if ((dirtyFlags & 0xc01L) != 0) {
                        updateRegistration(0, dataStrGridCPhraseCur);

                        if (dataStrGridCPhraseCur != null) {
                            // read data.strGridCPhraseCur.get()
                            dataStrGridCPhraseCurDataGet = (java.lang.String) dataStrGridCPhraseCur.get();
                        }
                }
                // A false or null boolean yields View.GONE, which removes the rows from the layout
                // instead of only hiding them; true yields View.VISIBLE.
                if ((dirtyFlags & 0xc02L) != 0) {
                        updateRegistration(1, dataMultiPhaseVisible);

                        if (dataMultiPhaseVisible != null) {
                            // read data.multiPhaseVisible.get()
                            dataMultiPhaseVisibleDataGet = dataMultiPhaseVisible.get();
                        }
                    // Records, in the local copy only, which branch of the ternary is taken:
                    // 0x2000 for true, 0x1000 for false. mDirtyFlags is not touched here.
                    if((dirtyFlags & 0xc02L) != 0) {
                        if(dataMultiPhaseVisibleDataGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read data.multiPhaseVisible.get() ? View.VISIBLE : View.GONE
                        dataMultiPhaseVisibleDataGetVISIBLEViewVISIBLEViewGONE = ((dataMultiPhaseVisibleDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xc04L) != 0) {
                        updateRegistration(2, dataStrGridActivePower);

                        if (dataStrGridActivePower != null) {
                            // read data.strGridActivePower.get()
                            dataStrGridActivePowerDataGet = (java.lang.String) dataStrGridActivePower.get();
                        }
                }
                if ((dirtyFlags & 0xc08L) != 0) {
                        updateRegistration(3, dataStrGridCPhraseVol);

                        if (dataStrGridCPhraseVol != null) {
                            // read data.strGridCPhraseVol.get()
                            dataStrGridCPhraseVolDataGet = (java.lang.String) dataStrGridCPhraseVol.get();
                        }
                }
                if ((dirtyFlags & 0xc10L) != 0) {
                        updateRegistration(4, dataStrGridAPhraseCur);

                        if (dataStrGridAPhraseCur != null) {
                            // read data.strGridAPhraseCur.get()
                            dataStrGridAPhraseCurDataGet = (java.lang.String) dataStrGridAPhraseCur.get();
                        }
                }
                if ((dirtyFlags & 0xc20L) != 0) {
                        updateRegistration(5, dataStrGridBPhraseVol);

                        if (dataStrGridBPhraseVol != null) {
                            // read data.strGridBPhraseVol.get()
                            dataStrGridBPhraseVolDataGet = (java.lang.String) dataStrGridBPhraseVol.get();
                        }
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                        updateRegistration(6, dataStrGridBPhraseCur);

                        if (dataStrGridBPhraseCur != null) {
                            // read data.strGridBPhraseCur.get()
                            dataStrGridBPhraseCurDataGet = (java.lang.String) dataStrGridBPhraseCur.get();
                        }
                }
                if ((dirtyFlags & 0xc80L) != 0) {
                        updateRegistration(7, dataStrGridReactivePower);

                        if (dataStrGridReactivePower != null) {
                            // read data.strGridReactivePower.get()
                            dataStrGridReactivePowerDataGet = (java.lang.String) dataStrGridReactivePower.get();
                        }
                }
                // Mask 0xd00 is 0x100 (strGridAPhraseVol) with the data and invalidate bits; 0xe00
                // on strGridFre below is 0x200 with the same two.
                if ((dirtyFlags & 0xd00L) != 0) {
                        updateRegistration(8, dataStrGridAPhraseVol);

                        if (dataStrGridAPhraseVol != null) {
                            // read data.strGridAPhraseVol.get()
                            dataStrGridAPhraseVolDataGet = (java.lang.String) dataStrGridAPhraseVol.get();
                        }
                }
                if ((dirtyFlags & 0xe00L) != 0) {
                        updateRegistration(9, dataStrGridFre);

                        if (dataStrGridFre != null) {
                            // read data.strGridFre.get()
                            dataStrGridFreDataGet = (java.lang.String) dataStrGridFre.get();
                        }
                }
        }
        // Views are written only after every read. Each write uses the same mask as its read, so a
        // view is set only when its value was just re-read. Example: with only 0x80 pending,
        // tvGridReactivePower is the one view updated.
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGridReactivePower, dataStrGridReactivePowerDataGet);
        }
        // One visibility value is applied to all eight rows and separators, so they always change
        // together.
        if ((dirtyFlags & 0xc02L) != 0) {

            this.mboundView11.setVisibility(dataMultiPhaseVisibleDataGetVISIBLEViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(dataMultiPhaseVisibleDataGetVISIBLEViewVISIBLEViewGONE);
            this.mboundView14.setVisibility(dataMultiPhaseVisibleDataGetVISIBLEViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(dataMultiPhaseVisibleDataGetVISIBLEViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(dataMultiPhaseVisibleDataGetVISIBLEViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(dataMultiPhaseVisibleDataGetVISIBLEViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(dataMultiPhaseVisibleDataGetVISIBLEViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(dataMultiPhaseVisibleDataGetVISIBLEViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGridAPhraseCur, dataStrGridAPhraseCurDataGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGridBPhraseCur, dataStrGridBPhraseCurDataGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGridCPhraseCur, dataStrGridCPhraseCurDataGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGridFre, dataStrGridFreDataGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGridAPhraseVol, dataStrGridAPhraseVolDataGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGridBPhraseVol, dataStrGridBPhraseVolDataGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGridCPhraseVol, dataStrGridCPhraseVolDataGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGridActivePower, dataStrGridActivePowerDataGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.strGridCPhraseCur
        flag 1 (0x2L): data.multiPhaseVisible
        flag 2 (0x4L): data.strGridActivePower
        flag 3 (0x8L): data.strGridCPhraseVol
        flag 4 (0x10L): data.strGridAPhraseCur
        flag 5 (0x20L): data.strGridBPhraseVol
        flag 6 (0x40L): data.strGridBPhraseCur
        flag 7 (0x80L): data.strGridReactivePower
        flag 8 (0x100L): data.strGridAPhraseVol
        flag 9 (0x200L): data.strGridFre
        flag 10 (0x400L): data
        flag 11 (0x800L): invalidate all
        flag 12 (0x1000L): data.multiPhaseVisible.get() is false
        flag 13 (0x2000L): data.multiPhaseVisible.get() is true
    flag mapping end*/
}
