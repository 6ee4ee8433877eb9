/*
 * Abstract binding for one cell-temperature row. The static bind and inflate methods tie an
 * instance to the adapter_dtu_home_list_cell_tmp_item layout, and the subclass keeps the row's
 * text in step with its CellItem. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which cast the library's result to
 * this type.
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
 * Binding for the adapter_dtu_home_list_cell_tmp_item layout: one cell temperature of a cell list.
 */
public abstract class AdapterDtuHomeListCellTmpItemBinding extends ViewDataBinding {
    /**
     * Change it only through setViewModel, which marks it dirty and schedules a rebind; assigning
     * the field directly updates nothing on screen.
     */
    @Bindable
    public CellItem mViewModel;

    public AdapterDtuHomeListCellTmpItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static AdapterDtuHomeListCellTmpItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only lends layout parameters, the usual choice when a list
     * adapter inflates a row.
     */
    @NonNull
    public static AdapterDtuHomeListCellTmpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterDtuHomeListCellTmpItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterDtuHomeListCellTmpItemBinding) bind(component, view, R.layout.adapter_dtu_home_list_cell_tmp_item);
    }

    @Deprecated
    @NonNull
    public static AdapterDtuHomeListCellTmpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        return (AdapterDtuHomeListCellTmpItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_dtu_home_list_cell_tmp_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the row gets no layout parameters from a container until it is
     * added to one.
     */
    @NonNull
    public static AdapterDtuHomeListCellTmpItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterDtuHomeListCellTmpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AdapterDtuHomeListCellTmpItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_dtu_home_list_cell_tmp_item, null, false, component);
    }

    /**
     * Returns null until a view model is set.
     */
    @Nullable
    public CellItem getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable CellItem viewModel);
}
