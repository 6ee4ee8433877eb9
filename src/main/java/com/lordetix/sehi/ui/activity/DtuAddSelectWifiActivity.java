/*
 * Lets the user pick or type a Wi-Fi SSID and a password, then starts DtuAddBeforeScanActivity
 * with both as the "ssid" and "pwd" extras. onCreate wires the clicks and registers a receiver for
 * scan-result broadcasts. It then either requests location and Wi-Fi permissions or scans at once,
 * and onRequestPermissionsResult resumes the scan when the first requested permission is granted.
 * scanWifi fills the SSID field from the current connection, loads the cached results and starts a
 * fresh scan whose broadcast reaches scanReceiver. Both paths fill wifiNames through
 * processScanResult, and the picker reads that list.
 */
package com.lordetix.sehi.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.BaseActivity;

import di.ActivityComponent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.bigkoo.pickerview.view.OptionsPickerView;

public class DtuAddSelectWifiActivity extends BaseActivity {

    @BindView(R.id.wifi_ssid)
    public EditText wifi_ssid;

    @BindView(R.id.wifi_pwd)
    public EditText wifi_pwd;

    @BindView(R.id.go_connect)
    public TextView go_connect;

    @BindView(R.id.wifi_select)
    public View wifi_select;


    @BindView(R.id.toolbar_back)
    public View iv_left;

    @BindView(R.id.toolbar_title)
    public TextView tv_title;

    @BindView(R.id.toolbar_set)
    public View iv_right;

    /**
     * Deduplicated, non-empty SSIDs from the latest scan results in first-seen order;
     * processScanResult clears and refills it in place, and picker option indices are positions in
     * this list.
     */
    public List<String> wifiNames = new ArrayList<>();
    public OptionsPickerView<String> pickerView;

    @Override
    public int getLayoutId() {
        return R.layout.activtity_dtu_add_set_wifi;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {

    }


    /**
     * Built once in onCreate with wifiNames as its items; choosing an option copies that name into
     * the SSID field.
     */
    private void doBuildOptionsPickerView() {
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                // The list can be refilled after the picker was built, so the chosen index is
                // checked against its current size before use.
                if (option1 >= 0 && option1 < wifiNames.size()) {
                    wifi_ssid.setText(wifiNames.get(option1));
                }
            }
        })
                .setTitleText(getString(R.string.wifi_name))
                .setCancelText(getString(R.string.btn_cancel))
                .setSubmitText(getString(R.string.btn_confirm))
                .setSubmitColor(ContextCompat.getColor(this, R.color.grey_color3))
                .setCancelColor(ContextCompat.getColor(this, R.color.grey_color3))
                .setContentTextSize(22).isCenterLabel(false).setCyclic(false, false, false).setOutSideCancelable(true).isDialog(false)
                .build();
        pickerView.setPicker(wifiNames);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iv_left.setOnClickListener(v -> onBackPressed());
        doBuildOptionsPickerView();
        wifi_select.setOnClickListener(view -> {
            // Hides the soft keyboard before the picker opens, and only when the window already
            // has a decor view.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (getWindow().peekDecorView() != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // With no names yet (permission missing or no results so far), the tap does nothing.
            if (wifiNames.size() > 0) {
                pickerView.show();
            }
        });
        go_connect.setOnClickListener(v -> {

            // Both values are trimmed, so leading or trailing spaces in the password are dropped;
            // if either is empty a toast is shown and nothing starts.
            String ssid = wifi_ssid.getText().toString().trim();
            String pwd = wifi_pwd.getText().toString().trim();
            if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(pwd)) {
                Toast.makeText(v.getContext(), R.string.tip_param_loss, Toast.LENGTH_SHORT).show();
                return;
            }

            Intent intent = new Intent(v.getContext(), DtuAddBeforeScanActivity.class);
            intent.putExtra("ssid", ssid);
            intent.putExtra("pwd", pwd);
            startActivity(intent);
        });
        //注册扫描广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // Registered before any scan starts so the result broadcast from startScan is not missed;
        // onDestroy unregisters it.
        registerReceiver(scanReceiver, intentFilter);

        // Below API 23 permissions are granted at install, so the scan runs at once; otherwise
        // only coarse location is checked, but four permissions are requested.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && ContextCompat.checkSelfPermission(DtuAddSelectWifiActivity.this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    DtuAddSelectWifiActivity.this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                // The rationale toast is only an extra hint; the request below is made either way.
                Toast.makeText(DtuAddSelectWifiActivity.this, R.string.need_location_permission, Toast.LENGTH_SHORT).show();
            }
            // Request code 1 is the case handled in onRequestPermissionsResult.
            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_WIFI_STATE},
                    1);
        } else {
            scanWifi();
        }
        // 遮挡右边图标
        iv_right.setVisibility(View.INVISIBLE);
        tv_title.setText(R.string.co_create_wifi_set);
    }


    @Override
    public void initListener() {
    }

    /**
     * Prefills the SSID from the current connection, loads any cached results, then asks for a
     * fresh scan whose results arrive through scanReceiver.
     */
    private void scanWifi() {
        WifiManager mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo ww = mWifiManager.getConnectionInfo();
        // 设置当前的ssid
        if (ww != null && !TextUtils.isEmpty(ww.getSSID())) {
            String ssid = ww.getSSID();
            if (!"<unknown ssid>".equals(ssid)) {
                //  放到wifi名称栏
                if (ssid.length() > 2) {
                    // getSSID wraps UTF-8 names in double quotes, so the first and last characters
                    // are cut: "\"Home\"" becomes Home; values of two characters or fewer are
                    // skipped.
                    ssid = ssid.substring(1, ssid.length() - 1);
                    wifi_ssid.setText(ssid);
                }
            }
        }
        // Cached results are read before the new scan so the picker can have names right away.
        processScanResult(mWifiManager);
        mWifiManager.startScan();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(scanReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0], the coarse location result, decides the outcome; an empty array
        // means the request was cancelled and the screen closes like on denial.
        switch (requestCode) {
            case 1:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    scanWifi();
                } else {
                    Toast.makeText(this, R.string.need_location_permission, Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            default:
                break;
        }
    }

    public BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A false EXTRA_RESULTS_UPDATED means the scan failed and getScanResults would return
            // old data, so the current list is kept.
            boolean success = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false);
            if (success) {
                WifiManager mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                processScanResult(mWifiManager);
            }
        }
    };

    /**
     * A null result list leaves wifiNames untouched; otherwise the list is rebuilt through a
     * LinkedHashSet, so results A, B, A and an empty SSID give [A, B].
     */
    private void processScanResult(WifiManager mWifiManager) {
        List<ScanResult> wifiScanResultList = mWifiManager.getScanResults();
        if (wifiScanResultList != null) {
            //去除重复
            wifiNames.clear();
            Set<String> wifiNameSet = new LinkedHashSet<>();
            for (int i = 0; i < wifiScanResultList.size(); i++) {
                ScanResult result = wifiScanResultList.get(i);
                String wifiName = result.SSID;
                if (wifiName == null || wifiName.isEmpty()) {
                    continue;
                }
                wifiNameSet.add(wifiName);
            }
            wifiNames.addAll(wifiNameSet);
        }
    }

    /**
     * These lifecycle hooks are left empty; all setup happens in onCreate.
     */
    @Override
    public void injectComponent(ActivityComponent activityComponent) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void afterCreate() {
    }
}
