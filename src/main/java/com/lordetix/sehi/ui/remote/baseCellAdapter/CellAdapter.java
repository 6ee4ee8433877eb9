/*
 * Recycler adapter for CellItem rows. CellGroup builds one adapter for temperature rows and one
 * for voltage rows, and passes the row layout and variable id straight through to the base
 * adapter.
 */
package com.lordetix.sehi.ui.remote.baseCellAdapter;

import com.lordetix.sehi.base.mvvm.baseRecycler.MyBaseRecyclerAdapter;
import com.lordetix.sehi.databinding.AdapterDtuHomeListClustersItemBinding;

import cell.CellItem;

public class CellAdapter extends MyBaseRecyclerAdapter<CellItem, AdapterDtuHomeListClustersItemBinding> {
    
    public CellAdapter(int layoutRes, int variableId) {
        super(layoutRes, variableId);
    }
    
    @Override
    public void onBindViewHolder(ViewHolder<AdapterDtuHomeListClustersItemBinding> holder, CellItem data, int position) {
    
    }
}
