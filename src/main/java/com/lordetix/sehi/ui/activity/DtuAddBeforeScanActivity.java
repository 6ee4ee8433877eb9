/*
 * First step of adding a device. It asks for the camera permission when needed, opens a QR scanner
 * and splits the scanned text into a Wi-Fi name and password. Tapping goScan goes through
 * startScan, which either launches the scanner directly or requests the permission and lets
 * onRequestPermissionsResult launch it. The scan result returns in onActivityResult under request
 * code 4. A valid code starts DtuAddAfterScanActivity with this activity's own extras plus the two
 * Wi-Fi values, and anything else shows an invalid-barcode toast.
 */
package com.lordetix.sehi.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.BaseActivity;
import com.lordetix.sehi.ui.scan.CaptureActivity;

import di.ActivityComponent;
import app.helper.ViewClicks;

public class DtuAddBeforeScanActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.toolbar_set)
    public View toolbat_right;
    @BindView(R.id.toolbar_back)
    public View toolbar_left;
    @BindView(R.id.goScan)
    public View goScan;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dtu_add_before_scan;
    }

    @Override
    public void injectComponent(ActivityComponent activityComponent) {

    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        toolbar_title.setText(R.string.label_tip);
        toolbat_right.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initListener() {
        ViewClicks.bind(toolbar_left, v -> onBackPressed());
        ViewClicks.bind(goScan, v -> {
            startScan(DtuAddBeforeScanActivity.this);
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void afterCreate() {

    }

    /**
     * Only a successful scan is handled; a cancelled scan, null data or missing extras end
     * silently, with no toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == RESULT_OK) {
            if (data != null) {
                Bundle b = data.getExtras();
                if (b != null) {
                    String code = b.getString("SCAN_RESULT");
                    // The first 15 characters are the wifi name, the rest is the wifi password
                    if (code != null && code.length() >= 15) {
                        // For example, a 23-character code gives a 15-character name and an
                        // 8-character password, and a code of exactly 15 gives an empty password.
                        // The name must begin with "ST000", or the code falls through to the
                        // toast.
                        String sn = code.substring(0, 15);
                        String pwd = code.substring(15);
                        if (sn.startsWith("ST000")) {
                            // The incoming extras are reused and extended, so whatever this
                            // activity was started with travels on to the next steps.
                            Bundle b2 = getIntent().getExtras();
                            b2.putString("wifiName", sn);
                            b2.putString("wifiPassWd", pwd);
                            Intent intent = new Intent(this, DtuAddAfterScanActivity.class);
                            intent.putExtras(b2);
                            startActivity(intent);
                            return;
                        }
                    }
                    Toast.makeText(this, R.string.illage_barcode, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Only the camera is requested, so onRequestPermissionsResult checks just the first result.
     */
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA};
    private static final int PERMISSION_REQUEST_CODE = 3;

    /**
     * From API 23 the camera permission is checked at run time; below that it is granted at
     * install and the scanner starts directly. When the permission is missing, a rationale toast
     * shows only if the system says one is due. The method then returns, and the scanner waits for
     * the permission callback.
     */
    private void startScan(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            int checkWritePermission = ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.CAMERA);
            if (checkWritePermission != PackageManager.PERMISSION_GRANTED) {
                // 做权限说明
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        Manifest.permission.CAMERA)) {
                    Toast.makeText(activity, R.string.need_camara_permission, Toast.LENGTH_LONG).show();
                }
                requestPermissions(PERMISSIONS, PERMISSION_REQUEST_CODE);
                return;
            }
        }
        startScan0(activity);
    }

    /**
     * Request code 4 ties the scanner's answer to onActivityResult.
     */
    private void startScan0(Activity activity) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        intent.setAction("com.google.zxing.client.android.SCAN");
        startActivityForResult(intent, 4);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied permission does nothing further, and the user must tap goScan again.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // 如果被取消，则结果数组为空
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScan0(this);
                }
        }
    }
}
