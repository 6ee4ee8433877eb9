/*
 * Declares the typed holder for include_load_layout: one table row, three text views and a
 * ViewModelInverter variable named data. Each bind and inflate overload passes
 * R.layout.include_load_layout to a ViewDataBinding helper and casts the result, and the forms
 * without a component use DataBindingUtil.getDefaultComponent(). setData is abstract here, so a
 * concrete binding decides how the model reaches the views.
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

public abstract class IncludeLoadLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TableRow tableRow;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @Bindable
    public ViewModelInverter mData;

    public IncludeLoadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TableRow tableRow, TextView firstText, TextView secondText, TextView thirdText) {
        // The views come in already located in the inflated layout, and the constructor only
        // stores them.
        super(_bindingComponent, _root, _localFieldCount);
        this.tableRow = tableRow;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public static IncludeLoadLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeLoadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeLoadLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Deprecated route with an explicit component, and the plain bind(view) forwards here with
        // the default one.
        return (IncludeLoadLayoutBinding) bind(component, view, R.layout.include_load_layout);
    }

    @Deprecated
    @NonNull
    public static IncludeLoadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        // Inflates include_load_layout into root, attaching it only when attachToRoot is true.
        return (IncludeLoadLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_load_layout, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeLoadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeLoadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the row is returned unattached and without
        // parent layout params.
        return (IncludeLoadLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_load_layout, null, false, component);
    }

    @Nullable
    public ViewModelInverter getData() {
        return mData;
    }

    /**
     * Null is accepted, as the annotation allows.
     */
    public abstract void setData(@Nullable ViewModelInverter data);
}
