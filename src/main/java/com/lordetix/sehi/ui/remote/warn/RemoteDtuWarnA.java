/*
 * Screen that shows one DTU's alarms on two tabs, active and history. open starts it with optional
 * extras. initData reads the DTU entity from the "INTENT_DTU_ENTITY" extra into the view model,
 * attaches a two-page adapter to the view pager and links the tab bar to it. The view model's
 * alarm requests read that entity, so it must be set before any page loads.
 */
package com.lordetix.sehi.ui.remote.warn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.lordetix.inverter.R;
import com.lordetix.sehi.base.mvvm.BaseActivity;
import com.lordetix.sehi.base.mvvm.VMFactory;
import com.lordetix.sehi.core.entity.httpEntity.RespDtuDeepInfo;
import com.lordetix.sehi.databinding.ActivityRemoteDtuWarnBinding;

public class RemoteDtuWarnA extends BaseActivity<ActivityRemoteDtuWarnBinding, RemoteDtuWarnAVM> {

    /**
     * A null bundle still starts the activity, only without extras; initData then stores null as
     * the DTU entity.
     */
    public static void open(Context p, Bundle b) {
        Intent intent = new Intent(p, RemoteDtuWarnA.class);
        if (b != null) {
            intent.putExtras(b);
        }
        p.startActivity(intent);
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_remote_dtu_warn;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        // The extra must be a Serializable RespDtuDeepInfo; a missing extra gives null, and a
        // different type throws ClassCastException here.
        viewModel.dtuEntity=(RespDtuDeepInfo) getIntent().getSerializableExtra("INTENT_DTU_ENTITY");

        // Index 0 titles the active page and index 1 the history page, matching the positions in
        // RemoteDtuWarnPageAdapter.getItem.
        String[] titles =new String[]{
                getString(R.string.alarm_ActiveInfo),
                getString(R.string.alarm_HistoryInfo)
        };
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page; the other page
        // stays at STARTED.
        binding.viewPager.setAdapter(new RemoteDtuWarnPageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, titles));

        // The tabs take their labels from the adapter's getPageTitle, so they show the titles
        // array.
        binding.viewTab.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

    }

    @Override
    public RemoteDtuWarnAVM initViewModel() {
        return VMFactory.createVM(this,RemoteDtuWarnAVM.class);
    }

    private MaterialDatePicker datePicker;

    @Override
    public int initNavFragmentContainerId() {
        return 0;
    }

    @Override
    public int initNavFragmentGraphId() {
        return 0;
    }


}
