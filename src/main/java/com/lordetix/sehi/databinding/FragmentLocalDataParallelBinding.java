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
import com.lordetix.sehi.ui.data.ViewModelInverter;

/**
 * Base binding for the fragment_local_data_parallel layout. It holds the ViewModelInverter that a
 * concrete subclass stores in setData.
 */
public abstract class FragmentLocalDataParallelBinding extends ViewDataBinding {

    @Bindable
    public ViewModelInverter mData;

    /**
     * _localFieldCount is the number of observable-field slots the subclass will register.
     */
    public FragmentLocalDataParallelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must assign mData, because getData only returns that field.
     */
    public abstract void setData(@Nullable ViewModelInverter data);

    @Nullable
    public ViewModelInverter getData() {
        return mData;
    }

    @NonNull
    public static FragmentLocalDataParallelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding Library to avoid compile time dependencies.
     * Use the other variants of inflate methods in this class if you need to pass a DataBindingComponent.
     *
     * @deprecated use
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentLocalDataParallelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentLocalDataParallelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_local_data_parallel, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLocalDataParallelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding Library to avoid compile time dependencies.
     * Use the other variants of inflate methods in this class if you need to pass a DataBindingComponent.
     *
     * @deprecated use
     * {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentLocalDataParallelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view's layout_ attributes are not applied and nothing is
        // attached. The caller must add the view itself.
        return (FragmentLocalDataParallelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_local_data_parallel, null, false, component);
    }

    public static FragmentLocalDataParallelBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; no new views are created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding Library to avoid compile time dependencies.
     * Use the other variants of bind methods in this class if you need to pass a DataBindingComponent.
     *
     * @deprecated use
     * {@link #bind(View)}
     */
    @Deprecated
    public static FragmentLocalDataParallelBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLocalDataParallelBinding)ViewDataBinding.bind(component, view, R.layout.fragment_local_data_parallel);
    }
}
