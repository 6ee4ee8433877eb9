/*
 * Builds a screen that reads and writes reactive-power settings over a local connection and keeps
 * them in form fields. doQueryParams asks the presenter to read the settings, then fills every
 * field from the integer map that InverterDataHandler.mapSubject1 emits and keeps the mode word in
 * the mode field. Each of the four set buttons checks the connection and then hands sendCommands a
 * command factory and a validator. The cosP and QU commands send back the stored mode. Until a
 * query has run, mode is still 0. Two switches choose between the open and close commands and set
 * whether their group of fields can be edited.
 */
package com.lordetix.sehi.ui.fragment.local.localset;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.helper.ViewClicks;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.localControl.InverterDataHandler;
import com.lordetix.sehi.ui.fragment.AbstractBaseSet;
import com.lordetix.sehi.widget.MyUnitEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Relies on inherited members that are not declared here: connectionManager, presenter,
 * sendCommands, the validators, alert and setEditTextReadOnly.
 */
public class LocalSetReactiveScheduling extends AbstractlocalSet {

    /**
     * Fixed reactive-power value for the Q-point command, parsed as a plain integer and filled
     * from key 0x4065.
     */
    @BindView(R.id.edit_reactive_power_value)
    public MyUnitEditText edit_reactive_power_value;

    @BindView(R.id.btn_set_qpoint)
    public View btn_set_qpoint;

    /**
     * Set from bit 1 of mode on each query. At send time its state decides whether the cosP open
     * or close command is built and whether the cosP fields are validated.
     */
    @BindView(R.id.btn_onoff_cosp)
    public SwitchCompat btn_onoff_cosp;
    @BindView(R.id.view_mode_cosp)
    public ViewGroup view_mode_cosp;
    @BindView(R.id.edit_cosp_curve_start_power)
    public MyUnitEditText edit_cosp_curve_start_power;
    @BindView(R.id.edit_cosp_curve_until_power_factor)
    public MyUnitEditText edit_cosp_curve_until_power_factor;
    @BindView(R.id.edit_cosp_reactive_power_change_set)
    public MyUnitEditText edit_cosp_reactive_power_change_set;
    @BindView(R.id.view_cosp)
    public View view_cosp;

    /**
     * Set from bit 2 of mode. It plays the same role for the QU curve as the cosP switch does for
     * its fields.
     */
    @BindView(R.id.btn_onoff_qu)
    public SwitchCompat btn_onoff_qu;
    @BindView(R.id.view_mode_qu)
    public ViewGroup view_mode_qu;
    @BindView(R.id.btn_set_qu)
    public View btn_set_qu;

    /**
     * Shows the stored integer divided by 1000. For example, 950 is shown as 0.95, and
     * getCosPointCommands multiplies by 1000 again on send.
     */
    @BindView(R.id.edit_no_power_factor)
    public MyUnitEditText edit_no_power_factor;
    @BindView(R.id.edit_cospoint_reactive_power_change_set)
    public MyUnitEditText edit_cospoint_reactive_power_change_set;

    @BindView(R.id.btn_set_cosp)
    public View btn_set_cosp;
    @BindView(R.id.btn_set_cospoint)
    public View btn_set_cospoint;

    @BindView(R.id.edit_qpoint_reactive_power_change_set)
    public MyUnitEditText edit_qpoint_reactive_power_change_set;

    /**
     * The four curve points are shown as stored value / 10, so 2300 appears as 230.0. On send they
     * are multiplied by 10 and truncated.
     */
    @BindView(R.id.edit_curve_x4)
    public MyUnitEditText edit_curve_x4;
    @BindView(R.id.edit_curve_x3)
    public MyUnitEditText edit_curve_x3;
    @BindView(R.id.edit_curve_x2)
    public MyUnitEditText edit_curve_x2;
    @BindView(R.id.edit_curve_x1)
    public MyUnitEditText edit_curve_x1;
    @BindView(R.id.text_no_power_curve_direction)
    public TextView text_no_power_curve_direction;

    @BindView(R.id.edit_qu_reactive_curve_delay_time)
    public MyUnitEditText edit_qu_reactive_curve_delay_time;
    @BindView(R.id.edit_qu_reactive_curve_arrival_time)
    public MyUnitEditText edit_qu_reactive_curve_arrival_time;

    /**
     * Opened by tapping text_no_power_curve_direction. Built once in initView.
     */
    private OptionsPickerView directionPicker;
    /**
     * Last mode word read from key 0x4053. It is passed unchanged into the cosP and QU open/close
     * calls.
     */
    private int mode;
    /**
     * Holds the picked direction. The query writes its selection, and getQuCommands reads
     * selectedValue from it.
     */
    private AbstractBaseSet.OptionsPickerListener directionOptions;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_set_reactive_scheduling;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Arguments are attached only for a non-null bundle. Otherwise the fragment has no arguments
     * at all.
     */
    public static LocalSetReactiveScheduling newInstance(Bundle bundle) {
        LocalSetReactiveScheduling fragment = new LocalSetReactiveScheduling();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        super.initView();
        toolbar_title.setText(R.string.title_no_power_set);

        // The picker options and the listener share the same string-array list, and the listener
        // starts at index 0.
        String[] directionVals = getResources().getStringArray(R.array.option_curve_direction);
        directionPicker = createOptionsPicker(Arrays.asList(directionVals), R.string.label_no_power_curve_direction,
                directionOptions = new AbstractBaseSet.OptionsPickerListener(text_no_power_curve_direction, Arrays.asList(directionVals), 0));
    }


    @Override
    public void initListener() {
        super.initListener();
        ViewClicks.bind(text_no_power_curve_direction, v -> directionPicker.show());
        // An unchecked switch makes its fields read-only. The QU group also includes the direction
        // text.
        btn_onoff_cosp.setOnCheckedChangeListener((v, b) -> {
            setEditTextReadOnly(!b, edit_cosp_curve_start_power, edit_cosp_curve_until_power_factor, edit_cosp_reactive_power_change_set);
        });
        btn_onoff_qu.setOnCheckedChangeListener((v, b) -> {
            setEditTextReadOnly(!b, edit_curve_x4, edit_curve_x3, edit_curve_x2, edit_curve_x1, text_no_power_curve_direction, edit_qu_reactive_curve_delay_time, edit_qu_reactive_curve_arrival_time);
        });

        ViewClicks.bind(btn_onoff_cosp, v -> btn_onoff_cosp.setChecked(!btn_onoff_cosp.isChecked()));
        ViewClicks.bind(btn_onoff_qu, v -> btn_onoff_qu.setChecked(!btn_onoff_qu.isChecked()));

        // Each set button follows the same path: if there is no connection it shows the connect
        // dialog, otherwise it gives sendCommands a factory and a validator. The && chain stops at
        // the first field that fails.
        ViewClicks.bind(btn_set_qpoint, view -> {
            if (!connectionManager.isConnected()) showConnectDialog();
            else sendCommands(this::getQPointCommands, false, () -> {
                return validateValueRange(edit_reactive_power_value, R.string.label_no_power_data, R.string.hint_no_power_data)
                        && validateValueRange(edit_qpoint_reactive_power_change_set, R.string.label_reactive_power_change_set, R.string.hint_reactive_power_change_set);
            });
        });

        ViewClicks.bind(btn_set_cospoint, view -> {
            if (!connectionManager.isConnected()) showConnectDialog();
            else sendCommands(this::getCosPointCommands, false, () -> {
                return validateValueRange(edit_no_power_factor, R.string.label_no_power_factor, R.string.hint_no_power_factor)
                        && validateValueRange(edit_cospoint_reactive_power_change_set, R.string.label_reactive_power_change_set, R.string.hint_reactive_power_change_set);
            });
        });

        ViewClicks.bind(btn_set_cosp, view -> {
            if (!connectionManager.isConnected()) showConnectDialog();
            else sendCommands(this::getCosPCommands, false, () -> {
                // Fields are validated only when the switch is on, because the close command sends
                // no field values.
                if (btn_onoff_cosp.isChecked()) {
                    return validateValueRange(edit_cosp_curve_start_power, R.string.label_cosp_curve_start_power, R.string.hint_cosp_curve_start_power)
                            && validateValueRange(edit_cosp_curve_until_power_factor, R.string.label_cosp_curve_until_power_factor, R.string.hint_cosp_curve_until_power_factor)
                            && validateValueRange(edit_cosp_reactive_power_change_set, R.string.label_reactive_power_change_set, R.string.hint_reactive_power_change_set);
                }
                return true;
            });
        });

        ViewClicks.bind(btn_set_qu, view -> {
            if (!connectionManager.isConnected()) showConnectDialog();
            else sendCommands(this::getQuCommands, false, () -> {
                if (btn_onoff_qu.isChecked()) {
                    return validateValueRange(edit_curve_x4, R.string.label_no_power_curve_x4, R.string.hint_no_power_curve_x4)
                            && validateValueRange(edit_curve_x3, R.string.label_no_power_curve_x3, R.string.hint_no_power_curve_x3)
                            && validateValueRange(edit_curve_x2, R.string.label_no_power_curve_x2, R.string.hint_no_power_curve_x2)
                            && validateValueRange(edit_curve_x1, R.string.label_no_power_curve_x1, R.string.hint_no_power_curve_x1)
                            && checkCompare(view_mode_qu, edit_curve_x4, edit_curve_x3, edit_curve_x2, edit_curve_x1)
                            && validateTextField(text_no_power_curve_direction)
                            && validateValueRange(edit_qu_reactive_curve_delay_time, R.string.label_qu_reactive_curve_delay_time, R.string.hint_qu_reactive_curve_delay_time)
                            && validateValueRange(edit_qu_reactive_curve_arrival_time, R.string.label_qu_reactive_curve_arrival_time, R.string.hint_qu_reactive_curve_arrival_time);
                }
                // With QU switched off the validator passes at once, and only the close command is
                // sent.
                return true;
            });
        });
    }

    /**
     * @return true if the view is hidden or x4 >= x3 >= x2 >= x1
     */
    private boolean checkCompare(View view, MyUnitEditText e4, MyUnitEditText e3, MyUnitEditText e2, MyUnitEditText e1) {
        // The ordering is not enforced while the curve container is GONE. Equal neighbours pass,
        // because only a strict "less than" fails.
        if (view.getVisibility() == View.GONE) return true;
        double x14, x13, x12, x11;
        x14 = Double.parseDouble(e4.getUnitText().toString());
        x13 = Double.parseDouble(e3.getUnitText().toString());
        x12 = Double.parseDouble(e2.getUnitText().toString());
        x11 = Double.parseDouble(e1.getUnitText().toString());

        // Each message is formatted just before its own comparison. The first pair out of order is
        // reported, and later pairs are not checked. For example, x4=250, x3=240, x2=245 fails the
        // x3/x2 test.
        String msgTemp = String.format(Locale.CHINA, getString(R.string.tip_edit_compare), getString(R.string.label_no_power_curve_x4), getString(R.string.label_no_power_curve_x3));
        if (x14 < x13) {
            alert(R.string.label_tip, msgTemp, true);
            return false;
        }

        msgTemp = String.format(Locale.CHINA, getString(R.string.tip_edit_compare), getString(R.string.label_no_power_curve_x3), getString(R.string.label_no_power_curve_x2));
        if (x13 < x12) {
            alert(R.string.label_tip, msgTemp, true);
            return false;
        }

        msgTemp = String.format(Locale.CHINA, getString(R.string.tip_edit_compare), getString(R.string.label_no_power_curve_x2), getString(R.string.label_no_power_curve_x1));
        if (x12 < x11) {
            alert(R.string.label_tip, msgTemp, true);
            return false;
        }

        return true;
    }

    @Override
    public void onElecCodeChanged(int code) {
        // Code 22 marks only the cosP button read-only and leaves the QU button as it was. Code 26
        // makes both writable, and any other code makes both read-only.
        if (code == 22) {
            setBtnRightReadOnly(true, (TextView) btn_set_cosp);
        } else if (code == 26) {
            setBtnRightReadOnly(false, (TextView) btn_set_cosp, (TextView) btn_set_qu);
        } else {
            setBtnRightReadOnly(true, (TextView) btn_set_cosp, (TextView) btn_set_qu);
        }
    }

    /**
     * 查询
     *
     * @param listener listener
     */
    @Override
    public void doQueryParams(QueryListener listener) {
        // The read request goes out first and the subscription is attached afterwards. The
        // subscription is composed with bindUntilNextQuery and observed on the main thread,
        // because the callback touches views.
        presenter.readReactiveAdjustmentSetting();
        InverterDataHandler.mapSubject1.compose(bindUntilNextQuery())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<Integer, Integer>>() {
                    @Override
                    public void accept(Map<Integer, Integer> map) throws Exception {
                        // The full word is kept for later writes, and only bits 1 and 2 drive the
                        // switches. For example, mode 6 (binary 110) checks both switches, and
                        // mode 2 checks only cosP.
                        mode = map.get(0x4053);
                        btn_onoff_cosp.setChecked(((mode >> 1) & 0x1) == 1);
                        btn_onoff_qu.setChecked(((mode >> 2) & 0x1) == 1);
                        // The same key, 0x406B, fills all three change-set fields, so they always
                        // show one shared value after a query.
                        edit_qpoint_reactive_power_change_set.setText("" + map.get(0x406B));
                        edit_cospoint_reactive_power_change_set.setText("" + map.get(0x406B));
                        edit_cosp_reactive_power_change_set.setText("" + map.get(0x406B));
                        edit_reactive_power_value.setText("" + map.get(0x4065));
                        // Divided by 1000.0, so the field shows a decimal, such as 0.95 for 950.
                        edit_no_power_factor.setText("" + map.get(0x4066) / 1000.0);
                        edit_cosp_curve_start_power.setText("" + map.get(0x4117));
                        edit_cosp_curve_until_power_factor.setText("" + map.get(0x4118) / 1000.0);
                        // Keys 0x4113 to 0x4116 fill x4 down to x1, each divided by 10.0.
                        edit_curve_x4.setText("" + map.get(0x4113) / 10.0);
                        edit_curve_x3.setText("" + map.get(0x4114) / 10.0);
                        edit_curve_x2.setText("" + map.get(0x4115) / 10.0);
                        edit_curve_x1.setText("" + map.get(0x4116) / 10.0);
                        edit_qu_reactive_curve_delay_time.setText("" + map.get(0x411E));
                        edit_qu_reactive_curve_arrival_time.setText("" + map.get(0x411F));
                        // Restores the picker selection from key 0x411C, so the value
                        // getQuCommands sends matches the device until the user changes it.
                        directionOptions.setSelectOptions(map.get(0x411C));
                        // The caller is told of success only after every field has been filled.
                        listener.onSuccess1(queryHandler, null, map);
                    }
                });
    }


    /**
     * Builds one deferred command. The fields are parsed when the command runs, not when the list
     * is built.
     */
    public List<Command> getQPointCommands() {
        List<Command> cmds = new ArrayList<>();
        cmds.add(() -> presenter.qPointSetting(Integer.parseInt(edit_reactive_power_value.getUnitText().toString()),
                Integer.parseInt(edit_qpoint_reactive_power_change_set.getUnitText().toString())));
        return cmds;
    }

    public List<Command> getCosPointCommands() {
        List<Command> cmds = new ArrayList<>();
        // Math.round picks the nearest integer. The cosP curve factor further down instead uses a
        // plain cast, which truncates toward zero.
        cmds.add(() -> presenter.cosPointSetting((int) Math.round(Double.parseDouble(edit_no_power_factor.getUnitText().toString()) * 1000),
                Integer.parseInt(edit_cospoint_reactive_power_change_set.getUnitText().toString())));
        return cmds;
    }

    public List<Command> getCosPCommands() {
        List<Command> cmds = new ArrayList<>();
        cmds.add(() -> {
            // The switch is read when the command runs. Open sends the three cosP fields together
            // with mode, and close sends mode alone.
            if (btn_onoff_cosp.isChecked()) {
                return presenter.cosPSettingOpen(Integer.parseInt(edit_cosp_curve_start_power.getUnitText().toString()),
                        (int) (Double.parseDouble(edit_cosp_curve_until_power_factor.getUnitText().toString()) * 1000),
                        Integer.parseInt(edit_cosp_reactive_power_change_set.getUnitText().toString()),
                        mode);
            } else {
                return presenter.cosPSettingClose(mode);
            }
        });
        return cmds;
    }

    public List<Command> getQuCommands() {
        List<Command> cmds = new ArrayList<>();
        cmds.add(() -> {
            if (btn_onoff_qu.isChecked()) {
                // The points are passed x1 first and x4 last, the reverse of their order in the
                // validator and in the query mapping.
                return presenter.qUSettingOpen((int) (Double.parseDouble(edit_curve_x1.getUnitText().toString()) * 10),
                        (int) (Double.parseDouble(edit_curve_x2.getUnitText().toString()) * 10),
                        (int) (Double.parseDouble(edit_curve_x3.getUnitText().toString()) * 10),
                        (int) (Double.parseDouble(edit_curve_x4.getUnitText().toString()) * 10),
                        directionOptions.selectedValue,
                        Integer.parseInt(edit_qu_reactive_curve_delay_time.getUnitText().toString()),
                        Integer.parseInt(edit_qu_reactive_curve_arrival_time.getUnitText().toString()),
                        mode);
            } else {
                // Sends only the stored mode word, leaving the curve fields unused.
                return presenter.qUSettingClose(mode);
            }
        });
        return cmds;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
