/*
 * Shows and sends one device's over-frequency power-reduction settings. These are an enable
 * switch, two start values and a slope. The switch shows or removes the block of fields. The
 * confirm button hands command 25 to the inherited sendCommand with two lambdas. The first
 * range-checks the three fields. The second packs the switch state, the trimmed field texts and
 * the device id into a RemoteSetEntity for presenter.sendAll. fillForm copies a received entity
 * back into the form and uses its elec code to decide whether the confirm button can be used.
 */
package com.lordetix.sehi.ui.fragment.remote.remoteset;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.httpEntity.remote.RemoteSetEntity;
import com.lordetix.sehi.widget.MyUnitEditText;

import app.helper.ViewClicks;

/**
 * @description 过频率降功率设置
 */
public class RemoteSetOverfrequency extends AbstractRemoteSet{

    /**
     * Hidden in initView with INVISIBLE, which keeps its layout space, unlike GONE.
     */
    @BindView(R.id.toolbar_connect_state)
    public View toolbar_connect_state;
    @BindView(R.id.btn_enable)
    public SwitchCompat btn_enable;
    /**
     * Shown or removed by the enable switch, both when the user toggles it and when fillForm sets
     * it.
     */
    @BindView(R.id.view_whether_visible)
    public View view_whether_visible;

    @BindView(R.id.btn_sure)
    public View btn_sure;

    @BindView(R.id.edit_underfrequency_start_data)
    public MyUnitEditText edit_underfrequency_start_data;
    @BindView(R.id.edit_overfrequency_start_data)
    public MyUnitEditText edit_overfrequency_start_data;
    @BindView(R.id.edit_overfrequency_underfrequency_slope)
    public MyUnitEditText edit_overfrequency_underfrequency_slope;

    /**
     * A null bundle is skipped, leaving the fragment with no arguments at all.
     */
    public static RemoteSetOverfrequency newInstance(Bundle args) {
        RemoteSetOverfrequency fragment = new RemoteSetOverfrequency();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_set_overfrequency;
    }


    @Override
    public void initListener() {
        super.initListener();
        // Also fires when fillForm calls setChecked and the state changes, so loaded values show
        // or hide the fields too. GONE takes the block out of the layout entirely.
        btn_enable.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                view_whether_visible.setVisibility(View.VISIBLE);
            }else{
                view_whether_visible.setVisibility(View.GONE);
            }
        });

        // The number 25 appears in sendCommand, setCmdTypeId, sendAll and getTipResId, so change
        // all four together.
        ViewClicks.bind(btn_sure, view -> sendCommand(25, () -> {
            // The && chain stops at the first field that fails, so later fields are not checked in
            // that pass.
            boolean flag = validateValueRange(edit_underfrequency_start_data, R.string.label_underfrequency_start_data, R.string.hint_underfrequency_start_data);
            flag = flag && validateValueRange(edit_overfrequency_start_data, R.string.label_overfrequency_start_data, R.string.hint_overfrequency_start_data);
            flag = flag && validateValueRange(edit_overfrequency_underfrequency_slope, R.string.label_overfrequency_underfrequency_slope, R.string.hint_overfrequency_underfrequency_slope);
            return flag;
        }, () -> {
            boolean overFrequencyPowerReductionEnable = btn_enable.isChecked();
            // The unit text is read rather than the raw text, then trimmed. The three values go
            // out as strings, not parsed numbers.
            String underStart = trimToString(edit_underfrequency_start_data.getUnitText().toString());
            String overStart = trimToString(edit_overfrequency_start_data.getUnitText().toString());
            String slope = trimToString(edit_overfrequency_underfrequency_slope.getUnitText().toString());

            RemoteSetEntity entity = new RemoteSetEntity();
            entity.setFreqPowerReductionEnable(overFrequencyPowerReductionEnable);
            entity.setUnderStart(underStart);
            entity.setOverStart(overStart);
            entity.setSlope(slope);
            // The target device id comes from the inherited dtuInfo's requested device.
            entity.setDtuId(dtuInfo.getReqDtu().getId());
            entity.setCmdTypeId(25);

            presenter.sendAll(25, entity, getTipResId(25));
        }));
    }


    @Override
    public void initView() {
        super.initView();
        toolbar_title.setText(R.string.title_overfrequency_underfrequency_power_set);
        toolbar_connect_state.setVisibility(View.INVISIBLE);
    }

    @Override
    public void fillForm(RemoteSetEntity entity) {
        btn_enable.setChecked(entity.getFreqPowerReductionEnable());
        edit_underfrequency_start_data.setText(entity.getUnderStart());
        edit_overfrequency_start_data.setText(entity.getOverStart());
        edit_overfrequency_underfrequency_slope.setText(entity.getSlope());

        // Codes 22 and 26 share one branch and leave the button usable. Any other code, for
        // example 24, makes it read-only.
        switch (entity.getElecCode()) {
            case 22:
            case 26:
                setBtnCenterReadOnly(false, (TextView) btn_sure);
                break;
            default:
                setBtnCenterReadOnly(true, (TextView) btn_sure);
                break;
        }
    }

    @Override
    public void updateVisibility(int type) {

    }


    @Override
    public void initData() {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
