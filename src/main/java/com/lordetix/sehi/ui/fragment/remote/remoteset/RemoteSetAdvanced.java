/*
 * Advanced settings page for a remote device: five on/off switches and a backup order picker, sent
 * as command type 19. After the base class loads the settings, updateVisibility shows the
 * three-phase block from pcu 259 and the 500 settings block from pcu 500. fillForm then sets the
 * switches and the picker. Pressing set validates the backup order field and, through sendCommand,
 * builds a new entity from the controls and passes it to the presenter.
 */
package com.lordetix.sehi.ui.fragment.remote.remoteset;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.httpEntity.remote.RemoteSetEntity;
import com.lordetix.sehi.ui.fragment.AbstractBaseSet;

import app.helper.ViewClicks;

import java.util.ArrayList;
import java.util.Arrays;

import com.bigkoo.pickerview.view.OptionsPickerView;

public class RemoteSetAdvanced extends AbstractRemoteSet {
    @BindView(R.id.btn_influx)
    public SwitchCompat btn_influx;
    @BindView(R.id.btn_three_phrase_out)
    public SwitchCompat btn_three_phrase_out;
    @BindView(R.id.btn_shadow_scan)
    public SwitchCompat btn_shadow_scan;
    @BindView(R.id.btn_bat_active)
    public SwitchCompat btn_bat_active;
    @BindView(R.id.btn_backup_out)
    public SwitchCompat btn_backup_out;
    @BindView(R.id.text_backup_order)
    public TextView text_backup_order;
    @BindView(R.id.view_500_settings)
    public View view_500_other;
    @BindView(R.id.view_bat_active)
    public View view_bat_active;
    @BindView(R.id.view_259_three_phrase)
    public View view_259_three_phrase;

    @BindView(R.id.btn_set)
    public View btn_set;
    public OptionsPickerView<String> optionsPicker;
    /**
     * Created in initView. fillForm calls setSelectOptions on it, so the settings must not be
     * filled before initView has run.
     */
    public AbstractBaseSet.OptionsPickerListener backUpOrderOptions;


    public static RemoteSetAdvanced newInstance(Bundle args) {
        RemoteSetAdvanced fragment = new RemoteSetAdvanced();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }


    @Override
    public void fillForm(RemoteSetEntity remoteSetEntity) {
        // Only a stored 1 turns a switch on; any other value leaves it off.
        btn_influx.setChecked(remoteSetEntity.getRefluxs() == 1);
        btn_three_phrase_out.setChecked(remoteSetEntity.getThreePhase() == 1);
        btn_shadow_scan.setChecked(remoteSetEntity.getShadowScan() == 1);
        btn_bat_active.setChecked(remoteSetEntity.getBatActive() == 1);
        btn_backup_out.setChecked(remoteSetEntity.getBackUpOutEnable() == 1);
        backUpOrderOptions.setSelectOptions(remoteSetEntity.getBackUpOrder());
    }

    @Override
    public void updateVisibility(int pcuVal) {
        // Example: pcu 300 shows the three-phase view and hides the 500 view, and pcu 0 hides
        // both.
        setViewsVisible(pcuVal >= 259, view_259_three_phrase);
        setViewsVisible(pcuVal >= 500, view_500_other);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_remote_set_advanced;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void initListener() {
        super.initListener();

        // The validator runs before any alert. The send lambda runs only after the base class has
        // settings cached.
        ViewClicks.bind(btn_set, v -> sendCommand(19, () ->
                        validateTextField(text_backup_order),
                () -> {
                    // Switch states are sent as 1 for on and 2 for off, which matches fillForm's
                    // test for 1.
                    int reflux = btn_influx.isChecked() ? 1 : 2;
                    int threePhase = btn_three_phrase_out.isChecked() ? 1 : 2;
                    int shadowScan = btn_shadow_scan.isChecked() ? 1 : 2;
                    int batActive = btn_bat_active.isChecked() ? 1 : 2;
                    int backUpOutEnable = btn_backup_out.isChecked() ? 1 : 2;
                    // The backup order is read from the field's tag, not from its displayed text.
                    int backUpOrder = Integer.valueOf(text_backup_order.getTag().toString());

                    RemoteSetEntity entity = new RemoteSetEntity();
                    entity.setRefluxs(reflux);
                    entity.setThreePhase(threePhase);
                    entity.setShadowScan(shadowScan);
                    entity.setBatActive(batActive);
                    entity.setBackUpOutEnable(backUpOutEnable);
                    entity.setBackUpOrder(backUpOrder);
                    // The entity is built new rather than copied from setEntity, so it carries
                    // only the advanced fields, the device id and the command id.
                    entity.setDtuId(dtuInfo.getReqDtu().getId());
                    entity.setCmdTypeId(19);
                    presenter.sendAll(19, entity, getTipResId(19));
                })

        );

        ViewClicks.bind(text_backup_order, v -> {
            optionsPicker.show();
        });
    }

    @Override
    public void initView() {
        super.initView();
        toolbar_title.setText(R.string.title_set_advanced);
        ArrayList<String> array = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.backUpOrder)));
        // The listener is tied to text_backup_order with initial choice 0. It is kept in
        // backUpOrderOptions as well as passed to the picker.
        optionsPicker = createOptionsPicker(array, R.string.backUpOrder, backUpOrderOptions = new AbstractBaseSet.OptionsPickerListener(text_backup_order,array,0){
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                super.onOptionsSelect(options1, options2, options3, v);
            }
        });
    }

    @Override
    public void initData() {

    }
}
