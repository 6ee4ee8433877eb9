/*
 * Declares the typed view holder for the include_lazy_cabinet215_pcs layout: a table row, six text
 * views and a RemoteCabinet215AVM view model slot. Each static bind and inflate overload ends in a
 * ViewDataBinding helper called with that layout id, and the result is cast to this type.
 * Overloads that take no component use DataBindingUtil.getDefaultComponent(), and those that do
 * take one are deprecated.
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
import com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215AVM;

/**
 * Abstract because setViewModel has no body here, so a concrete subclass must implement it.
 */
public abstract class IncludeLazyCabinet215PcsBinding extends ViewDataBinding {
    @NonNull
    public final TableRow tableRow;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final TextView sixthText;
    @Bindable
    public RemoteCabinet215AVM mViewModel;

    /**
     * The views arrive already located in the inflated layout and are only stored here.
     * _localFieldCount tells the base class how many observable slots the subclass may register.
     */
    public IncludeLazyCabinet215PcsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TableRow tableRow, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
                                              TextView fifthText, TextView sixthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tableRow = tableRow;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

    public static IncludeLazyCabinet215PcsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeLazyCabinet215PcsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeLazyCabinet215PcsBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding registered for this layout id from an existing view and narrows it
        // to this type.
        return (IncludeLazyCabinet215PcsBinding) bind(component, view, R.layout.include_lazy_cabinet215_pcs);
    }

    @Deprecated
    @NonNull
    public static IncludeLazyCabinet215PcsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        return (IncludeLazyCabinet215PcsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_lazy_cabinet215_pcs, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeLazyCabinet215PcsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeLazyCabinet215PcsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the root gets no layout params
        // from a parent until the caller adds it somewhere.
        return (IncludeLazyCabinet215PcsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_lazy_cabinet215_pcs, null, false, component);
    }

    @Nullable
    public RemoteCabinet215AVM getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable RemoteCabinet215AVM viewModel);
}
