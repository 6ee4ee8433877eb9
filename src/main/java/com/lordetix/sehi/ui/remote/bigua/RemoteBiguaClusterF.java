/*
 * Cluster screen of the remote graph, reached through clusterCommand. It inflates
 * fragment_remote_bigua_cluster and asks VMFactory for RemoteBiguaAVM with the hosting activity as
 * owner, the same owner RemoteBiguaA passes.
 */
package com.lordetix.sehi.ui.remote.bigua;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.mvvm.BaseFragment;
import com.lordetix.sehi.base.mvvm.VMFactory;
import com.lordetix.sehi.databinding.FragmentRemoteBiguaClusterBinding;

public class RemoteBiguaClusterF extends BaseFragment<FragmentRemoteBiguaClusterBinding, RemoteBiguaAVM> {
    
    @Override
    public RemoteBiguaAVM initViewModel() {
        return VMFactory.createVM(getActivity(), RemoteBiguaAVM.class);
    }
    
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_remote_bigua_cluster;
    }
    
    @Override
    public int initVariableId() {
        return 2;
    }
}
