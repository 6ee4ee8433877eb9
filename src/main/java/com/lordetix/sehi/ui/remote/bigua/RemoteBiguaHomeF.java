/*
 * Home screen of the remote graph. It inflates fragment_remote_bigua_home, gets RemoteBiguaAVM
 * with the hosting activity as owner, and ties the battery picture view to the view model's
 * pictureEvent while its view exists.
 */
package com.lordetix.sehi.ui.remote.bigua;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.mvvm.BaseFragment;
import com.lordetix.sehi.base.mvvm.VMFactory;
import com.lordetix.sehi.databinding.FragmentRemoteBiguaHomeBinding;

public class RemoteBiguaHomeF extends BaseFragment<FragmentRemoteBiguaHomeBinding, RemoteBiguaAVM> {
    
    public static RemoteBiguaHomeF newInstance(Bundle bundle) {
        RemoteBiguaHomeF fragment = new RemoteBiguaHomeF();
        // The bundle becomes the fragment's arguments only when it is non-null.
        if (bundle != null) fragment.setArguments(bundle);
        return fragment;
    }
     
    @Override
    public void initData() {
        super.initData();
        // Uses the fragment as the lifecycle owner and is paired with unbind in onDestroyView. The
        // BatteryData that the view model posts in onResume reaches the picture view through this
        // binding.
        binding.pictureBigua.bindObservable(this, viewModel.pictureEvent);
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.pictureBigua.unbind(this);
    }
    
    @Override
    public RemoteBiguaAVM initViewModel() {
        return VMFactory.createVM(getActivity(), RemoteBiguaAVM.class);
    }
    
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_remote_bigua_home;
    }
    
    @Override
    public int initVariableId() {
        return 2;
    }
    
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }
    
    
}
