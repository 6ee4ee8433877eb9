/*
 * Builds a remote settings screen for reactive-power control with four groups: fixed reactive
 * power (command 20), fixed power factor (21), CosP curve (22) and Q(U) curve (23). Each group's
 * set button gives sendCommand a command number, a validation lambda and a lambda that fills a
 * RemoteSetEntity and passes it to presenter.sendAll. fillForm copies a received entity back into
 * the fields and locks or unlocks the curve set buttons by the entity's elec code. The two curve
 * switches decide whether their fields are read-only and whether their values are validated.
 * initView must run before fillForm or a direction tap, because it creates the picker and
 * optionSelector.
 */
package com.lordetix.sehi.ui.fragment.remote.remoteset;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.httpEntity.remote.RemoteSetEntity;
import com.lordetix.sehi.ui.fragment.AbstractBaseSet;
import com.lordetix.sehi.widget.MyUnitEditText;

import java.util.Arrays;
import java.util.Locale;

import app.helper.ViewClicks;

import com.bigkoo.pickerview.view.OptionsPickerView;

import com.orhanobut.logger.Logger;

/**
 * The fields below are bound by ButterKnife from the layout returned by getLayoutId, so they are
 * usable only after view binding, not in the constructor.
 */
public class RemoteSetReactiveScheduling extends AbstractRemoteSet {

    // 功率设置区域
    @BindView(R.id.edit_reactive_power_value)
    public MyUnitEditText edit_reactive_power_value;
    /**
     * fillForm writes the same entity change rate into this field and into the cospoint and cosP
     * curve change-rate fields, so all three show one stored value.
     */
    @BindView(R.id.edit_qpoint_reactive_power_change_set)
    public MyUnitEditText edit_qpoint_reactive_power_change_set;
    @BindView(R.id.edit_no_power_factor)
    public MyUnitEditText edit_no_power_factor;
    @BindView(R.id.edit_cospoint_reactive_power_change_set)
    public MyUnitEditText edit_cospoint_reactive_power_change_set;
    @BindView(R.id.btn_set_qpoint)
    public View btn_set_qpoint;
    @BindView(R.id.btn_set_cospoint)
    public View btn_set_cospoint;

    // CosP曲线区域
    @BindView(R.id.view_mode_cosp)
    public ViewGroup view_mode_cosp;
    /**
     * Unchecked makes the three CosP fields read-only and skips their validation, but command 22
     * is still sent with enable set to false.
     */
    @BindView(R.id.btn_onoff_cosp)
    public SwitchCompat btn_onoff_cosp;
    @BindView(R.id.view_cosp)
    public View view_cosp;
    @BindView(R.id.edit_cosp_curve_start_power)
    public MyUnitEditText edit_cosp_curve_start_power;
    @BindView(R.id.edit_cosp_curve_until_power_factor)
    public MyUnitEditText edit_cosp_curve_until_power_factor;
    @BindView(R.id.edit_cosp_reactive_power_change_set)
    public MyUnitEditText edit_cosp_reactive_power_change_set;
    @BindView(R.id.btn_set_cosp)
    public View btn_set_cosp;

    // Q(U)曲线区域
    @BindView(R.id.view_mode_qu)
    public ViewGroup view_mode_qu;
    @BindView(R.id.btn_onoff_qu)
    public SwitchCompat btn_onoff_qu;
    /**
     * The tag, not the displayed text, supplies the direction sent with command 23; tapping the
     * view opens optionPicker.
     */
    @BindView(R.id.text_no_power_curve_direction)
    public TextView text_no_power_curve_direction;
    @BindView(R.id.edit_curve_x1)
    public MyUnitEditText edit_curve_x1;
    @BindView(R.id.edit_curve_x2)
    public MyUnitEditText edit_curve_x2;
    @BindView(R.id.edit_curve_x3)
    public MyUnitEditText edit_curve_x3;
    @BindView(R.id.edit_curve_x4)
    public MyUnitEditText edit_curve_x4;
    @BindView(R.id.edit_qu_reactive_curve_arrival_time)
    public MyUnitEditText edit_qu_reactive_curve_arrival_time;
    @BindView(R.id.edit_qu_reactive_curve_delay_time)
    public MyUnitEditText edit_qu_reactive_curve_delay_time;
    @BindView(R.id.btn_set_qu)
    public View btn_set_qu;

    @BindView(R.id.toolbar_connect_state)
    public View toolbar_connect_state;
    /**
     * Stays null until initView runs.
     */
    public OptionsPickerView optionPicker;
    /**
     * Created in initView with start index 0; fillForm uses it to select the stored direction.
     */
    public AbstractBaseSet.OptionsPickerListener optionSelector;

    /**
     * A null Bundle leaves the fragment's arguments unset instead of setting them to null.
     */
    public static RemoteSetReactiveScheduling newInstance(Bundle args) {
        RemoteSetReactiveScheduling fragment = new RemoteSetReactiveScheduling();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_set_reactive_scheduling;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        super.initListener();

        // Relies on optionPicker built in initView, so a tap before initView would find it null.
        ViewClicks.bind(text_no_power_curve_direction, view -> optionPicker.show());

        // 开关变化监听
        btn_onoff_cosp.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setEditTextReadOnly(!isChecked, edit_cosp_curve_start_power, edit_cosp_curve_until_power_factor, edit_cosp_reactive_power_change_set);
        });
        btn_onoff_qu.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setEditTextReadOnly(!isChecked, edit_curve_x4, edit_curve_x3, edit_curve_x2, edit_curve_x1, text_no_power_curve_direction, edit_qu_reactive_curve_delay_time, edit_qu_reactive_curve_arrival_time);
        });
        // setChecked fires the change listener above, so toggling by click also updates the
        // read-only state.
        ViewClicks.bind(btn_onoff_cosp, view -> btn_onoff_cosp.setChecked(!btn_onoff_cosp.isChecked()));
        ViewClicks.bind(btn_onoff_qu, view -> btn_onoff_qu.setChecked(!btn_onoff_qu.isChecked()));
        // 功率设置区域
        ViewClicks.bind(btn_set_qpoint, view_1 ->
                sendCommand(20,
                        () -> validateValueRange(edit_reactive_power_value, R.string.label_no_power_data, R.string.hint_no_power_data)
                                && validateValueRange(edit_qpoint_reactive_power_change_set, R.string.label_reactive_power_change_set, R.string.hint_reactive_power_change_set),
                        () -> {
                            RemoteSetEntity remoteSetEntity = new RemoteSetEntity();

                            String value = trimToString(edit_reactive_power_value.getUnitText().toString());
                            String rate = trimToString(edit_qpoint_reactive_power_change_set.getUnitText());

                            remoteSetEntity.setReactivePower(value);
                            remoteSetEntity.setReactivePowerChangeRate(rate);
                            // dtuInfo comes from the base class and identifies the target unit for
                            // every command on this screen.
                            remoteSetEntity.setDtuId(dtuInfo.getReqDtu().getId());
                            int cmd = 20;
                            remoteSetEntity.setCmdTypeId(cmd);
                            presenter.sendAll(cmd, remoteSetEntity, getTipResId(cmd));
                        }));
        // Power-factor mode shares the entity's reactive-power change rate field with command 20,
        // so each command carries only its own rate.
        ViewClicks.bind(btn_set_cospoint, view_2 ->
                sendCommand(21,
                        () -> validateValueRange(edit_no_power_factor, R.string.label_no_power_factor, R.string.hint_no_power_factor)
                                && validateValueRange(edit_cospoint_reactive_power_change_set, R.string.label_reactive_power_change_set, R.string.hint_reactive_power_change_set),
                        () -> {
                            RemoteSetEntity remoteSetEntity = new RemoteSetEntity();

                            String value = trimToString(edit_no_power_factor.getUnitText().toString());
                            String rate = trimToString(edit_cospoint_reactive_power_change_set.getUnitText());

                            remoteSetEntity.setCosPointPowerFactor(value);
                            remoteSetEntity.setReactivePowerChangeRate(rate);
                            remoteSetEntity.setDtuId(dtuInfo.getReqDtu().getId());
                            int cmd = 21;
                            remoteSetEntity.setCmdTypeId(cmd);
                            Logger.d("发送命令：" + remoteSetEntity);
                            presenter.sendAll(cmd, remoteSetEntity, getTipResId(cmd));
                        }));

        // CosP曲线区域
        ViewClicks.bind(btn_set_cosp, view_3 ->
                sendCommand(22,
                        () -> {
                            if (!btn_onoff_cosp.isChecked()) {
                                return true;
                            }
                            return validateValueRange(edit_cosp_curve_start_power, R.string.label_cosp_curve_start_power, R.string.hint_cosp_curve_start_power)
                                    && validateValueRange(edit_cosp_curve_until_power_factor, R.string.label_cosp_curve_until_power_factor, R.string.hint_cosp_curve_until_power_factor)
                                    && validateValueRange(edit_cosp_reactive_power_change_set, R.string.label_reactive_power_change_set, R.string.hint_reactive_power_change_set);
                        },
                        () -> {
                            RemoteSetEntity remoteSetEntity = new RemoteSetEntity();

                            // The enable flag is read at send time, so a curve can be switched off
                            // and sent with its last field values.
                            boolean enable = btn_onoff_cosp.isChecked();
                            String value = trimToString(edit_cosp_curve_start_power.getUnitText().toString());
                            String compare = trimToString(edit_cosp_curve_until_power_factor.getUnitText().toString());
                            String rate = trimToString(edit_cosp_reactive_power_change_set.getUnitText().toString());

                            remoteSetEntity.setCosPEnable(enable);
                            remoteSetEntity.setActivePower(value);
                            remoteSetEntity.setCosPPowerFactor(compare);
                            remoteSetEntity.setReactivePowerChangeRate(rate);
                            remoteSetEntity.setDtuId(dtuInfo.getReqDtu().getId());
                            int cmd = 22;
                            remoteSetEntity.setCmdTypeId(cmd);
                            Logger.d("发送命令：" + remoteSetEntity);
                            presenter.sendAll(cmd, remoteSetEntity, getTipResId(cmd));
                        }));

        // Q(U)曲线区域
        ViewClicks.bind(btn_set_qu, view_4 ->
                sendCommand(23,
                        () -> {
                            if (!btn_onoff_qu.isChecked()) {
                                return true;
                            }
                            return validateValueRange(edit_curve_x4, R.string.label_no_power_curve_x4, R.string.hint_no_power_curve_x4)
                                    && validateValueRange(edit_curve_x3, R.string.label_no_power_curve_x3, R.string.hint_no_power_curve_x3)
                                    && validateValueRange(edit_curve_x2, R.string.label_no_power_curve_x2, R.string.hint_no_power_curve_x2)
                                    && validateValueRange(edit_curve_x1, R.string.label_no_power_curve_x1, R.string.hint_no_power_curve_x1)
                                    && checkCompare(view_mode_qu, edit_curve_x4, edit_curve_x3, edit_curve_x2, edit_curve_x1)
                                    && validateTextField(text_no_power_curve_direction)
                                    && validateValueRange(edit_qu_reactive_curve_delay_time, R.string.label_qu_reactive_curve_delay_time, R.string.hint_qu_reactive_curve_delay_time)
                                    && validateValueRange(edit_qu_reactive_curve_arrival_time, R.string.label_qu_reactive_curve_arrival_time, R.string.hint_qu_reactive_curve_arrival_time);
                        },
                        () -> {

                            RemoteSetEntity remoteSetEntity = new RemoteSetEntity();

                            boolean enable = btn_onoff_qu.isChecked();
                            String x4 = trimToString(edit_curve_x4.getUnitText().toString());
                            String x3 = trimToString(edit_curve_x3.getUnitText().toString());
                            String x2 = trimToString(edit_curve_x2.getUnitText().toString());
                            String x1 = trimToString(edit_curve_x1.getUnitText().toString());
                            // Reads the picker's selection from the view's tag; validateTextField
                            // on the same view runs earlier in the check.
                            String direction = trimToString(text_no_power_curve_direction.getTag().toString());
                            String delay = trimToString(edit_qu_reactive_curve_delay_time.getUnitText().toString());
                            String arrival = trimToString(edit_qu_reactive_curve_arrival_time.getUnitText().toString());

                            remoteSetEntity.setqUEnable(enable);
                            // The UI lists points from x4 down to x1, but each value goes to the
                            // setter with the same index.
                            remoteSetEntity.setX1(x1);
                            remoteSetEntity.setX2(x2);
                            remoteSetEntity.setX3(x3);
                            remoteSetEntity.setX4(x4);
                            remoteSetEntity.setDirection(direction);
                            remoteSetEntity.setReactivePowerCurveDelayTime(delay);
                            // The arrival-time field is stored in the entity's curve end-time
                            // property.
                            remoteSetEntity.setReactivePowerCurveEndTime(arrival);
                            remoteSetEntity.setDtuId(dtuInfo.getReqDtu().getId());
                            int cmd = 23;
                            remoteSetEntity.setCmdTypeId(cmd);
                            Logger.d("发送命令：" + remoteSetEntity);
                            presenter.sendAll(cmd, remoteSetEntity, getTipResId(cmd));
                        }));

    }

    @Override
    public void initView() {
        super.initView();
        // INVISIBLE keeps the connection-state view's space in the toolbar while hiding it.
        toolbar_title.setText(R.string.title_no_power_set);
        toolbar_connect_state.setVisibility(View.INVISIBLE);

        // The same option list feeds both the picker and its listener, so a selected index maps to
        // the same entry in each; index 0 is the initial choice.
        String[] options_direction = getResources().getStringArray(R.array.option_curve_direction);
        optionPicker = createOptionsPicker(Arrays.asList(options_direction), R.string.label_no_power_curve_direction, optionSelector = new AbstractBaseSet.OptionsPickerListener(text_no_power_curve_direction, Arrays.asList(options_direction), 0));
    }

    @Override
    public void updateVisibility(int dtuType) {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        setEditTextReadOnly(!btn_onoff_cosp.isChecked(), edit_cosp_curve_start_power, edit_cosp_curve_until_power_factor, edit_cosp_reactive_power_change_set);
        setEditTextReadOnly(!btn_onoff_qu.isChecked(), edit_curve_x4, edit_curve_x3, edit_curve_x2, edit_curve_x1, text_no_power_curve_direction, edit_qu_reactive_curve_delay_time, edit_qu_reactive_curve_arrival_time);
    }

    @Override
    public void fillForm(RemoteSetEntity mEntity) {
        // Integer.valueOf on the direction throws NumberFormatException for null or non-numeric
        // text; the catch ends filling there. For example, a direction of "abc" leaves the delay
        // and arrival fields unfilled and skips the button locking below.
        try {
            edit_reactive_power_value.setText(mEntity.getReactivePower()); // 无功功率值
            edit_qpoint_reactive_power_change_set.setText(mEntity.getReactivePowerChangeRate()); //无功功率变化率
            edit_no_power_factor.setText(mEntity.getCosPointPowerFactor()); //无功功率因数
            edit_cospoint_reactive_power_change_set.setText(mEntity.getReactivePowerChangeRate()); // CosPoint无功功率变化率

            // setChecked fires the listener from initListener, which updates the CosP fields'
            // read-only state to match.
            btn_onoff_cosp.setChecked(mEntity.getCosPEnable()); // 使能
            edit_cosp_curve_start_power.setText(mEntity.getActivePower()); // cosP曲线启复点功率
            edit_cosp_curve_until_power_factor.setText(mEntity.getCosPPowerFactor()); // cosP曲线截止功率因数
            edit_cosp_reactive_power_change_set.setText(mEntity.getReactivePowerChangeRate()); // cosP曲线功率变化率


            btn_onoff_qu.setChecked(mEntity.getqUEnable()); // 使能
            edit_curve_x4.setText(mEntity.getX4());
            edit_curve_x3.setText(mEntity.getX3());
            edit_curve_x2.setText(mEntity.getX2());
            edit_curve_x1.setText(mEntity.getX1());
            optionSelector.setSelectOptions(Integer.valueOf(mEntity.getDirection()));
            edit_qu_reactive_curve_delay_time.setText(mEntity.getReactivePowerCurveDelayTime());
            edit_qu_reactive_curve_arrival_time.setText(mEntity.getReactivePowerCurveEndTime());

            // Code 22 locks only the CosP button and leaves the Q(U) button unchanged, code 26
            // unlocks both, and any other code locks both; for example, 25 locks both buttons.
            Integer electricCmdCode = mEntity.getElecCode();
            if (electricCmdCode.intValue() == 22) {
                setBtnRightReadOnly(true, (TextView) btn_set_cosp);
            } else if (electricCmdCode.intValue() != 26) {
                setBtnRightReadOnly(true, (TextView) btn_set_cosp, (TextView) btn_set_qu);
            } else {
                setBtnRightReadOnly(false, (TextView) btn_set_cosp, (TextView) btn_set_qu);
            }


        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires x4 ≥ x3 ≥ x2 ≥ x1, with equal neighbours allowed, and shows an alert for the first
     * pair that fails. For example, 110, 105, 95, 90 passes, while x3 = 100 and x2 = 101 fails at
     * the second test with the x3/x2 message. Double.parseDouble throws NumberFormatException on
     * non-numeric text, and that exception is not caught here.
     */
    private boolean checkCompare(View checkVisible, MyUnitEditText x4, MyUnitEditText x3, MyUnitEditText x2, MyUnitEditText x1) {
        if (checkVisible.getVisibility() == View.GONE) {
            return true;
        }
        double _x4 = Double.parseDouble(x4.getUnitText().toString());
        double _x3 = Double.parseDouble(x3.getUnitText().toString());
        double _x2 = Double.parseDouble(x2.getUnitText().toString());
        double _x1 = Double.parseDouble(x1.getUnitText().toString());
        // Each message is formatted from the shared compare template and the two point labels
        // before its own comparison, whether or not that comparison fails.
        String formatGl = String.format(Locale.CHINA, getString(R.string.tip_edit_compare), getString(R.string.label_no_power_curve_x4), getString(R.string.label_no_power_curve_x3));
        if (_x4 < _x3) {
            alert(R.string.label_tip, formatGl, true);
            return false;
        }

        formatGl = String.format(Locale.CHINA, getString(R.string.tip_edit_compare), getString(R.string.label_no_power_curve_x3), getString(R.string.label_no_power_curve_x2));
        if (_x3 < _x2) {
            alert(R.string.label_tip, formatGl, true);
            return false;
        }
        formatGl = String.format(Locale.CHINA, getString(R.string.tip_edit_compare), getString(R.string.label_no_power_curve_x2), getString(R.string.label_no_power_curve_x1));
        if (_x2 < _x1) {
            alert(R.string.label_tip, formatGl, true);
            return false;
        }
        return true;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
