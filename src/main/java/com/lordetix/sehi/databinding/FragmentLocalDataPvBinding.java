/*
 * Abstract binding over the fragment_local_data_pv layout. It holds current, power and voltage
 * TextViews for pv1 and pv2, and a ViewModelInverter data variable. The constructor stores the six
 * views passed by the subclass. The static bind and inflate factories reach the layout by id, with
 * short overloads supplying DataBindingUtil's default component. setData in the subclass decides
 * how the data reaches the views.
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
 * Binding for the fragment_local_data_pv layout: the PV readings of the local data page.
 */
public abstract class FragmentLocalDataPvBinding extends ViewDataBinding {
    /**
     * The six view fields are final and assigned only in the constructor.
     */
    @NonNull
    public final TextView pv1Current;
    @NonNull
    public final TextView pv1Power;
    @NonNull
    public final TextView pv1Voltage;
    @NonNull
    public final TextView pv2Current;
    @NonNull
    public final TextView pv2Power;
    @NonNull
    public final TextView pv2Voltage;
    /**
     * Read back by getData; updates meant for the screen go through setData.
     */
    @Bindable
    public ViewModelInverter mData;

    /**
     * All six parameters are TextViews, so a swapped pv1/pv2 pair would compile and show the wrong
     * string's values.
     */
    public FragmentLocalDataPvBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView pv1Current, TextView pv1Power, TextView pv1Voltage, TextView pv2Current
            , TextView pv2Power, TextView pv2Voltage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pv1Current = pv1Current;
        this.pv1Power = pv1Power;
        this.pv1Voltage = pv1Voltage;
        this.pv2Current = pv2Current;
        this.pv2Power = pv2Power;
        this.pv2Voltage = pv2Voltage;
    }

    /**
     * Needs a view from fragment_local_data_pv, because the overload it calls casts to this type.
     */
    public static FragmentLocalDataPvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLocalDataPvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLocalDataPvBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views of fragment_local_data_pv.
        return (FragmentLocalDataPvBinding) bind(component, view, R.layout.fragment_local_data_pv);
    }

    @Deprecated
    @NonNull
    public static FragmentLocalDataPvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        // root lends layout params; the view is attached only when attachToRoot is true.
        return (FragmentLocalDataPvBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_local_data_pv, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLocalDataPvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLocalDataPvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller attaches the returned root.
        return (FragmentLocalDataPvBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_local_data_pv, null, false, component);
    }

    @Nullable
    public ViewModelInverter getData() {
        return mData;
    }

    /**
     * The subclass stores the data and requests the rebind of the six views.
     */
    public abstract void setData(@Nullable ViewModelInverter data);
}
