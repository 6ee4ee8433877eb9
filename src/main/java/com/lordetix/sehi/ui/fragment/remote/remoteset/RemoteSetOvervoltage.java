/*
 * Shows and sends one device's over-voltage power-reduction settings: an enable switch, three
 * voltage points u1 to u3 and a value x. The switch shows or removes the fields. The confirm
 * button hands command 24 to sendCommand with a validator and a sender. The validator range-checks
 * the four fields and then, through checkCompare, requires u1 ≤ u2 ≤ u3. The sender packs the
 * switch state, trimmed texts and device id into a RemoteSetEntity for presenter.sendAll. fillForm
 * loads a received entity and unlocks the button only for elec code 26.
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

import java.util.Locale;

/**
 * @description 过压降功率设置
 */
public class RemoteSetOvervoltage extends AbstractRemoteSet {
    @BindView(R.id.toolbar_connect_state)
    public View toolbar_connect_state;
    @BindView(R.id.btn_enable)
    public SwitchCompat btn_enable;
    @BindView(R.id.view_whether_visible)
    public View view_whether_visible;
    /**
     * Cast to TextView in fillForm, so the layout view behind this id must be a TextView.
     */
    @BindView(R.id.btn_sure)
    public View btn_sure;

    @BindView(R.id.edit_overvol_u1)
    public MyUnitEditText edit_overvol_u1;
    @BindView(R.id.edit_overvol_u2)
    public MyUnitEditText edit_overvol_u2;
    @BindView(R.id.edit_overvol_u3)
    public MyUnitEditText edit_overvol_u3;
    @BindView(R.id.edit_overvol_x)
    public MyUnitEditText edit_overvol_x;

    public static RemoteSetOvervoltage newInstance(Bundle args) {
        RemoteSetOvervoltage fragment = new RemoteSetOvervoltage();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_set_overvoltage;
    }

    @Override
    public void initListener() {
        super.initListener();

        // Also triggered when fillForm's setChecked changes the state, so loaded values drive
        // visibility as well.
        btn_enable.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                view_whether_visible.setVisibility(View.VISIBLE);
            }else{
                view_whether_visible.setVisibility(View.GONE);
            }
        });

        // Command 24 must match in sendCommand, setCmdTypeId, sendAll and getTipResId.
        ViewClicks.bind(btn_sure, view -> sendCommand(24, () -> {
            boolean flag = validateValueRange(edit_overvol_u1, R.string.label_overvol_power_u1, R.string.hint_overvol_power_u1);
            flag = flag && validateValueRange(edit_overvol_u2, R.string.label_overvol_power_u2, R.string.hint_overvol_power_u2);
            flag = flag && validateValueRange(edit_overvol_u3, R.string.label_overvol_power_u3, R.string.hint_overvol_power_u3);
            flag = flag && validateValueRange(edit_overvol_x, R.string.label_overvol_power_x, R.string.hint_overvol_power_x);
            // checkCompare runs last and only when all four range checks returned true, because &&
            // stops at the first false.
            flag = flag && checkCompare();
            return flag;
        }, () -> {
            RemoteSetEntity entity = new RemoteSetEntity();

            boolean overVol_enable = btn_enable.isChecked();
            String overVol_u1 = trimToString(edit_overvol_u1.getUnitText().toString());
            String overVol_u2 = trimToString(edit_overvol_u2.getUnitText().toString());
            String overVol_u3 = trimToString(edit_overvol_u3.getUnitText().toString());
            String overVol_x = trimToString(edit_overvol_x.getUnitText().toString());

            entity.setOverVoltagePowerReductionEnable(overVol_enable);
            entity.setU1(overVol_u1);
            entity.setU2(overVol_u2);
            entity.setU3(overVol_u3);
            entity.setX(overVol_x);
            entity.setDtuId(dtuInfo.getReqDtu().getId());
            entity.setCmdTypeId(24);
            presenter.sendAll(24, entity, getTipResId(24));
        }));
    }

    /**
     * 比较各个数值的大小
     * @return 数值合法是否
     */
    private boolean checkCompare() {
        // Double.parseDouble throws NumberFormatException on text that is not a number. x takes no
        // part in the comparison.
        double u1 = Double.parseDouble(edit_overvol_u1.getUnitText().toString());
        double u2 = Double.parseDouble(edit_overvol_u2.getUnitText().toString());
        double u3 = Double.parseDouble(edit_overvol_u3.getUnitText().toString());
        // The message for the first failure is built before any check. tip_edit_compare is filled
        // with the u2 label, then the u1 label.
        String fmtStr = String.format(Locale.CHINA, getString(R.string.tip_edit_compare), getString(R.string.label_overvol_power_u2), getString(R.string.label_overvol_power_u1));
        // Strict comparisons let equal values pass. For example, u1 = 240, u2 = 240, u3 = 250 is
        // accepted, while u1 = 250, u2 = 240 fails here.
        if (u1 > u2) {
            alert(R.string.label_tip, fmtStr, true);
            return false;
        }
        // Reached only with u1 ≤ u2. For example, u1 = 230, u2 = 250, u3 = 245 fails here, and the
        // rebuilt message names u3 and u2. The two checks together give u1 ≤ u2 ≤ u3, so u1 and u3
        // need no direct test.
        if (u2 > u3) {
            fmtStr = String.format(Locale.CHINA, getString(R.string.tip_edit_compare), getString(R.string.label_overvol_power_u3), getString(R.string.label_overvol_power_u2));
            alert(R.string.label_tip, fmtStr, true);
            return false;
        }
        return true;
    }


    @Override
    public void initView() {
        super.initView();
        toolbar_title.setText(R.string.title_overvol_power_set);
        toolbar_connect_state.setVisibility(View.INVISIBLE);
    }

    @Override
    public void fillForm(RemoteSetEntity entity) {
        btn_enable.setChecked(entity.getOverVoltagePowerReductionEnable());
        edit_overvol_u1.setText(entity.getU1());
        edit_overvol_u2.setText(entity.getU2());
        edit_overvol_u3.setText(entity.getU3());
        edit_overvol_x.setText(entity.getX());

        // Code 22 and every code other than 26 make the button read-only. Only 26 leaves it
        // usable.
        switch (entity.getElecCode()) {
            case 22:
                setBtnCenterReadOnly(true, (TextView) btn_sure);
                break;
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
