/*
 * Shows and changes the device's router settings: a platform-connect switch, the Wi-Fi password
 * and an SSID chosen from nearby networks. afterInitView gets location permission, or asks for it,
 * and scans for Wi-Fi. It then builds a picker over ssidList, which keeps the same list instance,
 * so a later refill from onRequestPermissionsResult is visible to it. The current values come from
 * the reply to query "B1". The set button turns the form into one deferred router-set command for
 * sendCommands.
 */
package com.lordetix.sehi.ui.fragment.local.localset;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.ServerAndRouterInfo;
import com.lordetix.sehi.localControl.InverterDataHandler;
import com.lordetix.sehi.ui.fragment.AbstractBaseSet;

import app.helper.ViewClicks;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.bigkoo.pickerview.view.OptionsPickerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class LocalSetRouterF extends AbstractlocalSet {

    /**
     * Arguments are attached only when a bundle is given; a null bundle leaves the fragment
     * without arguments.
     */
    public static LocalSetRouterF newInstance(Bundle bundle) {
        LocalSetRouterF fragment = new LocalSetRouterF();
        if (null != bundle) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @BindView(R.id.img_edit_text_right)
    public ImageView img_edit_text_right;
    @BindView(R.id.btn_set)
    public TextView btn_set;
    @BindView(R.id.edit_pwd)
    public EditText edit_pwd;
    @BindView(R.id.edit_ssid)
    public TextView edit_ssid;
    @BindView(R.id.btn_platform_connect)
    public SwitchCompat btn_platform_connect;

    /**
     * Shared by reference with picker and optionAdapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    public List<String> ssidList = new ArrayList<>();
    /**
     * Null until afterInitView builds it; the SSID icon's click handler calls show() on it.
     */
    public OptionsPickerView<String> picker;
    public AbstractBaseSet.OptionsPickerListener optionAdapter;


    /**
     * Reads the scan results already held by WifiManager and rebuilds ssidList from them, without
     * duplicates and in first-seen order. Example: results with SSIDs "A", "B", "A" and "" give
     * ["A", "B"]. If getScanResults returns null, ssidList keeps its old contents.
     */
    private void processScanResult(WifiManager wifiManager){
        List<ScanResult> scanResults = wifiManager.getScanResults();
        if (scanResults != null) {
            ssidList.clear();
            Set<String> ssidSet = new LinkedHashSet<>();
            for (int i = 0; i < scanResults.size(); i++){
                String ssid = scanResults.get(i).SSID;
                // Entries with a null or empty SSID are skipped, so they never appear in the
                // picker.
                if (ssid != null && !ssid.isEmpty()){
                    ssidSet.add(ssid);
                }
            }
            ssidList.addAll(ssidSet);
        }
    }

    private void scanWifi() {
        // The service is taken from the application context, not from the fragment's context.
        WifiManager wMgr = (WifiManager)this.requireContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        processScanResult(wMgr);
        // The scan is started after the current results are read, so ssidList shows the last
        // finished scan and not the one started here.
        wMgr.startScan();
    }

    @Override
    public boolean isRequeryEnabled() {
        return false;
    }

    @Override
    public void queryParams() {
        // The device is queried only when pcuVersion is at least 500; below that the form keeps
        // whatever it already shows.
        if (pcuVersion >= 500) {
            super.queryParams();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_set_router;
    }

    @Override
    public void initData() {

    }

    @Override
    public void doQueryParams(QueryListener listener) {
        // Sends query "B1", then fills the form from the next ServerAndRouterInfo emitted. The
        // subscription ends at the next query or DESTROY_VIEW, so no update touches views after
        // they are gone.
        presenter.query("B1");
        InverterDataHandler.serverRouterSubject
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilNextQuery())
                .subscribe(new Consumer<ServerAndRouterInfo>() {
                    @Override
                    public void accept(ServerAndRouterInfo info) throws Exception {
                        // A style of 1 turns the switch on; any other value turns it off.
                        btn_platform_connect.setChecked(info.getStyle() == 1);
                        edit_pwd.setText(info.getPassword());
                        edit_ssid.setText(info.getSsid());
                        // The received info is handed to the listener as the third argument, after
                        // two nulls.
                        listener.onSuccess1(null, null, info);
                    }
                });
    }

    /**
     * The three strings are passed unchanged, in this order, to routerSet. The click handler
     * supplies them as password, SSID and switch flag ("1" or "0").
     */
    public List<Command> buildRouterSetCommands(final String editText1, final String editText2, final String s) {
        List<Command> commands = new ArrayList<>();
        // The lambda defers the call, so nothing is sent until sendCommands runs the command.
        commands.add(() -> presenter.routerSet(editText1, editText2, s));
        return commands;
    }

    @Override
    public void afterInitView() {
        super.afterInitView();
        // Runtime permission checks are needed only on API 23 and above; on older versions the
        // scan starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this.requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // shouldShowRequestPermissionRationale returns false both on the first request and
                // after the user has chosen not to be asked again, and the toast is shown in those
                // cases.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this.requireActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    Toast.makeText(this.requireContext(), R.string.askForLocation, Toast.LENGTH_SHORT).show();
                }
                // Request code 1 is matched in onRequestPermissionsResult, which starts the scan
                // once coarse location is granted.
                requestPermissions(new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_WIFI_STATE}, 1);
            } else {
                scanWifi();
            }
        } else {
            scanWifi();
        }
        // The picker is built even while permission is pending; ssidList may be empty at this
        // point and is filled later by scanWifi.
        picker = createOptionsPicker(ssidList, R.string.router_select_wifi,
                optionAdapter = new AbstractBaseSet.OptionsPickerListener(edit_ssid, ssidList, 0));
    }

    @Override
    public void initListener() {
        super.initListener();
        ViewClicks.bind(img_edit_text_right, view -> {
            // The soft keyboard is hidden so it does not cover the picker; this happens only when
            // the window already has a decor view.
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (requireActivity().getWindow().peekDecorView() != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            picker.show();
        });
        ViewClicks.bind(btn_set, view -> {
            // With no connection, only the connect dialog is shown and nothing is sent.
            if (!connectionManager.isConnected()) {
                showConnectDialog();
            } else {
                // The switch maps to "1" or "0", so this value is never empty.
                String editText1 = btn_platform_connect.isChecked() ? "1" : "0";
                String editText2 = edit_pwd.getText().toString();
                String editText3 = edit_ssid.getText().toString();
                if (!checkParamsPresent(editText1, editText2, editText3)) {
                    return;
                }
                // The order here is password, SSID, switch flag, which matches the three
                // parameters of buildRouterSetCommands.
                sendCommands(() -> buildRouterSetCommands(editText2, editText3, editText1),
                        true, null);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        toolbar_title.setText(R.string.label_router_set);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled, and only the first grant result is read. That result
        // belongs to ACCESS_COARSE_LOCATION because it was listed first in the request.
        if (requestCode == 1) {
            if (grantResults.length >= 1){
                int resultAccessCoarseLocation = grantResults[0];
                //是否赋予权限
                if (resultAccessCoarseLocation == PackageManager.PERMISSION_GRANTED){
                    scanWifi();
                }
            }
        }
    }
}
