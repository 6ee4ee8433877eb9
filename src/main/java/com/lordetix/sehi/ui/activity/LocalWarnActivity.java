/*
 * Shows local-mode warnings in two tabs, system and battery, each a fragment that LocalWarnAdapter
 * supplies to a ViewPager linked to the TabLayout. Each time the screen starts, it asks the shared
 * ConnectionManager to schedule the codes in scheduledWarnCodes.
 */
package com.lordetix.sehi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lordetix.inverter.R;
import com.lordetix.sehi.base.BaseActivity;
import com.lordetix.sehi.localControl.ConnectionManager;
import com.lordetix.sehi.ui.adapters.LocalWarnAdapter;

import di.ActivityComponent;

import app.helper.ViewClicks;

import java.util.Arrays;
import java.util.List;

public class LocalWarnActivity extends BaseActivity {
    @BindView(R.id.view_tab)
    public TabLayout view_tab;
    @BindView(R.id.view_pager)
    public ViewPager view_pager;
    @BindView(R.id.toolbar_back)
    public View toolbar_back;

    /**
     * A fixed-size list shared through a static field; its two codes are passed unchanged to
     * ConnectionManager.
     */
    final public static List<String> scheduledWarnCodes = Arrays.asList("1E", "1F");

    public static void openActivity(Context content) {
        content.startActivity(new Intent(content, LocalWarnActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_local_warn;
    }

    @Override
    public void initData() {
        String[] titles = {getString(R.string.title_warn_sys), getString(R.string.title_warn_bat)};
        // With this behavior only the fragment on the current page reaches the resumed state, and
        // its neighbours stop at started.
        view_pager.setAdapter(new LocalWarnAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, titles));
        view_tab.setupWithViewPager(view_pager);
    }

    @Override
    public void afterCreate() {

    }

    @Override
    public void initListener() {
        ViewClicks.bind(toolbar_back, v -> {
            onBackPressedSupport();
        });
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {}

    @Override
    public void injectComponent(ActivityComponent activityComponent) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from another screen, after super.onStart.
        ConnectionManager.getInstance().scheduleSpecific(scheduledWarnCodes);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
