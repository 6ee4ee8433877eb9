/*
 * Holds the views of the grid card layout and builds bindings for R.layout.include_gard_layout.
 * The constructor stores one chart TableRow and nine TextViews that a subclass resolves from the
 * inflated layout. Each static bind and inflate overload without a component uses
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes one.
 * Those overloads end in ViewDataBinding.bind or inflateInternal with this layout's id. The bound
 * ViewModelInverter sits in mData, exposed by getData, and is changed through the abstract
 * setData.
 */
package com.lordetix.sehi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordetix.inverter.R;
import com.lordetix.sehi.ui.data.ViewModelInverter;

/**
 * Binding for the include_gard_layout layout: the grid card, with a row that opens the grid chart.
 */
public abstract class IncludeGardLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TableRow chartGridLayout1;
    @NonNull
    public final TextView tvGridReactivePower;
    @NonNull
    public final TextView tvGridAPhraseCur;
    @NonNull
    public final TextView tvGridBPhraseCur;
    @NonNull
    public final TextView tvGridCPhraseCur;
    @NonNull
    public final TextView tvGridFre;
    @NonNull
    public final TextView tvGridAPhraseVol;
    @NonNull
    public final TextView tvGridBPhraseVol;
    @NonNull
    public final TextView tvGridCPhraseVol;
    @NonNull
    public final TextView tvGridActivePower;
    /**
     * Null until something stores a view model here. getData hands back this same reference.
     */
    @Bindable
    public ViewModelInverter mData;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged. The view parameters are assigned
     * one-to-one to the public fields, so a subclass must pass them in exactly this order: chart
     * row first, then reactive power, phase currents, frequency, phase voltages and active power.
     */
    public IncludeGardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TableRow chartGridLayout1, TextView tvGridReactivePower, TextView tvGridAPhraseCur, TextView tvGridBPhraseCur
            , TextView tvGridCPhraseCur, TextView tvGridFre, TextView tvGridAPhraseVol, TextView tvGridBPhraseVol
            , TextView tvGridCPhraseVol, TextView tvGridActivePower) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartGridLayout1 = chartGridLayout1;
        this.tvGridReactivePower = tvGridReactivePower;
        this.tvGridAPhraseCur = tvGridAPhraseCur;
        this.tvGridBPhraseCur = tvGridBPhraseCur;
        this.tvGridCPhraseCur = tvGridCPhraseCur;
        this.tvGridFre = tvGridFre;
        this.tvGridAPhraseVol = tvGridAPhraseVol;
        this.tvGridBPhraseVol = tvGridBPhraseVol;
        this.tvGridCPhraseVol = tvGridCPhraseVol;
        this.tvGridActivePower = tvGridActivePower;
    }

    public static IncludeGardLayoutBinding bind(@NonNull View view) {
        // Delegates to the two-argument bind with the default component, so both bind paths share
        // one implementation.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeGardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeGardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps existing views rather than inflating. The view must belong to include_gard_layout,
        // since that layout id is fixed in the call.
        return (IncludeGardLayoutBinding) bind(component, view, R.layout.include_gard_layout);
    }

    @Deprecated
    @NonNull
    public static IncludeGardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot reach inflateInternal unchanged. A non-null root with attachToRoot
        // false supplies only layout parameters.
        return (IncludeGardLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_gard_layout, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeGardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeGardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller is responsible for adding the
        // root view to the hierarchy.
        return (IncludeGardLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_gard_layout, null, false, component);
    }

    @Nullable
    public ViewModelInverter getData() {
        return mData;
    }

    public abstract void setData(@Nullable ViewModelInverter data);
}
