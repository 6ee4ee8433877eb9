/*
 * Main remote-mode screen: a bottom navigation bar switches among three tabs, shown by a
 * FragmentTabs navigator in R.id.container. initData switches the app out of local mode, and
 * initViews wires the listener and shows the current tab. Exiting takes two back presses within
 * 2000 ms. Saved state is emptied before restore, and the shared FragmentTabs instance is released
 * in onDestroy.
 */
package com.lordetix.sehi.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.lordetix.inverter.R;
import com.lordetix.sehi.base.App;
import com.lordetix.sehi.base.BaseActivity;

import di.ActivityComponent;

import app.presenter.RemoteMainPresenter;

import app.helper.FragmentTabs;

public class RemoteMainA extends BaseActivity<RemoteMainPresenter> {

    public FragmentTabs navigator;
    /**
     * Starting at 0 makes the first back press always more than 2000 ms later, so it only shows
     * the toast.
     */
    public long lastBackTime = 0;

    public BottomNavigationView bottomNav;
    /**
     * Tab index: 0 station, 1 message, 2 mine.
     */
    public int currentTab = 0;

    public static void open(Context context) {
        Intent intent = new Intent(context, RemoteMainA.class);
        context.startActivity(intent);
    }

    @Override
    @SuppressLint("CheckResult")
    public void initViews(@Nullable Bundle savedInstanceState) {
        bottomNav = findViewById(R.id.nav_view);
        bottomNav.setOnItemSelectedListener(navListener);
        // Obtained through getInstance and released through the static release in onDestroy.
        navigator = FragmentTabs.getInstance(this, R.id.container, true);
        navigator.showFragment(currentTab);
    }

    /**
     * Returns true only when the chosen item changes currentTab. Reselecting the current tab, or
     * an unknown item id, returns false, but showFragment is still called with the current index.
     */
    public NavigationBarView.OnItemSelectedListener navListener = item -> {
        boolean flag = false;
        switch (item.getItemId()) {
            case R.id.stationFragment:
                if (currentTab != 0) {
                    currentTab = 0;
                    flag = true;
                }
                break;
            case R.id.messageFragment:
                if (currentTab != 1) {
                    currentTab = 1;
                    flag = true;
                }
                break;
            case R.id.mineFragment:
                if (currentTab != 2) {
                    currentTab = 2;
                    flag = true;
                }
                break;
        }
        navigator.showFragment(currentTab);
        return flag;
    };

    @Override
    public void onBackPressedSupport() {
        // 判断2000ms内是否点击过返回键，若超过则不退出应用
        if ((System.currentTimeMillis() - lastBackTime) > 2000) {
            Toast.makeText(context, getString(R.string.exit_app), Toast.LENGTH_SHORT).show();
            // The timer restarts on each toast. A second press 1500 ms later exits, while one 2500
            // ms later shows the toast again.
            lastBackTime = System.currentTimeMillis();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // release runs only if initViews has set navigator.
        if (navigator != null) {
            FragmentTabs.release();
        }
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        // The bundle is emptied before super, so no saved view state is restored here.
        savedInstanceState.clear();
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remote_main;
    }

    @Override
    public void afterCreate() {

    }

    @Override
    public void initData() {
        // Marks the app as not in local mode whenever this screen loads its data.
        App.getApp().setLocalMode(false);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }
}
