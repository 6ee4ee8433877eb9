/*
 * Holds the views of the battery card layout and builds bindings for
 * R.layout.include_battery_layout. Each static factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one. Those overloads
 * end in ViewDataBinding's bind or inflateInternal, and the result is cast to this type. The bound
 * ViewModelInverter lives in mData: getData reads it, and subclasses implement setData to replace
 * it.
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
 * Binding for the include_battery_layout layout: the battery card, with a row that opens the battery chart.
 */
public abstract class IncludeBatteryLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView currentAView;
    @NonNull
    public final TextView currentBView;
    @NonNull
    public final TextView currentCView;
    @NonNull
    public final TextView serialNumberView;
    @NonNull
    public final TextView voltageAView;
    @NonNull
    public final TextView voltageBView;
    @NonNull
    public final TableRow chartLayoutBat1;
    /**
     * Starts as null. getData returns whatever is stored here, so callers must handle null until a
     * subclass has set it.
     */
    @Bindable
    public ViewModelInverter mData;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable slots a
     * subclass may register. The seven views are stored unchanged, so their order must match the
     * order the subclass passes them in.
     */
    public IncludeBatteryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView currentAView, TextView currentBView, TextView currentCView, TextView serialNumberView
            , TextView voltageAView, TextView voltageBView, TableRow chartLayoutBat1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentAView = currentAView;
        this.currentBView = currentBView;
        this.currentCView = currentCView;
        this.serialNumberView = serialNumberView;
        this.voltageAView = voltageAView;
        this.voltageBView = voltageBView;
        this.chartLayoutBat1 = chartLayoutBat1;
    }

    public static IncludeBatteryLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeBatteryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeBatteryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds views that already exist instead of inflating new ones. The view given must come
        // from include_battery_layout, because the layout id passed here is fixed.
        return (IncludeBatteryLayoutBinding) bind(component, view, R.layout.include_battery_layout);
    }

    @Deprecated
    @NonNull
    public static IncludeBatteryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed through unchanged. With a root but false, root is used only for
        // layout parameters and the caller adds the view.
        return (IncludeBatteryLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_battery_layout, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeBatteryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeBatteryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed and nothing is attached, so the returned binding's root stays
        // detached until a caller adds it to a container.
        return (IncludeBatteryLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_battery_layout, null, false, component);
    }

    @Nullable
    public ViewModelInverter getData() {
        return mData;
    }

    public abstract void setData(@Nullable ViewModelInverter data);
}
