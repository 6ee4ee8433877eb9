/*
 * System data page that adds one behaviour to the shared data page: it shows or hides a
 * parallel-state view according to pageIndex on the data view model returned by
 * InverterDataHandler. initListener registers a property callback, keeps it in a field and fires
 * it once right away, so the view matches the current value. onDestroyView removes that same
 * callback. Three data codes are polled while the page is visible.
 */
package com.lordetix.sehi.ui.fragment.local.localdata;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.viewbinding.ViewBinding;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.databinding.FragmentLocalDataSysBinding;
import com.lordetix.sehi.localControl.InverterDataHandler;
import com.lordetix.sehi.ui.data.ViewModelInverter;

import java.util.Arrays;
import java.util.List;

public class LocalDataSysF extends AbstractLocalDataF {

    public static LocalDataSysF newInstance(Bundle args) {
        LocalDataSysF pvF = new LocalDataSysF();
        if (args != null) pvF.setArguments(args);
        return pvF;
    }

    /**
     * Shown or hidden by the pageIndex callback.
     */
    @BindView(R.id.device_parallel_state)
    public View device_parallel_state;

    /**
     * The codes are passed together in one call to the scheduler when the page becomes visible.
     */
    public static final List<String> dataTypes = Arrays.asList("95", "0B", "0C");

    /**
     * Kept so onDestroyView can remove the exact instance registered in initListener; without
     * that, the callback would outlive the view it changes.
     */
    public Observable.OnPropertyChangedCallback propertyCallback;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState, ViewModelInverter viewModel) {
        FragmentLocalDataSysBinding binding = FragmentLocalDataSysBinding.inflate(inflater, container, false);
        binding.setData(viewModel);
        return binding;
    }

    @Override
    public void initListener() {
        super.initListener();
        InverterDataHandler.getDataViewModel().pageIndex.addOnPropertyChangedCallback(propertyCallback=new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Runnable run = () -> {
                    // pageIndex 0 hides the view with GONE, so it takes no space; any other value,
                    // for example 1, shows it.
                    if (InverterDataHandler.getDataViewModel().pageIndex.get() == 0) {
                        device_parallel_state.setVisibility(View.GONE);
                    } else {
                        device_parallel_state.setVisibility(View.VISIBLE);
                    }
                };
                // Views may only be touched on the main thread
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    run.run();
                } else {
                    // The callback can fire from a non-main thread, so the change is posted to the
                    // main looper instead of run directly.
                    new Handler(Looper.getMainLooper()).post(run);
                }
            }
        });
        // Fires the callback once right away; without it, the view keeps its layout-defined
        // visibility until pageIndex next changes.
        InverterDataHandler.getDataViewModel().pageIndex.notifyChange();
    }

    @Override
    public void initView() {
        super.initView();
        toolbar_title.setText(R.string.title_sys_data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the callback here pairs with its registration in initListener, so a recreated
        // view registers a fresh callback instead of stacking a second one.
        InverterDataHandler.getDataViewModel().pageIndex.removeOnPropertyChangedCallback(propertyCallback);
    }

    @Override
    public List<String> getDataTypes() {
        return dataTypes;
    }
}
