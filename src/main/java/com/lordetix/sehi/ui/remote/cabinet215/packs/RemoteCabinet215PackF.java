/*
 * Fragment that shows the cabinet's packs layout. It gets the same RemoteCabinet215AVM type as the
 * chart fragment, also created against the host activity, and returns the same binding variable
 * id. It adds no observers or data setup of its own.
 */
package com.lordetix.sehi.ui.remote.cabinet215.packs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.mvvm.BaseFragment;
import com.lordetix.sehi.base.mvvm.VMFactory;
import com.lordetix.sehi.databinding.FragmentRemoteCabinet215PacksBinding;
import com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215AVM;

public class RemoteCabinet215PackF extends BaseFragment<FragmentRemoteCabinet215PacksBinding, RemoteCabinet215AVM> {

    @Override
    public RemoteCabinet215AVM initViewModel() {
        return VMFactory.createVM(getActivity(), RemoteCabinet215AVM.class);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_remote_cabinet215_packs;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
