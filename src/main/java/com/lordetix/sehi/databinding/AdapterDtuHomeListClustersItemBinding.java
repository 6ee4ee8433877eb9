/*
 * Abstract binding for one cluster list item. The static bind and inflate factories either attach
 * the binding to an existing view or inflate adapter_dtu_home_list_clusters_item. A concrete
 * subclass decides how a ClusterItem passed to setViewModel reaches the views. The shorter
 * factories pass DataBindingUtil's default component on to the longer overloads, so both paths end
 * in the same library call.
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

import item.ClusterItem;

/**
 * Binding for the adapter_dtu_home_list_clusters_item layout: one battery cluster of the cluster list.
 */
public abstract class AdapterDtuHomeListClustersItemBinding extends ViewDataBinding {
    /**
     * Only setViewModel in the subclass assigns this field and schedules a rebind. getViewModel
     * just reads it back.
     */
    @Bindable
    public ClusterItem mViewModel;

    /**
     * The last argument is the number of observable fields the binding watches. The subclass
     * passes 1.
     */
    public AdapterDtuHomeListClustersItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static AdapterDtuHomeListClustersItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterDtuHomeListClustersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterDtuHomeListClustersItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout id.
        return (AdapterDtuHomeListClustersItemBinding) bind(component, view, R.layout.adapter_dtu_home_list_clusters_item);
    }

    @Deprecated
    @NonNull
    public static AdapterDtuHomeListClustersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params and the returned root view
        // stays detached.
        return (AdapterDtuHomeListClustersItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_dtu_home_list_clusters_item, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterDtuHomeListClustersItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterDtuHomeListClustersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return (AdapterDtuHomeListClustersItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_dtu_home_list_clusters_item, null, false, component);
    }

    @Nullable
    public ClusterItem getViewModel() {
        return mViewModel;
    }

    /**
     * In the shown subclass, writing mViewModel directly sets no dirty bit. The views would then
     * only catch up at a rebind caused by something else.
     */
    public abstract void setViewModel(@Nullable ClusterItem viewModel);
}
