/*
 * Second step after the user joins the device's own Wi-Fi. It checks that the phone is on the
 * network named by the "wifiName" extra, opens a local device connection through
 * ConnectionManager, and then pushes router and server settings to the device. Progress shows in
 * two status lines, connect_info and send_param_info, and processState tints each one by a State
 * value. Connection results come either straight from connect() or later as EventStr strings on
 * RxBus, and the "conn_ok" event runs sendParams again. go_add_device stays disabled until the
 * settings command succeeds.
 */
package com.lordetix.sehi.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.BaseActivity;
import com.lordetix.sehi.core.events.EventStr;
import com.lordetix.sehi.localControl.ConnectionManager;
import com.lordetix.sehi.localControl.InverterDataHandler;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.common.ApiConfig;
import di.ActivityComponent;
import io.reactivex.functions.Consumer;
import app.helper.ViewClicks;
import bus.RxBus;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.netty.channel.ChannelFuture;
import io.netty.util.concurrent.Future;

import java.util.HashMap;

public class DtuAddAfterConnectWifi extends BaseActivity {

    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.toolbar_set)
    public View toolbat_right;
    @BindView(R.id.toolbar_back)
    public View toolbar_left;
    @BindView(R.id.back_set_wifi)
    public View back_set_wifi;
    @BindView(R.id.go_add_device)
    public TextView go_add_device;
    @BindView(R.id.connect_info)
    public TextView connect_info;
    @BindView(R.id.send_param_info)
    public TextView send_param_info;

    /**
     * Created with the activity, so it posts to the main thread. sendParams uses it to move future
     * listener callbacks back onto the UI thread before touching views.
     */
    public Handler handler = new Handler();

    /**
     * Chooses the tint in processState: INIT grey, SUCCESS the theme colour, FAIL red.
     */
    public enum State {
        INIT, SUCCESS, FAIL;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dtu_add_after_connect_wifi;
    }

    /**
     * Does nothing when Wi-Fi is off or there are no extras. WifiInfo.getSSID() returns the name
     * wrapped in double quotes, so the extra is quoted before comparing; a name X matches only the
     * SSID "X" with its quotes. A true return from connect(false) leaves connect_info in the
     * connecting state, and the RxBus events set up in onCreate report the outcome. A false return
     * marks success at once and sends the parameters.
     */
    private void connect() {
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm.isWifiEnabled()) {
            WifiInfo info = wm.getConnectionInfo();
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // 判断连接的wifi是否正确
                if (info != null && info.getSSID().equals("\"" + bundle.getString("wifiName") + "\"")) {
                    boolean i = ConnectionManager.getInstance().connect(false);
                    //连接设备
                    if (i) {
                        processState(State.INIT, connect_info, R.string.deviceConnecting);
                        // 其它情况则为成功
                    } else {
                        processState(State.SUCCESS, connect_info, R.string.deviceConnectedSuccess);
                        sendParams();
                    }
                } else {
                    // The expected network name is formatted into the message so the user can see
                    // which one to join.
                    processState(State.FAIL, connect_info, getString(R.string.wrong_wifi, bundle.getString("wifiName")));
                }
            }
        }
    }

    /**
     * Tints the view's compound drawables according to the state and shows the text.
     */
    @SuppressLint("UseCompatTextViewDrawableApis")
    private void processState(State state, TextView v, String info) {
        // setCompoundDrawableTintList and the theme-aware getColorStateList need API 23, so older
        // devices get only the text, with no tinted icon.
        if (Build.VERSION.SDK_INT >= 23) {
            int color;
            if (state == State.INIT) {
                color = R.color.grey_color11;
            } else if (state == State.SUCCESS) {
                color = R.color.fit_theme;
            } else {
                color = android.R.color.holo_red_light;
            }
            v.setCompoundDrawableTintList(getResources().getColorStateList(color, getTheme()));
        }
        v.setText(info);
    }

    /**
     * Reached from connect() and from the "conn_ok" event. The device's internal version gates the
     * command, and with no connection it counts as 0. So 0, 480 or 991 shows version_low, while
     * 520 goes on.
     */
    private void sendParams() {
        // 发送路由器信息和服务器信息
        send_param_info.setVisibility(View.VISIBLE);
        int readInternalVersion = InverterDataHandler.deviceConnection != null
                ? InverterDataHandler.deviceConnection.device.getReadInternalVersion() : 0;
        if (InverterDataHandler.deviceConnection != null && readInternalVersion >= 500 && readInternalVersion != 991) {
            processState(State.INIT, send_param_info, R.string.setting_param);
            Bundle b = getIntent().getExtras();
            String ip;
            // The server host depends on whether the configured API account equals
            // ApiConfig.urlAsia.
            if (ApiConfig.getApiAccount().equals(ApiConfig.urlAsia)) {
                ip = "203.0.113.10";
            } else {
                ip = "203.0.113.20";
            }
            // The router credentials come from the "ssid" and "pwd" extras of this activity's
            // intent.
            String ssid = b.getString("ssid");
            ChannelFuture future = routerAndServerSet(ip, "19042", b.getString("pwd"), ssid, "1");
            // A null future means no command went out, so the failure shows at once.
            if (future == null) {
                processState(State.FAIL, send_param_info, R.string.setting_param_fail);
            } else {
                // The listener may run off the UI thread, hence the handler post; only a
                // successful future enables go_add_device.
                future.addListener(future1 -> {
                    handler.post(() -> {
                        if (future1.isSuccess()) {
                            processState(State.SUCCESS, send_param_info, R.string.setting_param_success);
                            go_add_device.setEnabled(true);
                        } else {
                            processState(State.FAIL, send_param_info, R.string.setting_param_fail);
                        }
                    });
                });
            }
        } else {
            processState(State.FAIL, send_param_info, R.string.version_low);
        }
    }

    @Override
    public void injectComponent(ActivityComponent activityComponent) {

    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void afterCreate() {

    }

    /**
     * Handles the return from the Wi-Fi settings screen opened by the go_add_device dialog
     * (request 2). With Wi-Fi on and connection info present, it opens DtuAddActivity with the
     * device serial. Without connection info, a toast asks the user to connect. With Wi-Fi off,
     * nothing happens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wm.isWifiEnabled()) {
                WifiInfo info = wm.getConnectionInfo();
                if (info != null) {
                    Intent intent = new Intent(this, DtuAddActivity.class);
                    intent.putExtra("sn", InverterDataHandler.deviceConnection.sn);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, R.string.no_connect_wifi, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar_title.setText(R.string.label_tip);
        toolbat_right.setVisibility(View.INVISIBLE);
        ViewClicks.bind(toolbar_left, v -> onBackPressed());
        // Stays disabled until sendParams reports success.
        go_add_device.setEnabled(false);
        // The opposite of the check in connect(): moving on requires the quoted SSID to differ
        // from the "wifiName" extra. While the phone is still on that network, a dialog offers the
        // system Wi-Fi settings, and request code 2 brings the result back to onActivityResult.
        // Nothing happens without a device connection, with Wi-Fi off, or with no extras.
        ViewClicks.bind(go_add_device, v -> {
            if (InverterDataHandler.deviceConnection != null) {
                WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wm.isWifiEnabled()) {
                    WifiInfo info = wm.getConnectionInfo();
                    Bundle bundle = getIntent().getExtras();
                    if (bundle != null) {
                        // 判断连接的wifi是否正确
                        if (info != null && !info.getSSID().equals("\"" + bundle.getString("wifiName") + "\"")) {
                            Intent intent = new Intent(this, DtuAddActivity.class);
                            intent.putExtra("sn", InverterDataHandler.deviceConnection.sn);
                            startActivity(intent);
                        } else {
                            new AlertDialog.Builder(this)
                                    .setTitle(getString(R.string.connect_wifi_tip))
                                    .setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 2);
                                        }
                                    })
                                    .setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .show();
                        }
                    }
                }
            }
        });
        ViewClicks.bind(back_set_wifi, v -> onBackPressed());

        // Runs after the views are set up above, because its status updates write to connect_info.
        connect();

        // Listens for connection state strings until the activity is destroyed, on the main thread
        // because the handlers touch views. "conn_ok" marks success and sends the parameters, and
        // "conn_no" only shows a toast. "conn_no_condition" and "conn_fail" show failure with
        // different messages, and other strings are ignored.
        RxBus.getDefault().toFlowable(EventStr.class).compose(bindUntilEvent(ActivityEvent.DESTROY)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<EventStr>() {
            @Override
            public void accept(EventStr s) throws Exception {
                if (s.getStr().equals("conn_ok")) {
                    updateStateWithRes(DtuAddAfterConnectWifi.this, State.SUCCESS, connect_info, R.string.deviceConnectedSuccess);
                    resumeSendParams(DtuAddAfterConnectWifi.this);
                } else if (s.getStr().equals("conn_no")) {
                    Toast.makeText(DtuAddAfterConnectWifi.this, R.string.deviceDisconnected, Toast.LENGTH_LONG).show();
                } else if (s.getStr().equals("conn_no_condition")) {
                    updateStateWithRes(DtuAddAfterConnectWifi.this, State.FAIL, connect_info, R.string.connect_fail);
                }
                else if (s.getStr().equals("conn_fail")){
                    updateStateWithRes(DtuAddAfterConnectWifi.this, State.FAIL, connect_info, R.string.connect_fault);
                }
            }
        });
    }

    /**
     * Builds the "B0" command map from the arguments and returns the future that ConnectionManager
     * gives back; sendParams treats a null result as failure.
     */
    public ChannelFuture routerAndServerSet(String ip, String port, String wifiPassWd, String wifiName,String style) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("style", style);
        params.put("ssid", wifiName);
        params.put("password", wifiPassWd);
        params.put("ip", ip);
        params.put("port", port);
        params.put("commandType", "B0");
        new StringBuilder().append("routerAndServerSet: ").append(params);
        return ConnectionManager.getInstance().sendTestReturnCommand(params);
    }


    /**
     * Resolves the string resource and delegates to the String overload.
     */
    @SuppressLint("UseCompatTextViewDrawableApis")
    private  void processState(State state, TextView v, @StringRes int resId) {
        processState(state, v, getString(resId));
    }

    /**
     * Updates the given view's state with a string resource.
     */
    public static void updateStateWithRes(DtuAddAfterConnectWifi that, State state, TextView v, @StringRes int resId) {
        // Called from the RxBus subscriber, which passes the activity in explicitly.
        that.processState(state, v, resId);
    }

    /**
     * 设备连接时调用发送参数
     * @param that
     */
    public static void resumeSendParams(DtuAddAfterConnectWifi that) {
        // Runs the full version check again, so a late "conn_ok" can still end in version_low.
        that.sendParams();
    }
}
