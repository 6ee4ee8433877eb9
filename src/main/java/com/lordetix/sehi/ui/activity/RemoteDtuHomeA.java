/*
 * Hosts the remote inverter home screen for a DTU passed in the launching intent. open starts it
 * with optional extras. initData reads the DTU entity extra and finishes the activity if it is
 * absent. initViews gets a ViewModelInverter scoped to this activity, gives it and this context to
 * InverterDataHandler through its static setters, and loads RemoteInverterHomeF as the root
 * fragment in layout_host_fragment.
 */
package com.lordetix.sehi.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.BaseActivity;
import com.lordetix.sehi.core.entity.httpEntity.RespDtuDeepInfo;
import com.lordetix.sehi.localControl.InverterDataHandler;
import com.lordetix.sehi.ui.data.ViewModelInverter;
import com.lordetix.sehi.ui.remote.inverter.RemoteInverterHomeF;

import di.ActivityComponent;

public class RemoteDtuHomeA extends BaseActivity {
    public ViewModelInverter viewModel;
    public RespDtuDeepInfo dtuInfo;

    public static void open(Context context, Bundle extras) {
        Intent intent = new Intent(context, RemoteDtuHomeA.class);
        // Null extras are allowed, but then the intent carries no DTU entity and initData finishes
        // the activity.
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_local_home;
    }

    @Override
    public void afterCreate() {

    }

    @Override
    @SuppressLint("CheckResult")
    public void initData() {
        // The extra must be a RespDtuDeepInfo under the "INTENT_DTU_ENTITY" key. Another
        // Serializable type would fail the cast.
        dtuInfo = (RespDtuDeepInfo) getIntent().getSerializableExtra("INTENT_DTU_ENTITY");
        if (dtuInfo == null) {
            // finish only asks for the activity to close; this method still returns normally.
            finish();
        }
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // A ViewModelProvider scoped to this activity returns the same ViewModelInverter instance
        // across configuration changes.
        viewModel = new ViewModelProvider(this).get(ViewModelInverter.class);
        // The context and view model go into InverterDataHandler's static state before the
        // fragment is loaded.
        InverterDataHandler.setContext(this);
        InverterDataHandler.setData(viewModel);
        loadRootFragment(R.id.layout_host_fragment, RemoteInverterHomeF.newInstance(null));
    }

    @Override
    public void initListener() {
    }

    @Override
    public void injectComponent(ActivityComponent activityComponent) {
    }
}
