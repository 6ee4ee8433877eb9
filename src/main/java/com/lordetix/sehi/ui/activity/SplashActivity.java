/*
 * Runs the launch screen. It installs the platform splash screen, fades in the logo and name after
 * one second, and after two seconds decides whether the user may go on. The gate runs in a fixed
 * order: a root warning accepted once (stored under KEY_AGREE_ROOT), then a privacy dialog
 * accepted once (stored under show_privacy), and only then presenter.getUser(). Declining either
 * dialog finishes the activity. Each timer is bound to the DESTROY event, so its callback does not
 * run after the activity is gone.
 */
package com.lordetix.sehi.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.splashscreen.SplashScreen;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.BaseActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.helper.DialogUtils;
import app.helper.SpUtils;
import app.presenter.SplashPresenter;

import di.ActivityComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity<SplashPresenter> {
    @BindView(R.id.img_logo)
    public ImageView imgLogo;
    @BindView(R.id.splash_name)
    public TextView splishName;

    @SuppressLint("CheckResult")
    @Override
    public void afterCreate() {
        // The delay counts from subscription. Because of observeOn, the root check and any dialog
        // run on the main thread.
        Observable.timer(2, TimeUnit.SECONDS)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // The flag defaults to false, so a rooted device sees the warning until the
                    // user accepts it once.
                    boolean isAgree = (boolean) SpUtils.readAppFile("KEY_AGREE_ROOT", false);
                    // An unrooted device, or a user who already agreed, skips the dialog and goes
                    // straight to the privacy step.
                    if (isRootSystem() && !isAgree) {
                        DialogUtils.createConfirmDialog(this, R.string.tip_alreadyRoot, new DialogUtils.DialogListener() {
                            @Override
                            public void onOk(View view) {
                                // Agreement is saved before doRequest, so leaving during the
                                // privacy step still does not repeat the root question on the next
                                // launch.
                                SpUtils.writeAppFile("KEY_AGREE_ROOT", true);
                                doRequest();

                            }

                            @Override
                            public void OnCancel(View view) {
                                // Refusing saves nothing, so the warning appears again on the next
                                // launch.
                                finish();
                            }
                        }).show();
                    } else {
                        doRequest();

                    }
                });
    }

    @SuppressLint("CheckResult")
    public void doRequest() {
        // With stored consent, the user request starts at once, with no extra delay.
        if ((boolean) SpUtils.readAppFile("show_privacy", false)) {
            presenter.getUser();
        } else {
            DialogUtils.createPrivacyDialog(this, new DialogUtils.DialogListener() {
                @Override
                public void onOk(View view) {
                    SpUtils.writeAppFile("show_privacy", true);
                    // After acceptance, a further one-second wait passes before the presenter
                    // call; like the other timers, it is dropped if the activity is destroyed
                    // first.
                    Observable.timer(1, TimeUnit.SECONDS)
                            .compose(bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    presenter.getUser();
                                }
                            });
                }

                @Override
                public void OnCancel(View view) {
                    finish();
                }
            }).show();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Waits one second, then fades the logo and the name to full opacity over 500 ms each,
        // both starting together.
        Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        imgLogo.animate().alpha(1f)
                                .setDuration(500)
                                .start();
                        splishName.animate().alpha(1f)
                                .setDuration(500)
                                .start();
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void injectComponent(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Being static, the cached answer outlives activity instances, so the file system is probed at
     * most once per process once a check has completed.
     */
    public static int rootState = -1;//-1 未判断 1.ROOT 0.未ROOT

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The splash screen library needs installSplashScreen before super.onCreate.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * 判断手机是否有root权限
     *
     * @return 有返回true, 没有返回false
     */
    public static boolean isRootSystem() {
        // A cached 1 or 0 returns at once; only -1 falls through to the file probe.
        if (rootState == 1) {
            return true;
        } else if (rootState == 0) {
            return false;
        }
        String[] paths = {
                "/system/bin/",
                "/system/xbin/",
                "/system/sbin/",
                "/sbin/",
                "/vendor/bin/"
        };
        try {
            // Checks each directory for an "su" file in turn, and the first hit marks the device
            // rooted. For example, a device with only /sbin/su misses three paths and returns true
            // on the fourth.
            for (String path : paths) {
                File file = new File(path + "su");
                if (file.exists()) {
                    rootState = 1;
                    return true;
                }
            }
        } catch (Exception e) {
        }
        // With no su file found, or after a failed probe, 0 is cached so later calls return false
        // without touching the file system.
        rootState = 0;
        return false;
    }
}
