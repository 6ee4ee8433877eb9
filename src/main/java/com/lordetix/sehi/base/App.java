/*
 * Sets up process-wide state when the app starts: multidex, crash handling, night mode,
 * LocalProtocol, the logger, and a bus listener that asks the user to log in again. BaseActivity
 * and BaseFragment reach the static instance through getApp() and use its lazily built
 * AppComponent to build their own components. An EventReLogin posted anywhere on RxBus arrives
 * here on the main thread. It becomes a dialog on whichever activity AppManager reports as
 * current. The role and local-mode flags are plain fields that other code reads and writes through
 * the getters and setters.
 */
package com.lordetix.sehi.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.lordetix.inverter.R;
import com.lordetix.sehi.core.events.EventReLogin;
import com.lordetix.sehi.core.menum.UserRoleType;
import com.lordetix.sehi.localControl.protocol.LocalProtocol;
import com.lordetix.sehi.ui.activity.LoginActivity;

import di.AppComponent;
import di.AppComponentImpl;

import di2.AppModule;
import di2.NetworkModule;

import app.helper.AppSettings;
import app.helper.DialogFactory;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.orhanobut.logger.Logger;

import app.common.AppManager;
import app.common.CrashHandler;
import app.common.RotatingKeyLogger;

import bus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Class Name: App
 * <p>
 * <p>
 * description: 自定义App
 * <p>
 */
public class App extends MultiDexApplication {

    public AppComponent applicationComponent;

    /**
     * Assigned in onCreate, so getApp() returns null before that point, including while
     * LocalProtocol.init runs.
     */
    public static App instance;

    public UserRoleType userRoleType;


    /**
     * Starts as true until setLocalMode changes it.
     */
    public boolean localMode = true ;

    @Override
    public void attachBaseContext(Context base) {
        // MultiDex.install runs here, once the base context is attached and before onCreate, so
        // classes in secondary dex files can load.
        super.attachBaseContext(base);
        //分包
        MultiDex.install(this);
    }

    /**
     * 初始化LOG组件
     */
    private void initLogger() {
        PrettyFormatStrategy logConfig = PrettyFormatStrategy.newBuilder()
                // 设置日志策略
                .logStrategy(new RotatingKeyLogger())
                // 设置logger的tag
                .tag("[LOGGER]")
                // 设置是否显示线程信息
                .showThreadInfo(true)
                // 设置将打印的方法的数量
                .methodCount(1)
                // 设置要隐藏的内部方法调用数
                .methodOffset(0)
                // 构建新的配置
                .build();

        // isLoggable returns false for every priority and tag, so this adapter prints nothing that
        // is sent to it.
        Logger.addLogAdapter(new AndroidLogAdapter(logConfig) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
    }

    public static App getApp() {
        return instance;
    }

    /**
     * Unwraps the ContextWrapper chain one base context at a time until it reaches an Activity,
     * and returns null once a context is neither.
     */
    private Activity getActivityFromContext(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivityFromContext(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    //apk 初始化 , 第一入口
    @SuppressLint("CheckResult")
    @Override
    public void onCreate() {
        super.onCreate();
        CrashHandler.getInstance().init(this);
        int mode = AppSettings.getThemeMode(this);
        if (AppCompatDelegate.getDefaultNightMode() != mode) {
            AppCompatDelegate.setDefaultNightMode(mode);
        }
        LocalProtocol.init(this);
        instance = this;
        initLogger();
        // The returned Disposable is dropped, which is why CheckResult is suppressed, and nothing
        // here disposes the subscription, so it lasts as long as the process. Events are moved to
        // the main thread because the handler shows dialogs.
        RxBus.getDefault()
                .toFlowable(EventReLogin.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(login -> {
                    // No prompt when AppManager has no current activity or that activity is
                    // already finishing.
                    if(AppManager.getAppManager().currentActivity() == null || AppManager.getAppManager().currentActivity().isFinishing()){
                        return;
                    }
                    // Only the two base activity types get a relogin prompt; any other activity
                    // type gets none. The presenter-based BaseActivity uses its own OK dialog, the
                    // MVVM one a dialog that cannot be cancelled.
                    if(AppManager.getAppManager().currentActivity() instanceof BaseActivity){
                        BaseActivity tar = (BaseActivity) AppManager.getAppManager().currentActivity();
                        tar.showOkDialog(tar);
                    }else if(AppManager.getAppManager().currentActivity() instanceof com.lordetix.sehi.base.mvvm.BaseActivity){
                        com.lordetix.sehi.base.mvvm.BaseActivity tar = (com.lordetix.sehi.base.mvvm.BaseActivity) AppManager.getAppManager().currentActivity();
                        tar.showBasicDialogNoCancel(new DialogFactory.DialogConfig(getString(R.string.tip_relogin)).setClickListener(new DialogFactory.ButtonClickListener() {
                            @Override
                            public void clickPositive(DialogInterface dialog) {
                                // Every tracked activity is finished before the login screen
                                // opens, so the old screens are not left behind it.
                                AppManager.getAppManager().finishAllActivity();
                                LoginActivity.open(tar);
                            }

                            @Override
                            public void clickNagative(DialogInterface dialog) {

                            }
                        }));

                    }
                });
    }

    public UserRoleType getUserRoleType() {
        return userRoleType;
    }

    public void setUserRoleType(UserRoleType userRoleType) {
        this.userRoleType = userRoleType;
    }

    /**
     * Built on the first call and reused afterwards; the activity and fragment components are
     * built on top of it.
     */
    public AppComponent getApplicationComponent() {
        if (applicationComponent == null) {
            applicationComponent = AppComponentImpl.builder()
                    .appModule(new AppModule(this))
                    .apiModule(new NetworkModule())
                    .build();
        }
        return applicationComponent;
    }


    public boolean isLocalMode() {
        return localMode;
    }

    public void setLocalMode(boolean localMode) {
        this.localMode = localMode;
    }
}
