/*
 * Binds the home screen of a cabinet-215 device to one view model. It maps the layout's 88 view
 * slots, listens to the observable holders reached through viewModel.cabinetData, and writes their
 * values into text views, visibilities and click handlers. Setters and change callbacks only OR a
 * bit into mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the object lock and touches only the views whose section bit was set. The view-model bit
 * 0x20 and the static-text bit 0x40 are in every data section's mask, so either one refreshes all
 * data sections. The three included layouts get the same view model and lifecycle owner and are
 * flushed at the end of each pass.
 */
package com.lordetix.sehi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.httpEntity.RespDtuDeepInfo;
import com.lordetix.sehi.core.entity.httpEntity.resp.cabinet215.CoBmsDevData;
import com.lordetix.sehi.core.entity.httpEntity.resp.cabinet215.CoGridSideMeterDevData;
import com.lordetix.sehi.core.entity.httpEntity.resp.cabinet215.CoPcsDevData;
import com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215AVM;
import com.lordetix.sehi.widget.MyFoldCardViewContainer;
import com.lordetix.sehi.widget.MyPictureCabinet;

import command.BindingCommand;

import viewadapter.ClickBindingAdapter;

/**
 * Binding for the cabinet-215 home page. It follows five observables on viewModel.cabinetData and
 * forwards the view model to three included layouts.
 */
public class FragmentRemoteCabinet215HomeBindingImpl extends FragmentRemoteCabinet215HomeBinding {

    /**
     * Places the three included layouts. Each setIncludes call is keyed by the parent container's
     * slot (34, 35, 37) and gives the layout name and the slot its binding takes (83, 84, 85).
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no bound expression. Slots 86 and 87 put them in the array,
     * so the constructor can hand them to the base class as the picture and fold-container views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 88 is the total number of view slots, 0 to 87. It must match the count passed to
        // mapBindings in the public constructor, or slots 83 to 87 would not fit.
        sIncludes = new ViewDataBinding.IncludedLayouts(88);
        // The include_lazy_cabinet215_pcs layout sits inside the LinearLayout in slot 34, and its
        // binding is stored in slot 83.
        sIncludes.setIncludes(34, 
            new String[] {"include_lazy_cabinet215_pcs"},
            new int[] {83},
            new int[] {R.layout.include_lazy_cabinet215_pcs});
        // The bms include sits in the LinearLayout in slot 35, and its binding goes to slot 84.
        sIncludes.setIncludes(35, 
            new String[] {"include_lazy_cabinet215_bms"},
            new int[] {84},
            new int[] {R.layout.include_lazy_cabinet215_bms});
        // The tmeter include sits in slot 37, and its binding goes to slot 85.
        sIncludes.setIncludes(37, 
            new String[] {"include_lazy_cabinet215_tmeter"},
            new int[] {85},
            new int[] {R.layout.include_lazy_cabinet215_tmeter});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flowPicture, 86);
        sViewsWithIds.put(R.id.myFoldCardViewContainer, 87);
    }

    /* dirty flags
        0x1L: viewModel.cabinetData.bmsData
        0x2L: viewModel.cabinetData.gridMeterData
        0x4L: viewModel.cabinetData.dtuInfo
        0x8L: viewModel.cabinetData.pcsData
        0x10L: viewModel.cabinetData.active
        0x20L: viewModel
        0x40L: static texts (set by invalidateAll)
        0x80L / 0x100L: lazyLayoutVisible false / true
        0x200L / 0x400L: curDtuDeepInfo.isLast false / true
    */
    public long mDirtyFlags = -1L;

    /**
     * Text views are named after their slot. Slots 3 to 25 in odd steps, plus 28, 30 and 32, get
     * fixed labels. The slot right after each label gets the value, for example 3 and 4 for
     * dayCEnergy or 28 and 29 for soc.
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
    /**
     * Table row holding the soc label and value (slots 28 and 29). Tapping it runs
     * cabinetData.bmsChartAction.
     */
    @NonNull
    public final TableRow mboundView27;
    @NonNull
    public final TextView mboundView28;
    @NonNull
    public final TextView mboundView29;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView30;
    @NonNull
    public final TextView mboundView31;
    @NonNull
    public final TextView mboundView32;
    @NonNull
    public final TextView mboundView33;
    /**
     * Container for the pcs include. Only the include's root visibility is changed in
     * executeBindings; this container's visibility is not.
     */
    @NonNull
    public final LinearLayout mboundView34;
    /**
     * Binding of the pcs include. It receives this page's view model, lifecycle owner and
     * invalidations, and its root is shown or hidden by cabinetData.active.
     */
    @Nullable
    public final IncludeLazyCabinet215PcsBinding mboundView83;
    @NonNull
    public final LinearLayout mboundView35;
    @Nullable
    public final IncludeLazyCabinet215BmsBinding mboundView84;
    /**
     * Card whose tap runs cabinetData.packsAction.
     */
    @NonNull
    public final CardView mboundView36;
    @NonNull
    public final LinearLayout mboundView37;
    @Nullable
    public final IncludeLazyCabinet215TmeterBinding mboundView85;
    /**
     * Slots 38 to 56 show BMS values (dehumidifier and cooling fields) with no label set here.
     */
    @NonNull
    public final TextView mboundView38;
    @NonNull
    public final TextView mboundView39;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView40;
    @NonNull
    public final TextView mboundView41;
    @NonNull
    public final TextView mboundView42;
    @NonNull
    public final TextView mboundView43;
    @NonNull
    public final TextView mboundView44;
    @NonNull
    public final TextView mboundView45;
    @NonNull
    public final TextView mboundView46;
    @NonNull
    public final TextView mboundView47;
    @NonNull
    public final TextView mboundView48;
    @NonNull
    public final TextView mboundView49;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView50;
    @NonNull
    public final TextView mboundView51;
    @NonNull
    public final TextView mboundView52;
    @NonNull
    public final TextView mboundView53;
    @NonNull
    public final TextView mboundView54;
    @NonNull
    public final TextView mboundView55;
    @NonNull
    public final TextView mboundView56;
    /**
     * Slots 57 to 82, like 31 and 33, show values of the grid-side meter: totals, per-period
     * charge and discharge, and monthly figures.
     */
    @NonNull
    public final TextView mboundView57;
    @NonNull
    public final TextView mboundView58;
    @NonNull
    public final TextView mboundView59;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView60;
    @NonNull
    public final TextView mboundView61;
    @NonNull
    public final TextView mboundView62;
    @NonNull
    public final TextView mboundView63;
    @NonNull
    public final TextView mboundView64;
    @NonNull
    public final TextView mboundView65;
    @NonNull
    public final TextView mboundView66;
    @NonNull
    public final TextView mboundView67;
    @NonNull
    public final TextView mboundView68;
    @NonNull
    public final TextView mboundView69;
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final TextView mboundView70;
    @NonNull
    public final TextView mboundView71;
    @NonNull
    public final TextView mboundView72;
    @NonNull
    public final TextView mboundView73;
    @NonNull
    public final TextView mboundView74;
    @NonNull
    public final TextView mboundView75;
    @NonNull
    public final TextView mboundView76;
    @NonNull
    public final TextView mboundView77;
    @NonNull
    public final TextView mboundView78;
    @NonNull
    public final TextView mboundView79;
    @NonNull
    public final TextView mboundView8;
    @NonNull
    public final TextView mboundView80;
    @NonNull
    public final TextView mboundView81;
    @NonNull
    public final TextView mboundView82;
    @NonNull
    public final TextView mboundView9;

    /**
     * mapBindings walks the inflated tree once and fills an 88-entry array using sIncludes and
     * sViewsWithIds. The private constructor then takes each view from its slot.
     */
    public FragmentRemoteCabinet215HomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 88, sIncludes, sViewsWithIds));
    }
    private FragmentRemoteCabinet215HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable ids (0 to 4) this binding may register. It matches
        // the cases in onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 5
            , (CardView) bindings[1]
            , (MyPictureCabinet) bindings[86]
            , (MyFoldCardViewContainer) bindings[87]
            , (ScrollView) bindings[0]
            , (TextView) bindings[2]
            );
        // Clearing the tag of each bound view removes the marker that mapBindings used to find
        // that view in the layout.
        this.cardView.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (TableRow) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (LinearLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView83 = (IncludeLazyCabinet215PcsBinding) bindings[83];
        // Registers the include's binding as a child of this one, so the base class treats it as
        // part of this binding.
        setContainedBinding(this.mboundView83);
        this.mboundView35 = (LinearLayout) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView84 = (IncludeLazyCabinet215BmsBinding) bindings[84];
        setContainedBinding(this.mboundView84);
        this.mboundView36 = (CardView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (LinearLayout) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView85 = (IncludeLazyCabinet215TmeterBinding) bindings[85];
        setContainedBinding(this.mboundView85);
        this.mboundView38 = (TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (TextView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (TextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (TextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (TextView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (TextView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView50 = (TextView) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (TextView) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView52 = (TextView) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (TextView) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (TextView) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView55 = (TextView) bindings[55];
        this.mboundView55.setTag(null);
        this.mboundView56 = (TextView) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView57 = (TextView) bindings[57];
        this.mboundView57.setTag(null);
        this.mboundView58 = (TextView) bindings[58];
        this.mboundView58.setTag(null);
        this.mboundView59 = (TextView) bindings[59];
        this.mboundView59.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView60 = (TextView) bindings[60];
        this.mboundView60.setTag(null);
        this.mboundView61 = (TextView) bindings[61];
        this.mboundView61.setTag(null);
        this.mboundView62 = (TextView) bindings[62];
        this.mboundView62.setTag(null);
        this.mboundView63 = (TextView) bindings[63];
        this.mboundView63.setTag(null);
        this.mboundView64 = (TextView) bindings[64];
        this.mboundView64.setTag(null);
        this.mboundView65 = (TextView) bindings[65];
        this.mboundView65.setTag(null);
        this.mboundView66 = (TextView) bindings[66];
        this.mboundView66.setTag(null);
        this.mboundView67 = (TextView) bindings[67];
        this.mboundView67.setTag(null);
        this.mboundView68 = (TextView) bindings[68];
        this.mboundView68.setTag(null);
        this.mboundView69 = (TextView) bindings[69];
        this.mboundView69.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView70 = (TextView) bindings[70];
        this.mboundView70.setTag(null);
        this.mboundView71 = (TextView) bindings[71];
        this.mboundView71.setTag(null);
        this.mboundView72 = (TextView) bindings[72];
        this.mboundView72.setTag(null);
        this.mboundView73 = (TextView) bindings[73];
        this.mboundView73.setTag(null);
        this.mboundView74 = (TextView) bindings[74];
        this.mboundView74.setTag(null);
        this.mboundView75 = (TextView) bindings[75];
        this.mboundView75.setTag(null);
        this.mboundView76 = (TextView) bindings[76];
        this.mboundView76.setTag(null);
        this.mboundView77 = (TextView) bindings[77];
        this.mboundView77.setTag(null);
        this.mboundView78 = (TextView) bindings[78];
        this.mboundView78.setTag(null);
        this.mboundView79 = (TextView) bindings[79];
        this.mboundView79.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView80 = (TextView) bindings[80];
        this.mboundView80.setTag(null);
        this.mboundView81 = (TextView) bindings[81];
        this.mboundView81.setTag(null);
        this.mboundView82 = (TextView) bindings[82];
        this.mboundView82.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.scrollView.setTag(null);
        this.statusText.setTag(null);
        // Attaches this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Replaces the initial -1 with the static-text bit. Because 0x40 is in every section mask,
        // the first executeBindings still fills every view.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than ORing them. This is enough because 0x40 alone passes every
     * section test in executeBindings. It then marks the three includes dirty and schedules one
     * rebind.
     */
    @Override
    public void invalidateAll() {
        // The lock is the same one the setters, field callbacks and executeBindings use, so flag
        // writes from other threads are not lost.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        this.mboundView83.invalidateAll();
        this.mboundView84.invalidateAll();
        this.mboundView85.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while this binding or any include still has dirty bits. The own flags are
     * checked first under the lock, then each include in turn.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView83.hasPendingBindings()) {
            return true;
        }
        if (mboundView84.hasPendingBindings()) {
            return true;
        }
        if (mboundView85.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the view-model id is accepted, and the value is cast to RemoteCabinet215AVM, so an
     * object of another type would throw. Any other id leaves the binding unchanged and returns
     * false, so the caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((RemoteCabinet215AVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference before setting 0x20, so the next pass reads the new view model. Because
     * 0x20 is in every data mask, all sections, both click handlers and the includes' view model
     * are refreshed, and every holder registration moves to the new cabinetData. A null view model
     * clears all values and hides the included roots.
     */
    @Override
    public void setViewModel(@Nullable RemoteCabinet215AVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that the view-model property changed, before the rebind
        // is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Passes the same owner to each include so they observe lifecycle-aware data under the same
     * owner as this page.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView83.setLifecycleOwner(lifecycleOwner);
        mboundView84.setLifecycleOwner(lifecycleOwner);
        mboundView85.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Receives change events from holders registered in executeBindings. localFieldId is the id
     * given to updateRegistration there: 0 bmsData, 1 gridMeterData, 2 dtuInfo, 3 pcsData, 4
     * active. Returning true tells the base class a bit was set and a rebind is due. Unknown ids
     * return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHomePageBmsDataField((ObservableField<CoBmsDevData>) object, fieldId);
            case 1 :
                return onChangeViewModelHomePageGridMeterDataField((ObservableField<CoGridSideMeterDevData>) object, fieldId);
            case 2 :
                return onChangeViewModelHomePageCurDtuDeepInfoField((ObservableField<RespDtuDeepInfo>) object, fieldId);
            case 3 :
                return onChangeViewModelHomePagePcsDataField((ObservableField<CoPcsDevData>) object, fieldId);
            case 4 :
                return onChangeViewModelHomePageLazyLayoutVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that ObservableField.set reports. Only that change sets
     * 0x1 and reruns the BMS section; any other id is ignored and returns false.
     */
    private boolean onChangeViewModelHomePageBmsDataField(ObservableField<CoBmsDevData> ViewModelHomePageBmsDataField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above: a set on gridMeterData marks 0x2, which reruns only the meter and
     * earnings section.
     */
    private boolean onChangeViewModelHomePageGridMeterDataField(ObservableField<CoGridSideMeterDevData> ViewModelHomePageGridMeterDataField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A set on dtuInfo marks 0x4, which reruns the disconnect card and status text.
     */
    private boolean onChangeViewModelHomePageCurDtuDeepInfoField(ObservableField<RespDtuDeepInfo> ViewModelHomePageCurDtuDeepInfoField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A set on pcsData marks 0x8, which reruns only the day and total energy and state texts.
     */
    private boolean onChangeViewModelHomePagePcsDataField(ObservableField<CoPcsDevData> ViewModelHomePagePcsDataField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableBoolean.set also reports fieldId 0. Toggling active sets 0x10, and only the
     * include-visibility section reruns.
     */
    private boolean onChangeViewModelHomePageLazyLayoutVisible(ObservableBoolean ViewModelHomePageLazyLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. It first reads values from the view model for each dirty section, then
     * writes them into views. Sections whose bits are clear keep their views untouched. It ends by
     * flushing the includes.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared together under the lock. A change that arrives while views
        // are being written sets a fresh bit for the next pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RemoteCabinet215AVM viewModel = this.viewModel;

        // Locals start as null, so a missing view model, holder or value leaves them null, and
        // setText with null clears the matching text view.
        String lcRePoint = null;
        String lcHeatPoint = null;
        String lcInletPressure = null;
        String batFDFlag = null;
        String wpState = null;
        String bmsRunStatus = null;
        String lcEnvTemp = null;
        String csState = null;
        String deHumStart = null;
        String lcHeatDiff = null;
        String deTempStart = null;
        String batFCFlag = null;
        String deTemp = null;
        String lcOutletTemp = null;
        String lcCoolTemp = null;
        String batCdState = null;
        String lcCoolDiff = null;
        String deTempStop = null;
        String deHum = null;
        String lcOutletPressure = null;
        String lcExhaustTemp = null;
        String deHumStop = null;
        String soc = null;
        String lcMode = null;

        String dayEarning = null;
        String totalFlatCEnergy = null;
        String monValleyCEnergy = null;
        String monPeakDEnergy = null;
        String totalValleyCEnergy = null;
        String flatChargeEnergy = null;
        String peakDischargeEnergy = null;
        String peakChargeEnergy = null;
        String monFlatDEnergy = null;
        String monPeakCEnergy = null;
        String totalValleyDEnergy = null;
        String totalPeakCEnergy = null;
        String totalTipDEnergy = null;
        String monTipCEnergy = null;
        String monFlatCEnergy = null;
        String tipChargeEnergy = null;
        String valleyDischargeEnergy = null;
        String totalTipCEnergy = null;
        String monTipDEnergy = null;
        String totalFlatDEnergy = null;
        String sumEarning = null;
        String gridTotalCEnergy = null;
        String totalPeakDEnergy = null;
        String valleyChargeEnergy = null;
        String flatDischargeEnergy = null;
        String monValleyDEnergy = null;
        String tipDischargeEnergy = null;
        String gridTotalDEnergy = null;

        String dayDEnergy = null;
        String pcsTotalDEnergy = null;
        String pcsState = null;
        String pcsFaultState = null;
        String dayCEnergy = null;
        String pcsTotalCEnergy = null;
        String pcsWarnState = null;

        BindingCommand socRowClickCommand = null;
        BindingCommand cardClickCommand = null;
        String disconnectText = null;
        int disconnectVisibility = 0;
        int lazyLayoutVisibility = 0;

        // 0x7f covers every input bit, so values are read only when some input changed.
        // cabinetData itself is not registered, so only a new view model or an invalidation makes
        // the binding read it again.
        if ((dirtyFlags & 0x7fL) != 0) {
            // homePage is null when no view model is set. Each section below then registers
            // nothing and leaves its values null.
            RemoteCabinet215AVM.CabinetData homePage = (viewModel != null) ? viewModel.cabinetData : null;

            // 0x61 covers a bmsData change, a new view model and a full invalidation. For example,
            // after setViewModel the flags are 0x20, and 0x20 & 0x61 is nonzero.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<CoBmsDevData> bmsDataField = (homePage != null) ? homePage.bmsData : null;
                // Points local id 0 at the current holder so its later set calls reach
                // onFieldChange. The listener on whichever holder was registered under id 0 before
                // is dropped.
                updateRegistration(0, bmsDataField);
                CoBmsDevData bmsData = (bmsDataField != null) ? bmsDataField.get() : null;
                // If bmsData holds null, every BMS string stays null and all its texts, including
                // soc and lcMode, are cleared.
                if (bmsData != null) {
                    lcRePoint = bmsData.getLcRePoint();
                    lcHeatPoint = bmsData.getLcHeatPoint();
                    lcInletPressure = bmsData.getLcInletPressure();
                    batFDFlag = bmsData.getBatFDFlag();
                    wpState = bmsData.getWpState();
                    bmsRunStatus = bmsData.getBmsRunStatus();
                    lcEnvTemp = bmsData.getLcEnvTemp();
                    csState = bmsData.getCsState();
                    deHumStart = bmsData.getDeHumStart();
                    lcHeatDiff = bmsData.getLcHeatDiff();
                    deTempStart = bmsData.getDeTempStart();
                    batFCFlag = bmsData.getBatFCFlag();
                    deTemp = bmsData.getDeTemp();
                    lcOutletTemp = bmsData.getLcOutletTemp();
                    lcCoolTemp = bmsData.getLcCoolTemp();
                    batCdState = bmsData.getBatCdState();
                    lcCoolDiff = bmsData.getLcCoolDiff();
                    deTempStop = bmsData.getDeTempStop();
                    deHum = bmsData.getDeHum();
                    lcOutletPressure = bmsData.getLcOutletPressure();
                    lcExhaustTemp = bmsData.getLcExhaustTemp();
                    deHumStop = bmsData.getDeHumStop();
                    soc = bmsData.getSoc();
                    lcMode = bmsData.getLcMode();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<CoGridSideMeterDevData> gridMeterDataField = (homePage != null) ? homePage.gridMeterData : null;
                // Local id 1 follows gridMeterData the same way id 0 follows bmsData.
                updateRegistration(1, gridMeterDataField);
                CoGridSideMeterDevData gridMeterData = (gridMeterDataField != null) ? gridMeterDataField.get() : null;
                if (gridMeterData != null) {
                    dayEarning = gridMeterData.getDayEarning();
                    totalFlatCEnergy = gridMeterData.getTotalFlatCEnergy();
                    monValleyCEnergy = gridMeterData.getMonValleyCEnergy();
                    monPeakDEnergy = gridMeterData.getMonPeakDEnergy();
                    totalValleyCEnergy = gridMeterData.getTotalValleyCEnergy();
                    flatChargeEnergy = gridMeterData.getFlatChargeEnergy();
                    peakDischargeEnergy = gridMeterData.getPeakDischargeEnergy();
                    peakChargeEnergy = gridMeterData.getPeakChargeEnergy();
                    monFlatDEnergy = gridMeterData.getMonFlatDEnergy();
                    monPeakCEnergy = gridMeterData.getMonPeakCEnergy();
                    totalValleyDEnergy = gridMeterData.getTotalValleyDEnergy();
                    totalPeakCEnergy = gridMeterData.getTotalPeakCEnergy();
                    totalTipDEnergy = gridMeterData.getTotalTipDEnergy();
                    monTipCEnergy = gridMeterData.getMonTipCEnergy();
                    monFlatCEnergy = gridMeterData.getMonFlatCEnergy();
                    tipChargeEnergy = gridMeterData.getTipChargeEnergy();
                    valleyDischargeEnergy = gridMeterData.getValleyDischargeEnergy();
                    totalTipCEnergy = gridMeterData.getTotalTipCEnergy();
                    monTipDEnergy = gridMeterData.getMonTipDEnergy();
                    totalFlatDEnergy = gridMeterData.getTotalFlatDEnergy();
                    sumEarning = gridMeterData.getSumEarning();
                    // The meter's total energies are kept in grid-prefixed locals so they do not
                    // clash with the PCS totals read further down.
                    gridTotalCEnergy = gridMeterData.getTotalCEnergy();
                    totalPeakDEnergy = gridMeterData.getTotalPeakDEnergy();
                    valleyChargeEnergy = gridMeterData.getValleyChargeEnergy();
                    flatDischargeEnergy = gridMeterData.getFlatDischargeEnergy();
                    monValleyDEnergy = gridMeterData.getMonValleyDEnergy();
                    tipDischargeEnergy = gridMeterData.getTipDischargeEnergy();
                    gridTotalDEnergy = gridMeterData.getTotalDEnergy();
                }
            }
            // The two commands are read only when the view model changes or on full invalidation.
            // A data change alone does not refresh them, and both stay null without a homePage.
            if ((dirtyFlags & 0x60L) != 0 && homePage != null) {
                socRowClickCommand = homePage.bmsChartAction;
                cardClickCommand = homePage.packsAction;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<RespDtuDeepInfo> curDtuDeepInfoField = (homePage != null) ? homePage.dtuInfo : null;
                // Local id 2 follows dtuInfo.
                updateRegistration(2, curDtuDeepInfoField);
                RespDtuDeepInfo curDtuDeepInfo = (curDtuDeepInfoField != null) ? curDtuDeepInfoField.get() : null;
                // With no dtuInfo, isLast stays false and time stays null. The disconnect card is
                // then shown, and its message is formatted with a null time.
                boolean isLast = false;
                String time = null;
                if (curDtuDeepInfo != null) {
                    isLast = curDtuDeepInfo.isLast();
                    time = curDtuDeepInfo.getTime();
                }
                if (isLast) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // the disconnect notice is hidden once the latest data is shown
                disconnectVisibility = isLast ? View.GONE : View.VISIBLE;
                // The message comes from the co_device_disconnect string with time as its
                // argument. It is built and written even when isLast is true and the card is
                // hidden.
                disconnectText = String.format(this.statusText.getResources().getString(R.string.co_device_disconnect), time);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<CoPcsDevData> pcsDataField = (homePage != null) ? homePage.pcsData : null;
                // Local id 3 follows pcsData.
                updateRegistration(3, pcsDataField);
                CoPcsDevData pcsData = (pcsDataField != null) ? pcsDataField.get() : null;
                if (pcsData != null) {
                    dayDEnergy = pcsData.getDayDEnergy();
                    pcsTotalDEnergy = pcsData.getTotalDEnergy();
                    pcsState = pcsData.getPcsState();
                    pcsFaultState = pcsData.getPcsFaultState();
                    dayCEnergy = pcsData.getDayCEnergy();
                    pcsTotalCEnergy = pcsData.getTotalCEnergy();
                    pcsWarnState = pcsData.getPcsWarnState();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableBoolean lazyLayoutVisible = (homePage != null) ? homePage.active : null;
                // Local id 4 follows active. If the holder is missing, get is not called and the
                // value counts as false.
                updateRegistration(4, lazyLayoutVisible);
                boolean lazyLayoutVisibleGet = (lazyLayoutVisible != null) && lazyLayoutVisible.get();
                if (lazyLayoutVisibleGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // For example, if active is false or absent, all three included roots become GONE.
                // If it is true, they become VISIBLE.
                lazyLayoutVisibility = lazyLayoutVisibleGet ? View.VISIBLE : View.GONE;
            }
        }
        // View writes start here. Each block repeats the mask of the section that computed its
        // values, so views are written only from values read in this same pass.
        if ((dirtyFlags & 0x64L) != 0) {
            this.cardView.setVisibility(disconnectVisibility);
            TextViewBindingAdapter.setText(this.statusText, disconnectText);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, pcsTotalDEnergy);
            TextViewBindingAdapter.setText(this.mboundView20, pcsWarnState);
            TextViewBindingAdapter.setText(this.mboundView22, pcsFaultState);
            TextViewBindingAdapter.setText(this.mboundView24, pcsState);
            TextViewBindingAdapter.setText(this.mboundView4, dayCEnergy);
            TextViewBindingAdapter.setText(this.mboundView6, dayDEnergy);
            TextViewBindingAdapter.setText(this.mboundView8, pcsTotalCEnergy);
        }
        // Labels come from string resources and are written only when 0x40 is set, that is after
        // invalidateAll or at construction. A new view model or new data does not rewrite them.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, this.mboundView11.getResources().getString(R.string.label_bmsRunStatus));
            TextViewBindingAdapter.setText(this.mboundView13, this.mboundView13.getResources().getString(R.string.label_batCdState));
            TextViewBindingAdapter.setText(this.mboundView15, this.mboundView15.getResources().getString(R.string.label_batFCFlag));
            TextViewBindingAdapter.setText(this.mboundView17, this.mboundView17.getResources().getString(R.string.label_batFDFlag));
            TextViewBindingAdapter.setText(this.mboundView19, this.mboundView19.getResources().getString(R.string.label_pcsWarnState));
            TextViewBindingAdapter.setText(this.mboundView21, this.mboundView21.getResources().getString(R.string.label_pcsFaultState));
            TextViewBindingAdapter.setText(this.mboundView23, this.mboundView23.getResources().getString(R.string.label_pcsState));
            TextViewBindingAdapter.setText(this.mboundView25, this.mboundView25.getResources().getString(R.string.label_lcMode));
            TextViewBindingAdapter.setText(this.mboundView28, this.mboundView28.getResources().getString(R.string.label_soc));
            TextViewBindingAdapter.setText(this.mboundView3, this.mboundView3.getResources().getString(R.string.label_dayCEnergy));
            TextViewBindingAdapter.setText(this.mboundView30, this.mboundView30.getResources().getString(R.string.label_saveToday));
            TextViewBindingAdapter.setText(this.mboundView32, this.mboundView32.getResources().getString(R.string.label_saveTotal));
            TextViewBindingAdapter.setText(this.mboundView5, this.mboundView5.getResources().getString(R.string.label_datDEnergy));
            TextViewBindingAdapter.setText(this.mboundView7, this.mboundView7.getResources().getString(R.string.label_totalCEnergy));
            TextViewBindingAdapter.setText(this.mboundView9, this.mboundView9.getResources().getString(R.string.label_totalDEnergy));
        }
        // lcMode is written to two views, slot 26 beside its label and slot 44 in the cooling
        // group.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, bmsRunStatus);
            TextViewBindingAdapter.setText(this.mboundView14, batCdState);
            TextViewBindingAdapter.setText(this.mboundView16, batFCFlag);
            TextViewBindingAdapter.setText(this.mboundView18, batFDFlag);
            TextViewBindingAdapter.setText(this.mboundView26, lcMode);
            TextViewBindingAdapter.setText(this.mboundView29, soc);
            TextViewBindingAdapter.setText(this.mboundView38, deTemp);
            TextViewBindingAdapter.setText(this.mboundView39, deHum);
            TextViewBindingAdapter.setText(this.mboundView40, deTempStart);
            TextViewBindingAdapter.setText(this.mboundView41, deTempStop);
            TextViewBindingAdapter.setText(this.mboundView42, deHumStart);
            TextViewBindingAdapter.setText(this.mboundView43, deHumStop);
            TextViewBindingAdapter.setText(this.mboundView44, lcMode);
            TextViewBindingAdapter.setText(this.mboundView45, wpState);
            TextViewBindingAdapter.setText(this.mboundView46, csState);
            TextViewBindingAdapter.setText(this.mboundView47, lcRePoint);
            TextViewBindingAdapter.setText(this.mboundView48, lcHeatPoint);
            TextViewBindingAdapter.setText(this.mboundView49, lcCoolDiff);
            TextViewBindingAdapter.setText(this.mboundView50, lcHeatDiff);
            TextViewBindingAdapter.setText(this.mboundView51, lcOutletTemp);
            TextViewBindingAdapter.setText(this.mboundView52, lcCoolTemp);
            TextViewBindingAdapter.setText(this.mboundView53, lcExhaustTemp);
            TextViewBindingAdapter.setText(this.mboundView54, lcEnvTemp);
            TextViewBindingAdapter.setText(this.mboundView55, lcInletPressure);
            TextViewBindingAdapter.setText(this.mboundView56, lcOutletPressure);
        }
        // The click adapter is given false as its third argument for both targets. A null command
        // passes through when homePage is null. Each include gets the same view model here, so its
        // own flags are set before the flush below.
        if ((dirtyFlags & 0x60L) != 0) {
            ClickBindingAdapter.bindClickCommand(this.mboundView27, socRowClickCommand, false);
            this.mboundView83.setViewModel(viewModel);
            this.mboundView84.setViewModel(viewModel);
            ClickBindingAdapter.bindClickCommand(this.mboundView36, cardClickCommand, false);
            this.mboundView85.setViewModel(viewModel);
        }
        // Both earnings values and all meter energies are written together whenever the meter
        // holder or the view model changes.
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView31, dayEarning);
            TextViewBindingAdapter.setText(this.mboundView33, sumEarning);
            TextViewBindingAdapter.setText(this.mboundView57, gridTotalCEnergy);
            TextViewBindingAdapter.setText(this.mboundView58, gridTotalDEnergy);
            TextViewBindingAdapter.setText(this.mboundView59, totalTipCEnergy);
            TextViewBindingAdapter.setText(this.mboundView60, totalPeakCEnergy);
            TextViewBindingAdapter.setText(this.mboundView61, totalFlatCEnergy);
            TextViewBindingAdapter.setText(this.mboundView62, totalValleyCEnergy);
            TextViewBindingAdapter.setText(this.mboundView63, totalTipDEnergy);
            TextViewBindingAdapter.setText(this.mboundView64, totalPeakDEnergy);
            TextViewBindingAdapter.setText(this.mboundView65, totalFlatDEnergy);
            TextViewBindingAdapter.setText(this.mboundView66, totalValleyDEnergy);
            TextViewBindingAdapter.setText(this.mboundView67, tipChargeEnergy);
            TextViewBindingAdapter.setText(this.mboundView68, peakChargeEnergy);
            TextViewBindingAdapter.setText(this.mboundView69, flatChargeEnergy);
            TextViewBindingAdapter.setText(this.mboundView70, valleyChargeEnergy);
            TextViewBindingAdapter.setText(this.mboundView71, tipDischargeEnergy);
            TextViewBindingAdapter.setText(this.mboundView72, peakDischargeEnergy);
            TextViewBindingAdapter.setText(this.mboundView73, flatDischargeEnergy);
            TextViewBindingAdapter.setText(this.mboundView74, valleyDischargeEnergy);
            TextViewBindingAdapter.setText(this.mboundView75, monTipCEnergy);
            TextViewBindingAdapter.setText(this.mboundView76, monPeakCEnergy);
            TextViewBindingAdapter.setText(this.mboundView77, monFlatCEnergy);
            TextViewBindingAdapter.setText(this.mboundView78, monValleyCEnergy);
            TextViewBindingAdapter.setText(this.mboundView79, monTipDEnergy);
            TextViewBindingAdapter.setText(this.mboundView80, monPeakDEnergy);
            TextViewBindingAdapter.setText(this.mboundView81, monFlatDEnergy);
            TextViewBindingAdapter.setText(this.mboundView82, monValleyDEnergy);
        }
        // All three included roots share one visibility value. Their parent containers in slots
        // 34, 35 and 37 are not touched.
        if ((dirtyFlags & 0x70L) != 0) {
            this.mboundView83.getRoot().setVisibility(lazyLayoutVisibility);
            this.mboundView84.getRoot().setVisibility(lazyLayoutVisibility);
            this.mboundView85.getRoot().setVisibility(lazyLayoutVisibility);
        }
        // Runs on every pass whatever the flags. Pending changes in the includes, such as the view
        // model set above, are applied in this same pass rather than on a later frame.
        executeBindingsOn(mboundView83);
        executeBindingsOn(mboundView84);
        executeBindingsOn(mboundView85);
    }
}
