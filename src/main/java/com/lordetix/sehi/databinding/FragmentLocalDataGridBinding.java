/*
 * Abstract binding over the fragment_local_data_grid layout. It holds fourteen grid TextViews —
 * line and phase values, frequency, power factor, and active, reactive and apparent power — plus a
 * ViewModelInverter data variable. The subclass finds the views and passes them to the
 * constructor, which only stores them. The static bind and inflate factories reach the layout by
 * id, with the short overloads filling in DataBindingUtil's default component. Turning data into
 * text is left to setData in the subclass.
 */
package com.lordetix.sehi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordetix.inverter.R;
import com.lordetix.sehi.ui.data.ViewModelInverter;

/**
 * Binding for the fragment_local_data_grid layout: the grid readings of the local data page.
 */
public abstract class FragmentLocalDataGridBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once, in the constructor.
     */
    @NonNull
    public final TextView abLineVolView;
    @NonNull
    public final TextView aPhraseCurView;
    @NonNull
    public final TextView aPhraseVolView;
    @NonNull
    public final TextView activePowerView;
    @NonNull
    public final TextView bcLineVolView;
    @NonNull
    public final TextView bPhraseCurView;
    @NonNull
    public final TextView bPhraseVolView;
    @NonNull
    public final TextView caLineVolView;
    @NonNull
    public final TextView cPhraseCurView;
    @NonNull
    public final TextView cPhraseVolView;
    @NonNull
    public final TextView freView;
    @NonNull
    public final TextView powerFactorView;
    @NonNull
    public final TextView reactivePowerView;
    @NonNull
    public final TextView apparentPowerView;
    /**
     * Exposed through getData; changes meant to reach the screen go through setData.
     */
    @Bindable
    public ViewModelInverter mData;

    /**
     * The fourteen parameters are all TextViews. Their order must match the order the subclass
     * passes, because a swap compiles silently and shows one reading in another reading's view.
     */
    public FragmentLocalDataGridBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView abLineVolView, TextView aPhraseCurView, TextView aPhraseVolView, TextView activePowerView
            , TextView bcLineVolView, TextView bPhraseCurView, TextView bPhraseVolView, TextView caLineVolView
            , TextView cPhraseCurView, TextView cPhraseVolView, TextView freView, TextView powerFactorView
            , TextView reactivePowerView, TextView apparentPowerView) {
        // The base constructor gets the number of observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.abLineVolView = abLineVolView;
        this.aPhraseCurView = aPhraseCurView;
        this.aPhraseVolView = aPhraseVolView;
        this.activePowerView = activePowerView;
        this.bcLineVolView = bcLineVolView;
        this.bPhraseCurView = bPhraseCurView;
        this.bPhraseVolView = bPhraseVolView;
        this.caLineVolView = caLineVolView;
        this.cPhraseCurView = cPhraseCurView;
        this.cPhraseVolView = cPhraseVolView;
        this.freView = freView;
        this.powerFactorView = powerFactorView;
        this.reactivePowerView = reactivePowerView;
        this.apparentPowerView = apparentPowerView;
    }

    /**
     * Works only on a view inflated from fragment_local_data_grid, because the overload it calls
     * casts to this type.
     */
    public static FragmentLocalDataGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLocalDataGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        // Uses the default component, so no custom binding adapters are supplied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLocalDataGridBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails for a view inflated from any other layout.
        return (FragmentLocalDataGridBinding) bind(component, view, R.layout.fragment_local_data_grid);
    }

    @Deprecated
    @NonNull
    public static FragmentLocalDataGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, the parent only provides layout params.
        return (FragmentLocalDataGridBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_local_data_grid, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLocalDataGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLocalDataGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the root gets no container layout params; the caller attaches it.
        return (FragmentLocalDataGridBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_local_data_grid, null, false, component);
    }

    @Nullable
    public ViewModelInverter getData() {
        return mData;
    }

    /**
     * The subclass stores the data and schedules the refresh of the fourteen views.
     */
    public abstract void setData(@Nullable ViewModelInverter data);
}
