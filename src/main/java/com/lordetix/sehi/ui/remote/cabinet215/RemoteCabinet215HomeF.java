/*
 * Builds the cabinet home page: initData takes the DTU entity from the hosting activity's intent,
 * shows its serial number as the title and seeds cabinetData.dtuInfo, which every poll in the view
 * model reads. The cabinet picture widget follows the picture events from those polls, and tapping
 * its PCS, battery or meter area expands the matching fold card and scrolls to it. The view model
 * is built with the hosting activity as owner, the same owner RemoteCabinet215A uses.
 */
package com.lordetix.sehi.ui.remote.cabinet215;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.mvvm.BaseFragment;
import com.lordetix.sehi.base.mvvm.VMFactory;
import com.lordetix.sehi.core.entity.httpEntity.RespDtuDeepInfo;
import com.lordetix.sehi.databinding.FragmentRemoteCabinet215HomeBinding;
import com.lordetix.sehi.widget.MyFoldCardView;
import com.lordetix.sehi.widget.MyPictureCabinet;

import app.helper.ScrollUtils;

public class RemoteCabinet215HomeF extends BaseFragment<FragmentRemoteCabinet215HomeBinding, RemoteCabinet215AVM> {

    /**
     * Card returned by the last expand call; the scroll callbacks read this field rather than a
     * local, so they scroll to whichever card it holds when they run.
     */
    public MyFoldCardView willExpandCardView;

    public static RemoteCabinet215HomeF newInstance(Bundle args) {
        RemoteCabinet215HomeF fragment=new RemoteCabinet215HomeF();
        if(args!=null){
            fragment.setArguments(args);
        }
        return fragment;
    }
    @Override
    public void initData() {
        super.initData();
        RespDtuDeepInfo dtuEntity =
                (RespDtuDeepInfo) getActivity().getIntent().getSerializableExtra("INTENT_DTU_ENTITY");
        // Without an entity the page cannot run, so the activity is closed before any field is
        // set.
        if (dtuEntity == null) {
            getActivity().finish();
            return;
        }
        viewModel.title.set(dtuEntity.getReqDtu().getSn());
        viewModel.cabinetData.dtuInfo.set(dtuEntity);
        // 柜图片
        getLifecycle().addObserver(binding.pictureCabinet);
        binding.pictureCabinet.bindObservable(this, viewModel.cabinetData.pictureEvent);
        // PCS, battery and meter taps map to fold card indexes 0, 1 and 3.
        binding.pictureCabinet.setTouchOnClick(new MyPictureCabinet.CabinetClickListener() {
            @Override
            public void clickPcs() {
                willExpandCardView = binding.foldContainer.expandCardViewByIndex(0, () -> ScrollUtils.doScrollTo(willExpandCardView, binding.scrollView));
            }

            @Override
            public void clickBat() {
                willExpandCardView = binding.foldContainer.expandCardViewByIndex(1, () -> ScrollUtils.doScrollTo(willExpandCardView, binding.scrollView));
            }

            @Override
            public void clickMeter() {
                willExpandCardView = binding.foldContainer.expandCardViewByIndex(3, () -> ScrollUtils.doScrollTo(willExpandCardView, binding.scrollView));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in initData when the view is torn down.
        binding.pictureCabinet.unbind(this);
    }

    @Override
    public RemoteCabinet215AVM initViewModel() {
        return VMFactory.createVM(getActivity(), RemoteCabinet215AVM.class);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_remote_cabinet215_home;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initViewObservable() {
        super.initViewObservable();
    }
}
