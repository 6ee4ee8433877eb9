/*
 * Shows one day of power history as minute-by-minute line charts, with one chart choice for each
 * of the first four titles in the reportType string array. initData builds four ChartConfig
 * objects that differ only in title, color and gradient, then binds them to the chart container
 * and asks it for data. Every config fetches through the same presenter call, so which series to
 * draw is decided later in getPvPredictionSuccess. That method uses the position of the
 * container's current config in chartConfigs. chartConfigs must therefore be filled, in that
 * order, before any result is delivered.
 */
package com.lordetix.sehi.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import app.chart.ChartConfig;
import app.chart.FragmentHost;
import com.lordetix.inverter.R;
import com.lordetix.sehi.base.BaseFragment;
import com.lordetix.sehi.core.entity.httpEntity.RepReportBean;
import com.lordetix.sehi.core.entity.httpEntity.ReqPcsPowerHistory;
import com.lordetix.sehi.ui.activity.RemoteDtuHomeA;
import com.lordetix.sehi.widget.mpChart.MyChartContainerView;
import com.lordetix.sehi.widget.mpChart.MyChartDateCycleEnum;
import com.lordetix.sehi.widget.mpChart.MyChartTypeEnum;

import app.chart.series.ChartDataSet;
import di.FragmentComponent;
import app.helper.DateUtils;
import app.helper.ViewClicks;
import app.localcontrol.settings.ReportPowerPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ReportPower extends BaseFragment<ReportPowerPresenter> implements FragmentHost{

    /**
     * Read from the "REPORTTYPE" argument in initData and passed unchanged to the container's
     * bindFragment; nothing else here reads it.
     */
    public int reportType;
    /**
     * List order is the series mapping used by getPvPredictionSuccess: index 0 PV, 1 battery, 2
     * load, 3 grid. It stays null until initData runs.
     */
    public List<ChartConfig> chartConfigs;

    /**
     * The bundle should carry an int under "REPORTTYPE", because initData unboxes that entry with
     * no default.
     */
    public static ReportPower newInstance(Bundle bundle) {
        ReportPower args = new ReportPower();
        if (bundle != null)
            args.setArguments(bundle);
        return args;
    }

    @BindView(R.id.toolbar_menu)
    public View toolbar_menu;
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.toolbar_back)
    public View toolbar_left;
    @BindView(R.id.toolbar_set)
    public View toolbat_right;
    @BindView(R.id.view_chartContainer)
    public MyChartContainerView view_chartContainer;

    /**
     * Routes one history result to the chart for the given callback id. If the current config is
     * shown as battery, indexOf gives 1 and getBatteryPowers is passed on. A config not in the
     * list gives -1 and hits default, so no data is set for that callback id.
     */
    public void getPvPredictionSuccess(ReqPcsPowerHistory reqPcsPowerHistory, int callbackId) {
        // The position of the shown chart config selects the data series
        switch (chartConfigs.indexOf(view_chartContainer.getCurChartConfig())) {
            case 0:
                view_chartContainer.setChartData(reqPcsPowerHistory.getPvPowers(), callbackId);
                break;

            case 1:
                view_chartContainer.setChartData(reqPcsPowerHistory.getBatteryPowers(), callbackId);
                break;
            case 2:
                view_chartContainer.setChartData(reqPcsPowerHistory.getLoadPowers(), callbackId);
                break;

            case 3:
                view_chartContainer.setChartData(reqPcsPowerHistory.getGridPowers(), callbackId);
                break;

            default:
                break;
        }
    }

    @Override
    public void initData() {
        // The cast unboxes the stored Integer, so a missing key throws here rather than falling
        // back to a value.
        reportType = (int) getArguments().get("REPORTTYPE");

        // Entries 0 to 3 are used below as both config and data-set titles, so the array needs at
        // least four items.
        String[] strings = requireContext().getResources().getStringArray(R.array.reportType);

        int pvColor = ContextCompat.getColor(getContext(), R.color.pink_2);
        Drawable pvGradient = ContextCompat.getDrawable(requireActivity(), R.drawable.gradient_chart_pink);

        // Builds a line chart over minutes of a day with one data set plotting RepReportBean
        // values in "W", labelled on x as HH:mm in the plant time zone. The display callback
        // appends units straight after y with no space. The fetch lambda sends the pair's first
        // element, the DTU id of the host activity (which must be a RemoteDtuHomeA for the cast to
        // succeed) and the callback id narrowed to int.
        ChartConfig pvConfig = new ChartConfig<>(strings[0],
                MyChartTypeEnum.LINE,
                MyChartDateCycleEnum.MIN_IN_DAY,
                Arrays.asList(new ChartDataSet<>(strings[0],
                        RepReportBean::getValue,
                        pvColor, pvColor, pvGradient)),
                null, null,
                "W",
                repReportBean -> DateUtils.millis2StringByPlantTimeZone(repReportBean.getTime(), "HH:mm"),
                (index, x, y, units, param) -> view_chartContainer.getDisplayValueView().setText(String.format(Locale.CHINA, activity.getString(R.string.report_day_power), x, y + units)),
                (pair, callbackId) ->
                        presenter.fetchPcsPowerHistory(pair.first,
                                ((RemoteDtuHomeA) requireActivity()).dtuInfo.getReqDtu().getId(),
                                (int) callbackId)
        );

        // Same arguments as pvConfig except title index 1, color and gradient; the identical fetch
        // means the request itself does not depend on which config is shown.
        int batteryChargeColor = ContextCompat.getColor(getContext(), R.color.chart_blue_1);
        Drawable batteryChargeGradient = ContextCompat.getDrawable(requireActivity(), R.drawable.gradient_chart_blue);
        ChartConfig batteryConfig = new ChartConfig<>(strings[1],
                MyChartTypeEnum.LINE,
                MyChartDateCycleEnum.MIN_IN_DAY,
                Arrays.asList(new ChartDataSet<>(strings[1],
                        RepReportBean::getValue,
                        batteryChargeColor, batteryChargeColor, batteryChargeGradient)),
                null, null,
                "W",
                repReportBean -> DateUtils.millis2StringByPlantTimeZone(repReportBean.getTime(), "HH:mm"),
                (index, x, y, units, param) -> view_chartContainer.getDisplayValueView().setText(String.format(Locale.CHINA, activity.getString(R.string.report_day_power), x, y + units)),
                (pair, callbackId) ->
                        presenter.fetchPcsPowerHistory(pair.first,
                                ((RemoteDtuHomeA) requireActivity()).dtuInfo.getReqDtu().getId(),
                                (int) callbackId)
        );

        int loadColor = ContextCompat.getColor(getContext(), R.color.chart_theme_1);
        Drawable loadGradient = ContextCompat.getDrawable(requireActivity(), R.drawable.gradient_chart_theme);
        ChartConfig loadConfig = new ChartConfig<>(strings[2],
                MyChartTypeEnum.LINE,
                MyChartDateCycleEnum.MIN_IN_DAY,
                Arrays.asList(new ChartDataSet<>(strings[2],
                        RepReportBean::getValue,
                        loadColor, loadColor, loadGradient)),
                null, null,
                "W",
                repReportBean -> DateUtils.millis2StringByPlantTimeZone(repReportBean.getTime(), "HH:mm"),
                (index, x, y, units, param) -> view_chartContainer.getDisplayValueView().setText(String.format(Locale.CHINA, activity.getString(R.string.report_day_power), x, y + units)),
                (pair, callbackId) ->
                        presenter.fetchPcsPowerHistory(pair.first,
                                ((RemoteDtuHomeA) requireActivity()).dtuInfo.getReqDtu().getId(),
                                (int) callbackId)
        );

        int gridColor = ContextCompat.getColor(getContext(), R.color.chart_yellow_1);
        Drawable gridGradient = ContextCompat.getDrawable(requireActivity(), R.drawable.gradient_chart_yellow);
        ChartConfig gridConfig = new ChartConfig<>(strings[3],
                MyChartTypeEnum.LINE,
                MyChartDateCycleEnum.MIN_IN_DAY,
                Arrays.asList(new ChartDataSet<>(strings[3],
                        RepReportBean::getValue,
                        gridColor, gridColor, gridGradient)),
                null, null,
                "W",
                repReportBean -> DateUtils.millis2StringByPlantTimeZone(repReportBean.getTime(), "HH:mm"),
                (index, x, y, units, param) -> view_chartContainer.getDisplayValueView().setText(String.format(Locale.CHINA, activity.getString(R.string.report_day_power), x, y + units)),
                (pair, callbackId) ->
                        presenter.fetchPcsPowerHistory(pair.first,
                                ((RemoteDtuHomeA) requireActivity()).dtuInfo.getReqDtu().getId(),
                                (int) callbackId)
        );

        // Add order fixes the indices that getPvPredictionSuccess switches on; reordering these
        // lines swaps which series each title shows.
        chartConfigs = new ArrayList<>();
        chartConfigs.add(pvConfig);
        chartConfigs.add(batteryConfig);
        chartConfigs.add(loadConfig);
        chartConfigs.add(gridConfig);


        // Binding comes first so the container already holds the full config list when
        // requestChartData asks it to load.
        view_chartContainer.bindFragment(this, true,chartConfigs, reportType);
        view_chartContainer.requestChartData();

    }

    @Override
    public void initView() {

        toolbar_title.setText(R.string.reportFormTabPowerCurveTitle);
        // INVISIBLE keeps the right toolbar slot's space so the title does not shift, while GONE
        // removes the menu from layout entirely.
        toolbat_right.setVisibility(View.INVISIBLE);
        toolbar_menu.setVisibility(View.GONE);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_power;
    }

    @Override
    public void afterInitView() {
    }

    @Override
    public void injectComponent(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    /**
     * Passes null for the callback id so the container still receives an answer for a failed
     * request.
     */
    public void fetchEndBatterySocFailed(int callbackId) {
        view_chartContainer.setChartData(null, callbackId);
    }

    @Override
    public void initListener() {
        // The back toolbar view pops this fragment off the stack.
        ViewClicks.bind(toolbar_left, v -> pop());
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }
}
