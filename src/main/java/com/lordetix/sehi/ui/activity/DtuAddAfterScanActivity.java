/*
 * Middle step of adding a device. It shows the Wi-Fi name and password taken from a scanned code
 * and sends the user to the system Wi-Fi settings to join that network. When the user comes back
 * from settings, all of this activity's extras are forwarded to DtuAddAfterConnectWifi, which
 * checks the connection. Without extras, it shows a toast and leaves at once.
 */
package com.lordetix.sehi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.BaseActivity;

import di.ActivityComponent;

public class DtuAddAfterScanActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.toolbar_set)
    public View toolbat_right;
    @BindView(R.id.toolbar_back)
    public View toolbar_left;
    @BindView(R.id.go_connect_wifi)
    public View go_connect_wifi;
    @BindView(R.id.wifiName)
    public TextView wifiName;
    @BindView(R.id.wifiPassWd)
    public TextView wifiPassWd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dtu_add_after_scan;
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
     * Request code 1 comes from go_connect_wifi. The result code is not checked, so any return
     * from settings moves on, whether or not the network changed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            Intent intent = new Intent(this, DtuAddAfterConnectWifi.class);
            intent.putExtras(getIntent().getExtras());
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar_title.setText(R.string.label_tip);
        toolbar_left.setOnClickListener(v -> onBackPressed());
        toolbat_right.setVisibility(View.INVISIBLE);

        // The extras come from DtuAddBeforeScanActivity, which sets "wifiName" and "wifiPassWd";
        // both are shown as plain text.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            wifiName.setText(b.getString("wifiName"));
            wifiPassWd.setText(b.getString("wifiPassWd"));
            go_connect_wifi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 1);
                }
            });
        } else {
            Toast.makeText(this, R.string.no_wifi_name_and_pwd, Toast.LENGTH_SHORT).show();
            super.onBackPressed();
        }
    }
}
