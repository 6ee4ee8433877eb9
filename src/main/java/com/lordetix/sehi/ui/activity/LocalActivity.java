/*
 * Hosts local, direct-to-device mode: it switches the app into local mode, builds the inverter
 * view model, hands it and this context to the local-control handlers, then loads the local home
 * fragment. Connection results arrive as strings on the RxBus and update a single tip dialog.
 * connect shows that dialog while a connection is being made, and it closes itself one second
 * after a final result. On the home fragment, leaving needs a second back press within two
 * seconds.
 */
package com.lordetix.sehi.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import bus.RxBus;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.App;
import com.lordetix.sehi.base.BaseActivity;
import com.lordetix.sehi.core.events.EventStr;
import com.lordetix.sehi.localControl.ConnectionManager;
import com.lordetix.sehi.localControl.InverterDataHandler;
import com.lordetix.sehi.localControl.LocalWarnMapping;
import com.lordetix.sehi.ui.data.ViewModelInverter;
import com.lordetix.sehi.ui.fragment.local.LocalHomeF;
import com.trello.rxlifecycle2.android.ActivityEvent;

import di.ActivityComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.helper.DialogUtils;

public class LocalActivity extends BaseActivity{

    /**
     * Scoped to this activity through ViewModelProvider and given to InverterDataHandler, so
     * incoming device data reaches the screens that observe it.
     */
    public ViewModelInverter viewModel;

    /**
     * Created once in initViews and reused for the connecting message and every result message.
     */
    public Dialog tipDialog2;
    public ConnectionManager connectionManager = ConnectionManager.getInstance();
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means none yet.
     */
    public long lastBackPressTime = 0;


    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, LocalActivity.class));
    }

    public void connect() {
        // The dialog is shown only when the connect call returns true, and it stays non-cancelable
        // until processConnectResult changes its text.
        if(connectionManager.connect(false)){
            tipDialog2.show();
            ((TextView)tipDialog2.findViewById(R.id.tipMsg)).setText(R.string.deviceConnecting);
            tipDialog2.setCancelable(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_local_home;
    }

    @Override
    public void initData() {
        // Set first so code that checks isLocalMode sees local mode, as LanguageActivity does
        // before contacting the server.
        App.getApp().setLocalMode(true);
        viewModel = new ViewModelProvider(this).get(ViewModelInverter.class);
        LocalWarnMapping.initWithContext(this);
        InverterDataHandler.setContext(this);
        InverterDataHandler.setData(viewModel);
    }

    @Override
    public void initListener() {
        // The subscription ends when the activity is destroyed, and callbacks run on the main
        // thread so they can touch the dialog and show toasts.
        RxBus.getDefault().toFlowable(EventStr.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<EventStr>() {
                    @Override
                    public void accept(EventStr eventStr) throws Exception {
                        if(eventStr.getStr().equals("conn_ok")){
                            processConnectResult(R.string.deviceConnectedSuccess, true);
                        }else if(eventStr.getStr().equals("conn_no")){
                            // A disconnect only shows a toast and leaves the dialog as it is.
                            Toast.makeText(LocalActivity.this, R.string.deviceDisconnected, Toast.LENGTH_LONG).show();
                        }else if(eventStr.getStr().equals("conn_no_condition")){
                            processConnectResult(R.string.connect_fail, false);
                        }else if(eventStr.getStr().equals("conn_fail")){
                            processConnectResult(R.string.connect_fault, false);
                        }
                    }
                });
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        tipDialog2 = DialogUtils.createTipDialog(this, R.string.conn_device, R.string.deviceConnecting);
        // On recreation the fragment manager restores its own fragments, so the home fragment is
        // added only on a fresh start to avoid a duplicate.
        if(savedInstanceState==null){
            loadRootFragment(R.id.layout_host_fragment, LocalHomeF.newInstance(null));
        }
    }

    @Override
    public void afterCreate() {

    }

    @Override
    public void injectComponent(ActivityComponent activityComponent) {

    }

    @Override
    public void onDestroy() {
        // Dismissing before destruction keeps a showing dialog from outliving its window.
        if(tipDialog2!=null && tipDialog2.isShowing()){
            tipDialog2.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressedSupport() {
        if(getCurFragment() instanceof LocalHomeF){
            // Example: with lastBackPressTime 0, a press at 10000 ms gives a gap over 2000, so the
            // toast shows and 10000 is stored; a press at 11500 gives 1500 and exits, while one at
            // 12500 would show the toast again.
            if(System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(context, getString(R.string.exit_app), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            }else{
                super.onBackPressedSupport();
            }
        }else{
            super.onBackPressedSupport();
        }
    }

    /**
     * Sets the result text, lets the user cancel, and starts a one-second timer that closes the
     * dialog; the timer is bound to DESTROY, so it stops if the activity is destroyed first.
     */
    private void processConnectResult(@StringRes int msg, boolean isOk){
        if(tipDialog2!=null){
            TextView tipMsg = tipDialog2.findViewById(R.id.tipMsg);
            if(tipMsg!=null){
                tipMsg.setText(msg);
                tipDialog2.setCancelable(true);
                // Dismiss the dialog after one second
                io.reactivex.Observable.timer(1, TimeUnit.SECONDS)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.functions.Consumer<Long>() {
                            @Override
                            public void accept(@NonNull Long aLong) throws Exception {
                                tipDialog2.dismiss();
                            }
                        });
            }
        }
    }

    /**
     * Returns the first non-null visible fragment, or null; a null result fails the instanceof
     * test, so the back press falls through to the default handling.
     */
    private Fragment getCurFragment() {
        List<Fragment> list = getSupportFragmentManager().getFragments();
        for (Fragment fragment : list) {
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

}
