/*
 * Builds three one-day line charts (battery SOC, PCS active power and meter power), hands them to
 * the chart container, and feeds view-model responses back into it. initData calls initChart,
 * which reads the starting chart from the fragment arguments, builds the configs, binds them to
 * the container and asks it to load data. When the container needs data, the current config's
 * ValueCallback calls the shared chart requester. The result comes back through the LiveData
 * observed in initViewObservable, which writes it into the container. The PCS and meter charts
 * share one request, so the observer picks the right list by the config's position in
 * myChartConfigs.
 */
package com.lordetix.sehi.ui.remote.cabinet215.chart;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.mvvm.BaseFragment;
import com.lordetix.sehi.base.mvvm.VMFactory;
import com.lordetix.sehi.core.entity.httpEntity.RepReportBean;
import com.lordetix.sehi.core.entity.httpEntity.resp.RespPcsMeterChartData;
import com.lordetix.sehi.databinding.FragmentRemoteCabinet215ChartBinding;
import com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215AVM;
import com.lordetix.sehi.widget.mpChart.MyChartDateCycleEnum;
import com.lordetix.sehi.widget.mpChart.MyChartTypeEnum;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.chart.ValueCallback;
import app.chart.ChartConfig;
import app.chart.FragmentHost;
import app.chart.SelectionCallback;
import app.chart.ValueTransformer;

import app.chart.series.ChartDataSet;

public class RemoteCabinet215ChartF extends BaseFragment<FragmentRemoteCabinet215ChartBinding, RemoteCabinet215AVM> implements FragmentHost {

    /**
     * Argument key whose value must be stored as an Integer; initChart unboxes it and hands it to
     * bindFragment as the starting chart.
     */
    public static final String INTENT_CHART_TYPE = "INTENT_CHART_TYPE";

    /**
     * Filled from the arguments in initChart, so it keeps its 0 default until initChart runs.
     */
    public int curReportType = 0;
    /**
     * Fixed order: SOC, PCS, meter; the pcs/meter observer compares the current config against
     * indices 1 and 2, so the order here and in initChart must match.
     */
    private List<ChartConfig> myChartConfigs;

    @Override
    public void initData() {
        super.initData();
        initChart();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // SOC responses need no filtering: the pair's list and second value go straight into the
        // container, whichever config is active.
        viewModel.chartRequester.socChartEvent.observe(this, p -> {
            binding.chartContainer.setChartData(p.first, p.second);
        });


        // One pcs/meter response carries both series. The branch keeps only the list for the chart
        // now shown, matched by its position in myChartConfigs. While the SOC chart is shown, the
        // response is dropped. myChartConfigs must already be set by initChart when a response
        // arrives, or this line throws. A failed request brings a null report, which clears the
        // chart.
        viewModel.chartRequester.pcsMeterChartEvent.observe(this, p -> {
            if (binding.chartContainer.getCurChartConfig().equals(myChartConfigs.get(1))) {
                // ---- pcs_meter_chart
                RespPcsMeterChartData pcsMeterChartData = p.first;
                List<RepReportBean> pcsPowers = pcsMeterChartData == null ? null : pcsMeterChartData.getPcsPowers();
                binding.chartContainer.setChartData(pcsPowers, p.second);
            } else if (binding.chartContainer.getCurChartConfig().equals(myChartConfigs.get(2))) {
                // ---- pcs_meter_chart
                RespPcsMeterChartData pcsMeterChartData = p.first;
                List<RepReportBean> meterPowers = pcsMeterChartData == null ? null : pcsMeterChartData.getMeterPowers();
                binding.chartContainer.setChartData(meterPowers, p.second);
            }

        });
    }

    @Override
    public RemoteCabinet215AVM initViewModel() {
        // The view model is created with the host activity rather than this fragment; the chart
        // requester and deepInfo come from it.
        return VMFactory.createVM(getActivity(), RemoteCabinet215AVM.class);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_remote_cabinet215_chart;
    }

    @Override
    public int initVariableId() {
        return 2;
    }


    public void initChart() {
        // Throws if the arguments are missing or the key is absent (unboxing null), or if the
        // stored value is not an Integer.
        curReportType = (int) getArguments().get(INTENT_CHART_TYPE);
        String[] reportType = requireContext().getResources().getStringArray(R.array.reportType);

        // ============== soc
        @ColorInt int socColor = ContextCompat.getColor(getContext(), R.color.pink_2);
        Drawable socFillGradient = ContextCompat.getDrawable(requireActivity(), R.drawable.gradient_chart_pink);
        String labelSoc = getString(R.string.label_socStat);
        // The same value-to-float transformer pattern is used by all three series: each bean's
        // value becomes the y value, and one colour fills both colour parameters.
        ChartDataSet<RepReportBean, Float> chartDataSet = new ChartDataSet<>(labelSoc
                , (ValueTransformer<RepReportBean, Float>) b -> b.getValue()
                , socColor
                , socColor
                , socFillGradient
        );
        List<ChartDataSet<RepReportBean, Float>> chartDataSets1 = Arrays.asList(
                chartDataSet
        );

        // Each point's x label is its timestamp formatted as hour and minute in the plant's time
        // zone, so a reading at 14:05 plant time is labelled "14:05".
        ValueTransformer<RepReportBean, String> labelTrans = new ValueTransformer<RepReportBean, String>() {
            @Override
            public String doTrans(RepReportBean rep) {
                return app.helper.DateUtils.millis2StringByPlantTimeZone(rep.getTime(), "HH:mm");
            }
        };
        // On point selection, the day SOC template gets the label and the value joined to the unit
        // as text, e.g. 56.5 with "%" gives "56.5%", and the result is shown in the container's
        // display view.
        SelectionCallback callback = new SelectionCallback() {
            @Override
            public void call(int selectIndex, String label, float value, String unit, Object rawObject) {
                String template = getString(R.string.report_day_soc);
                binding.chartContainer.getDisplayValueView()
                        .setText(String.format(Locale.CHINA, template, label, value + unit));
            }
        };
        // Only the first string of the pair is sent; the second is ignored. The index is passed
        // through so the response can be matched to the request.
        ValueCallback valueCallback = new ValueCallback<Pair<String, String>>() {
            @Override
            public void call(Pair<String, String> value, int index) {
                // deepInfo and its request DTU must be set by the time the container asks for
                // data, or this call throws.
                viewModel.chartRequester.requestSocChartData(value.first, viewModel.deepInfo.getReqDtu().getId(), index);
            }
        };
        // SOC config: a single line series over minutes in one day, with "%" as the unit string.
        ChartConfig socChartConfig = new ChartConfig(
                labelSoc
                , MyChartTypeEnum.LINE
                , MyChartDateCycleEnum.MIN_IN_DAY
                , chartDataSets1
                , null
                , null
                , "%"
                , labelTrans
                , callback
                , valueCallback
        );
        // ============== pcs
        @ColorInt int pcsColor = ContextCompat.getColor(getContext(), R.color.chart_blue_1);
        Drawable activeFillGradient = ContextCompat.getDrawable(requireActivity(), R.drawable.gradient_chart_blue);
        String labelActiveCal = getString(R.string.label_pcaActiveStat);
        ChartDataSet<RepReportBean, Float> activeCalChartDataSet = new ChartDataSet<>(labelActiveCal
                , (ValueTransformer<RepReportBean, Float>) b -> b.getValue()
                , pcsColor
                , pcsColor
                , activeFillGradient
        );
        // A raw list, unlike the typed SOC list, so the ChartConfig constructor must accept
        // either.
        List<ChartDataSet> chartDataSets2 = Arrays.asList(
                activeCalChartDataSet
        );
        ValueTransformer<RepReportBean, String> labelTrans2 = new ValueTransformer<RepReportBean, String>() {
            @Override
            public String doTrans(RepReportBean rep) {
                return app.helper.DateUtils.millis2StringByPlantTimeZone(rep.getTime(), "HH:mm");
            }
        };
        SelectionCallback callback2 = new SelectionCallback() {
            @Override
            public void call(int selectIndex, String label, float value, String unit, Object rawObject) {
                // The PCS and meter charts share the day-power template; only SOC uses its own.
                String template = getString(R.string.report_day_power);
                binding.chartContainer.getDisplayValueView()
                        .setText(String.format(Locale.CHINA, template, label, value + unit));
            }
        };
        ValueCallback valueCallback2 = new ValueCallback<Pair<String, String>>() {
            @Override
            public void call(Pair<String, String> value, int index) {
                // The PCS and meter configs call the same pcs/meter request. Both series come back
                // in one response, and the observer keeps the one for the chart now shown.
                viewModel.chartRequester.requestPcsMeterChartData(value.first, viewModel.deepInfo.getReqDtu().getId(), index);
            }
        };
        // PCS config: like SOC but with a "W" unit and the PCS label and colours.
        ChartConfig pcsChartConfig = new ChartConfig(
                labelActiveCal
                , MyChartTypeEnum.LINE
                , MyChartDateCycleEnum.MIN_IN_DAY
                , chartDataSets2
                , null
                , null
                , "W"
                , labelTrans2
                , callback2
                , valueCallback2
        );

// ============== meter
        @ColorInt int meterColor = ContextCompat.getColor(getContext(), R.color.chart_theme_1);
        Drawable meterFillGradient = ContextCompat.getDrawable(requireActivity(), R.drawable.gradient_chart_theme);
        String labelMeter = getString(R.string.label_tMeterStat);
        ChartDataSet<RepReportBean, Float> genChartDataSet = new ChartDataSet<>(labelMeter
                , (ValueTransformer<RepReportBean, Float>) b -> b.getValue()
                , meterColor
                , meterColor
                , meterFillGradient
        );
        List<ChartDataSet> chartDataSets3 = Arrays.asList(
                genChartDataSet
        );
        ValueTransformer<RepReportBean, String> labelTrans3 = new ValueTransformer<RepReportBean, String>() {
            @Override
            public String doTrans(RepReportBean rep) {
                return app.helper.DateUtils.millis2StringByPlantTimeZone(rep.getTime(), "HH:mm");
            }
        };
        SelectionCallback callback3 = new SelectionCallback() {
            @Override
            public void call(int selectIndex, String label, float value, String unit, Object rawObject) {
                String template = getString(R.string.report_day_power);
                binding.chartContainer.getDisplayValueView()
                        .setText(String.format(Locale.CHINA, template, label, value + unit));
            }
        };
        ValueCallback valueCallback3 = new ValueCallback<Pair<String, String>>() {
            @Override
            public void call(Pair<String, String> value, int index) {
                viewModel.chartRequester.requestPcsMeterChartData(value.first, viewModel.deepInfo.getReqDtu().getId(), index);
            }
        };
        // Meter config, built the same way as the PCS config with the meter label and colours.
        ChartConfig genChartConfig = new ChartConfig(
                labelMeter
                , MyChartTypeEnum.LINE
                , MyChartDateCycleEnum.MIN_IN_DAY
                , chartDataSets3
                , null
                , null
                , "W"
                , labelTrans3
                , callback3
                , valueCallback3
        );
        // Sets the index order the pcs/meter observer relies on; reordering this list breaks its
        // branch selection.
        myChartConfigs = Arrays.asList(socChartConfig, pcsChartConfig, genChartConfig);
        // Binds the configs and the starting chart from the arguments to the container, with this
        // fragment as host.
        binding.chartContainer.bindFragment(this, true, myChartConfigs, curReportType);
        // Starts the first load at once instead of waiting for user input; the result arrives
        // through the observers.
        binding.chartContainer.requestChartData();
    }
}
