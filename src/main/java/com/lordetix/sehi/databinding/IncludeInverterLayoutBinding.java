/*
 * Holds the five status TextViews of the inverter card and creates bindings for
 * R.layout.include_inverter_layout. Each static bind and inflate overload without a component
 * argument supplies DataBindingUtil.getDefaultComponent() to a deprecated overload. That overload
 * calls ViewDataBinding.bind or inflateInternal with this layout's id and casts the result. The
 * bound ViewModelInverter is kept in mData, read by getData and replaced through the abstract
 * setData that subclasses implement.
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
 * Binding for the include_inverter_layout layout: the inverter card.
 */
public abstract class IncludeInverterLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAcStatus;
    @NonNull
    public final TextView tvDcStatus;
    @NonNull
    public final TextView tvCoOnOff;
    @NonNull
    public final TextView tvInverterTem;
    @NonNull
    public final TextView tvWorkMode;
    /**
     * Stays null until a view model is stored. getData returns this reference directly.
     */
    @Bindable
    public ViewModelInverter mData;

    /**
     * _localFieldCount is forwarded to ViewDataBinding unchanged. The views are stored in the
     * order given, so a subclass must pass AC status, DC status, on/off, temperature and work mode
     * in that sequence.
     */
    public IncludeInverterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvAcStatus, TextView tvDcStatus, TextView tvCoOnOff, TextView tvInverterTem
            , TextView tvWorkMode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAcStatus = tvAcStatus;
        this.tvDcStatus = tvDcStatus;
        this.tvCoOnOff = tvCoOnOff;
        this.tvInverterTem = tvInverterTem;
        this.tvWorkMode = tvWorkMode;
    }

    public static IncludeInverterLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeInverterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeInverterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds views that are already inflated. The layout id is fixed to
        // include_inverter_layout, so the view must come from that layout.
        return (IncludeInverterLayoutBinding) bind(component, view, R.layout.include_inverter_layout);
    }

    @Deprecated
    @NonNull
    public static IncludeInverterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot pass through unchanged. With attachToRoot false, a given root only
        // provides layout parameters.
        return (IncludeInverterLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_inverter_layout, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeInverterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeInverterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and no attachment, so the caller must add the returned root view to
        // a container.
        return (IncludeInverterLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_inverter_layout, null, false, component);
    }

    @Nullable
    public ViewModelInverter getData() {
        return mData;
    }

    public abstract void setData(@Nullable ViewModelInverter data);
}
