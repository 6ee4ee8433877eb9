/*
 * Changes the Wi-Fi password without first reading anything from the device. On confirm, the
 * handler requires a live connection, a new password of 8 to 16 characters and a matching second
 * entry, and then sends a single change command. Failed checks show an alert and send nothing.
 * showCommandResult is replaced so that the outcome appears as a toast two seconds later, which
 * also ends the busy state.
 */
package com.lordetix.sehi.ui.fragment.local.localset;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.localControl.ConnectionManager;

import app.helper.ViewClicks;

import java.util.ArrayList;
import java.util.List;

public class LocalSetWifiPwd extends AbstractlocalSet {

    @BindView(R.id.new_wifi_password)
    public EditText new_wifi_password;
    @BindView(R.id.ensure_new_wifi_password)
    public EditText ensure_new_wifi_password;
    @BindView(R.id.btn_changwifipad_sure)
    public TextView changWifiPwdOk;

    /**
     * A single deferred command: the password is sent only when sendCommands runs it.
     */
    private List<Command> getWifiPwdSetCommands(final String password) {
        List<Command> commands = new ArrayList<>();
        commands.add(() -> presenter.changWifiPwd(password));
        return commands;
    }

    @Override
    public boolean isRequeryEnabled() {
        return false;
    }

    /**
     * Left empty, so opening this screen sends no query and the fields start blank.
     */
    @Override
    public void queryParams() {

    }

    @Override
    public void doQueryParams(QueryListener listener) {

    }

    public static LocalSetWifiPwd newInstance(Bundle bundle) {
        LocalSetWifiPwd fragment = new LocalSetWifiPwd();
        if (null != bundle) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_set_wifi_pwd;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        ViewClicks.bind(changWifiPwdOk, view -> {
            if (!ConnectionManager.getInstance().isConnected()){
                showConnectDialog();
                return;
            }
            String pwd1 = new_wifi_password.getText().toString();
            String pwd2 = ensure_new_wifi_password.getText().toString();
            // Only pwd1's length is checked, with inclusive bounds: 8 and 16 pass, 7 and 17 fail.
            // Because pwd2 must equal pwd1, the same bound holds for both.
            if (pwd1.length() < 8 || pwd1.length() > 16) {
                alert(R.string.label_tip, R.string.wifiTip, true);
                return;
            }
            // String.equals compares exactly, so differences in case or whitespace count as a
            // mismatch.
            if (pwd1.equals(pwd2)) {
                sendCommands(() -> getWifiPwdSetCommands(pwd1), false, null);
            } else {
                alert(R.string.label_tip, R.string.password_validate_fail, true);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        toolbar_title.setText(R.string.title_set_wifi_pwd);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showCommandResult(final int resId, boolean ok, boolean last) {
        // ok and last are not read, so every call shows resId's text after 2000 ms and then clears
        // executing and dismisses progressHud2.
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, getString(resId), Toast.LENGTH_SHORT).show();
                executing = false;
                progressHud2.dismiss();
            }
        }, 2000);
    }

}
