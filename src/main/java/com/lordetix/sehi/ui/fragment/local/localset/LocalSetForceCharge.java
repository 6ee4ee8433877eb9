/*
 * Shows and edits a device's forced charge and forced discharge schedule along with its battery
 * power and current limits. A query asks the presenter for the settings. When pcuVersion is 500 or
 * above, two main-thread subscriptions copy the returned WorkParam2 and CdSetting into switches,
 * text fields and four list adapters, and keep the raw objects on the presenter. The user adds
 * time ranges and weekdays through pickers, and the adapters check each one before it is inserted.
 * On sending, the views are read back into two commands, cdSetting for the schedule and
 * workModeSet2_500 for the limits, using the same weekday indexes and value encodings that the
 * query decoded.
 */
package com.lordetix.sehi.ui.fragment.local.localset;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.CdSetting;
import com.lordetix.sehi.core.entity.EffectDate;
import com.lordetix.sehi.core.entity.TimeRange;
import com.lordetix.sehi.core.entity.WorkParam2;
import com.lordetix.sehi.localControl.InverterDataHandler;
import com.lordetix.sehi.ui.adapters.EffectDateAdapter;
import com.lordetix.sehi.ui.adapters.TimeRangeAdapter;
import com.lordetix.sehi.ui.fragment.TimePickerDialogWrap2;
import com.lordetix.sehi.ui.fragment.TimePickerDialogWrap3;
import com.lordetix.sehi.widget.MyUnitEditText;

import app.helper.ViewClicks;
import app.localcontrol.settings.LocalSettingCommands;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Relies on AbstractlocalSet for presenter, connectionManager, pcuVersion, sendCommands, alert and
 * validateValueRange. The fields below are bound by ButterKnife to ids in the layout returned by
 * getLayoutId.
 */
public class LocalSetForceCharge extends AbstractlocalSet {

    /**
     * Send button that validates the five numeric fields and then sends both the schedule command
     * and the limit command.
     */
    @BindView(R.id.btn_set)
    public TextView btn_cdsetting;

    /**
     * Shown only while btn_bat_power_adjustable is checked, through the checked-change listener
     * set in initListener.
     */
    @BindView(R.id.bat_power_adjustable_parent)
    public View bat_power_adjustable_parent;
    @BindView(R.id.btn_bat_power_adjustable)
    public SwitchCompat btn_bat_power_adjustable;
    /**
     * Charge power, discharge power and charge current limits are filled from WorkParam2 and read
     * back by both command builders.
     */
    @BindView(R.id.cPowerLimit)
    public MyUnitEditText cPowerLimit;
    @BindView(R.id.dPowerLimit)
    public MyUnitEditText dPowerLimit;
    @BindView(R.id.eSCCurUpLimit)
    public MyUnitEditText eSCCurUpLimit;

    /**
     * Visible only while fcOpen is checked, so the charge schedule details are hidden when forced
     * charge is off.
     */
    @BindView(R.id.fc_open_parent)
    public View fc_open_parent;
    @BindView(R.id.fcOpen)
    public SwitchCompat fcOpen;

    @BindView(R.id.fd_open_parent)
    public View fd_open_parent;
    @BindView(R.id.fdOpen)
    public SwitchCompat fdOpen;

    /**
     * Charge SOC upper limit and discharge SOC lower limit, filled from CdSetting and sent back in
     * the cdSetting command.
     */
    @BindView(R.id.fcSocLimit)
    public MyUnitEditText fcSocLimit;
    @BindView(R.id.fdSocLimit)
    public MyUnitEditText fdSocLimit;

    /**
     * Opens fcTimeRangePicker; new ranges reach the list only after fcTimeRangeAdapter.check
     * returns 0.
     */
    @BindView(R.id.add_fc_time_range)
    public TextView add_fc_time_range;
    @BindView(R.id.fc_time_range_container)
    public RecyclerView fc_time_range_container;
    /**
     * Shown only while fcTimeRangeAdapter holds at least one range, as reported to its onChanged
     * observer.
     */
    @BindView(R.id.fc_time_range_container_parent)
    public View fc_time_range_container_parent;

    @BindView(R.id.add_fd_time_range)
    public TextView add_fd_time_range;
    @BindView(R.id.fd_time_range_container)
    public RecyclerView fd_time_range_container;
    @BindView(R.id.fd_time_range_container_parent)
    public View fd_time_range_container_parent;

    @BindView(R.id.add_fc_day)
    public TextView add_fc_day;
    @BindView(R.id.fc_day_container)
    public RecyclerView fc_day_container;
    @BindView(R.id.fc_day_container_parent)
    public View fc_day_container_parent;

    @BindView(R.id.add_fd_day)
    public TextView add_fd_day;
    @BindView(R.id.fd_day_container)
    public RecyclerView fd_day_container;
    @BindView(R.id.fd_day_container_parent)
    public View fd_day_container_parent;

    /**
     * Pickers are created in initView, and each callback validates its result against the matching
     * adapter before adding it.
     */
    public TimePickerDialogWrap2 fcTimeRangePicker;
    public TimePickerDialogWrap2 fdTimeRangePicker;

    public TimePickerDialogWrap3 fcEffectDatePicker;
    public TimePickerDialogWrap3 fdEffectDatePicker;

    /**
     * Created in initView. Their contents are replaced on each CdSetting emission and serialized
     * by getForceChargeCommands, so they are the single source of the schedule being sent.
     */
    public TimeRangeAdapter fcTimeRangeAdapter;
    public TimeRangeAdapter fdTimeRangeAdapter;
    public EffectDateAdapter fcEffectDateAdapter;
    public EffectDateAdapter fdEffectDateAdapter;

    /**
     * Arguments are attached only when a bundle is given; a null bundle leaves the fragment
     * without arguments.
     */
    public static LocalSetForceCharge newInstance(Bundle bundle) {
        LocalSetForceCharge fragment = new LocalSetForceCharge();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_set_forced_charge;
    }

    /**
     * Nothing is loaded here; all device data arrives through doQueryParams.
     */
    @Override
    public void initData() {
    }

    /**
     * The CdSetting subscriber writes into the four adapters, so initView must have created them
     * before an emission arrives. The callback is notified only from the CdSetting path.
     */
    @Override
    public void doQueryParams(QueryListener callback) {
        // The query is sent at every pcuVersion, but below 500 no subscription is made, so the
        // views stay unfilled and callback is never called.
        presenter.query("95");

        // Both streams are observed on the main thread because their subscribers touch views, and
        // both are composed with the base class's bindUntilNextQuery transformer.
        if (pcuVersion >= 500) {
            InverterDataHandler.workParam2Subject
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilNextQuery())
                    .subscribe(new Consumer<WorkParam2>() {
                        @Override
                        public void accept(WorkParam2 workParam2) throws Exception {
                            ((LocalSettingCommands) (presenter)).workParam2 = workParam2;
                            cPowerLimit.setText(workParam2.getcPowerLimit());
                            dPowerLimit.setText(workParam2.getdPowerLimit());
                            eSCCurUpLimit.setText(workParam2.geteSCCurUpLimit());
                            // Only the value 1 checks the switch, and any other value unchecks it.
                            // The send side writes 1 for checked and 2 for unchecked, so a device
                            // value of 2 round-trips unchanged.
                            btn_bat_power_adjustable.setChecked(workParam2.getBatPowerAdjustable() == 1);
                        }
                    });

            InverterDataHandler.cdSettingSubject
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilNextQuery())
                    .subscribe(new Consumer<CdSetting>() {
                        @Override
                        public void accept(CdSetting cdSetting) throws Exception {
                            ((LocalSettingCommands) (presenter)).cdConfig = cdSetting;
                            // Any nonzero fcOpen checks the switch. Sending writes back 1 or 0, so
                            // a nonzero value other than 1 returns as 1. Calling setChecked also
                            // fires the listener that shows or hides fc_open_parent.
                            fcOpen.setChecked(cdSetting.getFcOpen() != 0);
                            // The backing list is emptied directly before the rows are rebuilt, so
                            // days from an earlier query or from user edits do not pile up.
                            fcEffectDateAdapter.getData().clear();
                            // Only modes 1 and 2 are accepted as active. A day whose mode is
                            // anything else, 0 for example, gets no row and is later sent as 0.
                            Set<Integer> set = new HashSet<>();
                            set.add(1);
                            set.add(2);
                            // Weekday indexes run from Sunday as 0 down to Monday as 6, the same
                            // order the switch in getForceChargeCommands decodes. For example,
                            // fcSunEnable 2 and fcMonEnable 1 give rows (0,2) and (6,1).
                            if (set.contains(cdSetting.getFcSunEnable())) {
                                fcEffectDateAdapter.addData(new EffectDate(0, cdSetting.getFcSunEnable()));
                            }
                            if (set.contains(cdSetting.getFcSatEnable())) {
                                fcEffectDateAdapter.addData(new EffectDate(1, cdSetting.getFcSatEnable()));
                            }
                            if (set.contains(cdSetting.getFcFriEnable())) {
                                fcEffectDateAdapter.addData(new EffectDate(2, cdSetting.getFcFriEnable()));
                            }
                            if (set.contains(cdSetting.getFcThuEnable())) {
                                fcEffectDateAdapter.addData(new EffectDate(3, cdSetting.getFcThuEnable()));
                            }
                            if (set.contains(cdSetting.getFcWenEnable())) {
                                fcEffectDateAdapter.addData(new EffectDate(4, cdSetting.getFcWenEnable()));
                            }
                            if (set.contains(cdSetting.getFcTusEnable())) {
                                fcEffectDateAdapter.addData(new EffectDate(5, cdSetting.getFcTusEnable()));
                            }
                            if (set.contains(cdSetting.getFcMonEnable())) {
                                fcEffectDateAdapter.addData(new EffectDate(6, cdSetting.getFcMonEnable()));
                            }
                            // The discharge block below repeats the charge block field for field,
                            // using the same accepted mode set and weekday indexes.
                            fcSocLimit.setText(cdSetting.getFcSocLimit());
                            fdOpen.setChecked(cdSetting.getFdOpen() != 0);
                            fdEffectDateAdapter.getData().clear();
                            if (set.contains(cdSetting.getFdSunEnable())) {
                                fdEffectDateAdapter.addData(new EffectDate(0, cdSetting.getFdSunEnable()));
                            }
                            if (set.contains(cdSetting.getFdSatEnable())) {
                                fdEffectDateAdapter.addData(new EffectDate(1, cdSetting.getFdSatEnable()));
                            }
                            if (set.contains(cdSetting.getFdFriEnable())) {
                                fdEffectDateAdapter.addData(new EffectDate(2, cdSetting.getFdFriEnable()));
                            }
                            if (set.contains(cdSetting.getFdThuEnable())) {
                                fdEffectDateAdapter.addData(new EffectDate(3, cdSetting.getFdThuEnable()));
                            }
                            if (set.contains(cdSetting.getFdWenEnable())) {
                                fdEffectDateAdapter.addData(new EffectDate(4, cdSetting.getFdWenEnable()));
                            }
                            if (set.contains(cdSetting.getFdTusEnable())) {
                                fdEffectDateAdapter.addData(new EffectDate(5, cdSetting.getFdTusEnable()));
                            }
                            if (set.contains(cdSetting.getFdMonEnable())) {
                                fdEffectDateAdapter.addData(new EffectDate(6, cdSetting.getFdMonEnable()));
                            }
                            fdSocLimit.setText(cdSetting.getFdSocLimit());
                            // Both range lists are cleared before refilling, so each emission
                            // replaces the lists rather than appending to them.
                            fcTimeRangeAdapter.getData().clear();
                            fdTimeRangeAdapter.getData().clear();
                            fcTimeRangeAdapter.addData(cdSetting.getFcTimeRanges());
                            fdTimeRangeAdapter.addData(cdSetting.getFdTimeRanges());
                            // The first two arguments are always null here. The last two are
                            // whatever the presenter currently holds, so workParam2 may come from
                            // an earlier emission if CdSetting arrives first.
                            callback.onSuccess1(null, null,
                                    ((LocalSettingCommands) (presenter)).workParam2,
                                    ((LocalSettingCommands) (presenter)).cdConfig);
                        }
                    });
        }
    }

    @Override
    public void initListener() {
        // The base listeners are registered first, then the handlers specific to this screen.
        super.initListener();

        // Each switch click is gated on the connection. When there is no connection, only the
        // connect dialog appears and nothing is sent.
        ViewClicks.bind(btn_bat_power_adjustable, (View v) -> {
            if (!connectionManager.isConnected()) {
                showConnectDialog();
            } else {
                /**
                 * 点完之后恢复之前的状态
                 */
                btn_bat_power_adjustable.setChecked(!btn_bat_power_adjustable.isChecked());
                // getBatPowerAdjustableCommands reads isChecked after the inversion above, so the
                // value sent reflects the switch state following that flip. No validator is
                // passed, so the limit fields are sent as typed.
                sendCommands(() -> getBatPowerAdjustableCommands(), false, null);
            }
        });
        // Visibility follows every checked change, including those made by setChecked in the query
        // subscriber and in the click handler.
        btn_bat_power_adjustable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bat_power_adjustable_parent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        ViewClicks.bind(fcOpen, (View v) -> {
            if (!connectionManager.isConnected()) {
                showConnectDialog();
            } else {
                // Unlike the battery switch, this only flips the local state. The change reaches
                // the device only when btn_cdsetting sends the schedule.
                fcOpen.setChecked(!fcOpen.isChecked());
            }
        });
        // Shows the charge detail section exactly while forced charge is on.
        fcOpen.setOnCheckedChangeListener((buttonView, isChecked) -> {
            fc_open_parent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        ViewClicks.bind(fdOpen, (View v) -> {
            if (!connectionManager.isConnected()) {
                showConnectDialog();
            } else {
                fdOpen.setChecked(!fdOpen.isChecked());
            }
        });
        fdOpen.setOnCheckedChangeListener((buttonView, isChecked) -> {
            fd_open_parent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        // The picker tags differ per picker, so each dialog is shown in the child fragment manager
        // under its own name.
        ViewClicks.bind(add_fc_time_range, view -> {
            fcTimeRangePicker.show(getChildFragmentManager(), "fcTimeRange");
        });
        ViewClicks.bind(add_fd_time_range, view -> {
            fdTimeRangePicker.show(getChildFragmentManager(), "fdTimeRange");
        });
        ViewClicks.bind(add_fc_day, view -> {
            fcEffectDatePicker.show(getChildFragmentManager(), "fcEffectDay");
        });
        ViewClicks.bind(add_fd_day, view -> {
            fdEffectDatePicker.show(getChildFragmentManager(), "fdEffectDay");
        });

        // Sending requires a connection. Otherwise the user is sent to the connect dialog.
        ViewClicks.bind(btn_cdsetting, (View v) -> {
            if (!connectionManager.isConnected()) {
                showConnectDialog();
            } else {
                // Commands are built lazily by the supplier lambda. The validator chains five
                // range checks with &&, so it stops at the first field out of range and reports
                // false.
                sendCommands(() ->
                        getForceChargeCommands(), false,
                        () ->
                                validateValueRange(cPowerLimit, R.string.label_charge_power_upper, R.string.hint_charge_power_upper)
                                        && validateValueRange(dPowerLimit, R.string.label_discharge_power_upper, R.string.hint_discharge_power_upper)
                                        && validateValueRange(eSCCurUpLimit, R.string.label_es_charge_cur_upper, R.string.hint_es_charge_cur_upper)
                                        && validateValueRange(fcSocLimit, R.string.label_fc_charge_soc_upper, R.string.hint_fc_discharge_soc_lower)
                                        && validateValueRange(fdSocLimit, R.string.label_fc_discharge_soc_lower, R.string.hint_fc_discharge_soc_lower)
                );
            }
        });
    }

    /**
     * No extra teardown is done here; releasing the stream subscriptions is left to
     * bindUntilNextQuery.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        super.initView();

        /**
         * 标题栏
         */
        toolbar_title.setText(R.string.title_set_force_charge);

        // Each of the four lists follows the same pattern: a vertical layout manager, an adapter
        // over a new empty list, an observer that toggles the parent's visibility, and a picker
        // that validates before adding.
        fc_time_range_container.setLayoutManager(new LinearLayoutManager(activity));
        fcTimeRangeAdapter = new TimeRangeAdapter(new ArrayList<>());
        // Only onChanged is overridden, so the parent's visibility updates only on whole-data-set
        // notifications, not on item-range notifications.
        fcTimeRangeAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (fcTimeRangeAdapter.getData().size() > 0) {
                    fc_time_range_container_parent.setVisibility(View.VISIBLE);
                } else {
                    fc_time_range_container_parent.setVisibility(View.GONE);
                }
            }
        });
        fc_time_range_container.setAdapter(fcTimeRangeAdapter);
        fcTimeRangePicker = new TimePickerDialogWrap2((startHour, startMinute, endHour, endMinute) -> {
            // Times are stored as minutes since midnight. For example, 08:30 to 17:15 becomes
            // start 510 and end 1035.
            TimeRange timeRange = new TimeRange(startHour * 60 + startMinute, endHour * 60 + endMinute);
            // A nonzero result from check is passed to alert as the message and the range is
            // discarded. Only 0 lets it be added.
            int ret = fcTimeRangeAdapter.check(timeRange.getStartTime(), timeRange.getEndTime());
            if (ret != 0) {
                alert(R.string.label_tip, ret, true);
            } else {
                fcTimeRangeAdapter.addData(timeRange);
            }
        });

        fd_time_range_container.setLayoutManager(new LinearLayoutManager(activity));
        fdTimeRangeAdapter = new TimeRangeAdapter(new ArrayList<>());
        fdTimeRangeAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (fdTimeRangeAdapter.getData().size() > 0) {
                    fd_time_range_container_parent.setVisibility(View.VISIBLE);
                } else {
                    fd_time_range_container_parent.setVisibility(View.GONE);
                }
            }
        });
        fd_time_range_container.setAdapter(fdTimeRangeAdapter);
        fdTimeRangePicker = new TimePickerDialogWrap2((startHour, startMinute, endHour, endMinute) -> {
            TimeRange timeRange = new TimeRange(startHour * 60 + startMinute, endHour * 60 + endMinute);
            int ret = fdTimeRangeAdapter.check(timeRange.getStartTime(), timeRange.getEndTime());
            if (ret != 0) {
                alert(R.string.label_tip, ret, true);
            } else {
                fdTimeRangeAdapter.addData(timeRange);
            }
        });

        /**
         * 生效日期：充电
         */
        fc_day_container.setLayoutManager(new LinearLayoutManager(activity));
        // Charge effect days use the same pattern, with EffectDate holding a weekday index and a
        // mode.
        fcEffectDateAdapter = new EffectDateAdapter(new ArrayList<>());
        fcEffectDateAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (fcEffectDateAdapter.getData().size() > 0) {
                    fc_day_container_parent.setVisibility(View.VISIBLE);
                } else {
                    fc_day_container_parent.setVisibility(View.GONE);
                }
            }
        });
        fc_day_container.setAdapter(fcEffectDateAdapter);
        // The picker supplies a weekday and a mode. check rejects an entry by returning nonzero,
        // which is shown in an alert, just as for time ranges.
        fcEffectDatePicker = new TimePickerDialogWrap3((weekday, effectMode) -> {
            EffectDate effectDate = new EffectDate(weekday, effectMode);
            int ret = fcEffectDateAdapter.check(effectDate);
            if (ret != 0) {
                alert(R.string.label_tip, ret, true);
            } else {
                fcEffectDateAdapter.addData(effectDate);
            }
        });
        /**
         * 生效日期：放电
         */
        fd_day_container.setLayoutManager(new LinearLayoutManager(activity));
        fdEffectDateAdapter = new EffectDateAdapter(new ArrayList<>());
        fdEffectDateAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (fdEffectDateAdapter.getData().size() > 0) {
                    fd_day_container_parent.setVisibility(View.VISIBLE);
                } else {
                    fd_day_container_parent.setVisibility(View.GONE);
                }
            }
        });
        fd_day_container.setAdapter(fdEffectDateAdapter);
        fdEffectDatePicker = new TimePickerDialogWrap3((weekday, effectMode) -> {
            EffectDate effectDate = new EffectDate(weekday, effectMode);
            int ret = fdEffectDateAdapter.check(effectDate);
            if (ret != 0) {
                alert(R.string.label_tip, ret, true);
            } else {
                fdEffectDateAdapter.addData(effectDate);
            }
        });
    }

    /**
     * Builds a single command for the battery power switch and the three limit fields. The field
     * text is read now, and the values are captured by the lambda and used when the command runs.
     */
    public List<Command> getBatPowerAdjustableCommands() {
        String chargePowerLimit = trimToString(cPowerLimit.getUnitText().toString());
        String dischargePowerLimit = trimToString(dPowerLimit.getUnitText().toString());
        String chargeCurrentLimit = trimToString(eSCCurUpLimit.getUnitText().toString());
        // Checked maps to 1 and unchecked to 2, matching the decoding in doQueryParams, where only
        // 1 means checked.
        String batPowerAdjustable = trimToString(btn_bat_power_adjustable.isChecked() ? 1 : 2);
        // Of the 23 positional arguments, only the 9th, 10th, 19th and 23rd carry values here
        // (charge power, discharge power, charge current, adjustable flag), and the rest are null.
        // Keep this order identical to the copy in getForceChargeCommands.
        Command command = () -> {
            return presenter.workModeSet2_500
                    (null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            chargePowerLimit,
                            dischargePowerLimit,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            chargeCurrentLimit,
                            null,
                            null,
                            null,
                            batPowerAdjustable
                    );
        };
        // A fresh list holding just this command is returned on each call.
        List<Command> commands = new ArrayList<Command>();
        commands.add(command);
        return commands;
    }

    /**
     * Turns the whole screen into two commands. Every value is read from the views and adapters at
     * call time and captured in the lambdas, so later edits do not change commands that have
     * already been built.
     */
    public List<Command> getForceChargeCommands() {
        /**
         * cd_setting
         */
        // 充电开启
        Integer fcOpen = this.fcOpen.isChecked() ? 1 : 0;
        // 周日充电生效模式
        Integer fcSunEnableMode = 0;
        // 周六充电生效模式
        Integer fcSatEnableMode = 0;
        // 周五充电生效模式
        Integer fcFriEnableMode = 0;
        // 周四充电生效模式
        Integer fcThuEnableMode = 0;
        // 周三充电生效模式
        Integer fcWenEnableMode = 0;
        // 周二充电生效模式
        Integer fcTusEnableMode = 0;
        // 周一充电生效模式
        Integer fcMonEnableMode = 0;
        // Each day starts at 0 and is overwritten by any adapter row for that weekday. If a
        // weekday appears twice, the later row wins, and an index outside 0 to 6 is ignored by the
        // switch.
        for (EffectDate effectDate : fcEffectDateAdapter.getData()) {
            switch (effectDate.getWeekday()) {
                case 0:
                    fcSunEnableMode = effectDate.getEffectMode();
                    break;
                case 1:
                    fcSatEnableMode = effectDate.getEffectMode();
                    break;
                case 2:
                    fcFriEnableMode = effectDate.getEffectMode();
                    break;
                case 3:
                    fcThuEnableMode = effectDate.getEffectMode();
                    break;
                case 4:
                    fcWenEnableMode = effectDate.getEffectMode();
                    break;
                case 5:
                    fcTusEnableMode = effectDate.getEffectMode();
                    break;
                case 6:
                    fcMonEnableMode = effectDate.getEffectMode();
                    break;
            }
        }
        // 充电SOC上限
        String fcSocLimit = trimToString(this.fcSocLimit.getUnitText().toString());
        // 放电开启
        Integer fdOpen = this.fdOpen.isChecked() ? 1 : 0;
        // 周日放电生效模式
        Integer fdSunEnableMode = 0;
        // 周六放电生效模式
        Integer fdSatEnableMode = 0;
        // 周五放电生效模式
        Integer fdFriEnableMode = 0;
        // 周四放电生效模式
        Integer fdThuEnableMode = 0;
        // 周三放电生效模式
        Integer fdWenEnableMode = 0;
        // 周二放电生效模式
        Integer fdTusEnableMode = 0;
        // 周一放电生效模式
        Integer fdMonEnableMode = 0;
        // The discharge days are decoded with the same index order. For example, rows (3,1) and
        // (5,2) give fdThuEnableMode 1 and fdTusEnableMode 2, with the others left at 0.
        for (EffectDate effectDate : fdEffectDateAdapter.getData()) {
            switch (effectDate.getWeekday()) {
                case 0:
                    fdSunEnableMode = effectDate.getEffectMode();
                    break;
                case 1:
                    fdSatEnableMode = effectDate.getEffectMode();
                    break;
                case 2:
                    fdFriEnableMode = effectDate.getEffectMode();
                    break;
                case 3:
                    fdThuEnableMode = effectDate.getEffectMode();
                    break;
                case 4:
                    fdWenEnableMode = effectDate.getEffectMode();
                    break;
                case 5:
                    fdTusEnableMode = effectDate.getEffectMode();
                    break;
                case 6:
                    fdMonEnableMode = effectDate.getEffectMode();
                    break;
            }
        }
        // 放电SOC下限
        String fdSocLimit = trimToString(this.fdSocLimit.getUnitText().toString());
        // These are the adapters' live lists, so they are serialized right away into JSON arrays,
        // one TimeRange.toJSONObject per entry, in display order.
        List<TimeRange> fcTimeRanges = this.fcTimeRangeAdapter.getData();
        List<TimeRange> fdTimeRanges = this.fdTimeRangeAdapter.getData();
        JSONArray fcTimeRangesJSON = new JSONArray();
        for (TimeRange timeRange : fcTimeRanges) {
            fcTimeRangesJSON.add(timeRange.toJSONObject());
        }
        JSONArray fdTimeRangesJSON = new JSONArray();
        for (TimeRange timeRange : fdTimeRanges) {
            fdTimeRangesJSON.add(timeRange.toJSONObject());
        }
        // The JSON strings and array sizes are computed before the lambda so that the ranges are
        // captured as they stand now. The ranges and their counts are sent as separate arguments.
        String fcSunEnable = trimToString(fcSunEnableMode);
        String fcSatEnable = trimToString(fcSatEnableMode);
        String fcFriEnable = trimToString(fcFriEnableMode);
        String fcThuEnable = trimToString(fcThuEnableMode);
        String fcWenEnable = trimToString(fcWenEnableMode);
        String fcTusEnable = trimToString(fcTusEnableMode);
        String fcMonEnable = trimToString(fcMonEnableMode);
        String fdSunEnable = trimToString(fdSunEnableMode);
        String fdSatEnable = trimToString(fdSatEnableMode);
        String fdFriEnable = trimToString(fdFriEnableMode);
        String fdThuEnable = trimToString(fdThuEnableMode);
        String fdWenEnable = trimToString(fdWenEnableMode);
        String fdTusEnable = trimToString(fdTusEnableMode);
        String fdMonEnable = trimToString(fdMonEnableMode);
        /**
         * 发送到DEV
         */
        Command command = () -> presenter.cdSetting(
                trimToString(fcOpen),
                fcSunEnable, fcSatEnable, fcFriEnable, fcThuEnable, fcWenEnable, fcTusEnable, fcMonEnable,
                fcSocLimit,
                trimToString(fdOpen),
                fdSunEnable, fdSatEnable, fdFriEnable, fdThuEnable, fdWenEnable, fdTusEnable, fdMonEnable,
                fdSocLimit,
                fcTimeRangesJSON.toJSONString(),
                fdTimeRangesJSON.toJSONString(),
                trimToString(fcTimeRangesJSON.size()),
                trimToString(fdTimeRangesJSON.size())
        );

        /**
         * workModeSet2
         */
        String chargePowerLimit = trimToString(cPowerLimit.getUnitText().toString());
        // The limit part repeats getBatPowerAdjustableCommands exactly, so sending the schedule
        // also resends the current limits and the adjustable flag.
        String dischargePowerLimit = trimToString(dPowerLimit.getUnitText().toString());
        String chargeCurrentLimit = trimToString(eSCCurUpLimit.getUnitText().toString());
        String batPowerAdjustable = trimToString(btn_bat_power_adjustable.isChecked() ? 1 : 2);
        // Same 23-argument layout as in getBatPowerAdjustableCommands, with values only in
        // positions 9, 10, 19 and 23.
        Command workModeCommand = () -> {
            return presenter.workModeSet2_500
                    (null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            chargePowerLimit,
                            dischargePowerLimit,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            chargeCurrentLimit,
                            null,
                            null,
                            null,
                            batPowerAdjustable
                    );
        };
        List<Command> commands = new ArrayList<Command>();
        // The schedule command is added before the limit command, and the list keeps that order
        // for whoever runs it.
        commands.add(command);
        commands.add(workModeCommand);
        return commands;
    }
}
