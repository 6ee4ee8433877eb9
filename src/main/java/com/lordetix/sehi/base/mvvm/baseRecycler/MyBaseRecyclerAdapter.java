/*
 * Generic data-binding list adapter in which every row is inflated from one layout id. Each bind
 * stores the item in the binding under one variable id and then hands the holder to the subclass
 * hook. The adapter keeps the exact list reference given to setDatas and reports that list's size
 * as the item count, so the list must not be null.
 */
package com.lordetix.sehi.base.mvvm.baseRecycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class MyBaseRecyclerAdapter<T, VB extends ViewDataBinding> extends RecyclerView.Adapter<MyBaseRecyclerAdapter.ViewHolder<VB>> {
    public List<T> datas = new ArrayList<>();
    public int layoutId;
    public int variableId;

    public MyBaseRecyclerAdapter(int layoutId, int variableId) {
        this.layoutId = layoutId;
        this.variableId = variableId;
    }

    public static class ViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public B binding;

        public ViewHolder(@NonNull B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public B getBinding() {
            return binding;
        }

        public static ViewDataBinding bindingOf(ViewHolder holder) {
            return holder.binding;
        }
    }

    public abstract void onBindViewHolder(@NonNull ViewHolder<VB> holder, T data, int position);

    public void setDatas(List<T> datas) {
        this.datas = datas;
        // Rebinds every row, since no finer change information is passed in.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VB binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new ViewHolder<VB>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<VB> holder, int position) {
        T item = datas.get(position);
        ViewHolder.bindingOf(holder).setVariable(variableId, item);
        // Applies the bound item now rather than on the next frame, so the subclass hook sees
        // views already filled with this item.
        ViewHolder.bindingOf(holder).executePendingBindings();
        onBindViewHolder(holder, item, position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

}
