/*
 * Pack screen of the remote graph, opened by CellGroup's packCommand. It inflates
 * fragment_remote_bigua_pack and gets RemoteBiguaAVM with the hosting activity as owner. It also
 * declares a cluster index field, a key string named KEY_CLUSTER_INDEX and a pack count of 8.
 */
package com.lordetix.sehi.ui.remote.bigua;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.mvvm.BaseFragment;
import com.lordetix.sehi.base.mvvm.VMFactory;
import com.lordetix.sehi.databinding.FragmentRemoteBiguaPackBinding;

public class RemoteBiguaPackF extends BaseFragment<FragmentRemoteBiguaPackBinding, RemoteBiguaAVM> {
    
    public int clusterIndex;
    
    public static String KEY_CLUSTER_INDEX = "KEY_CLUSTER_INDEX";
    
    public final int PACK_QUANTITY = 8;
    
    
    @Override
    public RemoteBiguaAVM initViewModel() {
        return VMFactory.createVM(getActivity(), RemoteBiguaAVM.class);
    }
    
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_remote_bigua_pack;
    }
    
    @Override
    public int initVariableId() {
        return 2;
    }
}
