/*
 * Abstract binding over the fragment_local_data_bat layout. It holds nine battery TextViews and a
 * ViewModelInverter data variable. The constructor stores views the subclass has already located,
 * and the static factories either bind an existing view or inflate the layout. Overloads without a
 * component use DataBindingUtil's default one. Which reading lands in which view, and when, is
 * left to the subclass through setData.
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
 * Binding for the fragment_local_data_bat layout: the battery readings of the local data page.
 */
public abstract class FragmentLocalDataBatBinding extends ViewDataBinding {
    /**
     * Each view field is final and set only once in the constructor, so it cannot be swapped after
     * the binding exists.
     */
    @NonNull
    public final TextView dataStrBatBmsState;
    @NonNull
    public final TextView dataStrBatCur;
    @NonNull
    public final TextView dataStrBatCutOffVol;
    @NonNull
    public final TextView dataStrBatDisChargeCCurrent;
    @NonNull
    public final TextView dataStrBatInverterPortVol;
    @NonNull
    public final TextView dataStrBatLeftEle;
    @NonNull
    public final TextView dataStrBatMaxCCurrent;
    @NonNull
    public final TextView dataStrBatSOH;
    @NonNull
    public final TextView dataStrBatVol;
    /**
     * getData reads this field back; setData in the subclass is the path meant to trigger view
     * updates.
     */
    @Bindable
    public ViewModelInverter mData;

    /**
     * All nine view parameters share the type TextView. Passing two in the wrong order still
     * compiles but puts each reading in the other's view.
     */
    public FragmentLocalDataBatBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView dataStrBatBmsState, TextView dataStrBatCur, TextView dataStrBatCutOffVol, TextView dataStrBatDisChargeCCurrent
            , TextView dataStrBatInverterPortVol, TextView dataStrBatLeftEle, TextView dataStrBatMaxCCurrent, TextView dataStrBatSOH
            , TextView dataStrBatVol) {
        // The base class receives the count of observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.dataStrBatBmsState = dataStrBatBmsState;
        this.dataStrBatCur = dataStrBatCur;
        this.dataStrBatCutOffVol = dataStrBatCutOffVol;
        this.dataStrBatDisChargeCCurrent = dataStrBatDisChargeCCurrent;
        this.dataStrBatInverterPortVol = dataStrBatInverterPortVol;
        this.dataStrBatLeftEle = dataStrBatLeftEle;
        this.dataStrBatMaxCCurrent = dataStrBatMaxCCurrent;
        this.dataStrBatSOH = dataStrBatSOH;
        this.dataStrBatVol = dataStrBatVol;
    }

    /**
     * The view must come from fragment_local_data_bat for the cast in the overload below to hold.
     */
    public static FragmentLocalDataBatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLocalDataBatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLocalDataBatBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_local_data_bat.
        return (FragmentLocalDataBatBinding) bind(component, view, R.layout.fragment_local_data_bat);
    }

    @Deprecated
    @NonNull
    public static FragmentLocalDataBatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only lends layout params and the view is returned
        // unattached.
        return (FragmentLocalDataBatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_local_data_bat, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLocalDataBatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLocalDataBatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller places the returned root
        // itself.
        return (FragmentLocalDataBatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_local_data_bat, null, false, component);
    }

    @Nullable
    public ViewModelInverter getData() {
        return mData;
    }

    /**
     * The subclass stores the value and decides which of the nine views to refresh.
     */
    public abstract void setData(@Nullable ViewModelInverter data);
}
