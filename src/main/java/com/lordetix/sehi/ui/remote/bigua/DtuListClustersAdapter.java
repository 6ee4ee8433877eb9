/*
 * Recycler adapter for the ClusterItem rows of a DTU's clusters. ClusterGroup creates it once with
 * the clusters item layout and fills it through setDatas when the cluster count is first known.
 */
package com.lordetix.sehi.ui.remote.bigua;

import com.lordetix.sehi.base.mvvm.baseRecycler.MyBaseRecyclerAdapter;
import com.lordetix.sehi.databinding.AdapterDtuHomeListClustersItemBinding;

import item.ClusterItem;

public class DtuListClustersAdapter extends MyBaseRecyclerAdapter<ClusterItem, AdapterDtuHomeListClustersItemBinding> {
    
    public DtuListClustersAdapter(int layoutRes, int variableId) {
        super(layoutRes, variableId);
    }
    
    @Override
    public void onBindViewHolder(ViewHolder<AdapterDtuHomeListClustersItemBinding> holder, ClusterItem data, int position) {
    
    }
}
