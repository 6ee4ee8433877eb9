/*
 * Declares the typed holder for the include_lazy_cabinet215_tmeter layout, which exposes no named
 * views and only a RemoteCabinet215AVM slot. The bind and inflate overloads obtain that layout
 * through ViewDataBinding and cast the result to this type. IncludeLazyCabinet215TmeterBindingImpl
 * extends it, implements setViewModel and writes the model's meter values into the table.
 */
package com.lordetix.sehi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordetix.inverter.R;
import com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215AVM;

public abstract class IncludeLazyCabinet215TmeterBinding extends ViewDataBinding {
    /**
     * executeBindings in the subclass reads this field to reach cabinetData, and setViewModel
     * there writes it.
     */
    @Bindable
    public RemoteCabinet215AVM mViewModel;

    /**
     * No named views are passed, unlike the pcs binding, because the subclass keeps its own
     * mboundView fields.
     */
    public IncludeLazyCabinet215TmeterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static IncludeLazyCabinet215TmeterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeLazyCabinet215TmeterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeLazyCabinet215TmeterBinding bind(@NonNull View view, @Nullable Object component) {
        return (IncludeLazyCabinet215TmeterBinding) bind(component, view, R.layout.include_lazy_cabinet215_tmeter);
    }

    @Deprecated
    @NonNull
    public static IncludeLazyCabinet215TmeterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        return (IncludeLazyCabinet215TmeterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_lazy_cabinet215_tmeter, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeLazyCabinet215TmeterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeLazyCabinet215TmeterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the inflated table comes back unattached.
        return (IncludeLazyCabinet215TmeterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_lazy_cabinet215_tmeter, null, false, component);
    }

    @Nullable
    public RemoteCabinet215AVM getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass stores the model, sets dirty bit 0x2, notifies property 2 and requests a
     * rebind.
     */
    public abstract void setViewModel(@Nullable RemoteCabinet215AVM viewModel);
}
