/*
 * Fragment screen that reads and writes an inverter's work parameters over a local connection:
 * grid code, battery type, battery and meter protocol, the Ah value, grid power and SOC limits,
 * and firmware-gated extras. doQueryParams sends query "95" and subscribes to
 * InverterDataHandler's work-mode and work-param-2 subjects, copying each result onto the
 * presenter and into the views. The I–L picker listeners turn each received code into a picker
 * selection. The confirm button checks the connection, validates fields in a fixed order, and
 * hands buildSettingCommands to sendCommands. pcuVersion decides which panels show, which stream
 * is subscribed and which second set command is built, with thresholds at 259 and 500.
 */
package com.lordetix.sehi.ui.fragment.local.localset;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.WorkParam2;
import com.lordetix.sehi.core.entity.WorkParamMode;
import com.lordetix.sehi.localControl.InverterDataHandler;
import com.lordetix.sehi.localControl.PickerPair;
import com.lordetix.sehi.ui.fragment.AbstractBaseSet;
import com.lordetix.sehi.widget.MyUnitEditText;

import app.helper.BatteryProtocolHelper;
import app.helper.ViewClicks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.functions.Consumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.bigkoo.pickerview.view.OptionsPickerView;

import app.localcontrol.settings.LocalSettingCommands;

public class LocalSetWorkParam extends AbstractlocalSet {

    @BindView(R.id.view_259_meterMonitor)
    public View view_259_meterMonitor;
    @BindView(R.id.text_grid_code)
    public TextView text_grid_code;
    @BindView(R.id.text_bat_protocol)
    public TextView text_bat_protocol;
    @BindView(R.id.tv_dianchi_protocol_parent)
    public View tv_dianchi_protocol_parent;
    @BindView(R.id.tv_ah_parent)
    public View tv_ah_parent;
    @BindView(R.id.text_meter_protocol)
    public TextView text_meter_protocol;
    @BindView(R.id.text_bat_type)
    public TextView text_bat_type;
    @BindView(R.id.tv_ah)
    public MyUnitEditText etAh;
    @BindView(R.id.btn_workmode_sure)
    public TextView workModeOk;
    @BindView(R.id.edit_parallel_grid_power_upper)
    public MyUnitEditText edit_parallel_grid_power_upper;
    @BindView(R.id.on_grid_soc_limit)
    public MyUnitEditText on_grid_soc_limit;
    @BindView(R.id.view_259_offGridSoc)
    public View offGridSoc_parent;
    @BindView(R.id.offGridSoc)
    public MyUnitEditText off_grid_soc_limit;
    @BindView(R.id.btn_meter_monitor)
    public SwitchCompat btn_meter_monitor;
    @BindView(R.id.view_500_params_set)
    public View view_500_params_set;
    @BindView(R.id.vol_settable_parent)
    public View vol_settable_parent;
    @BindView(R.id.acidBat_parent)
    public View acidBat_parent;
    @BindView(R.id.acidBatEqVol)
    public MyUnitEditText acidBatEqVol;
    @BindView(R.id.acidBatFloatVol)
    public MyUnitEditText acidBatFloatVol;
    @BindView(R.id.acidBatEOD)
    public MyUnitEditText acidBatEOD;
    @BindView(R.id.btn_bat_vol_Settable)
    public SwitchCompat btn_bat_vol_Settable;
    @BindView(R.id.batVolLimit_parent)
    public View batVolLimit_parent;
    @BindView(R.id.batVolUpLimit)
    public MyUnitEditText batVolUpLimit;
    @BindView(R.id.batVolDownLimit)
    public MyUnitEditText batVolDownLimit;

    /**
     * Pickers E, F, G and H are created in initOptionPickView and opened by clicks on the grid
     * code, battery type, battery protocol and meter protocol rows in initListener.
     */
    public OptionsPickerView<String> E;//电网标准
    public OptionsPickerView<String> F;//电池类型
    public OptionsPickerView<String> G;//电池协议
    public OptionsPickerView<String> H;//电表协议
    /**
     * I, J, K and L are the listeners attached to those pickers, kept as fields so query results
     * in doQueryParams can push a received code into the matching row through setSelectOptions.
     */
    public OptionsPickerListener I;
    public OptionsPickerListener J;
    public OptionsPickerListener K;
    public OptionsPickerListener L;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_set_work_param;
    }

    @Override
    public void initData(){

    }

    /**
     * Builds the four pickers, each listener bound to the TextView it writes; E–H and I–L stay
     * null until this runs, so click handlers and query results that use them need it to have run
     * first.
     */
    private void initOptionPickView() {
        ArrayList<String> gridCodeList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.country)));
        E = createOptionsPicker(
                gridCodeList, R.string.label_set_gridcode,
                I = new OptionsPickerListener(text_grid_code, gridCodeList, 1));

        ArrayList<String> batTypeList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.type_dianchi)));
        // J overrides both the user path (onOptionsSelect) and the programmatic path
        // (setSelectOptions), so the dependent rows update the same way whether the battery type
        // was picked by hand or came from a query.
        F = createOptionsPicker(
                batTypeList, R.string.console_controlOrder_param_sideBattery,
                J = new OptionsPickerListener(text_bat_type, batTypeList, 1) {
                    // selectedValue comes from the superclass listener, which both overrides call
                    // first so the value is current. Value 1 shows the battery-protocol row and
                    // hides the Ah row, 2 does the reverse, and any other value leaves both as
                    // they were, though updateAcidBatVisibility still runs with it.
                    private void processOption() {
                        if (selectedValue == 1) {
                            tv_dianchi_protocol_parent.setVisibility(View.VISIBLE);
                            tv_ah_parent.setVisibility(View.GONE);
                        } else if (selectedValue == 2) {
                            tv_dianchi_protocol_parent.setVisibility(View.GONE);
                            tv_ah_parent.setVisibility(View.VISIBLE);
                        }
                        updateAcidBatVisibility(selectedValue);
                    }

                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        super.onOptionsSelect(options1, option2, options3, v);
                        processOption();
                    }

                    @Override
                    public void setSelectOptions(int option1) {
                        super.setSelectOptions(option1);
                        processOption();
                    }
                });

        // The battery protocol listener is given BatteryProtocolHelper's SparseIntArray mapping in
        // place of the plain start value the other listeners receive.
        List<String> batProtocolList = BatteryProtocolHelper.getBatProtocolList(requireActivity());
        SparseIntArray batProtocolMapping = BatteryProtocolHelper.getBatProtocolMapping();
        G = createOptionsPicker(
                batProtocolList, R.string.console_controlOrder_param_BatteryProtocol,
                K = new OptionsPickerListener(text_bat_protocol
                        , batProtocolList, batProtocolMapping));

        // The meter protocol picker and listener come back together as a PickerPair; getA is the
        // picker and getB the listener, stored in H and L.
        PickerPair<OptionsPickerView<String>, AbstractBaseSet.OptionsPickerListener> meterPair = buildArrayPicker(R.array.protocol_dianbiao,
                R.string.console_controlOrder_param_AmmeterProtocol, text_meter_protocol);
        H = meterPair.getA();
        L = meterPair.getB();
    }

    /**
     * Arguments are attached only when non-null, so a null bundle leaves the fragment without
     * arguments.
     */
    public static LocalSetWorkParam newInstance(Bundle args) {
        LocalSetWorkParam fragment = new LocalSetWorkParam();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onPrepareQuery() {
        // Both gates are rechecked on each query: for example pcuVersion 300 passes true for the
        // meter monitor and off-grid SOC rows but false for the 500 panel, while 500 or more
        // passes true for all three views.
        setViewsVisible(pcuVersion >= 500, view_500_params_set);
        setViewsVisible(pcuVersion >= 259, view_259_meterMonitor, offGridSoc_parent);
    }

    @Override
    public void doQueryParams(QueryListener listener) {
        // The query is sent first; its replies are read from the InverterDataHandler subjects
        // subscribed below.
        presenter.query("95");

        // Bound to the next query and DESTROY_VIEW because unbind nulls every view field. Results
        // are observed on the main thread since they write to views.
        InverterDataHandler.workModeSubject
                .compose(bindUntilNextQuery())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WorkParamMode>() {
                    @Override
                    public void accept(WorkParamMode bean) throws Exception {
                        ((LocalSettingCommands) presenter).workMode = bean;
                        // Each raw code goes to setSelectOptions; J's override also refreshes the
                        // protocol, Ah and acid-battery rows.
                        I.setSelectOptions(bean.getElecCode());
                        J.setSelectOptions(bean.getDcBatteryType());
                        K.setSelectOptions(bean.getBatteryProtocol());
                        L.setSelectOptions(bean.getMeterProtocol());
                        //设置界面显示内容，下同
                        etAh.setText(bean.getAh());
                        edit_parallel_grid_power_upper.setText(bean.getCon());
                        on_grid_soc_limit.setText(bean.getSoc());
                        // Below 259 no work-param-2 stream is subscribed, so success is reported
                        // here with the work mode alone; from 259 on it is left to the second
                        // subscriber so the listener gets both results.
                        if (pcuVersion < 259) {
                            listener.onSuccess1(null, null, ((LocalSettingCommands) presenter).workMode);
                        }
                    }
                });

        // Subscribed only from 259, the same threshold onPrepareQuery uses for the meter monitor
        // and off-grid SOC rows.
        if (pcuVersion >= 259) {
            InverterDataHandler.workParam2Subject
                    .compose(bindUntilNextQuery())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<WorkParam2>() {
                        @Override
                        public void accept(WorkParam2 bean) throws Exception {
                            ((LocalSettingCommands) presenter).workParam2 = bean;
                            // The switch is checked only when the value equals 1; any other value
                            // unchecks it, mirroring buildSettingCommands, which sends 1 for
                            // checked and 2 for unchecked.
                            btn_meter_monitor.setChecked(bean.getMeterMonitor() == 1);
                            off_grid_soc_limit.setText(bean.getOffGridSoc());

                            // The 500 panel is filled only at 500 or more; below that its fields
                            // keep whatever text they had.
                            if (pcuVersion >= 500) {
                                batVolUpLimit.setText(bean.getBatVolUpLimit());
                                batVolDownLimit.setText(bean.getBatVolDownLimit());
                                acidBatEqVol.setText(bean.getAcidBatEqVol());
                                acidBatFloatVol.setText(bean.getAcidBatFloatVol());
                                acidBatEOD.setText(bean.getAcidBatEOD());
                                btn_bat_vol_Settable.setChecked(bean.getBatVolSettable() == 1);
                            }

                            // Passes whatever work mode the presenter holds at this moment along
                            // with the new work-param-2 bean.
                            listener.onSuccess1(null, null,
                                    ((LocalSettingCommands) presenter).workMode,
                                    ((LocalSettingCommands) presenter).workParam2);

                        }
                    });
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        ViewClicks.bind(text_grid_code, (view) -> E.show());
        ViewClicks.bind(text_bat_type, (view) -> F.show());
        ViewClicks.bind(text_bat_protocol, (view) -> G.show());
        // Clicking flips the switch through setChecked, which fires the checked-change listener
        // below, so the voltage-limit rows follow every toggle, including setChecked calls from a
        // query result.
        ViewClicks.bind(btn_bat_vol_Settable, (view) -> btn_bat_vol_Settable.setChecked(!btn_bat_vol_Settable.isChecked()));
        btn_bat_vol_Settable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                batVolLimit_parent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        ViewClicks.bind(text_meter_protocol, (view) -> H.show());
        ViewClicks.bind(btn_meter_monitor, (view) -> btn_meter_monitor.setChecked(!btn_meter_monitor.isChecked()));

        ViewClicks.bind(workModeOk, (v) -> {
            // Without a connection only the connect dialog is shown and nothing is validated or
            // sent.
            if (!connectionManager.isConnected()) {
                showConnectDialog();
                return;
            }
            // Validation short-circuits in the listed order, so the first failing field stops the
            // check. buildSettingCommands is passed as a reference, so field values are read only
            // when sendCommands invokes it.
            sendCommands(this::buildSettingCommands, false,
                    () -> validateTextField(text_grid_code)
                            && validateTextField(text_bat_type)
                            && validateTextField(text_bat_protocol)
                            && validateValueRange(acidBatEqVol, R.string.label_acid_bat_eq_vol_limit, R.string.hint_acid_bat_eq_vol_limit)
                            && validateValueRange(acidBatFloatVol, R.string.label_acid_bat_float_vol_limit, R.string.hint_acid_bat_float_vol_limit)
                            && validateValueRange(acidBatEOD, R.string.label_set_acidEod, R.string.hint_acid_eod_limit)
                            && validateValueRange(etAh, R.string.label_set_acidAh, R.string.hint_acid_ah_limit)
                            && validateValueRange(batVolUpLimit, R.string.label_bat_vol_upper, R.string.hint_bat_vol_upper)
                            && validateValueRange(batVolDownLimit, R.string.label_bat_vol_down, R.string.hint_bat_vol_down)
                            && validateValueRange(edit_parallel_grid_power_upper, R.string.label_grid_power_upper, R.string.hint_grid_power_upper)
                            && validateValueRange(on_grid_soc_limit, R.string.label_on_grid_soc_lower, R.string.hint_parallel_grid_soc_lower)
                            && validateValueRange(off_grid_soc_limit, R.string.label_off_grid_soc_lower, R.string.hint_off_grid_soc_lower)
                            && validateTextField(text_meter_protocol));
        });
    }

    @Override
    public void initView() {
        super.initView();
        toolbar_title.setText(R.string.title_set_work_param);
        // The pickers are created after super.initView(); their listeners hold text_grid_code and
        // the other row views, which must already be bound.
        initOptionPickView();
    }

    /**
     * Builds up to three commands in a fixed order: work-mode set, then the version-specific
     * second set, then paramSet. Every value is read from the views while building and captured in
     * the lambdas, so the commands send a snapshot. Example: pcuVersion 300 gives workModeSet,
     * workModeSet2, paramSet, while pcuVersion 100 gives only the first and last.
     */
    public List<Command> buildSettingCommands() {
        List<Command> commandList = new ArrayList<>();
        String conStr = trimToString(edit_parallel_grid_power_upper.getUnitText().toString());
        String socStr = trimToString(on_grid_soc_limit.getUnitText().toString());
        // Only the grid power limit and on-grid SOC slots carry values; every other slot is passed
        // as null.
        commandList.add(() -> presenter.workModeSet(null, null, conStr, null,
                socStr, null, null, null, null, null, null, null, null));

        // Picker rows send their view tag, not the displayed label.
        String batTypeTag = trimToString(text_bat_type.getTag());
        if (pcuVersion >= 500) {
            // Switch states are encoded as "1" for checked and "2" for unchecked, matching how
            // doQueryParams reads 1 as checked.
            String meterMonitorTag = trimToString(btn_meter_monitor.isChecked() ? "1" : "2");
            String offGridSOC = trimToString(off_grid_soc_limit.getUnitText().toString());
            String volSettable = trimToString(btn_bat_vol_Settable.isChecked() ? "1" : "2");
            String batVolUp = trimToString(batVolUpLimit.getUnitText().toString());
            String batVolDown = trimToString(batVolDownLimit.getUnitText().toString());
            String acidEqVol = trimToString(acidBatEqVol.getUnitText().toString());
            String acidFloatVol = trimToString(acidBatFloatVol.getUnitText().toString());
            String acidBatEodTag = trimToString(acidBatEOD.getUnitText().toString());
            // At 500 or more this single command carries meter monitor and off-grid SOC as well,
            // so workModeSet2 is not also added.
            commandList.add(() -> presenter.workModeSet2_500(meterMonitorTag, null, offGridSOC,
                    null, null, null, null, null, null, null, volSettable, batVolUp,
                    batVolDown, null, null, acidEqVol, acidFloatVol, acidBatEodTag, null, null, null, null, null));
        } else if (pcuVersion >= 259) {
            String meterMonitorTag = trimToString(btn_meter_monitor.isChecked() ? "1" : "2");
            String offGridSOC = trimToString(off_grid_soc_limit.getUnitText().toString());
            commandList.add(() -> presenter.workModeSet2(trimToString(meterMonitorTag), null, offGridSOC));
        }

        String gridCodeTag = trimToString(text_grid_code.getTag());
        String ahStr = trimToString(etAh.getUnitText().toString());
        String batProtocolTag = trimToString(text_bat_protocol.getTag());
        String meterProtocolTag = trimToString(text_meter_protocol.getTag());
        // paramSet is always added, and always last.
        commandList.add(() -> presenter.paramSet(gridCodeTag, batTypeTag, ahStr, batProtocolTag, meterProtocolTag));
        return commandList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Code 1 hides the acid-battery rows and shows the voltage-settable row; code 2 reverses that;
     * other codes change nothing.
     */
    public void updateAcidBatVisibility(int code) {
        if (code == 1) {
            acidBat_parent.setVisibility(View.GONE);
            vol_settable_parent.setVisibility(View.VISIBLE);
        } else if (code == 2) {
            acidBat_parent.setVisibility(View.VISIBLE);
            vol_settable_parent.setVisibility(View.GONE);
        }
    }
}
