/*
 * A container view that inflates a layout holding date controls, close and screenshot buttons, a
 * line chart and a bar chart, and shows one chart at a time. bindFragment attaches a host fragment
 * and can build a horizontal switcher of chart configs; configAndRequestChart makes a config
 * current, bumps reqIdentifier, resets the date display and shows and configures the matching
 * chart. requestChartData passes the displayed dates and the identifier to the config's
 * legendCallback; the host answers through setChartData with that identifier, and answers carrying
 * an older identifier are dropped. A current config must exist before data requests, pickers,
 * screenshots or incoming data are handled.
 */
package com.lordetix.sehi.widget.mpChart;

import android.Manifest;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.lordetix.inverter.R;
import com.lordetix.sehi.widget.mpChart.recycler.ChartTitleAdapter;

import app.chart.ChartConfig;
import app.chart.FragmentHost;

import app.helper.DateUtils;
import app.helper.GalleryImageSaver;
import app.helper.PickerFactory;
import app.helper.ViewClicks;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.lordetix.sehi.util.callback.CloseCallback;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import io.reactivex.functions.Consumer;

/**
 * 带日期选择、截图等控件的图表容器控件
 */
public class MyChartContainerView extends LinearLayout {

    /**
     * The range pair serves DAY_IN_MONTH configs and the single date with its arrows serves
     * MIN_IN_DAY; configAndRequestChart shows only the container that fits the current cycle.
     */
    private View view_dateRangePickerContainer;
    private TextView view_curDateRangeStart;
    private TextView view_curDateRangeEnd;
    private View view_datePickerContainer;
    private View view_lastDay;
    private View view_nextDay;
    private TextView view_curDate;
    private TextView view_curDisplayValue;
    private View view_close;
    private View view_displayValueContainer;

    private MyLineChart view_myLineChart;
    private MyBarChart view_myBarChart;
    /**
     * Day behind the single-date text; every handler that moves it also rewrites view_curDate, and
     * the next-day check reads the text, so the two must stay in step.
     */
    private Calendar calendar;
    private RecyclerView recycler_switchChart;
    private ChartTitleAdapter chartTitleAdapter;

    //绑定到的fragment
    private FragmentHost mFragment;

    /**
     * Created in bindFragment; the screenshot button uses it on API 23 to 28.
     */
    public RxPermissions rxPermissions;

    /**
     * Built on first use and reused, with its confirm listener attached only once.
     */
    private MaterialDatePicker datePicker;

    public Animation scaleToVisible;
    public Animation scaleToGone;

    private CloseCallback clickCloseCallback;

    private List<ChartConfig> totalChartConfigs;
    /**
     * Current config; saveScreenshot, showPickerView, requestChartData and setChartData
     * dereference it without a null check.
     */
    private ChartConfig curChartConfig;

    /**
     * Tag sent with each data request and compared against the identifier of each reply.
     */
    public int reqIdentifier = 0;
    private View view_screenshot;

    public MyChartContainerView(Context context) {
        this(context, null);
    }

    private void initListener() {
        //对单天查询控件，年历按钮，日期显示按钮设置监听事件，点击显示datePicker
        ViewClicks.bindViews(new ViewClicks.OnViewClickListener() {
            @Override
            public void onViewClick(View view) throws Exception {
                if (mFragment == null) {
                    return;
                }

                showPickerView();
            }
        }, new View[]{view_curDate, view_dateRangePickerContainer});

        //关闭按钮
        ViewClicks.bind(view_close, v -> {
            if (clickCloseCallback != null) {
                clickCloseCallback.onCall();
            }
        });

        //保存到相册
        ViewClicks.bind(view_screenshot, v -> {
            // Storage permission is requested only on API 23 to 28, and the image is saved only if
            // it is granted; other versions save directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                //保存多个图片要动态权限
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean v) throws Exception {
                        if (v) {
                            saveScreenshot();
                        }
                    }
                });
            } else {
                saveScreenshot();
            }
        });

        //上一天绑定监听事件，显示上一天的数据
        ViewClicks.bind(view_lastDay, v -> {
            if (mFragment == null) {
                return;
            }
            // Steps back one day and rewrites the text from the calendar, keeping both in step
            // before the new request.
            calendar.add(Calendar.DATE, -1);
            String dateString = DateUtils.getyyyyMMddByLocalTimeZone(calendar.getTime());
            view_curDate.setText(dateString);
            requestChartData();

        });

        //下一天绑定监听事件，显示下一天的数据
        ViewClicks.bind(view_nextDay, v -> {
            if (mFragment == null) {
                return;
            }
            //获取当前年月日与今日相比较，大于或等于（ >= ）则不跳转
            view_curDate.getText();
            // Both dates are split into year, month and day arrays and compared field by field;
            // the handler returns when the displayed day is today or later.
            int[] selectedDate = DateUtils.getArrayByDate(view_curDate.getText().toString());
            int[] todayDate = DateUtils.getArrayByDate(DateUtils.getyyyyMMddByLocalTimeZone(new Date()));
            if (selectedDate[0] > todayDate[0]) {
                return;
            }
            if (selectedDate[0] == todayDate[0] && selectedDate[1] > todayDate[1]) {
                return;
            }
            if (selectedDate[0] == todayDate[0] && selectedDate[1] == todayDate[1]) {
                if (selectedDate[2] >= todayDate[2]) {
                    return;
                }
            }
            // Reached only for a day before today; a selected {Y, M, D-1} against today {Y, M, D}
            // passes all three checks and moves forward one day.
            calendar.add(Calendar.DATE, 1);
            String dateString = DateUtils.getyyyyMMddByLocalTimeZone(calendar.getTime());
            view_curDate.setText(dateString);
            requestChartData();

        });
    }

    /**
     * 根据图表共有参数获取图表
     */
    private void requestChartData(ChartConfig config, Pair<String, String> timeRange) {
        // With no current config there is nothing to request.
        if (config == null) {
            return;
        }
        // The host receives the date pair and the current identifier, and is expected to pass the
        // identifier back to setChartData.
        config.legendCallback.call(timeRange, reqIdentifier);
    }

    private void showDatePickerView() {
        if (datePicker == null) {
            datePicker = PickerFactory.createDatePicker();
            datePicker.addOnPositiveButtonClickListener(selection -> {
                if (view_curDate != null) {
                    // The picker's selection is UTC midnight; converting keeps the chosen calendar
                    // date in the local time zone.
                    Date day = utcDayToLocalDate((Long) selection);
                    String dateString = DateUtils.getyyyyMMddByLocalTimeZone(day);
                    calendar.setTime(day);
                    view_curDate.setText(dateString);
                    requestChartData();
                }
            });
        }

        if (mFragment != null) {
            // Both pickers share this tag, so a new picker is shown only while none is attached to
            // the host.
            Fragment fragment = mFragment.getChildFragmentManager().findFragmentByTag("datePickerTag");
            if (fragment == null) {
                datePicker.show(mFragment.getChildFragmentManager(), "datePickerTag");
            }
        }
    }

    /**
     * 将容器绑定到fragment
     *
     * @param configs        显示可切换图表类型的横向recycler的列表
     * @param enableSwitcher 是否可以切换图表类型，recycler顶部
     * @param position       初始选择的图表类型
     */
    public void bindFragment(FragmentHost fragment, boolean enableSwitcher, List<ChartConfig> configs, int position) {
        // A null host is ignored, leaving any earlier binding in place.
        if (fragment == null) {
            return;
        }
        mFragment = fragment;
        // The cast requires the FragmentHost to be a Fragment.
        rxPermissions = new RxPermissions((Fragment) fragment);
        // The switcher is built and a config made current only with all three conditions met;
        // otherwise the caller has to call configAndRequestChart itself.
        if (enableSwitcher && configs != null && position >= 0) {

            this.totalChartConfigs = configs;
            // 切换图表
            recycler_switchChart = findViewById(R.id.recycler_switchChart);
            recycler_switchChart.setVisibility(VISIBLE);
            chartTitleAdapter = new ChartTitleAdapter(fragment.getContext());
            List<String> titles = new ArrayList<>();
            for (ChartConfig config : configs) {
                titles.add(config.name);
            }
            chartTitleAdapter.setNewInstance(titles);
            chartTitleAdapter.setClickPosition(position);
            chartTitleAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    //设置标题与图表
                    configAndRequestChart(configs.get(position));
                    chartTitleAdapter.setClickPosition(position);
                    requestChartData();
                }
            });
            recycler_switchChart.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recycler_switchChart.setAdapter(chartTitleAdapter);
            recycler_switchChart.scrollToPosition(position);
            // Makes the initial config current and sends its first request.
            configAndRequestChart(configs.get(position));
        }
    }

    /**
     * 配置图表及右上角日期的显示
     */
    public void configAndRequestChart(ChartConfig config) {
        curChartConfig = config;
        // The identifier stays within 2 to 1000 after the first call: 999 becomes 1000, and 1000
        // is reset to 1 and then becomes 2.
        if (reqIdentifier == 1000) {
            reqIdentifier = 1;
        }
        reqIdentifier++;

        //各图表专有配置
        switch (config.dateCycle) {

            case DAY_IN_MONTH: //几天
                // The range always resets to today back to 7 days before today, so the request
                // covers 8 calendar days counting both ends.
                Calendar calendarEnd = Calendar.getInstance();
                view_curDateRangeEnd.setText(DateUtils.getyyyyMMddByLocalTimeZone(calendarEnd.getTimeInMillis()));
                calendarEnd.add(Calendar.DATE, -7);
                view_curDateRangeStart.setText(DateUtils.getyyyyMMddByLocalTimeZone(calendarEnd.getTimeInMillis()));

                view_datePickerContainer.setVisibility(View.GONE);
                view_dateRangePickerContainer.setVisibility(View.VISIBLE);
                break;

            case MIN_IN_DAY: //一天
                // The single date shows the calendar's day, so a day picked earlier is kept across
                // chart switches.
                view_curDate.setText(DateUtils.getyyyyMMddByLocalTimeZone(calendar.getTime()));

                view_datePickerContainer.setVisibility(View.VISIBLE);
                view_dateRangePickerContainer.setVisibility(View.GONE);
                break;
        }

        // Only the chart matching the config is shown, and only that one receives the config.
        switch (config.chartType) {
            case LINE:
                view_myLineChart.setVisibility(VISIBLE);
                view_myBarChart.setVisibility(GONE);
                view_myLineChart.configChart(config);
                break;
            case BAR:
                view_myLineChart.setVisibility(GONE);
                view_myBarChart.setVisibility(VISIBLE);
                view_myBarChart.configChart(config);
                break;
        }

        requestChartData();
    }

    //图表保存截图到被终手机相册
    public void saveScreenshot() {
        // Captures whichever chart matches the current config's type and saves it to the gallery.
        switch (curChartConfig.chartType) {
            case BAR:
                if (view_myBarChart != null) {
                    Bitmap bitmap = view_myBarChart.getChartBitmap();
                    GalleryImageSaver.saveImageToGallery(getContext(), bitmap);
                }
                break;
            case LINE:
                if (view_myLineChart != null) {
                    Bitmap bitmap = view_myLineChart.getChartBitmap();
                    GalleryImageSaver.saveImageToGallery(getContext(), bitmap);
                }
                break;
        }
    }

    /**
     * 设置图表数据源，并设置图表y轴单位
     */
    public void setChartData(List data, int identifier, String chartLabel) {
        // The unit is written into the current config before the data is applied, so the bar
        // chart's unit label, which reads the same config object, reflects it on this update.
        if (curChartConfig != null) {
            curChartConfig.unit = chartLabel;
        }
        setChartData(data, identifier);
    }

    public void showPickerView() {
        //日期选择弹窗
        switch (curChartConfig.dateCycle) {
            case MIN_IN_DAY:
                showDatePickerView();
                break;
            case DAY_IN_MONTH:
                showRangePickView();
                break;
        }
    }

    public void showRangePickView() {
        if (mFragment == null) {
            return;
        }
        // A picker that is still showing is dismissed before the range picker is shown.
        if (datePicker != null && datePicker.isVisible()) {
            datePicker.dismissNow();
        }
        // The displayed range texts are read back as UTC milliseconds to preselect the picker.
        long start = DateUtils.yyyyMMdd2MillisByUTCTimeZone(view_curDateRangeStart.getText().toString());
        long end = DateUtils.yyyyMMdd2MillisByUTCTimeZone(view_curDateRangeEnd.getText().toString());
        // A negative end is replaced with now and a negative start with 7 days earlier; if both
        // parse but start is after end, neither is replaced and they go to the picker as they are.
        if (start < 0 || end < 0 || start > end) {
            //默认末尾日期设为当天，初始日期设为7天前
            Calendar c = Calendar.getInstance();
            c.setTimeZone(TimeZone.getTimeZone("UTC"));
            if (end < 0) {
                end = c.getTimeInMillis();
            }
            if (start < 0) {
                c.add(Calendar.DATE, -7);
                start = c.getTimeInMillis();
            }
        }
        // A new range picker is built on each call, unlike the reused single-day picker.
        MaterialDatePicker rangePicker = PickerFactory.createDateRangePicker(start, end);
        rangePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Pair>() {

            @Override
            public void onPositiveButtonClick(Pair selection) {
                // Both ends are converted from UTC midnight to local dates before being written
                // back as text.
                view_curDateRangeStart.setText(DateUtils.getyyyyMMddByLocalTimeZone(utcDayToLocalDate((Long) selection.first)));
                view_curDateRangeEnd.setText(DateUtils.getyyyyMMddByLocalTimeZone(utcDayToLocalDate((Long) selection.second)));
                requestChartData();
            }
        });
        Fragment fragment = mFragment.getChildFragmentManager().findFragmentByTag("datePickerTag");
        if (fragment == null) {
            rangePicker.show(mFragment.getChildFragmentManager(), "datePickerTag");
        }
    }

    /**
     * Takes the UTC year, month and day of the millis and builds local midnight of that same date.
     * In a zone five hours behind UTC, a UTC midnight falls at 19:00 on the previous local day,
     * and using it directly would show the earlier date.
     */
    private static Date utcDayToLocalDate(long utcMillis) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(utcMillis);
        Calendar local = Calendar.getInstance();
        // Clearing first zeroes the time fields, so the result is exactly local midnight.
        local.clear();
        local.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH));
        return local.getTime();
    }


    public MyChartContainerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void requestChartData() {
        // 各个图表的数据源请求
        switch (curChartConfig.dateCycle) {
            case MIN_IN_DAY: //一天
                requestChartData(curChartConfig, new Pair<>(view_curDate.getText().toString(), view_curDate.getText().toString()));
                break;
            case DAY_IN_MONTH: //几天
                requestChartData(curChartConfig, new Pair<>(view_curDateRangeStart.getText().toString(), view_curDateRangeEnd.getText().toString()));
                break;
        }
    }

    public MyChartContainerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        reqIdentifier = 0;
        // The layout is inflated into this view, so the lookups below find children of the
        // container itself.
        LayoutInflater.from(context).inflate(R.layout.layout_chart_container, this, true);
        view_dateRangePickerContainer = findViewById(R.id.view_dateRangePickerContainer);
        view_curDateRangeStart = findViewById(R.id.view_curDateRangeStart);
        view_curDateRangeEnd = findViewById(R.id.view_curDateRangeEnd);
        view_datePickerContainer = findViewById(R.id.view_datePickerContainer);
        view_lastDay = findViewById(R.id.view_lastDay);
        view_nextDay = findViewById(R.id.view_nextDay);
        view_curDate = findViewById(R.id.view_curDate);
        view_curDisplayValue = findViewById(R.id.view_curHighlightXYValue);
        view_screenshot = findViewById(R.id.view_screenshot);
        view_close = findViewById(R.id.view_close);
        view_myLineChart = findViewById(R.id.view_myLineChart);
        view_myBarChart = findViewById(R.id.view_myBarChart);
        view_displayValueContainer = findViewById(R.id.view_displayValueContainer);
        // The first styleable attribute hides the close button when true.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyChartContainerView);
        boolean noClose = a.getBoolean(0, false);
        view_close.setVisibility(noClose ? GONE : VISIBLE);
        a.recycle();

        // Starts the single-day calendar at the current moment.
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        scaleToVisible = AnimationUtils.loadAnimation(getContext(), R.anim.scale_to_visible_anim);
        scaleToGone = AnimationUtils.loadAnimation(getContext(), R.anim.scale_to_gone_anim);
        // Runs after the views are found, because it binds listeners to them.
        initListener();
    }

    /**
     * @param identifier 图表请求的标识
     */
    public void setChartData(List date, int identifier) {
        // A reply carrying an older identifier belongs to a chart or date range that has since
        // changed, so it is dropped.
        if (reqIdentifier != identifier) { //请求的图表类型和当前显示的不一样，过滤
            return;
        }
        // The value display animates in when data arrives while it is hidden and animates out when
        // an empty or null list arrives while it is shown; otherwise its visibility is left alone.
        int originVisible = view_displayValueContainer.getVisibility();
        if (originVisible == GONE && date != null && date.size() > 0) {
            view_displayValueContainer.setVisibility(VISIBLE);
            view_displayValueContainer.startAnimation(scaleToVisible);
        }
        if (originVisible == VISIBLE && (date == null || date.size() <= 0)) {
            view_displayValueContainer.setVisibility(GONE);
            view_displayValueContainer.startAnimation(scaleToGone);
        }
        // Data goes only to the chart type of the current config, which is the visible one.
        switch (curChartConfig.chartType) {
            case LINE:
                view_myLineChart.setChartData(date);
                break;
            case BAR:
                view_myBarChart.setChartData(date);
                break;
        }
    }

    public ChartConfig getCurChartConfig() {
        return curChartConfig;
    }

    /**
     * 获取当前日期的textview
     */
    public TextView getCurDateView() {
        return view_curDate;
    }

    /**
     * 获取显示当前高亮值的textview
     */
    public TextView getDisplayValueView() {
        return view_curDisplayValue;
    }


    public void setClickCloseCallback(CloseCallback clickCloseCallback) {
        this.clickCloseCallback = clickCloseCallback;
    }
}
