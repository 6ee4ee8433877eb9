package com.lordetix.sehi.ui.remote.warn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.mvvm.BaseFragment;
import com.lordetix.sehi.base.mvvm.VMFactory;
import com.lordetix.sehi.databinding.FragmentRemoteDtuHistoryWarnBinding;
import com.lordetix.sehi.ui.remote.warn.RemoteDtuWarnAVM;

/**
 * The history tab of RemoteDtuWarnA: the device's alarm history, page by page,
 * pulled to refresh. It shares the activity's view model, which holds the device.
 */
public class RemoteDtuHistoryWarnF extends BaseFragment<FragmentRemoteDtuHistoryWarnBinding, RemoteDtuWarnAVM> {

    @Override
    public RemoteDtuWarnAVM initViewModel() {
        return VMFactory.createVM(requireActivity(), RemoteDtuWarnAVM.class);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_remote_dtu_history_warn;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        // The first page; further pages load as the list is scrolled to its end.
        viewModel.historyWarn.requestHistoryWarnData(true, false);
    }
}
