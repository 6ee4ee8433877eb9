/*
 * Hosts the remote screens inside the default toolbar layout. It is opened with a Bundle, hands
 * the DTU record from the intent to its view model, and shows the fragments of the
 * graph_remote_bigua navigation graph in the layout's fragment container.
 */
package com.lordetix.sehi.ui.remote.bigua;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.mvvm.BaseToolbarActivity;
import com.lordetix.sehi.base.mvvm.VMFactory;
import com.lordetix.sehi.core.entity.httpEntity.RespDtuDeepInfo;
import com.lordetix.sehi.databinding.ActivityToolbarDefaultBinding;

public class RemoteBiguaA extends BaseToolbarActivity<ActivityToolbarDefaultBinding, RemoteBiguaAVM> {
    
    /**
     * Any bundle passed here should carry a RespDtuDeepInfo under INTENT_DTU_ENTITY, because
     * initData reads that extra and dereferences it without a null check.
     */
    public static void open(Context context, Bundle bundle) {
        Intent intent = new Intent(context, RemoteBiguaA.class);
        if (bundle != null) intent.putExtras(bundle);
        context.startActivity(intent);
    }
    
    @Override
    public void initData() {
        super.initData();
        viewModel.dtuInfo = (RespDtuDeepInfo) getIntent().getSerializableExtra("INTENT_DTU_ENTITY");
        // The toolbar title is visible only while the DTU reports a current alarm.
        viewModel.titleVisible.set(viewModel.dtuInfo.getReqDtu().isHasNowAlarm());
    }
    
    @Override
    public RemoteBiguaAVM initViewModel() {
        return VMFactory.createVM(this, RemoteBiguaAVM.class);
    }
    
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_toolbar_default;
    }
    
    @Override
    public int initNavFragmentContainerId() {
        return binding.fragmentContainerView.getId();
    }
    
    @Override
    public int initNavFragmentGraphId() {
        return R.navigation.graph_remote_bigua;
    }
    
    @Override
    public int initVariableId() {
        return 2;
    }
}
