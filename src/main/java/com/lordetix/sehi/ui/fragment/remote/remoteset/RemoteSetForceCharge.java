/*
 * Runs a settings screen that collects forced charge and discharge options for a remote device and
 * sends them as command type 18. initView builds four list adapters, two for time ranges and two
 * for effect dates. Each has a picker dialog that checks an entry through the adapter before
 * adding it, and an observer that hides the list's panel when the list is empty. initListener
 * makes the switches show or hide their panels, and makes the set button validate five numeric
 * fields and then pack every field, switch and list into a RemoteSetEntity for presenter.sendAll.
 * fillForm goes the other way, loading an entity's values back into the same widgets and lists.
 */
package com.lordetix.sehi.ui.fragment.remote.remoteset;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.EffectDate;
import com.lordetix.sehi.core.entity.TimeRange;
import com.lordetix.sehi.core.entity.httpEntity.remote.RemoteSetEntity;
import com.lordetix.sehi.ui.adapters.EffectDateAdapter;
import com.lordetix.sehi.ui.adapters.TimeRangeAdapter;
import com.lordetix.sehi.ui.fragment.TimePickerDialogWrap2;
import com.lordetix.sehi.ui.fragment.TimePickerDialogWrap3;
import com.lordetix.sehi.widget.MyUnitEditText;

import app.helper.ViewClicks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RemoteSetForceCharge extends AbstractRemoteSet {
    /**
     * Arguments are attached only when the bundle is non-null, so a null bundle leaves the
     * fragment with no arguments rather than an empty one.
     */
    public static RemoteSetForceCharge newInstance(Bundle args) {
        RemoteSetForceCharge fragment = new RemoteSetForceCharge();
        if (args != null) fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_remote_set_forced_charge;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Clicking a switch flips its checked state, and the change listeners registered below
        // react to that flip, so the click handlers and the visibility handlers work as a pair.
        ViewClicks.bind(fcOpen, v -> {
            fcOpen.setChecked(!fcOpen.isChecked());
        });
        ViewClicks.bind(fdOpen, v -> {
            fdOpen.setChecked(!fdOpen.isChecked());
        });
        ViewClicks.bind(btn_bat_power_adjustable, v -> {
            btn_bat_power_adjustable.setChecked(!btn_bat_power_adjustable.isChecked());
        });
        // Each switch shows its panel when checked and removes it from layout (GONE) when
        // unchecked. Because setChecked fires these listeners when the state changes, fillForm's
        // setChecked calls also update the panels once this method has run.
        fcOpen.setOnCheckedChangeListener((buttonView, isChecked) -> {
            fc_open_parent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        fdOpen.setOnCheckedChangeListener((buttonView, isChecked) -> {
            fd_open_parent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        btn_bat_power_adjustable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    bat_power_adjustable_parent.setVisibility(View.VISIBLE);
                } else {
                    bat_power_adjustable_parent.setVisibility(View.GONE);
                }
            }
        });
        // The four add buttons each open their own picker dialog, and the tags keep the charge and
        // discharge dialogs apart in the child fragment manager.
        ViewClicks.bind(add_fc_time_range, v -> {
            fcTimeRangePicker.show(getChildFragmentManager(), "fcTimeRange");
        });
        ViewClicks.bind(add_fd_time_range, v -> {
            fdTimeRangePicker.show(getChildFragmentManager(), "fdTimeRange");
        });
        ViewClicks.bind(add_fc_day, v -> {
            fcDayPicker.show(getChildFragmentManager(), "fcEffectDay");
        });
        ViewClicks.bind(add_fd_day, v -> {
            fdDayPicker.show(getChildFragmentManager(), "fdEffectDay");
        });
        ViewClicks.bind(btn_set, v -> {
            // The first lambda chains the five range checks with &&, so evaluation stops at the
            // first field that fails. Each check gets the field plus its label and hint string
            // resources. The second lambda builds and sends the entity.
            sendCommand(18, () -> validateValueRange(cPowerLimit, R.string.label_charge_power_upper, R.string.hint_charge_power_upper)
                    && validateValueRange(dPowerLimit, R.string.label_discharge_power_upper, R.string.hint_discharge_power_upper)
                    && validateValueRange(eSCCurUpLimit, R.string.label_es_charge_cur_upper, R.string.hint_es_charge_cur_upper)
                    && validateValueRange(fcSocLimit, R.string.label_fc_charge_soc_upper, R.string.hint_fc_discharge_soc_lower)
                    && validateValueRange(fdSocLimit, R.string.label_fc_discharge_soc_lower, R.string.hint_fc_discharge_soc_lower)
            , () -> {
                // 强制充放电
                boolean toBatPowerAdjustable = btn_bat_power_adjustable.isChecked();
                // The switch maps to 1 when checked and 2 when not. fillForm reverses this by
                // testing for 1, so any other stored value leaves the switch off.
                int batPowerAdjustable = toBatPowerAdjustable ? 1 : 2;
                // Numeric fields are sent as text passed through trimToString, not as parsed
                // numbers.
                String cPowerLimit_s = trimToString(cPowerLimit.getUnitText().toString());
                String dPowerLimit_s = trimToString(dPowerLimit.getUnitText().toString());
                String eSCCurUpLimit_s = trimToString(eSCCurUpLimit.getUnitText().toString());
                // Open flags are sent as 1 or 0, while fillForm treats any nonzero value as open.
                int fcOpen_i = fcOpen.isChecked() ? 1 : 0;
                int fdOpen_i = fdOpen.isChecked() ? 1 : 0;
                String fcSocLimit_s = trimToString(fcSocLimit.getUnitText().toString());
                // Effect dates are serialized straight from the adapter list by fastjson, while
                // time ranges go through listTimeRangeToString so that each range uses its own
                // toJSONObject form.
                String fcEffectDates_s = JSON.toJSONString(fcDayAdapter.getData());
                String fcTimeGap_s = listTimeRangeToString(fcTimeRangeAdapter.getData());
                String fdSocLimit_s = trimToString(fdSocLimit.getUnitText().toString());
                String fdEffectDates_s = JSON.toJSONString(fdDayAdapter.getData());
                String fdTimeGap_s = listTimeRangeToString(fdTimeRangeAdapter.getData());
                RemoteSetEntity entity = new RemoteSetEntity();
                entity.setBatPowerAdjustable(batPowerAdjustable);
                entity.setcPowerLimit(cPowerLimit_s);
                entity.setdPowerLimit(dPowerLimit_s);
                entity.seteSCCurUpLimit(eSCCurUpLimit_s);
                entity.setFcOpen(fcOpen_i);
                entity.setFdOpen(fdOpen_i);
                entity.setFcSocLimit(fcSocLimit_s);
                entity.setFcEffectDates(fcEffectDates_s);
                entity.setFcTimeGap(fcTimeGap_s);
                entity.setFdSocLimit(fdSocLimit_s);
                entity.setFdEffectDates(fdEffectDates_s);
                entity.setFdTimeGap(fdTimeGap_s);
                // The target id comes from dtuInfo. Command type 18 is set on the entity and also
                // passed to sendAll, getTipResId and sendCommand, so these values must change
                // together.
                entity.setDtuId(dtuInfo.getReqDtu().getId());
                entity.setCmdTypeId(18);
                presenter.sendAll(18, entity, getTipResId(18));
            });
        });
    }


    /**
     * Builds a JSON array from each range's toJSONObject, in list order. An empty list gives "[]".
     */
    private String listTimeRangeToString(List<TimeRange> trs) {
        JSONArray a = new JSONArray();
        for (TimeRange tr : trs) {
            a.add(tr.toJSONObject());
        }
        return a.toJSONString();
    }

    @Override
    public void initView() {
        super.initView();

        toolbar_title.setText(R.string.title_set_force_charge);
        // Sets the panel's starting visibility from the switch's current state, because the change
        // listener only fires on later changes.
        setViewsVisible(btn_bat_power_adjustable.isChecked(), bat_power_adjustable_parent);

        fc_time_range_container.setLayoutManager(new LinearLayoutManager(activity));
        // Each adapter starts on its own empty ArrayList, so the charge and discharge lists are
        // never shared.
        fcTimeRangeAdapter = new TimeRangeAdapter(new ArrayList<>());
        // onChanged hides the whole list panel when the adapter holds no items and shows it
        // otherwise. Only onChanged is overridden, so item-range notifications do not run this
        // code.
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
        // The picker reports start and end as hour and minute, and these are converted to minutes
        // since midnight; for example, 08:30 to 17:45 becomes 510 and 1065. check returns a string
        // resource id. 0 means the range is accepted and added; any other id is shown as an alert
        // instead.
        fcTimeRangePicker = new TimePickerDialogWrap2((hourOfDayStart, minuteStart, hourOfDayEnd, minuteEnd) -> {
            TimeRange i = new TimeRange(hourOfDayStart * 60 + minuteStart,
                    hourOfDayEnd * 60 + minuteEnd);
            @StringRes int desc = fcTimeRangeAdapter.check(i.getStartTime(), i.getEndTime());
            if(desc != 0){
                alert(R.string.label_tip, desc, true);
            }else {
                fcTimeRangeAdapter.addData(i);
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
        // Same flow as the charge picker, but the range is checked against and added to the
        // discharge list only.
        fdTimeRangePicker = new TimePickerDialogWrap2((hourOfDayStart, minuteStart, hourOfDayEnd, minuteEnd) -> {
            TimeRange i = new TimeRange(hourOfDayStart * 60 + minuteStart,
                    hourOfDayEnd * 60 + minuteEnd);
            @StringRes int desc = fdTimeRangeAdapter.check(i.getStartTime(), i.getEndTime());
            if(desc != 0){
                alert(R.string.label_tip, desc, true);
            }else {
                fdTimeRangeAdapter.addData(i);
            }
        });

        fc_day_container.setLayoutManager(new LinearLayoutManager(activity));
        fcDayAdapter = new EffectDateAdapter(new ArrayList<>());
        fcDayAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (fcDayAdapter.getData().size() > 0) {
                    fc_day_container_parent.setVisibility(View.VISIBLE);
                } else {
                    fc_day_container_parent.setVisibility(View.GONE);
                }
            }
        });
        fc_day_container.setAdapter(fcDayAdapter);
        // The picker returns two ints that are passed to EffectDate as year and month. The
        // adapter's check works as it does for time ranges: 0 adds the entry, and any other value
        // is a message resource that is shown as an alert.
        fcDayPicker = new TimePickerDialogWrap3((year, month) -> {
                    EffectDate reg = new EffectDate(year, month);
                    @StringRes int desc = fcDayAdapter.check(reg);
                    if(desc != 0){
                        alert(R.string.label_tip, desc, true);
                    }else {
                        fcDayAdapter.addData(reg);
                    }
                }
        );

        fd_day_container.setLayoutManager(new LinearLayoutManager(activity));
        fdDayAdapter = new EffectDateAdapter(new ArrayList<>());
        fdDayAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (fdDayAdapter.getData().size() > 0) {
                    fd_day_container_parent.setVisibility(View.VISIBLE);
                } else {
                    fd_day_container_parent.setVisibility(View.GONE);
                }
            }
        });
        fd_day_container.setAdapter(fdDayAdapter);
        fdDayPicker = new TimePickerDialogWrap3((year, month) -> {
            EffectDate reg = new EffectDate(year, month);
            @StringRes int desc = fdDayAdapter.check(reg);
            if(desc != 0){
                alert(R.string.label_tip, desc, true);
            }else {
                fdDayAdapter.addData(reg);
            }
        });
    }

    @Override
    public void updateVisibility(int hasControl) {

    }

    @Override
    public void fillForm(RemoteSetEntity entity) {
        cPowerLimit.setText(entity.getcPowerLimit());
        dPowerLimit.setText(entity.getdPowerLimit());
        eSCCurUpLimit.setText(entity.geteSCCurUpLimit());
        // 1 checks the switch, and 2 or any other value leaves it off, mirroring the 1/2 encoding
        // used by the send action.
        btn_bat_power_adjustable.setChecked(entity.getBatPowerAdjustable() == 1);
        fcOpen.setChecked(entity.getFcOpen() != 0);
        // The list is emptied before refilling so that repeated calls do not stack old entries.
        fcDayAdapter.getData().clear();

        // Only the flag values 1 and 2 produce an entry. For example, a Sun flag of 2 adds
        // EffectDate(0, 2), while 0 or any other value adds nothing.
        Set<Integer> date = new HashSet<>();
        date.add(1); date.add(2);
        // The first argument runs from 0 for the Sun flag to 6 for the Mon flag, in the order
        // below, and the flag value itself is kept as the second argument.
        if(date.contains(entity.getFcSunEnable())) fcDayAdapter.addData(new EffectDate(0, entity.getFcSunEnable()));
        if(date.contains(entity.getFcSatEnable())) fcDayAdapter.addData(new EffectDate(1, entity.getFcSatEnable()));
        if(date.contains(entity.getFcFriEnable())) fcDayAdapter.addData(new EffectDate(2, entity.getFcFriEnable()));
        if(date.contains(entity.getFcThuEnable())) fcDayAdapter.addData(new EffectDate(3, entity.getFcThuEnable()));
        if(date.contains(entity.getFcWenEnable())) fcDayAdapter.addData(new EffectDate(4, entity.getFcWenEnable()));
        if(date.contains(entity.getFcTusEnable())) fcDayAdapter.addData(new EffectDate(5, entity.getFcTusEnable()));
        if(date.contains(entity.getFcMonEnable())) fcDayAdapter.addData(new EffectDate(6, entity.getFcMonEnable()));
        fcSocLimit.setText(entity.getFcSocLimit());
        fdOpen.setChecked(entity.getFdOpen() != 0);
        fdDayAdapter.getData().clear();
        if(date.contains(entity.getFdSunEnable())) fdDayAdapter.addData(new EffectDate(0, entity.getFdSunEnable()));
        if(date.contains(entity.getFdSatEnable())) fdDayAdapter.addData(new EffectDate(1, entity.getFdSatEnable()));
        if(date.contains(entity.getFdFriEnable())) fdDayAdapter.addData(new EffectDate(2, entity.getFdFriEnable()));
        if(date.contains(entity.getFdThuEnable())) fdDayAdapter.addData(new EffectDate(3, entity.getFdThuEnable()));
        if(date.contains(entity.getFdWenEnable())) fdDayAdapter.addData(new EffectDate(4, entity.getFdWenEnable()));
        if(date.contains(entity.getFdTusEnable())) fdDayAdapter.addData(new EffectDate(5, entity.getFdTusEnable()));
        if(date.contains(entity.getFdMonEnable())) fdDayAdapter.addData(new EffectDate(6, entity.getFdMonEnable()));
        fdSocLimit.setText(entity.getFdSocLimit());
        // Both time range lists are cleared and then replaced wholesale from the entity's lists.
        fcTimeRangeAdapter.getData().clear();
        fdTimeRangeAdapter.getData().clear();
        fcTimeRangeAdapter.addData(entity.getFcTimeRanges());
        fdTimeRangeAdapter.addData(entity.getFdTimeRanges());

    }

    @BindView(R.id.bat_power_adjustable_parent)
    public View bat_power_adjustable_parent;
    @BindView(R.id.fc_open_parent)
    public View fc_open_parent;
    @BindView(R.id.fd_open_parent)
    public View fd_open_parent;
    @BindView(R.id.fc_time_range_container_parent)
    public View fc_time_range_container_parent;
    @BindView(R.id.fd_time_range_container_parent)
    public View fd_time_range_container_parent;
    @BindView(R.id.fc_day_container_parent)
    public View fc_day_container_parent;
    @BindView(R.id.fd_day_container_parent)
    public View fd_day_container_parent;

    @BindView(R.id.add_fc_time_range)
    public TextView add_fc_time_range;
    @BindView(R.id.add_fd_time_range)
    public TextView add_fd_time_range;
    @BindView(R.id.add_fc_day)
    public TextView add_fc_day;
    @BindView(R.id.add_fd_day)
    public TextView add_fd_day;


    @BindView(R.id.btn_bat_power_adjustable)
    public SwitchCompat btn_bat_power_adjustable;
    @BindView(R.id.cPowerLimit)
    public MyUnitEditText cPowerLimit;
    @BindView(R.id.dPowerLimit)
    public MyUnitEditText dPowerLimit;
    @BindView(R.id.eSCCurUpLimit)
    public MyUnitEditText eSCCurUpLimit;

    @BindView(R.id.fc_time_range_container)
    public RecyclerView fc_time_range_container;
    @BindView(R.id.fc_day_container)
    public RecyclerView fc_day_container;
    @BindView(R.id.fd_time_range_container)
    public RecyclerView fd_time_range_container;
    @BindView(R.id.fd_day_container)
    public RecyclerView fd_day_container;

    @BindView(R.id.fcOpen)
    public SwitchCompat fcOpen;
    @BindView(R.id.fcSocLimit)
    public MyUnitEditText fcSocLimit;
    @BindView(R.id.fdOpen)
    public SwitchCompat fdOpen;
    @BindView(R.id.fdSocLimit)
    public MyUnitEditText fdSocLimit;


    @BindView(R.id.btn_set)
    public TextView btn_set;


    /**
     * The pickers and adapters are null until initView assigns them, so the set button action and
     * fillForm need initView to have run first.
     */
    public TimePickerDialogWrap2 fcTimeRangePicker;
    public TimePickerDialogWrap2 fdTimeRangePicker;
    public TimePickerDialogWrap3 fcDayPicker;
    public TimePickerDialogWrap3 fdDayPicker;

    /**
     * The adapters hold the live lists that the send action serializes and that fillForm reloads.
     */
    public TimeRangeAdapter fcTimeRangeAdapter;
    public TimeRangeAdapter fdTimeRangeAdapter;
    public EffectDateAdapter fcDayAdapter;
    public EffectDateAdapter fdDayAdapter;
}
