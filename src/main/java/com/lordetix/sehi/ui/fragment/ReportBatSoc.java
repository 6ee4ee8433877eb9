/*
 * Shows battery SOC as a line chart over a day. initView sets up the toolbar and binds the chart
 * container, builds one "SOC" series that plots RepReportBean::getValue in pink with a gradient
 * fill, and creates the chart config if none exists yet. When the container asks for a date, the
 * presenter's questChartData receives that date, the host activity's DTU id and the date index.
 * The presenter then reports back through fetchBatterySocSuccess or fetchEndBatterySocFailed,
 * which hand the data, or null on failure, to the container for that viewType. X labels show as
 * HH:mm in the plant's time zone, and the unit is "%".
 */
package com.lordetix.sehi.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import app.chart.ChartConfig;
import app.chart.FragmentHost;
import app.chart.SelectionCallback;
import app.chart.ValueCallback;
import app.chart.ValueTransformer;
import app.helper.DateUtils;
import app.helper.ViewClicks;
import app.localcontrol.settings.BatterySocPresenter;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.BaseFragment;
import com.lordetix.sehi.core.entity.httpEntity.RepReportBean;
import com.lordetix.sehi.ui.activity.RemoteDtuHomeA;
import com.lordetix.sehi.widget.mpChart.MyChartContainerView;
import com.lordetix.sehi.widget.mpChart.MyChartDateCycleEnum;
import com.lordetix.sehi.widget.mpChart.MyChartTypeEnum;

import di.FragmentComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.chart.series.ChartDataSet;

public class ReportBatSoc extends BaseFragment<BatterySocPresenter> implements FragmentHost {
    @BindView(R.id.view_chartContainer)
    public MyChartContainerView view_chartContainer;
    @BindView(R.id.toolbar_back)
    public View toolbar_left;
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.toolbar_set)
    public View toolbat_right;
    @BindView(R.id.toolbar_menu)
    public View toolbar_menu;
    /**
     * The series list is rebuilt on each initView call.
     */
    public List<ChartDataSet<RepReportBean, Float>> chartSeries;
    /**
     * Created only when it is null, so later initView calls reuse the existing config.
     */
    public ChartConfig chartConfig;

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ViewClicks.bind(toolbar_left, (v) -> pop());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_battery_soc;
    }

    @Override
    public void afterInitView() {
    }

    @Override
    public void injectComponent(FragmentComponent component) {
        component.inject(this);
    }

    /**
     * Null args leave the fragment without arguments.
     */
    public static ReportBatSoc newInstance(Bundle args) {
        ReportBatSoc fragment = new ReportBatSoc();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void initView() {
        toolbar_title.setText(R.string.reportFormTabBatterySOCStatusTitle);
        toolbat_right.setVisibility(View.INVISIBLE);
        // The menu view is GONE and takes no space, while the right view is INVISIBLE and keeps
        // its slot.
        toolbar_menu.setVisibility(View.GONE);
        view_chartContainer.bindFragment(this, false, null, 0);
        chartSeries = new ArrayList<>();
        ChartDataSet<RepReportBean, Float> chartDataSet = new ChartDataSet<>("SOC", RepReportBean::getValue,
                ContextCompat.getColor(getContext(),R.color.pink_2),
                ContextCompat.getColor(getContext(),R.color.pink_2),
                ContextCompat.getDrawable(getContext(),R.drawable.gradient_chart_pink));
        chartSeries.add(chartDataSet);
        if (chartConfig == null) {
            chartConfig = new ChartConfig<>("SOC",
                    MyChartTypeEnum.LINE,
                    MyChartDateCycleEnum.MIN_IN_DAY,
                    chartSeries, null, null, "%", new ValueTransformer<RepReportBean, String>() {
                @Override
                public String doTrans(RepReportBean bean) {
                    // Turns each point's time into the x label, for example a point time to
                    // "14:30" in the plant time zone.
                    return DateUtils.millis2StringByPlantTimeZone(bean.getTime(), "HH:mm");
                }
            }, new SelectionCallback() {
                @Override
                public void call(int selectIndex, String xLabel, float value, String unit, Object obj) {
                    String format = activity.getString(R.string.report_day_soc);
                    // The float and unit are joined as text, so a value of 85.5 with "%" prints
                    // "85.5%" inside the report_day_soc format together with the x label.
                    view_chartContainer.getDisplayValueView().setText(String.format(Locale.CHINA, format, xLabel, value + unit));
                }
            }, new ValueCallback<Pair<String, String>>() {
                @Override
                public void call(Pair<String, String> date, int dateIndex) {
                    // The host activity must be RemoteDtuHomeA, or this cast throws
                    // ClassCastException; date.first is the date passed to the presenter, and
                    // dateIndex is passed along so the reply can be matched to its viewType.
                    presenter.questChartData(date.first, ((RemoteDtuHomeA) ReportBatSoc.this.getActivity()).dtuInfo.getReqDtu().getId(), dateIndex);
                }
            });
        }
        // Applies the config first, and only then is the first data request made.
        view_chartContainer.configAndRequestChart(chartConfig);
        view_chartContainer.requestChartData();
    }

    public void fetchBatterySocSuccess(List<RepReportBean> data, int viewType) {
        view_chartContainer.setChartData(data, viewType);
    }

    /**
     * Null data lets the container clear or mark that view's chart after a failed fetch.
     */
    public void fetchEndBatterySocFailed(int viewType) {
        view_chartContainer.setChartData(null, viewType);
    }

    @Override
    @Nullable
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                          @Nullable Bundle savedInstanceState) {
        android.view.View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }
}
