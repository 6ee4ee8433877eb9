/*
 * Grid data page: it inflates its data-bound layout with the shared view model, sets its toolbar
 * title, and asks for one data code to be polled while it is visible.
 */
package com.lordetix.sehi.ui.fragment.local.localdata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordetix.inverter.R;
import com.lordetix.sehi.databinding.FragmentLocalDataGridBinding;
import com.lordetix.sehi.ui.data.ViewModelInverter;

import java.util.Arrays;
import java.util.List;

public class LocalDataGridF extends AbstractLocalDataF {
    /**
     * Arguments are set only when args is non-null.
     */
    public static LocalDataGridF newInstance(Bundle args) {
        LocalDataGridF pvF = new LocalDataGridF();
        if (args != null) pvF.setArguments(args);
        return pvF;
    }

    /**
     * A one-element fixed-size list; getDataTypes returns this same object, and the base class
     * passes it to the scheduler on each visible event.
     */
    public static final List<String> dataTypes = Arrays.asList("0B");

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState, ViewModelInverter viewModel) {
        // Not attached to container; the fragment framework adds the returned root.
        FragmentLocalDataGridBinding binding = FragmentLocalDataGridBinding.inflate(inflater, container, false);
        binding.setData(viewModel);
        return binding;
    }

    @Override
    public void initView() {
        // Base toolbar setup runs first, and the page-specific title comes after it.
        super.initView();
        toolbar_title.setText(R.string.title_grid_data);
    }

    @Override
    public List<String> getDataTypes() {
        return dataTypes;
    }
}
