/*
 * Shows a bottom navigation bar over a fragment container, and each tab tap sets currentTab and
 * asks the FragmentNavigator to show the fragment at that index. initViews creates the navigator
 * and shows tab 0 first. A back press only reaches the base handling when it comes within 2000 ms
 * of the press that showed the exit toast. onDestroy tears the navigator down.
 * onRestoreInstanceState empties the saved bundle before the superclass sees it.
 */
package com.lordetix.sehi.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.kit.log.LogUtil;
import common.lib.app.core.di.component.ActivityComponent;
import common.lib.app.mvp.presenter.ActivityPresenter;
import common.lib.app.util.FragmentNavigator;
import common.lib.app.util.AppState;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lordetix.inverter.R;
import com.lordetix.sehi.base.BaseActivity;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public class RemoteMainActivity extends BaseActivity<ActivityPresenter> {

    public FragmentNavigator fragmentNavigator;
    public BottomNavigationViewEx bottomNav;

    /**
     * Time in milliseconds of the back press that last showed the exit toast. Starting at 0 means
     * the first press always shows the toast.
     */
    public long lastBackPressTime = 0;

    /**
     * Index of the shown tab, kept at 0, 1 or 2 by navListener. It starts at 0, so the first tab
     * is shown at launch.
     */
    public int currentTab = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, RemoteMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remote_main;
    }

    @Override
    public void handleBack() {
        // Example: a press at 10000 ms shows the toast and records 10000. A press at 11500 is 1500
        // ms later, not over 2000, so it goes to super.handleBack. A press at 12500 would instead
        // show the toast again and record the new time.
        if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
            Toast.makeText(context, getString(R.string.exit_app), Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.handleBack();
        }
    }

    @Override
    public void resetAppState() {
        AppState.mode = 0;
    }

    @Override
    public void initData() {
    }

    @SuppressLint("CheckResult")
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {

        bottomNav = findViewById(R.id.nav_view);
        // navListener calls fragmentNavigator.switchTo, so it relies on the navigator created
        // below being set before any item is selected.
        bottomNav.setOnNavigationItemSelectedListener(navListener);

        bottomNav.enableShiftingMode(false);
        bottomNav.enableItemShiftingMode(false);

        bottomNav.setTextSize(12f);

        // The navigator is tied to the R.id.container view. Switching to currentTab right away
        // puts the first tab's fragment on screen.
        fragmentNavigator = FragmentNavigator.create(this, R.id.container, true);
        fragmentNavigator.switchTo(currentTab);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.log("MainActivity-生命周期：onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before initViews set the navigator. destroy
        // itself is called on the class, not the instance.
        if (fragmentNavigator != null) {
            FragmentNavigator.destroy();
        }
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Clearing the bundle first means the superclass restore gets no saved entries, so the
        // screen comes back without that saved state.
        savedInstanceState.clear();
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Returns true only when the tapped item differs from the current tab. A reselect, or an id
     * not listed, returns false. Example: with currentTab 0, tapping messageFragment sets it to 1,
     * shows fragment 1 and returns true; tapping it again leaves 1 and returns false.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {

                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                    boolean tag = false;
                    switch (item.getItemId()) {
                        case R.id.stationFragment:
                            tag = true;
                            if (currentTab != 0) {
                                currentTab = 0;
                            } else {
                                tag = false;
                            }
                            break;
                        case R.id.messageFragment:
                            tag = true;
                            if (currentTab != 1) {
                                currentTab = 1;
                            } else {
                                tag = false;
                            }
                            break;
                        case R.id.mineFragment:
                            tag = true;
                            if (currentTab != 2) {
                                currentTab = 2;
                            } else {
                                tag = false;
                            }
                            break;
                    }
                    // switchTo runs on every tap, including a reselect, with the index left
                    // unchanged in that case.
                    fragmentNavigator.switchTo(currentTab);
                    return tag;
                }
            };

    @Override
    public void inject(ActivityComponent activityComponent) {
        // Hands this activity to the component so it can fill the activity's injected members.
        activityComponent.inject(this);

    }
}
