/*
 * Base for data-binding dialogs. onCreateView inflates the layout, asks the subclass for its view
 * model, stores it in the binding under variableId and then sizes the dialog window. onViewCreated
 * runs afterwards and calls initViewObservable, by which time binding and viewModel are both set.
 * The window gets a transparent background and a width of 70 percent of the screen width.
 */
package com.lordetix.sehi.base.mvvm.dialog;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.mvvm.BaseViewModel;

/**
 * DataBinding实现Fragment的基类，需要ViewModel的参与
 */
public abstract class MyBaseDialogFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends DialogFragment {
    public VB binding;
    public VM viewModel;
    public int layoutId = 0;
    public int variableId = 0;

    public MyBaseDialogFragment(int layoutId, int variableId) {
        this.layoutId = layoutId;
        this.variableId = variableId;
    }


    /**
     * 创建ViewModel
     */
    public abstract VM createViewModel();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        viewModel = createViewModel();
        binding.setVariable(variableId, viewModel);
        //让DataBinding实现数据绑到ViewModel
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.color_transprant);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics metrics = new DisplayMetrics();
        // getDefaultDisplay is deprecated from Android R onward, so newer versions read the
        // display from the context instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getContext().getDisplay().getRealMetrics(metrics);
        } else {
            dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }


        // A 1080 px wide screen gives round(756.0) = 756 px; lp.height is left at its existing
        // value.
        lp.width = Math.round(metrics.widthPixels * 0.7f);
        dialogWindow.setAttributes(lp);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewObservable();
    }

    /**
     * 初始化ViewObservable
     */
    public abstract void initViewObservable();
}
