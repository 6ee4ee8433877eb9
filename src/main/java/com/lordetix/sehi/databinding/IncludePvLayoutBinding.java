/*
 * Holds typed references to two table rows, eight text views and a bindable ViewModelInverter for
 * the include_pv_layout layout. The static bind and inflate methods build the binding through the
 * data binding library, and overloads without a component pass the default component to the
 * deprecated ones. A concrete subclass supplies setData.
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
 * Binding for the include_pv_layout layout: the PV card, with two rows that open the PV charts.
 */
public abstract class IncludePvLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TableRow chartPvLayout1;
    @NonNull
    public final TableRow chartPvLayout2;
    @NonNull
    public final TextView pv1Power;
    @NonNull
    public final TextView pv1Vol;
    @NonNull
    public final TextView pv1Cur;
    @NonNull
    public final TextView pv2Vol;
    @NonNull
    public final TextView pv2Cur;
    @NonNull
    public final TextView pv2Power;
    @NonNull
    public final TextView sumEnergy;
    @NonNull
    public final TextView dayEnergy;
    /**
     * getData returns this field, while setData is abstract and left to the concrete subclass.
     */
    @Bindable
    public ViewModelInverter mData;

    /**
     * Each view is stored exactly as passed, so callers must supply them in the order of the
     * parameter list; the base class receives the component, root and local field count.
     */
    public IncludePvLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TableRow chartPvLayout1, TableRow chartPvLayout2, TextView pv1Power, TextView pv1Vol
            , TextView pv1Cur, TextView pv2Vol, TextView pv2Cur, TextView pv2Power
            , TextView sumEnergy, TextView dayEnergy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartPvLayout1 = chartPvLayout1;
        this.chartPvLayout2 = chartPvLayout2;
        this.pv1Power = pv1Power;
        this.pv1Vol = pv1Vol;
        this.pv1Cur = pv1Cur;
        this.pv2Vol = pv2Vol;
        this.pv2Cur = pv2Cur;
        this.pv2Power = pv2Power;
        this.sumEnergy = sumEnergy;
        this.dayEnergy = dayEnergy;
    }

    /**
     * Forwards to the two-argument bind with the default component.
     */
    public static IncludePvLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludePvLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        // Forwards to the four-argument inflate with the default component, keeping root and
        // attachToRoot unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludePvLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the data binding library which binding to build for the view; the
        // result is then cast to this type.
        return (IncludePvLayoutBinding) bind(component, view, R.layout.include_pv_layout);
    }

    @Deprecated
    @NonNull
    public static IncludePvLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        return (IncludePvLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_pv_layout, root, attachToRoot, component);
    }

    @NonNull
    public static IncludePvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludePvLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root view is not
        // attached anywhere.
        return (IncludePvLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_pv_layout, null, false, component);
    }

    @Nullable
    public ViewModelInverter getData() {
        return mData;
    }

    public abstract void setData(@Nullable ViewModelInverter data);
}
