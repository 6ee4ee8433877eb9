/*
 * Fragment for the inverter settings home screen: it navigates to the sub-screens and drives a
 * single on/off switch. The router and server entries open their screens directly. The advanced,
 * work parameter and work mode entries first ask for an installer password unless a stored
 * "advanced_pwd" flag is already true, and one correct entry sets that flag for all three.
 * doQueryParams fills the on/off switch from InverterDataHandler.batteryOnOffSubject; clicking it
 * while connected sends the new state through getPowerOnOffCommands. Connection failures and
 * losses reset the switch to off.
 */
package com.lordetix.sehi.ui.fragment.local.localset;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.helper.SpUtils;
import app.helper.ViewClicks;
import app.localcontrol.settings.LocalSettingCommands;
import io.reactivex.functions.Consumer;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.localControl.InverterDataHandler;
import com.lordetix.sehi.widget.DialogEdit;
import com.lordetix.sehi.widget.MySwitchCompat;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class LocalSetHomeF extends AbstractlocalSet {
    @BindView(R.id.btn_on_off)
    public MySwitchCompat btn_on_off;
    @BindView(R.id.router_setting)
    public View routerSetting;
    @BindView(R.id.view_advanced_set)
    public View advancedSetting;
    @BindView(R.id.server_setting)
    public View serverSetting;
    @BindView(R.id.view_work_param_set)
    public View btn_work_param_set;// 工作参数
    @BindView(R.id.view_work_mode_set)
    public View btn_work_mode_set;// 工作模式

    public static LocalSetHomeF newInstance(Bundle args) {
        LocalSetHomeF fragment = new LocalSetHomeF();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_set_home;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void initView() {
        super.initView();
        toolbar_title.setText(R.string.inverter_settings);
    }

    @Override
    public void initListener() {
        super.initListener();
        ViewClicks.bind(advancedSetting, (v) -> {
            // The flag is read from app storage on each tap, defaulting to false when unset. Once
            // it is true, the dialog is skipped here and on the other two protected entries.
            if (!(boolean) SpUtils.readAppFile("advanced_pwd", false)) {
                DialogEdit editDialog = new DialogEdit(requireActivity());
                editDialog.show();
                editDialog.setTopTitle(R.string.installer_password).setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD).setOnClickListener((s) -> {
                    // The trimmed input must match exactly, case included. On a match the flag is
                    // saved before navigating, so later taps go straight through. A wrong entry
                    // only shows a toast and navigates nowhere.
                    if (s.trim().equals("INSTALLER_PASSWORD")) {
                        SpUtils.writeAppFile("advanced_pwd", true);
                        start(LocalSetAdvanced.newInstance(null), 2);
                    } else {
                        Toast.makeText(requireActivity(), R.string.tip_please_input_true_pwd, Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                start(LocalSetAdvanced.newInstance(null), 2);
            }
        });
        ViewClicks.bind(routerSetting, (v) -> {
            //路由器设置
            start(LocalSetRouterF.newInstance(null), 2);
        });
        ViewClicks.bind(serverSetting, (v) -> {
            //服务器设置
            start(LocalSetServer.newInstance(null), 2);
        });
        ViewClicks.bind(btn_work_param_set, (v) -> {
            //工作参数
            if (!(boolean) SpUtils.readAppFile("advanced_pwd", false)) {
                DialogEdit editDialog = new DialogEdit(requireActivity());
                editDialog.show();
                editDialog.setTopTitle(R.string.installer_password).setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD).setOnClickListener((s) -> {
                    if (s.trim().equals("INSTALLER_PASSWORD")) {
                        SpUtils.writeAppFile("advanced_pwd", true);
                        start(LocalSetWorkParam.newInstance(null), 2);
                    } else {
                        Toast.makeText(requireActivity(), R.string.tip_please_input_true_pwd, Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                start(LocalSetWorkParam.newInstance(null), 2);
            }
        });
        ViewClicks.bind(btn_work_mode_set, (v) -> {
            //工作模式
            if (!(boolean) SpUtils.readAppFile("advanced_pwd", false)) {
                DialogEdit editDialog = new DialogEdit(requireActivity());
                editDialog.show();
                editDialog.setTopTitle(R.string.installer_password).setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD).setOnClickListener((s) -> {
                    if (s.trim().equals("INSTALLER_PASSWORD")) {
                        SpUtils.writeAppFile("advanced_pwd", true);
                        start(LocalSetWorkMode.newInstance(null), 2);
                    } else {
                        Toast.makeText(requireActivity(), R.string.tip_please_input_true_pwd, Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                start(LocalSetWorkMode.newInstance(null), 2);
            }
        });
        ViewClicks.bind(btn_on_off, (v) -> {
            if (!connectionManager.isConnected()) {
                showConnectDialog();
            } else {
                // The switch is flipped in code before its state is read, so onOff reflects the
                // new position: a switch that was off becomes on and sends "1".
                btn_on_off.setChecked(!btn_on_off.isChecked());
                final String onOff = btn_on_off.isChecked() ? "1" : "0";
                // Passes null where the grid screens pass a validator chain. onOff is final so the
                // lambda can capture it.
                sendCommands(() -> getPowerOnOffCommands(onOff), false, null);
            }
        });
    }

    @Override
    public void onConnectionReady() {
        super.onConnectionReady();
    }

    @Override
    public void onConnectionConditionFail() {
        // Each failing, refused or lost connection forces the switch off, so it shows off whenever
        // the link is unusable.
        super.onConnectionConditionFail();
        btn_on_off.setChecked(false);
    }

    @Override
    public void onConnectionFail() {
        super.onConnectionFail();
        btn_on_off.setChecked(false);
    }

    @Override
    public void onConnectionLost() {
        super.onConnectionLost();
        btn_on_off.setChecked(false);
    }

    @Override
    public void doQueryParams(QueryListener cb) {
        // Sends query "0C" through the presenter, then listens for the boolean answer on
        // batteryOnOffSubject. Here the query binding is applied before the switch to the main
        // thread.
        presenter.query("0C");
        InverterDataHandler.batteryOnOffSubject
                .compose(bindUntilNextQuery())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        ((LocalSettingCommands) presenter).flag = aBoolean;
                        // The answer is also stored in the presenter's flag field, which requires
                        // the presenter to be a LocalSettingCommands for the cast. The same stored
                        // value is then passed to the callback.
                        btn_on_off.setChecked(aBoolean);
                        cb.onSuccess1(null, null, ((LocalSettingCommands) presenter).flag);
                    }
                });
    }

    /**
     * Returns a one-command list. The Command lambda calls presenter.onOff with "1" for on or "0"
     * for off, and only when sendCommands runs it.
     */
    public List<Command> getPowerOnOffCommands(String onOff) {
        List<Command> list = new ArrayList<>();
        Command commandSupplier = () -> presenter.onOff(onOff);
        list.add(commandSupplier);
        return list;
    }
}
