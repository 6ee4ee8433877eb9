/*
 * Opens and hosts the remote cabinet screen: open() starts the activity with any given extras,
 * initData() copies the serialized DTU entity from the intent into the view model and shows the
 * toolbar title only when that DTU reports a current alarm, and the pages come from the cabinet
 * navigation graph placed in the layout's fragment container.
 */
package com.lordetix.sehi.ui.remote.cabinet215;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.mvvm.BaseToolbarActivity;
import com.lordetix.sehi.base.mvvm.VMFactory;
import com.lordetix.sehi.core.entity.httpEntity.RespDtuDeepInfo;
import com.lordetix.sehi.databinding.ActivityToolbarDefaultBinding;

public class RemoteCabinet215A extends BaseToolbarActivity<ActivityToolbarDefaultBinding, RemoteCabinet215AVM> {
    public static void open(Context context, Bundle bundle) {
        Intent intent = new Intent(context, RemoteCabinet215A.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // The intent must carry this extra, because its request DTU is read on the next line
        // without a check.
        viewModel.deepInfo =
                (RespDtuDeepInfo) getIntent().getSerializableExtra("INTENT_DTU_ENTITY");
        viewModel.titleVisible.set(viewModel.deepInfo.getReqDtu().isHasNowAlarm());
    }

    @Override
    public RemoteCabinet215AVM initViewModel() {
        return VMFactory.createVM(this, RemoteCabinet215AVM.class);
    }

    @Override
    public int initNavFragmentContainerId() {
        return binding.fragmentContainerView.getId();
    }

    @Override
    public int initNavFragmentGraphId() {
        return R.navigation.graph_remote_cabinet215;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
