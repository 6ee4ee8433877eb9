/*
 * Serves as the inverter settings home page of a remote device: a start/stop switch, a voltage-sag
 * option picker, and entries that each open a separate settings page. fillForm sets the switch
 * from startOrStop and the picker from adjustMethod, and lets the picker open only for elecCode 22
 * or 26. updateVisibility shows or hides entries by device version. The switch sends 1 or 2
 * through presenter.sendOnOff, and a picker choice sends command 28 through presenter.sendAll.
 * initView must run before fillForm, because it creates the picker listener that fillForm uses.
 * Destroying the page also cancels the connection manager's connection.
 */
package com.lordetix.sehi.ui.fragment.remote.remoteset;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.httpEntity.remote.RemoteSetEntity;
import com.lordetix.sehi.ui.fragment.AbstractBaseSet;

import java.util.ArrayList;
import java.util.Arrays;

import com.bigkoo.pickerview.view.OptionsPickerView;

import app.helper.ViewClicks;

/**
 * 调试设置主页
 *
 */
public class RemoteSetHome extends AbstractRemoteSet {
    @BindView(R.id.view_500_parallel_config)
    public View view_500_parallel_config;
    /**
     * Static and not final, so the value is shared by every instance; it is used for sendCommand,
     * the entity's cmdTypeId and getTipResId alike.
     */
    public static int adjustCommandId = 28;
    /**
     * Assigned only in initView, inside the createOptionsPicker call; fillForm reads it, so it is
     * null until initView has run.
     */
    public AbstractBaseSet.OptionsPickerListener volSagOptions;
    @BindView(R.id.btn_on_off)
    public SwitchCompat btn_on_off;
    /**
     * This field hides the toolbar_title inherited from the superclass chain, the one
     * RemoteSetGridReconnection uses; code in this class refers to this field, which
     * RemoteSetHome_ViewBinding sets.
     */
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.toolbar_back)
    public View toolbar_back;
    @BindView(R.id.view_work_param_set)
    public View view_work_param_set;
    @BindView(R.id.view_work_mode_set)
    public View view_work_mode_set;
    @BindView(R.id.view_advanced_set)
    public View view_advanced_set;
    @BindView(R.id.view_500_force_charge)
    public View view_500_force_charge;
    @BindView(R.id.view_603_poland_settings)
    public View view_603_poland_settings;
    @BindView(R.id.view_reactive_scheduling)
    public View view_reactive_scheduling;
    @BindView(R.id.view_overvol_power_set)
    public View view_overvol_power_set;
    @BindView(R.id.view_overfrequency_power_set)
    public View view_overfrequency_power_set;
    @BindView(R.id.view_grid_protect_set)
    public View view_grid_protect_set;
    @BindView(R.id.view_grid_reconnect_set)
    public View view_grid_reconnect_set;
    @BindView(R.id.view_vol_sag_set)
    public View view_vol_sag_set;
    @BindView(R.id.text_vol_sag)
    public TextView text_vol_sag;

    // 1是开机  2是停机
    public static int onOffValue = 0;

    /**
     * Created in initView; the vol sag click handler calls show() on it, so a click can only
     * succeed after initView.
     */
    public OptionsPickerView<String> volSagPicker;

    /**
     * When args is null, setArguments is skipped, so getArguments() returns null.
     */
    public static RemoteSetHome newInstance(Bundle args) {
        RemoteSetHome fragment = new RemoteSetHome();
        if (args != null)
            fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_remote_set_home;
    }

    @Override
    public void initListener() {
        super.initListener();
        ViewClicks.bind(btn_on_off, v -> {
            // sendCommand gets the value computed from the switch: 1 when checked, 2 when unchecked.
            // The action then recomputes it from the switch the same way.
            sendCommand(getCommandIdOnOff(), null, () -> {
                // onOffValue is static, so this write is seen by every instance; the same 1 or 2
                // is passed as the command id, as the value and to getTipResId.
                onOffValue = getCommandIdOnOff();
                presenter.sendOnOff(getCommandIdOnOff(), dtuInfo.getReqDtu().getId(), onOffValue, getTipResId(getCommandIdOnOff()));//1，开机  2停机
            });
        });

        // Each entry opens its page through the on…Click methods below, all with the same second
        // argument 2 to start.
        ViewClicks.bind(view_work_param_set, this::onWorkParamClick);
        ViewClicks.bind(view_work_mode_set, this::onWorkModeClick);
        ViewClicks.bind(view_advanced_set, this::onAdvancedSetClick);
        ViewClicks.bind(view_500_force_charge, this::onForceChargeClick);
        ViewClicks.bind(view_reactive_scheduling, this::onReactiveSchedulingClick);
        ViewClicks.bind(view_overvol_power_set, this::onOvervolPowerClick);
        ViewClicks.bind(view_overfrequency_power_set, this::onOverfrequencyPowerClick);
        ViewClicks.bind(view_grid_protect_set, this::onGridProtection);
        ViewClicks.bind(view_grid_reconnect_set, this::onGridReconnection);
        // fillForm later calls setClickable on this view according to elecCode.
        ViewClicks.bind(text_vol_sag, v -> {
            volSagPicker.show();
        });
        ViewClicks.bind(view_500_parallel_config, this::onParallelConfigClick);
    }

    @Override
    public void afterInitView() {
        super.afterInitView();
    }

    @Override
    public void initView() {
        super.initView();
        toolbar_title.setText(R.string.inverter_settings);


        // One ArrayList copy of the option_vol_sag array is passed to both the picker and its
        // listener, so both work on the same entries and positions.
        ArrayList<String> list = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.option_vol_sag)));
        volSagPicker = createOptionsPicker(list, R.string.title_vol_sag_set, volSagOptions = new AbstractBaseSet.OptionsPickerListener(text_vol_sag, list, 1) {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {
                // The base handler runs before the send is prepared; the action then reads
                // selectedValue and turns it into a String by concatenation for setAdjustMethod.
                super.onOptionsSelect(options1, option2, option3, v);
                // null is passed in the validator position, unlike the confirm button of the grid
                // reconnection page, which passes a check.
                sendCommand(adjustCommandId, null, () -> {
                    RemoteSetEntity remoteSetEntity = new RemoteSetEntity();
                    remoteSetEntity.setAdjustMethod(selectedValue + "");
                    remoteSetEntity.setDtuId(dtuInfo.getReqDtu().getId());
                    remoteSetEntity.setCmdTypeId(adjustCommandId);
                    presenter.sendAll(adjustCommandId, remoteSetEntity, getTipResId(adjustCommandId));
                });
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Wrapped so that an exception from cancelConnect only prints its stack trace and does not
        // escape onDestroy, which has already run super.onDestroy.
        try {
            connectionManager.cancelConnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fillForm(RemoteSetEntity remoteSetEntity) {
        // Only startOrStop 1 checks the switch; 2 or any other value leaves it unchecked.
        btn_on_off.setChecked(remoteSetEntity.getStartOrStop() == 1);
        // adjustMethod must hold a decimal integer string, or Integer.valueOf throws
        // NumberFormatException; for example "1" passes 1 to setSelectOptions.
        volSagOptions.setSelectOptions(Integer.valueOf(remoteSetEntity.getAdjustMethod()));

        Integer elecCode = remoteSetEntity.getElecCode();

        // Only 26 or 22 makes the vol sag text clickable; for example 24 makes it unclickable, so
        // the picker cannot be opened from it.
        if (elecCode == 26 || elecCode == 22) {
            text_vol_sag.setClickable(true);
        } else {
            text_vol_sag.setClickable(false);
        }
    }

    private void onWorkParamClick(View view) {
        start(RemoteSetWorkParam.newInstance(null), 2);
    }

    private void onWorkModeClick(View view) {
        start(RemoteSetWorkMode.newInstance(null), 2);
    }

    private void onAdvancedSetClick(View view) {
        start(RemoteSetAdvanced.newInstance(null), 2);
    }

    private void onForceChargeClick(View view) {
        start(RemoteSetForceCharge.newInstance(null), 2);
    }

    private void onReactiveSchedulingClick(View view) {
        start(RemoteSetReactiveScheduling.newInstance(null), 2);
    }

    private void onOvervolPowerClick(View view) {
        start(RemoteSetOvervoltage.newInstance(null), 2);
    }

    private void onOverfrequencyPowerClick(View view) {
        start(RemoteSetOverfrequency.newInstance(null), 2);
    }

    private void onGridProtection(View view) {
        start(RemoteSetGridProtectionValue.newInstance(null), 2);
    }

    private void onGridReconnection(View view) {
        start(RemoteSetGridReconnection.newInstance(null), 2);
    }

    private void onParallelConfigClick(View view) {
        start(RemoteSetParallel.newInstance(null), 2);
    }

    @Override
    public void updateVisibility(int version) {
        // For example, version 550 gives true for the force charge and parallel entries and false
        // for the Poland entry; 603 or above gives true for all three, and below 500 gives false
        // for all.
        setViewsVisible(version >= 500, view_500_force_charge, view_500_parallel_config);
        setViewsVisible(version >= 603, view_603_poland_settings);
    }

    /**
     * Every call has a side effect: it writes 1 (checked) or 2 (unchecked) into the static
     * onOffValue before returning that value.
     */
    private int getCommandIdOnOff() {
        // 1是开机  2是停机
        if (btn_on_off.isChecked()) {
            onOffValue = 1;
        } else {
            onOffValue = 2;
        }
        return onOffValue;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }
}
