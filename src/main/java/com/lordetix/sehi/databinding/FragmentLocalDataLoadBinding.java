/*
 * Abstract binding over the fragment_local_data_load layout. It keeps eleven load TextViews and a
 * ViewModelInverter data variable. The constructor copies in views found by the subclass. The
 * static bind and inflate factories select the layout by id, and the overloads without a component
 * hand DataBindingUtil's default one to the fuller versions. How the data fills the views is the
 * subclass's job through setData.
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
 * Binding for the fragment_local_data_load layout: the load readings of the local data page.
 */
public abstract class FragmentLocalDataLoadBinding extends ViewDataBinding {
    /**
     * The upper-case view fields are kept as named. Each is final and set once by the constructor.
     */
    @NonNull
    public final TextView STRLOADAPHASECUR;
    @NonNull
    public final TextView STRLOADAPHASEVOL;
    @NonNull
    public final TextView STRLOADACTIVEPOWER;
    @NonNull
    public final TextView STRLOADBPHASECUR;
    @NonNull
    public final TextView STRLOADBPHASEVOL;
    @NonNull
    public final TextView STRLOADCPHASECUR;
    @NonNull
    public final TextView STRLOADCPHASEVOL;
    @NonNull
    public final TextView STRLOADFRE;
    @NonNull
    public final TextView STRLOADPOWERFACTOR;
    @NonNull
    public final TextView STRLOADREACTIVEPOWER;
    @NonNull
    public final TextView STRLOADAPPARENTPOWER;
    /**
     * getData returns this field; setData is the route that lets the subclass refresh the views.
     */
    @Bindable
    public ViewModelInverter mData;

    /**
     * The eleven parameters share one type, so the compiler cannot catch a swapped pair. The
     * subclass's argument order must follow this list exactly.
     */
    public FragmentLocalDataLoadBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView STRLOADAPHASECUR, TextView STRLOADAPHASEVOL, TextView STRLOADACTIVEPOWER, TextView STRLOADBPHASECUR
            , TextView STRLOADBPHASEVOL, TextView STRLOADCPHASECUR, TextView STRLOADCPHASEVOL, TextView STRLOADFRE
            , TextView STRLOADPOWERFACTOR, TextView STRLOADREACTIVEPOWER, TextView STRLOADAPPARENTPOWER) {
        // The base class receives how many observable fields the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.STRLOADAPHASECUR = STRLOADAPHASECUR;
        this.STRLOADAPHASEVOL = STRLOADAPHASEVOL;
        this.STRLOADACTIVEPOWER = STRLOADACTIVEPOWER;
        this.STRLOADBPHASECUR = STRLOADBPHASECUR;
        this.STRLOADBPHASEVOL = STRLOADBPHASEVOL;
        this.STRLOADCPHASECUR = STRLOADCPHASECUR;
        this.STRLOADCPHASEVOL = STRLOADCPHASEVOL;
        this.STRLOADFRE = STRLOADFRE;
        this.STRLOADPOWERFACTOR = STRLOADPOWERFACTOR;
        this.STRLOADREACTIVEPOWER = STRLOADREACTIVEPOWER;
        this.STRLOADAPPARENTPOWER = STRLOADAPPARENTPOWER;
    }

    /**
     * The view must have been inflated from fragment_local_data_load, since the called overload
     * casts to this type.
     */
    public static FragmentLocalDataLoadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLocalDataLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLocalDataLoadBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view belongs to fragment_local_data_load.
        return (FragmentLocalDataLoadBinding) bind(component, view, R.layout.fragment_local_data_load);
    }

    @Deprecated
    @NonNull
    public static FragmentLocalDataLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the new view is returned
        // unattached.
        return (FragmentLocalDataLoadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_local_data_load, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLocalDataLoadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLocalDataLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parentless inflation: the caller must add the returned root to a container.
        return (FragmentLocalDataLoadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_local_data_load, null, false, component);
    }

    @Nullable
    public ViewModelInverter getData() {
        return mData;
    }

    /**
     * Implemented by the subclass to store the data and mark the eleven views for rebinding.
     */
    public abstract void setData(@Nullable ViewModelInverter data);
}
