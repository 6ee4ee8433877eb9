/*
 * Binds a fourteen-view BMS table (TableLayout root, one chart TableRow, twelve TextViews) to a
 * RemoteCabinet215AVM. Three bits in mDirtyFlags record why a rebind is due: 0x1 when the observed
 * bmsData field changes, 0x2 when setViewModel is called, and 0x4 from invalidateAll. Each setter
 * or listener sets its bit under the object lock and asks for a rebind. executeBindings then takes
 * and clears the flags, re-registers the listener on the current bmsData field, and pushes its
 * twelve getters into the text views. The click command is rebound only for the 0x2 or 0x4 bits.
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

import com.lordetix.sehi.core.entity.httpEntity.resp.cabinet215.CoBmsDevData;
import com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215AVM;

import command.BindingCommand;

import viewadapter.ClickBindingAdapter;

/**
 * Fills the BMS table from viewModel.cabinetData.bmsData and attaches
 * cabinetData.bmsChartAction to its chart row. Views follow changes of that ObservableField while
 * it is registered.
 */
public class IncludeLazyCabinet215BmsBindingImpl extends IncludeLazyCabinet215BmsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set (-1L), so the first executeBindings treats every binding as dirty
     * even before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TableLayout mboundView0;
    @NonNull
    public final TableRow mboundView1;
    @NonNull
    public final TextView mboundView10;
    @NonNull
    public final TextView mboundView11;
    @NonNull
    public final TextView mboundView12;
    @NonNull
    public final TextView mboundView13;
    @NonNull
    public final TextView mboundView2;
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

    public IncludeLazyCabinet215BmsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 14 is the number of tagged views mapBindings collects. bindings[i] is the view tagged
        // with index i, and the root TableLayout is index 0.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 14, sIncludes, sViewsWithIds));
    }

    private IncludeLazyCabinet215BmsBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 1 reserves one observable slot, local field 0, which later holds the registration on
        // cabinetData.bmsData.
        super(bindingComponent, roots[0], 1);
        this.mboundView0 = (TableLayout) bindings[0];
        // Clears the binding tag each view carried from inflation now that the view is stored in a
        // field.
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
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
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
        // Tags the roots with this binding and invalidates everything, so the first frame shows
        // the view model's data.
        this.setRootTag(roots);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with only 0x4. That bit alone passes both the 0x7 text check and
            // the 0x6 click check, so a full pass runs.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including 0x1 from a bmsData change, counts as a pending binding.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the only id this layout accepts. Any other id leaves state untouched
        // and returns false, so the caller knows it was not handled.
        if (2 == variableId) {
            this.setViewModel((com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215AVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215AVM viewModel) {
        // The reference is stored before the flag is set. Moving to a different view model is
        // picked up only in executeBindings, where the bmsData registration is redone.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Notifies observers of this binding under the same id 2 used by setVariable, then
        // requests a rebind through the superclass.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the only registered observable, the bmsData ObservableField;
                // other ids report no change.
                return onChangeViewModelCabinetDataBmsData((ObservableField<CoBmsDevData>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCabinetDataBmsData(ObservableField<CoBmsDevData> ViewModelCabinetDataBmsData, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the data dirty. Any other fieldId returns false, so no rebind
            // is scheduled for it.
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
            // Flags are copied and cleared under the lock. A change arriving while this pass runs
            // sets fresh bits and is handled by the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215AVM viewModel = mViewModel;
        BindingCommand viewModelCabinetDataBmsChartAction = null;
        java.lang.String viewModelCabinetDataBmsDataVolGet = null;
        java.lang.String viewModelCabinetDataBmsDataCurGet = null;
        java.lang.String viewModelCabinetDataBmsDataPowerGet = null;
        java.lang.String viewModelCabinetDataBmsDataSocGet = null;
        java.lang.String viewModelCabinetDataBmsDataSohGet = null;
        java.lang.String viewModelCabinetDataBmsDataCellVolMaxGet = null;
        java.lang.String viewModelCabinetDataBmsDataCellVolMinGet = null;
        java.lang.String viewModelCabinetDataBmsDataCellVolDiffGet = null;
        java.lang.String viewModelCabinetDataBmsDataCellTempMaxGet = null;
        java.lang.String viewModelCabinetDataBmsDataCellTempMinGet = null;
        java.lang.String viewModelCabinetDataBmsDataCellTempDiffGet = null;
        java.lang.String viewModelCabinetDataBmsDataCycleCountGet = null;

        // 0x7 covers all three bits. Example: bmsData.set(x) leaves dirtyFlags 0x1, so 0x1 & 0x7
        // is non-zero and the texts refresh.
        if ((dirtyFlags & 0x7L) != 0) {
            RemoteCabinet215AVM.CabinetData viewModelCabinetData = null;
            if (viewModel != null) {
                // read viewModel.cabinetData
                viewModelCabinetData = viewModel.cabinetData;
            }
            // In that same 0x1 case, 0x1 & 0x6 is 0, so the chart command is neither read nor
            // rebound when only the data changes.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelCabinetData != null) {
                    // read viewModel.cabinetData.bmsChartAction
                    viewModelCabinetDataBmsChartAction = viewModelCabinetData.bmsChartAction;
                }
            }

            ObservableField<CoBmsDevData> viewModelCabinetDataBmsData = null;
            if (viewModelCabinetData != null) {
                // read viewModel.cabinetData.bmsData
                viewModelCabinetDataBmsData = viewModelCabinetData.bmsData;
            }
            // Moves the listener to the current field, or drops it when bmsData or the view model
            // is null. Later set() calls on a replaced field no longer reach this binding.
            updateRegistration(0, viewModelCabinetDataBmsData);

            CoBmsDevData viewModelCabinetDataBmsDataGet = null;
            if (viewModelCabinetDataBmsData != null) {
                // read viewModel.cabinetData.bmsData.get()
                viewModelCabinetDataBmsDataGet = viewModelCabinetDataBmsData.get();
            }

            // When the view model, cabinetData, bmsData or its value is null, all twelve strings
            // stay null, and the cells are given null text.
            if (viewModelCabinetDataBmsDataGet != null) {
                viewModelCabinetDataBmsDataVolGet = viewModelCabinetDataBmsDataGet.getVol();
                viewModelCabinetDataBmsDataCurGet = viewModelCabinetDataBmsDataGet.getCur();
                viewModelCabinetDataBmsDataPowerGet = viewModelCabinetDataBmsDataGet.getPower();
                viewModelCabinetDataBmsDataSocGet = viewModelCabinetDataBmsDataGet.getSoc();
                viewModelCabinetDataBmsDataSohGet = viewModelCabinetDataBmsDataGet.getSoh();
                viewModelCabinetDataBmsDataCellVolMaxGet = viewModelCabinetDataBmsDataGet.getCellVolMax();
                viewModelCabinetDataBmsDataCellVolMinGet = viewModelCabinetDataBmsDataGet.getCellVolMin();
                viewModelCabinetDataBmsDataCellVolDiffGet = viewModelCabinetDataBmsDataGet.getCellVolDiff();
                viewModelCabinetDataBmsDataCellTempMaxGet = viewModelCabinetDataBmsDataGet.getCellTempMax();
                viewModelCabinetDataBmsDataCellTempMinGet = viewModelCabinetDataBmsDataGet.getCellTempMin();
                viewModelCabinetDataBmsDataCellTempDiffGet = viewModelCabinetDataBmsDataGet.getCellTempDiff();
                viewModelCabinetDataBmsDataCycleCountGet = viewModelCabinetDataBmsDataGet.getCycleCount();
            }
        }
        // Passes the command with false as the third argument. With a null view model the command
        // passed is null.
        if ((dirtyFlags & 0x6L) != 0) {
            ClickBindingAdapter.bindClickCommand(this.mboundView1, viewModelCabinetDataBmsChartAction, false);
        }
        // Cells 2 to 13 take voltage, current, power, SOC, SOH, cell voltage max, min and
        // difference, cell temperature max, min and difference, and cycle count, in that order.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelCabinetDataBmsDataVolGet);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelCabinetDataBmsDataCurGet);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelCabinetDataBmsDataPowerGet);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelCabinetDataBmsDataSocGet);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelCabinetDataBmsDataSohGet);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelCabinetDataBmsDataCellVolMaxGet);
            TextViewBindingAdapter.setText(this.mboundView8, viewModelCabinetDataBmsDataCellVolMinGet);
            TextViewBindingAdapter.setText(this.mboundView9, viewModelCabinetDataBmsDataCellVolDiffGet);
            TextViewBindingAdapter.setText(this.mboundView10, viewModelCabinetDataBmsDataCellTempMaxGet);
            TextViewBindingAdapter.setText(this.mboundView11, viewModelCabinetDataBmsDataCellTempMinGet);
            TextViewBindingAdapter.setText(this.mboundView12, viewModelCabinetDataBmsDataCellTempDiffGet);
            TextViewBindingAdapter.setText(this.mboundView13, viewModelCabinetDataBmsDataCycleCountGet);
        }
    }
}
