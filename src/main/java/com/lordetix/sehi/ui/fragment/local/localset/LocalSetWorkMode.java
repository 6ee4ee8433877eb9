/*
 * Lets the user read and change an inverter's work mode over a local connection, with a second
 * panel for editing time segments, each carrying an electricity type, which mode 4 validates
 * before sending. A query for "95" is answered through InverterDataHandler subjects. The reply
 * sets workMode, marks the matching option view via switchChecks and refills timeTypeAdapter; when
 * pcuVersion is 500 or more, a second WorkParam2 reply is awaited before the results are reported.
 * showTimeView shows the mode panel or the time panel, and the confirm button's text and action
 * depend on which one is shown and on workMode. On confirm, getWorkModeSettingCommands packs
 * workMode and the current segments into a single workModeSet call.
 */
package com.lordetix.sehi.ui.fragment.local.localset;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.FragmentPresenter;
import app.helper.DialogUtils;
import app.helper.ViewClicks;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.TimeType;
import com.lordetix.sehi.core.entity.WorkParam2;
import com.lordetix.sehi.core.entity.WorkParamMode;
import com.lordetix.sehi.localControl.InverterDataHandler;
import com.lordetix.sehi.ui.adapters.TimeTypeAdapter;
import com.lordetix.sehi.ui.fragment.TimePickerDialogWrap;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.localcontrol.settings.LocalSettingCommands;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * @Description: 工作模式
 */
public class LocalSetWorkMode extends AbstractlocalSet {

    /**
     * Bound by LocalSetWorkMode_ViewBinding; view_workmode_mode and view_workmode_time are the two
     * panels that showTimeView switches between.
     */
    @BindView(R.id.view_workmode_mode)
    public View      view_workmode_mode;
    @BindView(R.id.view_workmode_time)
    public View      view_workmode_time;
    @BindView(R.id.view_mode_default)
    public View      view_mode_default;
    @BindView(R.id.view_mode_chuneng)
    public View      view_mode_chuneng;
    @BindView(R.id.view_mode_weiwang)
    public View      view_mode_weiwang;
    @BindView(R.id.view_mode_fenggu)
    public View      view_mode_fenggu;
    @BindView(R.id.view_mode_accoupling)
    public View      view_mode_accoupling;
    @BindView(R.id.time_type_container)
    public RecyclerView      time_type_container;
    @BindView(R.id.time_type_container_parent)
    public View      time_type_container_parent;
    @BindView(R.id.add_price_time)
    public TextView  add_price_time;
    @BindView(R.id.btn_sure)
    public TextView  btnSure;

    /**
     * Option views in the order used as keys by getWorkmodeMapping, so index 0 is
     * view_mode_default and index 4 is view_mode_accoupling; filled in initView.
     */
    public View[] modeViews;

    /**
     * Current mode value, either 1, 2, 3, 4 or 6 from an option click, or whatever style the
     * inverter last reported; 4 is the mode whose segments are checked.
     */
    public int workMode;
    public TimePickerDialogWrap timePickerDialog;
    public TimeTypeAdapter      timeTypeAdapter;

    @Override
    public void onConnectionReady() {
        super.onConnectionReady();

        // Starts on the mode panel, with the button text that switchChecks uses for mode 4.
        showTimeView(false);

        btnSure.setText(R.string.control_time_setting);
    }

    /**
     * Maps option-view index to work mode value, and mode 5 has no view. switchChecks searches by
     * value, so mode 6 gives indexOfValue 4, then keyAt 4, then modeViews[4].
     */
    private SparseIntArray getWorkmodeMapping() {
        SparseIntArray mapping = new SparseIntArray();
        mapping.put(0, 1);
        mapping.put(1, 2);
        mapping.put(2, 3);
        mapping.put(3, 4);
        mapping.put(4, 6);
        return mapping;
    }

    @Override
    public void doQueryParams(QueryListener listener) {
        // The reply to this query arrives through workModeSubject, subscribed below. The
        // subscription lasts until the next query or until the view is destroyed.
        presenter.query("95");

        InverterDataHandler.workModeSubject.compose(this.bindUntilNextQuery())
                                               .observeOn(AndroidSchedulers.mainThread())
                                               .subscribe(new Consumer<WorkParamMode>() {
                                                   @Override
                                                   public void accept(WorkParamMode workParamMode) throws Exception {
                                                       ((LocalSettingCommands) getSessionForMode(LocalSetWorkMode.this)).workMode = workParamMode;

                                                       // The reported style becomes the current mode, and
                                                       // switchChecks then updates the selection and the
                                                       // button text to match.
                                                       workMode = workParamMode.getStyle();

                                                       switchChecks(workMode);

                                                       // The segment list is replaced rather than appended
                                                       // to, so a repeated query does not duplicate the
                                                       // segments.
                                                       timeTypeAdapter.getData().clear();
                                                       timeTypeAdapter.addData(workParamMode.getTimeType());

                                                       // When pcuVersion is below 500 the query completes
                                                       // here; from 500 up, completion waits for the
                                                       // WorkParam2 reply below, which reports this stored
                                                       // WorkParamMode along with it.
                                                       if (pcuVersion < 500) {
                                                           listener.onSuccess1(null, null, ((LocalSettingCommands) getSessionForModeResult(LocalSetWorkMode.this)).workMode);
                                                       }
                                                   }
                                               });

        if (pcuVersion >= 500) {
            InverterDataHandler.workParam2Subject.observeOn(AndroidSchedulers.mainThread())
                                                     .compose(this.bindUntilNextQuery())
                                                     .subscribe(new Consumer<WorkParam2>() {
                                                         @Override
                                                         public void accept(WorkParam2 workParam2) throws Exception {
                                                             ((LocalSettingCommands) getSessionForParams(LocalSetWorkMode.this)).workParam2 = workParam2;

                                                             listener.onSuccess1(null, null,
                                                                          ((LocalSettingCommands) getSessionForParamsResult(LocalSetWorkMode.this)).workMode,
                                                                          ((LocalSettingCommands) getSessionForParams2(LocalSetWorkMode.this)).workParam2);
                                                         }
                                                     });
        }
    }

    public static LocalSetWorkMode newInstance(Bundle b) {
        LocalSetWorkMode f = new LocalSetWorkMode();
        // Arguments are set only when a bundle is given.
        if (b != null) {
            f.setArguments(b);
        }
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_set_work_mode;
    }

    @Override
    public void initView() {
        super.initView();

        // The order here must match the keys of getWorkmodeMapping, or switchChecks highlights the
        // wrong option.
        modeViews = new View[]{ view_mode_default, view_mode_chuneng, view_mode_weiwang, view_mode_fenggu, view_mode_accoupling };

        toolbar_title.setText(R.string.label_workModeSet);

        time_type_container.setLayoutManager(new LinearLayoutManager(activity));

        timeTypeAdapter = new TimeTypeAdapter(new ArrayList<TimeType>());
        // Hides the segment list's container when the adapter reports a full data change with no
        // items left, and shows it otherwise.
        timeTypeAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                boolean hasItems = timeTypeAdapter.getData().size() > 0;
                if (hasItems) {
                    time_type_container_parent.setVisibility(View.VISIBLE);
                } else {
                    time_type_container_parent.setVisibility(View.GONE);
                }
            }
        });
        time_type_container.setAdapter(timeTypeAdapter);

        // Picker for adding a new segment, opened from add_price_time.
        timePickerDialog = new TimePickerDialogWrap(new TimePickerDialogWrap.OnTimeSelectListener() {
            @Override
            public void onOk(int typeIndex, int startHour, int startMinute, int endHour, int endMinute) {
                // Times are stored as minutes since midnight, and the picker's zero-based type
                // index is stored as a one-based value: 08:30 to 17:15 with index 0 gives 510,
                // 1035 and type 1.
                final TimeType timeType = new TimeType(startHour * 60 + startMinute,
                                                       endHour * 60 + endMinute,
                                                       typeIndex + 1);

                // check returns 0 when it accepts the range; any other value is a string resource
                // id, which is shown as the alert message.
                int result = timeTypeAdapter.check(timeType.getStartTime(), timeType.getEndTime());
                if (result != 0) {
                    alert(R.string.label_tip, result, true);
                } else {
                    timeTypeAdapter.addData(timeType);
                }
            }
        });

        timeTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                final TimeType item = (TimeType) adapter.getItem(position);
                if (item != null) {
                    // Reopens the picker preset from the item by reversing the conversion: a start
                    // of 510 gives hour 8 and minute 30, and type 1 gives index 0.
                    TimePickerDialogWrap dialog = new TimePickerDialogWrap(new TimePickerDialogWrap.OnTimeSelectListener() {
                        @Override
                        public void onOk(int typeIndex, int startHour, int startMinute, int endHour, int endMinute) {
                            // The old item is removed before check so it is not compared with its
                            // own range. If check fails, the old item is added back, so the list
                            // keeps exactly one of the two.
                            timeTypeAdapter.removeAt(position);

                            final TimeType timeType = new TimeType(startHour * 60 + startMinute,
                                                                   endHour * 60 + endMinute,
                                                                   typeIndex + 1);
                            int result = timeTypeAdapter.check(timeType.getStartTime(), timeType.getEndTime());
                            if (result != 0) {
                                alert(R.string.label_tip, result, true);

                                timeTypeAdapter.addData(item);
                            } else {
                                timeTypeAdapter.addData(timeType);
                            }
                        }
                    }, item.getElectricityTypeValue() - 1,
                                                                          item.getStartTime() / 60, item.getStartTime() % 60,
                                                                          item.getEndTime() / 60, item.getEndTime() % 60);

                    dialog.show(getChildFragmentManager(), "timePicker");
                }
            }
        });
    }

    @Override
    public void initListener() {
        // Refresh re-sends the query and stops the spinner at once, without waiting for the reply.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            queryParams();
            swipeRefreshLayout.setRefreshing(false);
        });
        ViewClicks.bind(toolbar_left, (view) -> requireActivity().onBackPressed());

        // Each option passes its work mode value, not its view index; the values 1, 2, 3, 4 and 6
        // match getWorkmodeMapping.
        ViewClicks.bind(view_mode_default, (view) -> switchChecks(1));
        ViewClicks.bind(view_mode_chuneng, (view) -> switchChecks(2));
        ViewClicks.bind(view_mode_weiwang, (view) -> switchChecks(3));
        ViewClicks.bind(view_mode_fenggu, (view) -> switchChecks(4));
        ViewClicks.bind(view_mode_accoupling, (view) -> switchChecks(6));

        ViewClicks.bind(add_price_time, (view) -> timePickerDialog.show(getChildFragmentManager(), "timePicker"));

        ViewClicks.bind(btnSure, (view) -> {
            // The checks run in this order: the connection, then, if re-query is enabled, whether
            // the query results are complete, then the panel logic.
            if (!connectionManager.isConnected()) {
                showConnectDialog();
            } else {
                if (isRequeryEnabled() && !checkQueryParams(queryResults)) {
                    DialogUtils.createConfirmDialog(activity, R.string.param_not_prepared, new DialogUtils.DialogListener() {
                        @Override
                        public void onOk(View v) {
                            queryParams();
                        }

                        @Override
                        public void OnCancel(View v) {
                        }
                    }).show();
                } else {
                    // Because && binds tighter than ||, this sends when the mode panel shows a
                    // mode other than 4, or whenever the time panel is shown. Mode 4 on the mode
                    // panel falls to the else branch and opens the time panel, so mode 4 takes two
                    // presses.
                    if (view_workmode_mode.isShown() && workMode != 4 ||
                        view_workmode_time.isShown()) {
                        int result = 0;
                        // The whole segment list is validated only for mode 4.
                        if (workMode == 4) {
                            result = timeTypeAdapter.check();
                        }
                        if (result == 0) {
                            sendCommands(() -> {
                                return getWorkModeSettingCommands();
                            }, false, (() -> {
                                // Validator run before sending: the mode must lie in 1..6,
                                // otherwise a tip asks the user to select a work mode.
                                if (workMode <= 6 && workMode >= 1) {
                                    return true;
                                } else {
                                    alert(R.string.label_tip, R.string.tip_please_select_work_mode, true);
                                    return false;
                                }
                            }));
                        } else {
                            alert(R.string.label_tip, result, true);
                        }
                    } else {
                        // First press in mode 4: switch to the time panel and relabel the button
                        // as the send button.
                        showTimeView(true);

                        btnSure.setText(R.string.btn_set);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    public List<Command> getWorkModeSettingCommands() {
        List<Command> commands;

        final Object workModeNew;

        commands = new ArrayList<>();
        // The mode and the segments are captured while the list is built, so the command sends
        // these values even if the screen changes before it runs.
        workModeNew = this.workMode;

        // Every segment in the adapter is serialized through TimeType.toJSONObject, whatever the
        // mode.
        final JSONArray content = new JSONArray();
        final List<TimeType> data = timeTypeAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            content.add(data.get(i).toJSONObject());
        }

        // A single command that calls workModeSet with the mode as a string and the segments as a
        // JSON array string, with every other argument null.
        commands.add(() -> {
            return presenter.workModeSet(trimToString(workModeNew),
                                         null,
                                         null,
                                         content.toJSONString(),
                                         null,
                                         null,
                                         null,
                                         null,
                                         null,
                                         null,
                                         null,
                                         null,
                                         null);
        });

        return commands;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back on the time panel returns to the mode panel and consumes the event; only on the
        // mode panel does it reach the base handling.
        if (view_workmode_mode.isShown()) {
            return super.onBackPressedSupport();
        } else {
            showTimeView(false);
            if (workMode == 4) {// 分时设置
                btnSure.setText(R.string.control_time_setting);
            }

            return true;
        }
    }

    /**
     * With isTime true the time panel is shown and the mode panel hidden, and the reverse when it
     * is false.
     */
    public void showTimeView(boolean isTime) {
        setViewsVisible(isTime, view_workmode_time);
        setViewsVisible(!isTime, view_workmode_mode);
    }

    /**
     * Stores the mode, then selects only its option view. A value in 1..6 with no view, such as 5,
     * leaves nothing selected; values outside 1..6 are stored as well.
     */
    public void switchChecks(int wModeIndex) {
        this.workMode = wModeIndex;

        // 清除所有的选中
        for (View view : modeViews) {
            view.setSelected(false);
        }

        // 设置选中状态
        if (wModeIndex <= 6 && wModeIndex >= 1) {
            SparseIntArray mapping = getWorkmodeMapping();
            int index = mapping.indexOfValue(wModeIndex);
            if (index >= 0) {
                int keyAt = mapping.keyAt(index);
                final View view = modeViews[keyAt];
                view.setSelected(true);
            }

        }

        // 更新Button的文本

        // 如果时间面板显示了,需要处理下
        if (view_workmode_time.isShown()) {
            // 非分时模式时隐藏时间面板,回到工作模式面板
            if (wModeIndex == 4) {// 分时设置,仅仅更新下按钮的文本即可
                // Mode 4 stays on the time panel, where the button sends.
                btnSure.setText(R.string.btn_set);
            } else {
                // Any other mode leaves the time panel, since segments are checked only for mode
                // 4.
                showTimeView(false);

                btnSure.setText(wModeIndex == 4 ? R.string.control_time_setting : R.string.btn_set);
            }
        } else {
            // 时间面板未显示时,仅更新按钮文本
            btnSure.setText(wModeIndex == 4 ? R.string.control_time_setting : R.string.btn_set);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Static accessors used by the anonymous subscribers. Each session getter returns the same
     * presenter, which the caller casts to LocalSettingCommands.
     */
    public static FragmentPresenter getSessionForMode(LocalSetWorkMode h) {
        return h.presenter;
    }

    public static int getWorkMode(LocalSetWorkMode h) {
        return h.workMode;
    }

    /**
     * Returns the value just assigned.
     */
    public static int setWorkMode(LocalSetWorkMode h, int w) {
        return h.workMode = w;
    }

    public static FragmentPresenter getSessionForModeResult(LocalSetWorkMode h) {
        return h.presenter;
    }

    public static FragmentPresenter getSessionForParams(LocalSetWorkMode h) {
        return h.presenter;
    }

    public static FragmentPresenter getSessionForParamsResult(LocalSetWorkMode h) {
        return h.presenter;
    }

    public static FragmentPresenter getSessionForParams2(LocalSetWorkMode h) {
        return h.presenter;
    }

}
