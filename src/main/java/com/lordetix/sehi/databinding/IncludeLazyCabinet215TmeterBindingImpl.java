/*
 * Keeps the 26 text views and the clickable row of the tmeter table in step with a
 * RemoteCabinet215AVM. Changes arrive by three paths: setViewModel marks bit 0x2, a set() on the
 * registered transformMeterData field comes through onFieldChange as bit 0x1, and invalidateAll
 * marks 0x4. Each path only updates mDirtyFlags under the object lock and asks for a rebind.
 * executeBindings later takes and clears the flags, re-registers the observed field, reads the
 * values and writes the views. The click command is rebound only for bits 0x2 and 0x4, while the
 * texts are rebound for any bit.
 */
package com.lordetix.sehi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lordetix.sehi.core.entity.httpEntity.resp.cabinet215.CoTransformSideMeterDevData;
import com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215AVM;

import command.BindingCommand;

import viewadapter.ClickBindingAdapter;

/**
 * Fills a table of 26 text values from viewModel.cabinetData.transformMeterData. It also attaches
 * cabinetData.meterChartAction to the row mboundView1. Views follow changes of that ObservableField
 * while it is registered.
 */
public class IncludeLazyCabinet215TmeterBindingImpl extends IncludeLazyCabinet215TmeterBinding {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no child bindings
     * to create.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no extra views are found by id and every bound view is reached through its binding
     * index.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // flag 0: viewModel.cabinetData.transformMeterData, flag 1: viewModel, flag 2: invalidate all
    public long mDirtyFlags = -1L;
    /**
     * Root table in slot 0 of bindings. executeBindings never writes to it.
     */
    @NonNull
    public final TableLayout mboundView0;
    /**
     * Slot 1 is the only view that gets a click command. Slots 2 to 27 are all text views.
     */
    @NonNull
    public final TableRow mboundView1;
    /**
     * executeBindings gives slots 10 to 13 the total and A/B/C apparent power, 14 to 16 the phase
     * voltages, 17 to 19 the AB/BC/AC line voltages, 20 to 22 the phase currents, 23 the total
     * frequency and 24 to 27 the total and per-phase factor.
     */
    @NonNull
    public final TextView mboundView10;
    @NonNull
    public final TextView mboundView11;
    @NonNull
    public final TextView mboundView12;
    @NonNull
    public final TextView mboundView13;
    @NonNull
    public final TextView mboundView14;
    @NonNull
    public final TextView mboundView15;
    @NonNull
    public final TextView mboundView16;
    @NonNull
    public final TextView mboundView17;
    @NonNull
    public final TextView mboundView18;
    @NonNull
    public final TextView mboundView19;
    /**
     * Slots 2 to 5 get the total and A/B/C active power, and slots 6 to 9 the total and A/B/C
     * reactive power.
     */
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView20;
    @NonNull
    public final TextView mboundView21;
    @NonNull
    public final TextView mboundView22;
    @NonNull
    public final TextView mboundView23;
    @NonNull
    public final TextView mboundView24;
    @NonNull
    public final TextView mboundView25;
    @NonNull
    public final TextView mboundView26;
    @NonNull
    public final TextView mboundView27;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final TextView mboundView8;
    @NonNull
    public final TextView mboundView9;

    /**
     * Asks mapBindings for 28 slots, indices 0 to 27, found by walking the root views. The private
     * constructor then casts each slot to its view type.
     */
    public IncludeLazyCabinet215TmeterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 28, sIncludes, sViewsWithIds));
    }

    private IncludeLazyCabinet215TmeterBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // A local field count of 1 means slot 0 is the only observable this binding registers, the
        // transformMeterData field.
        super(bindingComponent, roots[0], 1);
        this.mboundView0 = (TableLayout) bindings[0];
        // The tag is cleared once the view has been picked out of bindings, and the same step
        // follows for every view below.
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TableRow) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag((Object) null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag((Object) null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag((Object) null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag((Object) null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag((Object) null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag((Object) null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag((Object) null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag((Object) null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag((Object) null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag((Object) null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag((Object) null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag((Object) null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag((Object) null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag((Object) null);
        this.mboundView25 = (TextView) bindings[25];
        this.mboundView25.setTag((Object) null);
        this.mboundView26 = (TextView) bindings[26];
        this.mboundView26.setTag((Object) null);
        this.mboundView27 = (TextView) bindings[27];
        this.mboundView27.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag((Object) null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag((Object) null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag((Object) null);
        // Tags the root views with this binding so it can be looked up from them later.
        this.setRootTag(roots);
        // Schedules the first rebind with everything dirty, and the initial flags of -1 are
        // replaced by 4 here.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because bit 0x4 alone matches both masks in executeBindings and
        // so covers any pending bits. requestRebind runs after the lock is released.
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings clears the flags, and
            // becomes true again after any later mark.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            // A variable of another type fails this cast with a ClassCastException.
            this.setViewModel((com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215AVM) variable);
        } else {
            // An unknown id returns false, so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215AVM viewModel) {
        // The field is written before the flag is set, so the next executeBindings reads the new
        // model.
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 matches both the 0x6 and 0x7 masks, so the click command and all texts are
            // read again from the new model.
            this.mDirtyFlags |= 2;
        }
        // Tells listeners of this binding that property 2, the viewModel, has changed.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot filled by updateRegistration(0, ...) in executeBindings. No
        // other slot exists, so any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHomePageTransMeterDataField((androidx.databinding.ObservableField<com.lordetix.sehi.core.entity.httpEntity.resp.cabinet215.CoTransformSideMeterDevData>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelHomePageTransMeterDataField(androidx.databinding.ObservableField<com.lordetix.sehi.core.entity.httpEntity.resp.cabinet215.CoTransformSideMeterDevData> ViewModelHomePageTransMeterDataField, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object change that an ObservableField reports on set(), and
            // any other id is ignored.
            case 0: {
                synchronized (this) {
                    // Sets bit 0x1 only. executeBindings then refreshes the texts but skips the
                    // click command, because 0x1 & 0x6 is 0.
                    this.mDirtyFlags |= 0x1L;
                }
                // Returning true lets the base class schedule a rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step, so a mark that lands during
            // binding survives for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The model is read once, and the rest of the pass works from this local.
        com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215AVM viewModel = mViewModel;
        // Every value starts null. If the model, cabinetData or the field's current value is null,
        // they stay null and each view is handed null.
        BindingCommand viewModelCabinetDataClickCommand = null;
        java.lang.String viewModelHomePageTransMeterDataTotalApparentPowerGet = null;
        java.lang.String viewModelHomePageTransMeterDataApparentAPowerGet = null;
        java.lang.String viewModelHomePageTransMeterDataApparentBPowerGet = null;
        java.lang.String viewModelHomePageTransMeterDataApparentCPowerGet = null;
        java.lang.String viewModelHomePageTransMeterDataPhaseAVolGet = null;
        java.lang.String viewModelHomePageTransMeterDataPhaseBVolGet = null;
        java.lang.String viewModelHomePageTransMeterDataPhaseCVolGet = null;
        java.lang.String viewModelHomePageTransMeterDataLineAbVolGet = null;
        java.lang.String viewModelHomePageTransMeterDataLineBcVolGet = null;
        java.lang.String viewModelHomePageTransMeterDataLineAcVolGet = null;
        java.lang.String viewModelHomePageTransMeterDataTotalActivePowerGet = null;
        java.lang.String viewModelHomePageTransMeterDataPhaseACurGet = null;
        java.lang.String viewModelHomePageTransMeterDataPhaseBCurGet = null;
        java.lang.String viewModelHomePageTransMeterDataPhaseCCurGet = null;
        java.lang.String viewModelHomePageTransMeterDataTotalFreqGet = null;
        java.lang.String viewModelHomePageTransMeterDataTotalFactorGet = null;
        java.lang.String viewModelHomePageTransMeterDataPhaseAFactorGet = null;
        java.lang.String viewModelHomePageTransMeterDataPhaseBFactorGet = null;
        java.lang.String viewModelHomePageTransMeterDataPhaseCFactorGet = null;
        java.lang.String viewModelHomePageTransMeterDataPhaseAActivePowerGet = null;
        java.lang.String viewModelHomePageTransMeterDataPhaseBActivePowerGet = null;
        java.lang.String viewModelHomePageTransMeterDataPhaseCActivePowerGet = null;
        java.lang.String viewModelHomePageTransMeterDataTotalReactivePowerGet = null;
        java.lang.String viewModelHomePageTransMeterDataPhaseAReactivePowerGet = null;
        java.lang.String viewModelHomePageTransMeterDataPhaseBReactivePowerGet = null;
        java.lang.String viewModelHomePageTransMeterDataPhaseCReactivePowerGet = null;

        // 0x7 covers every bit, so this block runs for any change. For example, flags of 0x1 enter
        // here but skip the inner 0x6 block.
        if ((dirtyFlags & 0x7L) != 0) {
            RemoteCabinet215AVM.CabinetData viewModelCabinetData = null;
            if (viewModel != null) {
                // read viewModel.cabinetData
                viewModelCabinetData = viewModel.cabinetData;
            }
            // meterChartAction is read only when bit 0x2 or 0x4 is set, matching the mask that
            // guards its use below.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelCabinetData != null) {
                    // read viewModel.cabinetData.meterChartAction
                    viewModelCabinetDataClickCommand = viewModelCabinetData.meterChartAction;
                }
            }

            ObservableField<CoTransformSideMeterDevData> viewModelCabinetDataTransformMeterData = null;
            if (viewModelCabinetData != null) {
                // read viewModel.cabinetData.transformMeterData
                viewModelCabinetDataTransformMeterData = viewModelCabinetData.transformMeterData;
            }
            // Runs on every pass through this block and before get(). It moves the listener to the
            // current field, or drops it when the field is null, so set() calls on a field that is
            // no longer current stop reaching onFieldChange.
            updateRegistration(0, viewModelCabinetDataTransformMeterData);

            CoTransformSideMeterDevData viewModelCabinetDataTransformMeterDataGet = null;
            if (viewModelCabinetDataTransformMeterData != null) {
                // read viewModel.cabinetData.transformMeterData.get()
                viewModelCabinetDataTransformMeterDataGet = viewModelCabinetDataTransformMeterData.get();
            }

            // The 26 getters are read only when meter data exists. Their order here has no effect;
            // only the view each string is passed to below matters.
            if (viewModelCabinetDataTransformMeterDataGet != null) {
                viewModelHomePageTransMeterDataTotalFreqGet = viewModelCabinetDataTransformMeterDataGet.getTotalFreq();
                viewModelHomePageTransMeterDataPhaseCVolGet = viewModelCabinetDataTransformMeterDataGet.getPhaseCVol();
                viewModelHomePageTransMeterDataTotalFactorGet = viewModelCabinetDataTransformMeterDataGet.getTotalFactor();
                viewModelHomePageTransMeterDataPhaseBReactivePowerGet = viewModelCabinetDataTransformMeterDataGet.getPhaseBReactivePower();
                viewModelHomePageTransMeterDataPhaseCFactorGet = viewModelCabinetDataTransformMeterDataGet.getPhaseCFactor();
                viewModelHomePageTransMeterDataPhaseBFactorGet = viewModelCabinetDataTransformMeterDataGet.getPhaseBFactor();
                viewModelHomePageTransMeterDataTotalApparentPowerGet = viewModelCabinetDataTransformMeterDataGet.getTotalApparentPower();
                viewModelHomePageTransMeterDataLineAcVolGet = viewModelCabinetDataTransformMeterDataGet.getLineAcVol();
                viewModelHomePageTransMeterDataPhaseCReactivePowerGet = viewModelCabinetDataTransformMeterDataGet.getPhaseCReactivePower();
                viewModelHomePageTransMeterDataPhaseBCurGet = viewModelCabinetDataTransformMeterDataGet.getPhaseBCur();
                viewModelHomePageTransMeterDataLineAbVolGet = viewModelCabinetDataTransformMeterDataGet.getLineAbVol();
                viewModelHomePageTransMeterDataPhaseAVolGet = viewModelCabinetDataTransformMeterDataGet.getPhaseAVol();
                viewModelHomePageTransMeterDataPhaseAActivePowerGet = viewModelCabinetDataTransformMeterDataGet.getPhaseAActivePower();
                viewModelHomePageTransMeterDataTotalReactivePowerGet = viewModelCabinetDataTransformMeterDataGet.getTotalReactivePower();
                viewModelHomePageTransMeterDataApparentAPowerGet = viewModelCabinetDataTransformMeterDataGet.getApparentAPower();
                viewModelHomePageTransMeterDataApparentBPowerGet = viewModelCabinetDataTransformMeterDataGet.getApparentBPower();
                viewModelHomePageTransMeterDataApparentCPowerGet = viewModelCabinetDataTransformMeterDataGet.getApparentCPower();
                viewModelHomePageTransMeterDataPhaseBActivePowerGet = viewModelCabinetDataTransformMeterDataGet.getPhaseBActivePower();
                viewModelHomePageTransMeterDataPhaseCCurGet = viewModelCabinetDataTransformMeterDataGet.getPhaseCCur();
                viewModelHomePageTransMeterDataPhaseCActivePowerGet = viewModelCabinetDataTransformMeterDataGet.getPhaseCActivePower();
                viewModelHomePageTransMeterDataPhaseACurGet = viewModelCabinetDataTransformMeterDataGet.getPhaseACur();
                viewModelHomePageTransMeterDataPhaseAFactorGet = viewModelCabinetDataTransformMeterDataGet.getPhaseAFactor();
                viewModelHomePageTransMeterDataTotalActivePowerGet = viewModelCabinetDataTransformMeterDataGet.getTotalActivePower();
                viewModelHomePageTransMeterDataPhaseBVolGet = viewModelCabinetDataTransformMeterDataGet.getPhaseBVol();
                viewModelHomePageTransMeterDataLineBcVolGet = viewModelCabinetDataTransformMeterDataGet.getLineBcVol();
                viewModelHomePageTransMeterDataPhaseAReactivePowerGet = viewModelCabinetDataTransformMeterDataGet.getPhaseAReactivePower();
            }
        }
        // Runs for 0x2 or 0x4 only. With no model or cabinetData, the row is handed a null
        // command.
        if ((dirtyFlags & 0x6L) != 0) {
            ClickBindingAdapter.bindClickCommand(this.mboundView1, viewModelCabinetDataClickCommand, false);
        }
        // All 26 texts are written for any dirty bit, even when only the model was replaced.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, viewModelHomePageTransMeterDataTotalApparentPowerGet);
            TextViewBindingAdapter.setText(this.mboundView11, viewModelHomePageTransMeterDataApparentAPowerGet);
            TextViewBindingAdapter.setText(this.mboundView12, viewModelHomePageTransMeterDataApparentBPowerGet);
            TextViewBindingAdapter.setText(this.mboundView13, viewModelHomePageTransMeterDataApparentCPowerGet);
            TextViewBindingAdapter.setText(this.mboundView14, viewModelHomePageTransMeterDataPhaseAVolGet);
            TextViewBindingAdapter.setText(this.mboundView15, viewModelHomePageTransMeterDataPhaseBVolGet);
            TextViewBindingAdapter.setText(this.mboundView16, viewModelHomePageTransMeterDataPhaseCVolGet);
            TextViewBindingAdapter.setText(this.mboundView17, viewModelHomePageTransMeterDataLineAbVolGet);
            TextViewBindingAdapter.setText(this.mboundView18, viewModelHomePageTransMeterDataLineBcVolGet);
            TextViewBindingAdapter.setText(this.mboundView19, viewModelHomePageTransMeterDataLineAcVolGet);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelHomePageTransMeterDataTotalActivePowerGet);
            TextViewBindingAdapter.setText(this.mboundView20, viewModelHomePageTransMeterDataPhaseACurGet);
            TextViewBindingAdapter.setText(this.mboundView21, viewModelHomePageTransMeterDataPhaseBCurGet);
            TextViewBindingAdapter.setText(this.mboundView22, viewModelHomePageTransMeterDataPhaseCCurGet);
            TextViewBindingAdapter.setText(this.mboundView23, viewModelHomePageTransMeterDataTotalFreqGet);
            TextViewBindingAdapter.setText(this.mboundView24, viewModelHomePageTransMeterDataTotalFactorGet);
            TextViewBindingAdapter.setText(this.mboundView25, viewModelHomePageTransMeterDataPhaseAFactorGet);
            TextViewBindingAdapter.setText(this.mboundView26, viewModelHomePageTransMeterDataPhaseBFactorGet);
            TextViewBindingAdapter.setText(this.mboundView27, viewModelHomePageTransMeterDataPhaseCFactorGet);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelHomePageTransMeterDataPhaseAActivePowerGet);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelHomePageTransMeterDataPhaseBActivePowerGet);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelHomePageTransMeterDataPhaseCActivePowerGet);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelHomePageTransMeterDataTotalReactivePowerGet);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelHomePageTransMeterDataPhaseAReactivePowerGet);
            TextViewBindingAdapter.setText(this.mboundView8, viewModelHomePageTransMeterDataPhaseBReactivePowerGet);
            TextViewBindingAdapter.setText(this.mboundView9, viewModelHomePageTransMeterDataPhaseCReactivePowerGet);
        }
    }
}
