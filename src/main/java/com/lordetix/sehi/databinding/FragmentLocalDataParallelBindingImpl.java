/*
 * Shows fifteen views, a LinearLayout root and fourteen TextViews, filled with the strings held by
 * fourteen CustomObservableField members of a ViewModelInverter set as the "data" variable. Each
 * observable gets a local field id from 0 to 13 and a dirty bit of the same number.
 * updateRegistration subscribes to the observable, onFieldChange turns its change notice into that
 * bit, and executeBindings re-reads only the observables whose bit is set, or every one when
 * shared bit 14 or 15 is set. mDirtyFlags is the one piece of shared state and is read and written
 * under the instance lock, so a change noted while a rebind runs stays set for a later pass.
 */
package com.lordetix.sehi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Because sViewsWithIds is null, views 1 to 14 are reached only through the mboundView fields,
 * each filled from the array that mapBindings returns, at that view's binding index.
 */
public class FragmentLocalDataParallelBindingImpl extends FragmentLocalDataParallelBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to build.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is looked up by resource id; every bound view is found by its binding
     * index alone.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Shows data.strInvActivePower; rewritten when bit 10, 14 or 15 is set (mask 0xc400).
     */
    @NonNull
    public final android.widget.TextView mboundView1;
    /**
     * Shows data.strPvTotalPower; rewritten under mask 0xc800 (bit 11, 14 or 15).
     */
    @NonNull
    public final android.widget.TextView mboundView10;
    /**
     * Shows data.strBatTotalPower; rewritten under mask 0xc002 (bit 1, 14 or 15).
     */
    @NonNull
    public final android.widget.TextView mboundView11;
    /**
     * Shows data.strBatTotalCurrent; rewritten under mask 0xe000 (bit 13, 14 or 15).
     */
    @NonNull
    public final android.widget.TextView mboundView12;
    /**
     * Shows data.strBatTotalChargeCurrent; rewritten under mask 0xc200 (bit 9, 14 or 15).
     */
    @NonNull
    public final android.widget.TextView mboundView13;
    /**
     * Shows data.strBatTotalDischargeCurrent; rewritten under mask 0xc040 (bit 6, 14 or 15).
     */
    @NonNull
    public final android.widget.TextView mboundView14;
    /**
     * Shows data.strInvReactivePower; rewritten under mask 0xc080 (bit 7, 14 or 15).
     */
    @NonNull
    public final android.widget.TextView mboundView2;
    /**
     * Shows data.strInvApparentPower; rewritten under mask 0xc100 (bit 8, 14 or 15).
     */
    @NonNull
    public final android.widget.TextView mboundView3;
    /**
     * Shows data.strLocalLoadActivePower; rewritten under mask 0xd000 (bit 12, 14 or 15).
     */
    @NonNull
    public final android.widget.TextView mboundView4;
    /**
     * Shows data.strLocalLoadReactivePower; rewritten under mask 0xc008 (bit 3, 14 or 15).
     */
    @NonNull
    public final android.widget.TextView mboundView5;
    /**
     * Shows data.strLocalLoadApparentPower; rewritten under mask 0xc010 (bit 4, 14 or 15).
     */
    @NonNull
    public final android.widget.TextView mboundView6;
    /**
     * Shows data.strLocalLoadPhraseAActivePower; rewritten under mask 0xc001 (bit 0, 14 or 15).
     */
    @NonNull
    public final android.widget.TextView mboundView7;
    /**
     * Shows data.strLocalLoadPhraseBActivePower; rewritten under mask 0xc020 (bit 5, 14 or 15).
     */
    @NonNull
    public final android.widget.TextView mboundView8;
    /**
     * Shows data.strLocalLoadPhraseCActivePower; rewritten under mask 0xc004 (bit 2, 14 or 15).
     */
    @NonNull
    public final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the inflated tree under root and returns 15 slots, one for each bound view
     * index from 0 to 14; the private constructor reads each slot by that index.
     */
    public FragmentLocalDataParallelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentLocalDataParallelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 passed up is the number of local field ids (0 to 13) that updateRegistration and
        // onFieldChange share. Bits 14 and 15 of mDirtyFlags are not observed fields and need no
        // id.
        super(bindingComponent, root, 14
        );
        // Each cast assumes the layout puts that view type at that index; a mismatch throws
        // ClassCastException here, during construction.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag marked this view for lookup while mapBindings ran; clearing it leaves the view's
        // tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding so the binding can be got back from that view later.
        setRootTag(root);
        // Called last so every view field is set before a rebind is requested. It replaces the
        // all-ones starting value of mDirtyFlags with bit 15 alone, and because bit 15 is in every
        // mask, the first pass fills all fourteen TextViews.
        invalidateAll();
    }

    /**
     * Marks everything stale with bit 15 (0x8000), which every field mask from 0xc001 to 0xe000
     * contains. The next executeBindings therefore re-reads every observable and renews every
     * registration; requestRebind is called outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because bit 15 on its own already
                // selects every block that the other bits could.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit at all is set, checked under the same lock that executeBindings
     * holds when it clears the bits.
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
     * Only variable id 1 is taken. The value is cast to ViewModelInverter, so a value of another
     * type under id 1 throws ClassCastException. Any other id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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

    /**
     * Sets bit 14 (0x4000), which is in every field mask, so the next pass re-reads all fourteen
     * observables from the new object and moves each registration to them. With null, every
     * observable local stays null, updateRegistration gets null for each id, and each TextView is
     * passed null text.
     */
    @Override
    public void setData(@Nullable com.lordetix.sehi.ui.data.ViewModelInverter Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Tells property callbacks on this binding that variable 1 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the first argument that executeBindings passed to updateRegistration, so
     * these case numbers, those ids and the bit each handler sets must stay in step. An id outside
     * 0 to 13 falls through, returns false and marks nothing. A true return is what leads to a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataStrLocalLoadPhraseAActivePower((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 1 :
                return onChangeDataStrBatTotalPower((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 2 :
                return onChangeDataStrLocalLoadPhraseCActivePower((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 3 :
                return onChangeDataStrLocalLoadReactivePower((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 4 :
                return onChangeDataStrLocalLoadApparentPower((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 5 :
                return onChangeDataStrLocalLoadPhraseBActivePower((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 6 :
                return onChangeDataStrBatTotalDischargeCurrent((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 7 :
                return onChangeDataStrInvReactivePower((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 8 :
                return onChangeDataStrInvApparentPower((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 9 :
                return onChangeDataStrBatTotalChargeCurrent((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 10 :
                return onChangeDataStrInvActivePower((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 11 :
                return onChangeDataStrPvTotalPower((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 12 :
                return onChangeDataStrLocalLoadActivePower((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
            case 13 :
                return onChangeDataStrBatTotalCurrent((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
        }
        return false;
    }
    // field id 0 means that the whole observable changed
    private boolean onChangeDataStrLocalLoadPhraseAActivePower(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrLocalLoadPhraseAActivePower, int fieldId) {
        // Any fieldId other than 0 is ignored. A whole-value change sets bit 0, and on the next
        // pass only mboundView7 is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 sets bit 1, which feeds mboundView11.
     */
    private boolean onChangeDataStrBatTotalPower(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrBatTotalPower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2 sets bit 2, which feeds mboundView9.
     */
    private boolean onChangeDataStrLocalLoadPhraseCActivePower(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrLocalLoadPhraseCActivePower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3 sets bit 3, which feeds mboundView5.
     */
    private boolean onChangeDataStrLocalLoadReactivePower(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrLocalLoadReactivePower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4 sets bit 4, which feeds mboundView6.
     */
    private boolean onChangeDataStrLocalLoadApparentPower(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrLocalLoadApparentPower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5 sets bit 5, which feeds mboundView8.
     */
    private boolean onChangeDataStrLocalLoadPhraseBActivePower(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrLocalLoadPhraseBActivePower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6 sets bit 6, which feeds mboundView14.
     */
    private boolean onChangeDataStrBatTotalDischargeCurrent(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrBatTotalDischargeCurrent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7 sets bit 7, which feeds mboundView2.
     */
    private boolean onChangeDataStrInvReactivePower(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrInvReactivePower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8 sets bit 8, which feeds mboundView3.
     */
    private boolean onChangeDataStrInvApparentPower(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrInvApparentPower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 9 sets bit 9, which feeds mboundView13.
     */
    private boolean onChangeDataStrBatTotalChargeCurrent(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrBatTotalChargeCurrent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 10 sets bit 10, which feeds mboundView1.
     */
    private boolean onChangeDataStrInvActivePower(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrInvActivePower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 11 sets bit 11, which feeds mboundView10.
     */
    private boolean onChangeDataStrPvTotalPower(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrPvTotalPower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 12 sets bit 12, which feeds mboundView4.
     */
    private boolean onChangeDataStrLocalLoadActivePower(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrLocalLoadActivePower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 13 sets bit 13, which feeds mboundView12.
     */
    private boolean onChangeDataStrBatTotalCurrent(com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField DataStrBatTotalCurrent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, and the rest of the method runs
        // without the lock. A notice that arrives meanwhile sets a fresh bit and is handled by a
        // later pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataStrLocalLoadPhraseAActivePowerJavaLangStringDataGet = null;
        com.lordetix.sehi.ui.data.ViewModelInverter data = mData;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrLocalLoadPhraseAActivePower = null;
        java.lang.String dataStrBatTotalPowerJavaLangStringDataGet = null;
        java.lang.String dataStrLocalLoadPhraseCActivePowerJavaLangStringDataGet = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrBatTotalPower = null;
        java.lang.String dataStrLocalLoadReactivePowerJavaLangStringDataGet = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrLocalLoadReactivePower = null;
        java.lang.String dataStrLocalLoadApparentPowerJavaLangStringDataGet = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrLocalLoadPhraseCActivePower = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrLocalLoadApparentPower = null;
        java.lang.String dataStrLocalLoadPhraseBActivePowerJavaLangStringDataGet = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrLocalLoadPhraseBActivePower = null;
        java.lang.String dataStrBatTotalDischargeCurrentJavaLangStringDataGet = null;
        java.lang.String dataStrInvReactivePowerJavaLangStringDataGet = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrBatTotalDischargeCurrent = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrInvReactivePower = null;
        java.lang.String dataStrInvApparentPowerJavaLangStringDataGet = null;
        java.lang.String dataStrBatTotalChargeCurrentJavaLangStringDataGet = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrInvApparentPower = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrBatTotalChargeCurrent = null;
        java.lang.String dataStrInvActivePowerJavaLangStringDataGet = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrInvActivePower = null;
        java.lang.String dataStrPvTotalPowerJavaLangStringDataGet = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrPvTotalPower = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrLocalLoadActivePower = null;
        java.lang.String dataStrLocalLoadActivePowerJavaLangStringDataGet = null;
        com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField dataStrBatTotalCurrent = null;
        java.lang.String dataStrBatTotalCurrentJavaLangStringDataGet = null;

        // 0xffff covers bits 0 to 15. If none is set, every read block is skipped, and since each
        // setText mask below is a subset of these bits, no view is written either.
        if ((dirtyFlags & 0xffffL) != 0) {


            // 0xc001 is bit 0 for this observable, plus bit 14 (new data) and bit 15
            // (invalidateAll). For example, after only onChangeDataStrBatTotalPower, dirtyFlags is
            // 0x2; 0x2 & 0xc001 is 0, so this block is skipped and only the 0xc002 block and
            // mboundView11 run.
            if ((dirtyFlags & 0xc001L) != 0) {
                    if (data != null) {
                        // read data.strLocalLoadPhraseAActivePower
                        dataStrLocalLoadPhraseAActivePower = data.strLocalLoadPhraseAActivePower;
                    }
                // Runs even when data is null, so the listener for id 0 always follows the object
                // just read, or is given null when there is none.
                updateRegistration(0, dataStrLocalLoadPhraseAActivePower);


                // With no data or no observable the string stays null, and that null is what
                // reaches mboundView7.
                if (dataStrLocalLoadPhraseAActivePower != null) {
                    dataStrLocalLoadPhraseAActivePowerJavaLangStringDataGet = dataStrLocalLoadPhraseAActivePower.get();
                }
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                    if (data != null) {
                        // read data.strBatTotalPower
                        dataStrBatTotalPower = data.strBatTotalPower;
                    }
                updateRegistration(1, dataStrBatTotalPower);


                if (dataStrBatTotalPower != null) {
                    dataStrBatTotalPowerJavaLangStringDataGet = dataStrBatTotalPower.get();
                }
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                    if (data != null) {
                        // read data.strLocalLoadPhraseCActivePower
                        dataStrLocalLoadPhraseCActivePower = data.strLocalLoadPhraseCActivePower;
                    }
                updateRegistration(2, dataStrLocalLoadPhraseCActivePower);


                if (dataStrLocalLoadPhraseCActivePower != null) {
                    dataStrLocalLoadPhraseCActivePowerJavaLangStringDataGet = dataStrLocalLoadPhraseCActivePower.get();
                }
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                    if (data != null) {
                        // read data.strLocalLoadReactivePower
                        dataStrLocalLoadReactivePower = data.strLocalLoadReactivePower;
                    }
                updateRegistration(3, dataStrLocalLoadReactivePower);


                if (dataStrLocalLoadReactivePower != null) {
                    dataStrLocalLoadReactivePowerJavaLangStringDataGet = dataStrLocalLoadReactivePower.get();
                }
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                    if (data != null) {
                        // read data.strLocalLoadApparentPower
                        dataStrLocalLoadApparentPower = data.strLocalLoadApparentPower;
                    }
                updateRegistration(4, dataStrLocalLoadApparentPower);


                if (dataStrLocalLoadApparentPower != null) {
                    dataStrLocalLoadApparentPowerJavaLangStringDataGet = dataStrLocalLoadApparentPower.get();
                }
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                    if (data != null) {
                        // read data.strLocalLoadPhraseBActivePower
                        dataStrLocalLoadPhraseBActivePower = data.strLocalLoadPhraseBActivePower;
                    }
                updateRegistration(5, dataStrLocalLoadPhraseBActivePower);


                if (dataStrLocalLoadPhraseBActivePower != null) {
                    dataStrLocalLoadPhraseBActivePowerJavaLangStringDataGet = dataStrLocalLoadPhraseBActivePower.get();
                }
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                    if (data != null) {
                        // read data.strBatTotalDischargeCurrent
                        dataStrBatTotalDischargeCurrent = data.strBatTotalDischargeCurrent;
                    }
                updateRegistration(6, dataStrBatTotalDischargeCurrent);


                if (dataStrBatTotalDischargeCurrent != null) {
                    dataStrBatTotalDischargeCurrentJavaLangStringDataGet = dataStrBatTotalDischargeCurrent.get();
                }
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                    if (data != null) {
                        // read data.strInvReactivePower
                        dataStrInvReactivePower = data.strInvReactivePower;
                    }
                updateRegistration(7, dataStrInvReactivePower);


                if (dataStrInvReactivePower != null) {
                    dataStrInvReactivePowerJavaLangStringDataGet = dataStrInvReactivePower.get();
                }
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                    if (data != null) {
                        // read data.strInvApparentPower
                        dataStrInvApparentPower = data.strInvApparentPower;
                    }
                updateRegistration(8, dataStrInvApparentPower);


                if (dataStrInvApparentPower != null) {
                    dataStrInvApparentPowerJavaLangStringDataGet = dataStrInvApparentPower.get();
                }
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                    if (data != null) {
                        // read data.strBatTotalChargeCurrent
                        dataStrBatTotalChargeCurrent = data.strBatTotalChargeCurrent;
                    }
                updateRegistration(9, dataStrBatTotalChargeCurrent);


                if (dataStrBatTotalChargeCurrent != null) {
                    dataStrBatTotalChargeCurrentJavaLangStringDataGet = dataStrBatTotalChargeCurrent.get();
                }
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                    if (data != null) {
                        // read data.strInvActivePower
                        dataStrInvActivePower = data.strInvActivePower;
                    }
                updateRegistration(10, dataStrInvActivePower);


                if (dataStrInvActivePower != null) {
                    dataStrInvActivePowerJavaLangStringDataGet = dataStrInvActivePower.get();
                }
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                    if (data != null) {
                        // read data.strPvTotalPower
                        dataStrPvTotalPower = data.strPvTotalPower;
                    }
                updateRegistration(11, dataStrPvTotalPower);


                if (dataStrPvTotalPower != null) {
                    dataStrPvTotalPowerJavaLangStringDataGet = dataStrPvTotalPower.get();
                }
            }
            // 0xd000 is 0x8000 | 0x4000 | 0x1000. Bit 12 falls in the top hex digit, which is why
            // this mask does not read 0xc....
            if ((dirtyFlags & 0xd000L) != 0) {
                    if (data != null) {
                        // read data.strLocalLoadActivePower
                        dataStrLocalLoadActivePower = data.strLocalLoadActivePower;
                    }
                updateRegistration(12, dataStrLocalLoadActivePower);


                if (dataStrLocalLoadActivePower != null) {
                    dataStrLocalLoadActivePowerJavaLangStringDataGet = dataStrLocalLoadActivePower.get();
                }
            }
            // 0xe000 is 0x8000 | 0x4000 | 0x2000, for bit 13.
            if ((dirtyFlags & 0xe000L) != 0) {
                    if (data != null) {
                        // read data.strBatTotalCurrent
                        dataStrBatTotalCurrent = data.strBatTotalCurrent;
                    }
                updateRegistration(13, dataStrBatTotalCurrent);


                if (dataStrBatTotalCurrent != null) {
                    dataStrBatTotalCurrentJavaLangStringDataGet = dataStrBatTotalCurrent.get();
                }
            }
        }
        // Each write uses the same mask as the read block for its string, so a view is only
        // written when its string was just computed. A string left null because its block was
        // skipped is never written.
        if ((dirtyFlags & 0xc400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataStrInvActivePowerJavaLangStringDataGet);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, dataStrPvTotalPowerJavaLangStringDataGet);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, dataStrBatTotalPowerJavaLangStringDataGet);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, dataStrBatTotalCurrentJavaLangStringDataGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, dataStrBatTotalChargeCurrentJavaLangStringDataGet);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, dataStrBatTotalDischargeCurrentJavaLangStringDataGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataStrInvReactivePowerJavaLangStringDataGet);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataStrInvApparentPowerJavaLangStringDataGet);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataStrLocalLoadActivePowerJavaLangStringDataGet);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataStrLocalLoadReactivePowerJavaLangStringDataGet);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataStrLocalLoadApparentPowerJavaLangStringDataGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataStrLocalLoadPhraseAActivePowerJavaLangStringDataGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dataStrLocalLoadPhraseBActivePowerJavaLangStringDataGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, dataStrLocalLoadPhraseCActivePowerJavaLangStringDataGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.strLocalLoadPhraseAActivePower
        flag 1 (0x2L): data.strBatTotalPower
        flag 2 (0x4L): data.strLocalLoadPhraseCActivePower
        flag 3 (0x8L): data.strLocalLoadReactivePower
        flag 4 (0x10L): data.strLocalLoadApparentPower
        flag 5 (0x20L): data.strLocalLoadPhraseBActivePower
        flag 6 (0x40L): data.strBatTotalDischargeCurrent
        flag 7 (0x80L): data.strInvReactivePower
        flag 8 (0x100L): data.strInvApparentPower
        flag 9 (0x200L): data.strBatTotalChargeCurrent
        flag 10 (0x400L): data.strInvActivePower
        flag 11 (0x800L): data.strPvTotalPower
        flag 12 (0x1000L): data.strLocalLoadActivePower
        flag 13 (0x2000L): data.strBatTotalCurrent
        flag 14 (0x4000L): data
        flag 15 (0x8000L): null
    flag mapping end*/
}
