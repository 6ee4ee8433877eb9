package com.lordetix.sehi.base.mvvm;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Base of the MVVM fragments. The layout initContentView() is inflated as a data binding; once the
 * view exists the view model initViewModel() is handed to it under initVariableId(), then initData
 * and initViewObservable run. A view model shared with the host activity (created against the
 * activity) follows the activity's lifecycle and the activity carries out its requests; a view
 * model of the fragment's own follows the fragment.
 */
public abstract class BaseFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    public VB binding;
    public VM viewModel;

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract int initVariableId();

    public abstract VM initViewModel();

    public void initData() {
    }

    public void initViewObservable() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = initViewModel();
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        if (!isSharedWithActivity()) {
            getLifecycle().addObserver(viewModel);
            registerUIChangeLiveDataCallBack();
            viewModel.registerRxBus();
        }
        initData();
        initViewObservable();
    }

    /** True when the view model is the host activity's own, whose lifecycle it follows already. */
    public boolean isSharedWithActivity() {
        return getActivity() instanceof BaseActivity && ((BaseActivity<?, ?>) getActivity()).viewModel == viewModel;
    }

    public void registerUIChangeLiveDataCallBack() {
        UIChangeLiveData uc = viewModel.getUC();
        uc.showDialogEvent.observe(getViewLifecycleOwner(), label -> {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity<?, ?>) getActivity()).showLoading();
            }
        });
        uc.dismissDialogEvent.observe(getViewLifecycleOwner(), v -> {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity<?, ?>) getActivity()).dissmisLoading();
            }
        });
        uc.startActivityEvent.observe(getViewLifecycleOwner(), request -> {
            Intent intent = new Intent(requireContext(), request.clz);
            if (request.bundle != null) {
                intent.putExtras(request.bundle);
            }
            startActivity(intent);
        });
        uc.startFragmentEvent.observe(getViewLifecycleOwner(), request ->
                NavHostFragment.findNavController(this).navigate(request.destinationId, request.args, request.navOptions));
        uc.onBackPressedEvent.observe(getViewLifecycleOwner(), v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
    }

    @Override
    public void onDestroy() {
        if (viewModel != null && !isSharedWithActivity()) {
            viewModel.removeRxBus();
        }
        super.onDestroy();
    }
}
