/*
 * Shows and edits grid protection settings for a connected inverter: sixteen numeric fields (four
 * voltage thresholds, four voltage times, four frequency thresholds, four frequency times) plus
 * two switches. On a query, doQueryParams asks the presenter for part 1 and fills the fields from
 * register maps that arrive on two streams, dividing the raw integers by 10 or 100. On confirm,
 * the fields are range-checked and pair-checked, then getGridProtectionCommands multiplies them
 * back to integers for two presenter write calls. The bound views are the only state the read and
 * write paths share: reads write into them and writes parse out of them. onElecCodeChanged decides
 * whether the confirm button is read-only.
 */
package com.lordetix.sehi.ui.fragment.local.localset;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.localControl.InverterDataHandler;
import com.lordetix.sehi.widget.MyUnitEditText;

import app.helper.ViewClicks;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.orhanobut.logger.Logger;

/**
 * local set "Grid protection value" stage
 * 本地设置->电网保护值
 */
public class LocalSetGridProtectionValue extends AbstractlocalSet {

    /**
     * Voltage thresholds 1 to 4 are shown as register value / 10 and written back as value * 10,
     * truncated.
     */
    @BindView(R.id.edit_grid_vol_protect_data1)
    public MyUnitEditText edit_grid_vol_protect_data1;

    @BindView(R.id.edit_grid_vol_protect_data2)
    public MyUnitEditText edit_grid_vol_protect_data2;

    @BindView(R.id.edit_grid_vol_protect_data3)
    public MyUnitEditText edit_grid_vol_protect_data3;

    @BindView(R.id.edit_grid_vol_protect_data4)
    public MyUnitEditText edit_grid_vol_protect_data4;

    /**
     * Voltage times 1 to 4 are shown as register value / 100 and written back as value * 100,
     * rounded.
     */
    @BindView(R.id.edit_grid_vol_protect_time1)
    public MyUnitEditText edit_grid_vol_protect_time1;

    @BindView(R.id.edit_grid_vol_protect_time2)
    public MyUnitEditText edit_grid_vol_protect_time2;

    @BindView(R.id.edit_grid_vol_protect_time3)
    public MyUnitEditText edit_grid_vol_protect_time3;

    @BindView(R.id.edit_grid_vol_protect_time4)
    public MyUnitEditText edit_grid_vol_protect_time4;

    /**
     * Frequency thresholds and times 1 to 4 all use a factor of 100 in both directions.
     */
    @BindView(R.id.edit_grid_frequency_protect_data1)
    public MyUnitEditText edit_grid_frequency_protect_data1;

    @BindView(R.id.edit_grid_frequency_protect_data2)
    public MyUnitEditText edit_grid_frequency_protect_data2;

    @BindView(R.id.edit_grid_frequency_protect_data3)
    public MyUnitEditText edit_grid_frequency_protect_data3;

    @BindView(R.id.edit_grid_frequency_protect_data4)
    public MyUnitEditText edit_grid_frequency_protect_data4;

    @BindView(R.id.edit_grid_frequency_protect_time1)
    public MyUnitEditText edit_grid_frequency_protect_time1;

    @BindView(R.id.edit_grid_frequency_protect_time2)
    public MyUnitEditText edit_grid_frequency_protect_time2;

    @BindView(R.id.edit_grid_frequency_protect_time3)
    public MyUnitEditText edit_grid_frequency_protect_time3;

    @BindView(R.id.edit_grid_frequency_protect_time4)
    public MyUnitEditText edit_grid_frequency_protect_time4;

    @BindView(R.id.btn_sure)
    public View btn_sure;

    /**
     * Checked only when register 16652 holds exactly 0xFFFFFF00; its state is the first argument
     * of the Part1 write.
     */
    @BindView(R.id.btn_enable)
    public SwitchCompat btn_enable;

    @BindView(R.id.btn_10MinAVG_enable)
    public SwitchCompat btn_10MinAVG_enable;

    /**
     * Kept VISIBLE only while btn_enable is checked and GONE otherwise, through the listener set
     * in initListener.
     */
    @BindView(R.id.view_whether_visible)
    public View view_whether_visible;

    @Override
    public void onElecCodeChanged(int elecCode) {

        // Only elecCode 22 or 26 makes the confirm button writable; every other code, including
        // any not yet listed, makes it read-only. btn_sure is cast to TextView, so the layout must
        // bind a TextView or subclass to R.id.btn_sure.
        switch (elecCode) {
            case 22:
            case 26:
                setBtnCenterReadOnly(false, (TextView) btn_sure);
                break;
            default:
                //其他情况
                setBtnCenterReadOnly(true, (TextView) btn_sure);
                break;
        }
    }

    public static LocalSetGridProtectionValue newInstance(Bundle bundle) {
        LocalSetGridProtectionValue local_set_grid_protection_value = new LocalSetGridProtectionValue();
        // A null bundle leaves the fragment with no arguments instead of an empty Bundle.
        if (bundle != null) {
            local_set_grid_protection_value.setArguments(bundle);
        }
        return local_set_grid_protection_value;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_set_grid_protection_value;
    }

    @Override
    public void initView() {
        // The parent runs first; toolbar_title is a parent field that is set here only after that
        // call.
        super.initView();
        toolbar_title.setText(R.string.title_grid_protection_set);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        super.initListener();
        // CompoundButton fires this listener on programmatic setChecked as well, so loading
        // register 16652 in doQueryParams also shows or hides view_whether_visible.
        btn_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    view_whether_visible.setVisibility(View.VISIBLE);
                } else {
                    view_whether_visible.setVisibility(View.GONE);
                }
            }
        });
        // Each click inverts the switch's current checked state; the resulting state is what Part1
        // later sends.
        ViewClicks.bind(btn_10MinAVG_enable, view -> {
            btn_10MinAVG_enable.setChecked(!btn_10MinAVG_enable.isChecked());
        });
        ViewClicks.bind(btn_sure, view -> {
            // With no connection, only the connect dialog appears and nothing is validated or
            // built.
            if (!connectionManager.isConnected()) {
                showConnectDialog();
            } else {
                // The && chain stops at the first check that returns false, so at most one problem
                // is reported per press. checkCompare is last and uses Double.parseDouble on every
                // field, so it runs only after all sixteen validateValueRange calls have returned
                // true.
                sendCommands(
                        this::getGridProtectionCommands,
                        false,
                        () -> validateValueRange(edit_grid_vol_protect_data1, R.string.label_grid_vol_protect_data1, R.string.hint_grid_vol_protect_data1) &&
                                validateValueRange(edit_grid_vol_protect_data2, R.string.label_grid_vol_protect_data2, R.string.hint_grid_vol_protect_data2) &&
                                validateValueRange(edit_grid_vol_protect_data3, R.string.label_grid_vol_protect_data3, R.string.hint_grid_vol_protect_data3) &&
                                validateValueRange(edit_grid_vol_protect_data4, R.string.label_grid_vol_protect_data4, R.string.hint_grid_vol_protect_data4) &&
                                validateValueRange(edit_grid_vol_protect_time1, R.string.label_grid_vol_protect_time1, R.string.hint_grid_vol_protect_time1) &&
                                validateValueRange(edit_grid_vol_protect_time2, R.string.label_grid_vol_protect_time2, R.string.hint_grid_vol_protect_time2) &&
                                validateValueRange(edit_grid_vol_protect_time3, R.string.label_grid_vol_protect_time3, R.string.hint_grid_vol_protect_time3) &&
                                validateValueRange(edit_grid_vol_protect_time4, R.string.label_grid_vol_protect_time4, R.string.hint_grid_vol_protect_time4) &&
                                validateValueRange(edit_grid_frequency_protect_data1, R.string.label_grid_frequency_protect_data1, R.string.hint_grid_frequency_protect_data1) &&
                                validateValueRange(edit_grid_frequency_protect_data2, R.string.label_grid_frequency_protect_data2, R.string.hint_grid_frequency_protect_data2) &&
                                validateValueRange(edit_grid_frequency_protect_data3, R.string.label_grid_frequency_protect_data3, R.string.hint_grid_frequency_protect_data3) &&
                                validateValueRange(edit_grid_frequency_protect_data4, R.string.label_grid_frequency_protect_data4, R.string.hint_grid_frequency_protect_data4) &&
                                validateValueRange(edit_grid_frequency_protect_time1, R.string.label_grid_frequency_protect_time1, R.string.hint_grid_frequency_protect_time1) &&
                                validateValueRange(edit_grid_frequency_protect_time2, R.string.label_grid_frequency_protect_time2, R.string.hint_grid_frequency_protect_time2) &&
                                validateValueRange(edit_grid_frequency_protect_time3, R.string.label_grid_frequency_protect_time3, R.string.hint_grid_frequency_protect_time3) &&
                                validateValueRange(edit_grid_frequency_protect_time4, R.string.label_grid_frequency_protect_time4, R.string.hint_grid_frequency_protect_time4) &&
                                checkCompare()
                );
            }
        });
    }

    /**
     * Enforces an order inside each pair of the same kind: thresholds 1 >= 2 and 3 >= 4, time 2 >=
     * time 1, and time 3 >= time 4, first for voltage and then for frequency. Equal values pass
     * because every test is a strict <. Text that Double.parseDouble cannot read makes it throw
     * NumberFormatException instead of returning false.
     */
    private boolean checkCompare() {
        double value_grid_vol_protect_data1 = Double.parseDouble(edit_grid_vol_protect_data1.getUnitText().toString());
        double value_grid_vol_protect_data2 = Double.parseDouble(edit_grid_vol_protect_data2.getUnitText().toString());
        double value_grid_vol_protect_data3 = Double.parseDouble(edit_grid_vol_protect_data3.getUnitText().toString());
        double value_grid_vol_protect_data4 = Double.parseDouble(edit_grid_vol_protect_data4.getUnitText().toString());
        double value_grid_vol_protect_time1 = Double.parseDouble(edit_grid_vol_protect_time1.getUnitText().toString());
        double value_grid_vol_protect_time2 = Double.parseDouble(edit_grid_vol_protect_time2.getUnitText().toString());
        double value_grid_vol_protect_time3 = Double.parseDouble(edit_grid_vol_protect_time3.getUnitText().toString());
        double value_grid_vol_protect_time4 = Double.parseDouble(edit_grid_vol_protect_time4.getUnitText().toString());
        double value_grid_frequency_protect_data1 = Double.parseDouble(edit_grid_frequency_protect_data1.getUnitText().toString());
        double value_grid_frequency_protect_data2 = Double.parseDouble(edit_grid_frequency_protect_data2.getUnitText().toString());
        double value_grid_frequency_protect_data3 = Double.parseDouble(edit_grid_frequency_protect_data3.getUnitText().toString());
        double value_grid_frequency_protect_data4 = Double.parseDouble(edit_grid_frequency_protect_data4.getUnitText().toString());
        double value_grid_frequency_protect_time1 = Double.parseDouble(edit_grid_frequency_protect_time1.getUnitText().toString());
        double value_grid_frequency_protect_time2 = Double.parseDouble(edit_grid_frequency_protect_time2.getUnitText().toString());
        double value_grid_frequency_protect_time3 = Double.parseDouble(edit_grid_frequency_protect_time3.getUnitText().toString());
        double value_grid_frequency_protect_time4 = Double.parseDouble(edit_grid_frequency_protect_time4.getUnitText().toString());

        String value1 = "";
        String value2 = "";
        String tip_edit_compare = String.format(Locale.CHINA, getString(R.string.tip_edit_compare), value1, value2);

        // Example: data1 260.0 and data2 270.0 gives 260.0 < 270.0, so the alert names label 1 and
        // label 2 and the method returns false without testing any later pair.
        if (value_grid_vol_protect_data1 < value_grid_vol_protect_data2) {
            value1 = getString(R.string.label_grid_vol_protect_data1);
            value2 = getString(R.string.label_grid_vol_protect_data2);
            tip_edit_compare = String.format(Locale.CHINA, getString(R.string.tip_edit_compare), value1, value2);

            alert(R.string.label_tip, tip_edit_compare, true);
            return false;
        }
        if (value_grid_vol_protect_data3 < value_grid_vol_protect_data4) {
            value1 = getString(R.string.label_grid_vol_protect_data3);
            value2 = getString(R.string.label_grid_vol_protect_data4);
            tip_edit_compare = String.format(Locale.CHINA, getString(R.string.tip_edit_compare), value1, value2);
            alert(R.string.label_tip, tip_edit_compare, true);
            return false;
        }
        // The time pair is compared the other way round: time2 must not be below time1, so time1
        // 1.0 and time2 0.5 fails here.
        if (value_grid_vol_protect_time2 < value_grid_vol_protect_time1) {
            value1 = getString(R.string.label_grid_vol_protect_time2);
            value2 = getString(R.string.label_grid_vol_protect_time1);
            tip_edit_compare = String.format(Locale.CHINA, getString(R.string.tip_edit_compare), value1, value2);
            alert(R.string.label_tip, tip_edit_compare, true);
            return false;
        }
        if (value_grid_vol_protect_time3 < value_grid_vol_protect_time4) {
            value1 = getString(R.string.label_grid_vol_protect_time3);
            value2 = getString(R.string.label_grid_vol_protect_time4);
            tip_edit_compare = String.format(Locale.CHINA, getString(R.string.tip_edit_compare), value1, value2);
            alert(R.string.label_tip, tip_edit_compare, true);
            return false;
        }
        if (value_grid_frequency_protect_data1 < value_grid_frequency_protect_data2) {
            value1 = getString(R.string.label_grid_frequency_protect_data1);
            value2 = getString(R.string.label_grid_frequency_protect_data2);
            tip_edit_compare = String.format(Locale.CHINA, getString(R.string.tip_edit_compare), value1, value2);
            alert(R.string.label_tip, tip_edit_compare, true);
            return false;
        }
        if (value_grid_frequency_protect_data3 < value_grid_frequency_protect_data4) {
            value1 = getString(R.string.label_grid_frequency_protect_data3);
            value2 = getString(R.string.label_grid_frequency_protect_data4);
            tip_edit_compare = String.format(Locale.CHINA, getString(R.string.tip_edit_compare), value1, value2);
            alert(R.string.label_tip, tip_edit_compare, true);
            return false;
        }
        // Frequency times follow the same direction as the voltage times: time2 must be at least
        // time1, and time3 at least time4.
        if (value_grid_frequency_protect_time2 < value_grid_frequency_protect_time1) {
            value1 = getString(R.string.label_grid_frequency_protect_time2);
            value2 = getString(R.string.label_grid_frequency_protect_time1);
            tip_edit_compare = String.format(Locale.CHINA, getString(R.string.tip_edit_compare), value1, value2);
            alert(R.string.label_tip, tip_edit_compare, true);
            return false;
        }
        if (value_grid_frequency_protect_time3 < value_grid_frequency_protect_time4) {
            value1 = getString(R.string.label_grid_frequency_protect_time3);
            value2 = getString(R.string.label_grid_frequency_protect_time4);
            tip_edit_compare = String.format(Locale.CHINA, getString(R.string.tip_edit_compare), value1, value2);
            alert(R.string.label_tip, tip_edit_compare, true);
            return false;
        }
        // Reached only when all eight pair tests pass.
        return true;
    }

    @Override
    public void doQueryParams(QueryListener listener) {
        //先读电网保护值 part1
        presenter.readGridProtectionSetting1();
        // Part 1 results arrive as a map from register address to integer. They are handled on the
        // main thread so the views can be changed, and the subscription is tied to
        // bindUntilNextQuery().
        InverterDataHandler
                .mapSubject4
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilNextQuery())
                .subscribe(new Consumer<Map<Integer, Integer>>() {
                    @Override
                    public void accept(Map<Integer, Integer> gridProtectionRegs) throws Exception {
                        // Integer == int unboxes the map value, so a missing key 16652 or 16503
                        // throws NullPointerException. Each switch is checked only when its
                        // register equals the exact int constant given.
                        btn_enable.setChecked(gridProtectionRegs.get(16652) == 0xFFFFFF00);
                        btn_10MinAVG_enable.setChecked(gridProtectionRegs.get(16503) == 0xFFFFEE00);
                        Logger.d("gridProtectionRegs:" + gridProtectionRegs.get(16503));
                        // Registers 16512 to 16515 are divided by 10.0 and turned into text with +
                        // "", for example 2530 becomes "253.0". Registers 16516 to 16518 are
                        // divided by 100.0, so 150 becomes "1.5".
                        edit_grid_vol_protect_data1.setText((gridProtectionRegs.get(16512) / 10.0) + "");
                        edit_grid_vol_protect_data2.setText((gridProtectionRegs.get(16513) / 10.0) + "");
                        edit_grid_vol_protect_data3.setText((gridProtectionRegs.get(16514) / 10.0) + "");
                        edit_grid_vol_protect_data4.setText((gridProtectionRegs.get(16515) / 10.0) + "");
                        edit_grid_vol_protect_time1.setText((gridProtectionRegs.get(16516) / 100.0) + "");
                        edit_grid_vol_protect_time2.setText((gridProtectionRegs.get(16517) / 100.0) + "");
                        edit_grid_vol_protect_time3.setText((gridProtectionRegs.get(16518) / 100.0) + "");
                        // Passes gridQueryHandler and this map to the listener. gridQueryHandler
                        // is the object that requests part 2.
                        listener.onSuccess1(gridQueryHandler, null, gridProtectionRegs);
                    }
                });
        InverterDataHandler
                .mapSubject5
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilNextQuery())
                .subscribe(new Consumer<Map<Integer, Integer>>() {
                    @Override
                    public void accept(Map<Integer, Integer> gridProtectionRegs) {
                        // Registers 16519 to 16527 fill voltage time 4 and all eight frequency
                        // fields, each divided by 100.0; 5000 shows as "50.0".
                        edit_grid_vol_protect_time4.setText((gridProtectionRegs.get(16519) / 100.0) + "");
                        edit_grid_frequency_protect_data1.setText((gridProtectionRegs.get(16520) / 100.0) + "");
                        edit_grid_frequency_protect_data2.setText((gridProtectionRegs.get(16521) / 100.0) + "");
                        edit_grid_frequency_protect_data3.setText((gridProtectionRegs.get(16522) / 100.0) + "");
                        edit_grid_frequency_protect_data4.setText((gridProtectionRegs.get(16523) / 100.0) + "");
                        edit_grid_frequency_protect_time1.setText((gridProtectionRegs.get(16524) / 100.0) + "");
                        edit_grid_frequency_protect_time2.setText((gridProtectionRegs.get(16525) / 100.0) + "");
                        edit_grid_frequency_protect_time3.setText((gridProtectionRegs.get(16526) / 100.0) + "");
                        edit_grid_frequency_protect_time4.setText((gridProtectionRegs.get(16527) / 100.0) + "");
                        // This callback passes queryHandler to the listener instead of
                        // gridQueryHandler.
                        listener.onSuccess1(queryHandler, null, gridProtectionRegs);
                    }
                });
    }

    /**
     * Runs the part 2 read when onQuery is called. It subscribes to channelHandler.mapSubject5 and
     * fills the eight frequency fields from keys 0x4088 to 0x408f. These are the same addresses as
     * 16520 to 16527 in the doQueryParams callback, so whichever map arrives last sets those
     * fields.
     */
    public QueryHandler gridQueryHandler = new QueryHandler() {
        @Override
        public void onQuery(QueryListener listener, OnDone onDone) {
            //读电网保护值 part2
            presenter.readGridProtectionSetting2();
            channelHandler.mapSubject5
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilNextQuery())
                    .subscribe(new Consumer<Map<Integer, Integer>>() {
                        @Override
                        public void accept(Map<Integer, Integer> integerByTagMap) throws Exception {
                            // Same /100.0 scaling as the read in doQueryParams. A missing key
                            // unboxes null and throws NullPointerException during the division.
                            edit_grid_frequency_protect_data1.setText((integerByTagMap.get(0x4088) / 100.0) + "");
                            edit_grid_frequency_protect_data2.setText((integerByTagMap.get(0x4089) / 100.0) + "");
                            edit_grid_frequency_protect_data3.setText((integerByTagMap.get(0x408a) / 100.0) + "");
                            edit_grid_frequency_protect_data4.setText((integerByTagMap.get(0x408b) / 100.0) + "");
                            edit_grid_frequency_protect_time1.setText((integerByTagMap.get(0x408c) / 100.0) + "");
                            edit_grid_frequency_protect_time2.setText((integerByTagMap.get(0x408d) / 100.0) + "");
                            edit_grid_frequency_protect_time3.setText((integerByTagMap.get(0x408e) / 100.0) + "");
                            edit_grid_frequency_protect_time4.setText((integerByTagMap.get(0x408f) / 100.0) + "");
                            listener.onSuccess1(queryHandler, null, integerByTagMap);
                        }
                    });
        }
    };

    /**
     * Builds the write as two deferred commands. Because they are lambdas, the views are parsed
     * when each command runs, not when the list is built. The arguments mirror the read layout:
     * Part1 has the two switches plus the seven fields from mapSubject4, and Part2 has the nine
     * fields from mapSubject5.
     */
    public List<Command> getGridProtectionCommands() {
        List<Command> commands = new ArrayList<>();
        // Commands are added only when the protocol's internal version is 603 or higher; below
        // that the returned list is empty.
        if (connectionManager.getProtocol().getVersion().getInternalVersion() >= 603){
            //Part1
            commands.add(() ->
                    presenter.gridProtectionPart1Setting(
                            btn_enable.isChecked(),
                            btn_10MinAVG_enable.isChecked(),
                            (int) (Double.parseDouble(edit_grid_vol_protect_data1.getUnitText().toString()) * 10),
                            (int) (Double.parseDouble(edit_grid_vol_protect_data2.getUnitText().toString()) * 10),
                            (int) (Double.parseDouble(edit_grid_vol_protect_data3.getUnitText().toString()) * 10),
                            (int) (Double.parseDouble(edit_grid_vol_protect_data4.getUnitText().toString()) * 10),
                            (int) Math.round(Double.parseDouble(edit_grid_vol_protect_time1.getUnitText().toString()) * 100),
                            (int) Math.round(Double.parseDouble(edit_grid_vol_protect_time2.getUnitText().toString()) * 100),
                            (int) Math.round(Double.parseDouble(edit_grid_vol_protect_time3.getUnitText().toString()) * 100)
                    ));
            //Part2
            commands.add(() ->
                    presenter.gridProtectionPart2Setting(
                            (int) Math.round(Double.parseDouble(edit_grid_vol_protect_time4.getUnitText().toString()) * 100),
                            (int) Math.round(Double.parseDouble(edit_grid_frequency_protect_data1.getUnitText().toString()) * 100),
                            (int) Math.round(Double.parseDouble(edit_grid_frequency_protect_data2.getUnitText().toString()) * 100),
                            (int) Math.round(Double.parseDouble(edit_grid_frequency_protect_data3.getUnitText().toString()) * 100),
                            (int) Math.round(Double.parseDouble(edit_grid_frequency_protect_data4.getUnitText().toString()) * 100),
                            (int) Math.round(Double.parseDouble(edit_grid_frequency_protect_time1.getUnitText().toString()) * 100),
                            (int) Math.round(Double.parseDouble(edit_grid_frequency_protect_time2.getUnitText().toString()) * 100),
                            (int) Math.round(Double.parseDouble(edit_grid_frequency_protect_time3.getUnitText().toString()) * 100),
                            (int) Math.round(Double.parseDouble(edit_grid_frequency_protect_time4.getUnitText().toString()) * 100)
                    ));
        }
        return commands;
    }

    /**
     * Adds nothing to the parent's teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }
}
