/*
 * Abstract binding for one cell-voltage row. The static bind and inflate methods tie an instance
 * to the adapter_dtu_home_list_cell_vol_item layout, and the subclass keeps the row's text matched
 * to its CellItem. Overloads without a component hand DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which cast what the library returns to this type.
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

import cell.CellItem;

/**
 * Binding for the adapter_dtu_home_list_cell_vol_item layout: one cell voltage of a cell list.
 */
public abstract class AdapterDtuHomeListCellVolItemBinding extends ViewDataBinding {
    /**
     * Set it through setViewModel, which flags it dirty and schedules a rebind; writing the field
     * directly leaves the screen unchanged.
     */
    @Bindable
    public CellItem mViewModel;

    public AdapterDtuHomeListCellVolItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static AdapterDtuHomeListCellVolItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters, as a list adapter needs
     * when it creates a row.
     */
    @NonNull
    public static AdapterDtuHomeListCellVolItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterDtuHomeListCellVolItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterDtuHomeListCellVolItemBinding) bind(component, view, R.layout.adapter_dtu_home_list_cell_vol_item);
    }

    @Deprecated
    @NonNull
    public static AdapterDtuHomeListCellVolItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        return (AdapterDtuHomeListCellVolItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_dtu_home_list_cell_vol_item, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so no container layout parameters apply until the row is added to
     * one.
     */
    @NonNull
    public static AdapterDtuHomeListCellVolItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterDtuHomeListCellVolItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AdapterDtuHomeListCellVolItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_dtu_home_list_cell_vol_item, null, false, component);
    }

    /**
     * Null until a view model has been set.
     */
    @Nullable
    public CellItem getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable CellItem viewModel);
}
