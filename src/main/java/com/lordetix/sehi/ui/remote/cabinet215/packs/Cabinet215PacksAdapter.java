/*
 * RecyclerView adapter that lists PackBean items in rows of the cluster-list item binding. The
 * caller supplies the item layout and binding variable ids, and setDatas passes the list on to the
 * base adapter unchanged.
 */
package com.lordetix.sehi.ui.remote.cabinet215.packs;

import androidx.annotation.NonNull;

import com.lordetix.sehi.base.mvvm.baseRecycler.MyBaseRecyclerAdapter;
import com.lordetix.sehi.databinding.AdapterDtuHomeListClustersItemBinding;

import java.util.List;

import bean.PackBean;

public class Cabinet215PacksAdapter extends MyBaseRecyclerAdapter<PackBean, AdapterDtuHomeListClustersItemBinding> {
    public Cabinet215PacksAdapter(int itemLayoutId, int bindingVariableId) {
        super(itemLayoutId, bindingVariableId);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<AdapterDtuHomeListClustersItemBinding> holder, PackBean item, int position) {

    }

    @Override
    public void setDatas(List<PackBean> datas) {
        super.setDatas(datas);
    }
}
