/*
 * Binds a seventeen-view PCS table to a RemoteCabinet215AVM. The superclass owns the chart row and
 * the first six text cells, which arrive as bindings[1] to [7]. This class keeps the root
 * TableLayout and cells 8 to 16. mDirtyFlags uses 0x1 for a change of the observed pcsData field,
 * 0x2 for a new view model and 0x4 for invalidateAll. Each bit is set under the object lock before
 * a rebind is requested. executeBindings snapshots and clears the flags, re-registers on the
 * current pcsData, and writes fifteen getters into the cells. The chart command is rebound only
 * when 0x2 or 0x4 is set.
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

import com.lordetix.sehi.core.entity.httpEntity.resp.cabinet215.CoPcsDevData;
import com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215AVM;

import command.BindingCommand;

import viewadapter.ClickBindingAdapter;

/**
 * Fills the PCS table from viewModel.cabinetData.pcsData and attaches
 * cabinetData.pcsChartAction to its chart row (tableRow). Views follow changes of that
 * ObservableField while it is registered.
 */
public class IncludeLazyCabinet215PcsBindingImpl extends IncludeLazyCabinet215PcsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * -1L marks every bit dirty, so the first pass performs all bindings.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TableLayout mboundView0;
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
    public final TextView mboundView8;
    @NonNull
    public final TextView mboundView9;

    public IncludeLazyCabinet215PcsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 17 is the count of tagged views mapBindings gathers: index 0 is the root, 1 to 7 go to
        // the superclass, and 8 to 16 are kept here.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 17, sIncludes, sViewsWithIds));
    }

    private IncludeLazyCabinet215PcsBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 1 is the single observable slot, local field 0, used for pcsData. bindings[1] to [7]
        // must be a TableRow followed by six TextViews, or the casts fail.
        super(bindingComponent, roots[0], 1
            , (TableRow) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        // The superclass has stored these views, so their binding tags can be cleared here the
        // same way as for the locally kept ones.
        this.tableRow.setTag((Object) null);
        this.firstText.setTag((Object) null);
        this.secondText.setTag((Object) null);
        this.thirdText.setTag((Object) null);
        this.fourthText.setTag((Object) null);
        this.fifthText.setTag((Object) null);
        this.sixthText.setTag((Object) null);
        this.mboundView0 = (TableLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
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
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag((Object) null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag((Object) null);
        // Tags the roots with this binding and schedules a full first bind through invalidateAll.
        this.setRootTag(roots);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x4, which satisfies both the 0x7 and 0x6 checks in executeBindings, so
            // the text and click bindings are all redone.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any reason bit is set, including a data-only change (0x1) that has not
            // been bound yet.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Other ids return false and leave mViewModel as it was.
        if (2 == variableId) {
            this.setViewModel((com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215AVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215AVM viewModel) {
        // Replacing the view model does not touch the old pcsData registration here.
        // executeBindings re-registers on the new model's field or drops it.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Notifies listeners of property 2, which matches the variable id, before requesting the
        // rebind.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the pcsData ObservableField registered in executeBindings. Any
            // other id is ignored.
            case 0:
                return onChangeViewModelCabinetDataPcsData((ObservableField<CoPcsDevData>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCabinetDataPcsData(ObservableField<CoPcsDevData> ViewModelCabinetDataPcsData, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 dirties the data, setting 0x1. Other ids return false, and no rebind
            // follows.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the lock before reading means bits set by a concurrent setter survive
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215AVM viewModel = mViewModel;
        BindingCommand viewModelCabinetDataPcsChartAction = null;
        java.lang.String viewModelCabinetDataPcsDataTotalActivePowerGet = null;
        java.lang.String viewModelCabinetDataPcsDataTotalReactivePowerGet = null;
        java.lang.String viewModelCabinetDataPcsDataTotalApparentPowerGet = null;
        java.lang.String viewModelCabinetDataPcsDataTotalFactorGet = null;
        java.lang.String viewModelCabinetDataPcsDataTotalFreqGet = null;
        java.lang.String viewModelCabinetDataPcsDataPhaseACurGet = null;
        java.lang.String viewModelCabinetDataPcsDataPhaseBCurGet = null;
        java.lang.String viewModelCabinetDataPcsDataPhaseCCurGet = null;
        java.lang.String viewModelCabinetDataPcsDataLineAbVolGet = null;
        java.lang.String viewModelCabinetDataPcsDataLineBcVolGet = null;
        java.lang.String viewModelCabinetDataPcsDataLineAcVolGet = null;
        java.lang.String viewModelCabinetDataPcsDataBatVolGet = null;
        java.lang.String viewModelCabinetDataPcsDataBatCurGet = null;
        java.lang.String viewModelCabinetDataPcsDataBatPowerGet = null;
        java.lang.String viewModelCabinetDataPcsDataEnvTempGet = null;

        // True for any bit. A data-only change (0x1) enters this block to refresh the texts.
        if ((dirtyFlags & 0x7L) != 0) {
            RemoteCabinet215AVM.CabinetData viewModelCabinetData = null;
            if (viewModel != null) {
                // read viewModel.cabinetData
                viewModelCabinetData = viewModel.cabinetData;
            }
            // 0x1 & 0x6 is 0, so when only pcsData changes the chart command is left as already
            // bound.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelCabinetData != null) {
                    // read viewModel.cabinetData.pcsChartAction
                    viewModelCabinetDataPcsChartAction = viewModelCabinetData.pcsChartAction;
                }
            }

            ObservableField<CoPcsDevData> viewModelCabinetDataPcsData = null;
            if (viewModelCabinetData != null) {
                // read viewModel.cabinetData.pcsData
                viewModelCabinetDataPcsData = viewModelCabinetData.pcsData;
            }
            // Keeps the listener on whichever pcsData field is current. With a null view model or
            // null cabinetData, it unregisters slot 0.
            updateRegistration(0, viewModelCabinetDataPcsData);

            CoPcsDevData viewModelCabinetDataPcsDataGet = null;
            if (viewModelCabinetDataPcsData != null) {
                // read viewModel.cabinetData.pcsData.get()
                viewModelCabinetDataPcsDataGet = viewModelCabinetDataPcsData.get();
            }

            // If pcsData holds null, all fifteen strings stay null, and every cell is cleared to
            // null text.
            if (viewModelCabinetDataPcsDataGet != null) {
                viewModelCabinetDataPcsDataTotalActivePowerGet = viewModelCabinetDataPcsDataGet.getTotalActivePower();
                viewModelCabinetDataPcsDataTotalReactivePowerGet = viewModelCabinetDataPcsDataGet.getTotalReactivePower();
                viewModelCabinetDataPcsDataTotalApparentPowerGet = viewModelCabinetDataPcsDataGet.getTotalApparentPower();
                viewModelCabinetDataPcsDataTotalFactorGet = viewModelCabinetDataPcsDataGet.getTotalFactor();
                viewModelCabinetDataPcsDataTotalFreqGet = viewModelCabinetDataPcsDataGet.getTotalFreq();
                viewModelCabinetDataPcsDataPhaseACurGet = viewModelCabinetDataPcsDataGet.getPhaseACur();
                viewModelCabinetDataPcsDataPhaseBCurGet = viewModelCabinetDataPcsDataGet.getPhaseBCur();
                viewModelCabinetDataPcsDataPhaseCCurGet = viewModelCabinetDataPcsDataGet.getPhaseCCur();
                viewModelCabinetDataPcsDataLineAbVolGet = viewModelCabinetDataPcsDataGet.getLineAbVol();
                viewModelCabinetDataPcsDataLineBcVolGet = viewModelCabinetDataPcsDataGet.getLineBcVol();
                viewModelCabinetDataPcsDataLineAcVolGet = viewModelCabinetDataPcsDataGet.getLineAcVol();
                viewModelCabinetDataPcsDataBatVolGet = viewModelCabinetDataPcsDataGet.getBatVol();
                viewModelCabinetDataPcsDataBatCurGet = viewModelCabinetDataPcsDataGet.getBatCur();
                viewModelCabinetDataPcsDataBatPowerGet = viewModelCabinetDataPcsDataGet.getBatPower();
                viewModelCabinetDataPcsDataEnvTempGet = viewModelCabinetDataPcsDataGet.getEnvTemp();
            }
        }
        // A null view model or cabinetData yields a null command, which is passed with false as
        // the third argument.
        if ((dirtyFlags & 0x6L) != 0) {
            ClickBindingAdapter.bindClickCommand(this.tableRow, viewModelCabinetDataPcsChartAction, false);
        }
        // The six superclass cells get total active, reactive and apparent power, power factor,
        // frequency and phase A current. Cells 8 to 16 get phase B and C current, the AB, BC and
        // AC line voltages, battery voltage, current and power, and environment temperature.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, viewModelCabinetDataPcsDataTotalActivePowerGet);
            TextViewBindingAdapter.setText(this.secondText, viewModelCabinetDataPcsDataTotalReactivePowerGet);
            TextViewBindingAdapter.setText(this.thirdText, viewModelCabinetDataPcsDataTotalApparentPowerGet);
            TextViewBindingAdapter.setText(this.fourthText, viewModelCabinetDataPcsDataTotalFactorGet);
            TextViewBindingAdapter.setText(this.fifthText, viewModelCabinetDataPcsDataTotalFreqGet);
            TextViewBindingAdapter.setText(this.sixthText, viewModelCabinetDataPcsDataPhaseACurGet);
            TextViewBindingAdapter.setText(this.mboundView8, viewModelCabinetDataPcsDataPhaseBCurGet);
            TextViewBindingAdapter.setText(this.mboundView9, viewModelCabinetDataPcsDataPhaseCCurGet);
            TextViewBindingAdapter.setText(this.mboundView10, viewModelCabinetDataPcsDataLineAbVolGet);
            TextViewBindingAdapter.setText(this.mboundView11, viewModelCabinetDataPcsDataLineBcVolGet);
            TextViewBindingAdapter.setText(this.mboundView12, viewModelCabinetDataPcsDataLineAcVolGet);
            TextViewBindingAdapter.setText(this.mboundView13, viewModelCabinetDataPcsDataBatVolGet);
            TextViewBindingAdapter.setText(this.mboundView14, viewModelCabinetDataPcsDataBatCurGet);
            TextViewBindingAdapter.setText(this.mboundView15, viewModelCabinetDataPcsDataBatPowerGet);
            TextViewBindingAdapter.setText(this.mboundView16, viewModelCabinetDataPcsDataEnvTempGet);
        }
    }
}
