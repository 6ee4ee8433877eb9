/*
 * Battery data page: it inflates its data-bound layout with the shared view model, sets its
 * toolbar title, and asks for two data codes to be polled while it is visible.
 */
package com.lordetix.sehi.ui.fragment.local.localdata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordetix.inverter.R;
import com.lordetix.sehi.databinding.FragmentLocalDataBatBinding;
import com.lordetix.sehi.ui.data.ViewModelInverter;

import java.util.Arrays;
import java.util.List;

public class LocalDataBatF extends AbstractLocalDataF {
    /**
     * Null args leave the fragment without arguments instead of setting null.
     */
    public static LocalDataBatF newInstance(Bundle args) {
        LocalDataBatF pvF = new LocalDataBatF();
        if (args != null) pvF.setArguments(args);
        return pvF;
    }

    /**
     * Returned by getDataTypes and handed to the connection's scheduler whenever the page becomes
     * visible.
     */
    public static final List<String> dataTypes = Arrays.asList("0A", "0B");

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState, ViewModelInverter viewModel) {
        // attachToRoot is false because the fragment framework adds the returned root itself.
        FragmentLocalDataBatBinding binding = FragmentLocalDataBatBinding.inflate(inflater, container, false);
        binding.setData(viewModel);
        return binding;
    }

    @Override
    public void initView() {
        // super.initView first sets up the marquee and hides the warn and settings buttons, then
        // the title text is set.
        super.initView();
        toolbar_title.setText(R.string.title_bat_data);
    }

    @Override
    public List<String> getDataTypes() {
        return dataTypes;
    }
}
