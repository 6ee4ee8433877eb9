/*
 * Lets the user choose a work mode and keep a list of priced time periods, then sends both in one
 * command of type 16. initView creates the mode picker, the period adapter and the add dialog that
 * the click handlers and fillForm use, so it has to run before them. Periods are entered as hours
 * and minutes and stored as minutes since midnight. Each new or edited period is accepted only if
 * the adapter's check returns 0. fillForm replaces the mode and the whole period list with values
 * from a received entity.
 */
package com.lordetix.sehi.ui.fragment.remote.remoteset;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.TimeType;
import com.lordetix.sehi.core.entity.httpEntity.remote.RemoteSetEntity;
import com.lordetix.sehi.ui.adapters.TimeTypeAdapter;
import com.lordetix.sehi.ui.fragment.AbstractBaseSet;
import com.lordetix.sehi.ui.fragment.TimePickerDialogWrap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.helper.ViewClicks;

import com.bigkoo.pickerview.view.OptionsPickerView;

import com.orhanobut.logger.Logger;

public class RemoteSetWorkMode extends AbstractRemoteSet {

    @BindView(R.id.mode_type)
    public TextView mode_type;

    @BindView(R.id.add_price_time)
    public TextView add_price_time;

    @BindView(R.id.time_type_container)
    public RecyclerView time_type_container;

    @BindView(R.id.time_type_container_parent)
    public View time_type_container_parent;

    @BindView(R.id.btn_set)
    public View btn_set;

    /**
     * These four are created in initView and stay null until then.
     */
    public OptionsPickerView<String> modePicker;
    public TimeTypeAdapter timeTypeAdapter;
    public TimePickerDialogWrap timePickerDialog;
    public AbstractBaseSet.OptionsPickerListener optionPicker;

    /**
     * Arguments are attached only when non-null, so a null bundle leaves the fragment with no
     * arguments at all.
     */
    public static RemoteSetWorkMode newInstance(Bundle args) {
        RemoteSetWorkMode fragment = new RemoteSetWorkMode();
        if (null != args) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_remote_set_work_mode;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        super.initListener();

        ViewClicks.bind(mode_type, view -> {
            modePicker.show();
        });

        ViewClicks.bind(add_price_time, view -> {
            timePickerDialog.show(getChildFragmentManager(), "timePicker");
        });

        ViewClicks.bind(btn_set, view -> {
            // The same id is put into the entity and also used to look up the tip text passed to
            // the presenter.
            int cmdTypeId = 16;
            sendCommand(cmdTypeId, () -> {
                // The first lambda validates that mode_type has been filled in. The second builds
                // and sends the request.
                return validateTextField(mode_type);
            }, () -> {
                // The mode is read from the view's tag rather than its text. The tag must be
                // non-null and its string form a decimal integer, otherwise Integer.valueOf below
                // throws.
                Object tag = mode_type.getTag();
                List<Map> timeTypeArray = new ArrayList<>();
                List<TimeType> data = timeTypeAdapter.getData();
                // Periods are sent in the adapter's current order, each converted to a map by
                // toJSONObject.
                for (int i = 0; i < data.size(); i++) {
                    timeTypeArray.add(data.get(i).toJSONObject());
                }

                RemoteSetEntity entity = new RemoteSetEntity();
                entity.setStyle(Integer.valueOf(tag.toString()));
                entity.setElecPrice(timeTypeArray);
                // Requires dtuInfo to carry a requested device, since its id is read without a
                // null check.
                entity.setDtuId(dtuInfo.getReqDtu().getId());
                entity.setCmdTypeId(cmdTypeId);

                Logger.d("发送命令：" + entity);

                presenter.sendAll(cmdTypeId, entity, getTipResId(cmdTypeId));
            });
        });
    }

    // Maps the picker index to the work mode value sent to the device
    private SparseIntArray getWorkmodeMapping() {
        // Indices 0 to 3 map to index plus one; index 4 maps to 6, so the value 5 is never
        // produced. For example, picking the fifth option yields 6.
        SparseIntArray mapping = new SparseIntArray();
        mapping.put(0, 1);
        mapping.put(1, 2);
        mapping.put(2, 3);
        mapping.put(3, 4);
        mapping.put(4, 6);
        return mapping;
    }

    private void initOptionPickView() {
        // The mapping above covers only five indices, so it lines up with the first five entries
        // of this array.
        final List<String> options = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.work_model)));
        optionPicker = new OptionsPickerListener(mode_type, options, getWorkmodeMapping());

        modePicker = createOptionsPicker(options, R.string.label_work_mode, optionPicker);
    }

    @Override
    public void initView() {
        super.initView();

        toolbar_title.setText(R.string.label_workModeSet);

        initOptionPickView();

        time_type_container.setLayoutManager(new LinearLayoutManager(activity));
        timeTypeAdapter = new TimeTypeAdapter(new ArrayList<>());
        // Shows the period list's parent only while at least one period exists and hides it when
        // the list is empty.
        timeTypeAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (timeTypeAdapter.getData().size() > 0) {
                    time_type_container_parent.setVisibility(View.VISIBLE);
                } else {
                    time_type_container_parent.setVisibility(View.GONE);
                }
            }
        });
        time_type_container.setAdapter(timeTypeAdapter);
        timePickerDialog = new TimePickerDialogWrap(new TimePickerDialogWrap.OnTimeSelectListener() {
            @Override
            public void onOk(int type_price, int start_hour, int start_minute, int end_hour, int end_minute) {
                // Times become minutes since midnight, so 8:30 to 17:00 gives 510 and 1020. The
                // price type arrives as a zero-based picker index and is stored one higher.
                TimeType item = new TimeType(start_hour * 60 + start_minute, end_hour * 60 + end_minute, type_price + 1);

                // A result of 0 means the period is accepted. Any other value is used as the
                // message resource for the alert.
                int check = timeTypeAdapter.check(item.getStartTime(), item.getEndTime());
                if (check == 0) {
                    timeTypeAdapter.addData(item);
                } else {
                    alert(R.string.label_tip, check, true);
                }
            }
        });
        timeTypeAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                TimeType timeType = (TimeType) adapter.getItem(position);
                // Returns early if no item exists at the clicked position, so no dialog opens.
                if (null == timeType) {
                    return;
                }
                TimePickerDialogWrap dialog = new TimePickerDialogWrap(new TimePickerDialogWrap.OnTimeSelectListener() {
                    @Override
                    public void onOk(int type_price, int start_hour, int start_minute, int end_hour, int end_minute) {
                        // The old entry is removed first so the check does not compare the edited
                        // period against the entry it replaces.
                        timeTypeAdapter.removeAt(position);
                        TimeType item = new TimeType(start_hour * 60 + start_minute, end_hour * 60 + end_minute, type_price + 1);
                        int check = timeTypeAdapter.check(item.getStartTime(), item.getEndTime());
                        if (check == 0) {
                            timeTypeAdapter.addData(item);
                        } else {
                            // Overlapping period: restore the original entry
                            alert(R.string.label_tip, check, true);
                            // The original entry is appended back at the end of the list, so its
                            // position may differ from where it was.
                            timeTypeAdapter.addData(timeType);
                        }
                    }
                }, timeType.getElectricityTypeValue() - 1, timeType.getStartTime() / 60, timeType.getStartTime() % 60, timeType.getEndTime() / 60, timeType.getEndTime() % 60);
                dialog.show(getChildFragmentManager(), "timePicker");
            }
        });
    }

    @Override
    public void fillForm(RemoteSetEntity entity) {
        // The received style is handed to the picker listener to select the matching option.
        optionPicker.setSelectOptions(entity.getStyle());
        List<TimeType> data = timeTypeAdapter.getData();
        // The adapter's backing list is cleared in place, so the entity's periods replace the old
        // ones rather than being appended to them.
        data.clear();
        timeTypeAdapter.addData(entity.getTimeType());
    }

    @Override
    public void updateVisibility(int index) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
