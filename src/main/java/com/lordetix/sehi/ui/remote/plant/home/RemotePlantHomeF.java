/*
 * Drives a plant's remote home screen: a toolbar popup for picking a plant, a grid of statistic
 * modules that opens a chart, an image banner and a list of collector devices. Becoming visible
 * starts the data flow: the presenter is asked for all plants and devices, the request repeats
 * every 15 s, and the user role is fetched if it is not yet known. The presenter replies through
 * the public callbacks here. getCurPlantSuccess leads to requestPlantModuleConfig, which fills the
 * grid. A grid click builds or reuses a cached ChartConfig, whose request lambda calls
 * requestChartData and ends in queryChartDataSuccess or queryChartDataFailed. The role decides
 * whether the lists allow device management, and every pending refresh or retry is dropped when
 * the screen becomes invisible.
 */
package com.lordetix.sehi.ui.remote.plant.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lordetix.inverter.R;
import app.chart.ChartConfig;
import app.chart.FragmentHost;
import app.chart.series.ChartDataSet;
import app.helper.DateUtils;
import app.helper.DisplayUtils;
import app.helper.SpUtils;
import app.helper.ViewClicks;
import app.localcontrol.settings.RemotePlantHomePresenter;
import com.lordetix.sehi.base.BaseFragment;
import com.lordetix.sehi.core.entity.httpEntity.ReqDtuInfo;
import com.lordetix.sehi.core.entity.httpEntity.ReqPlant;
import com.lordetix.sehi.core.entity.httpEntity.RespDtuDeepInfo;
import com.lordetix.sehi.core.entity.httpEntity.req.ReqHistoryChartDataParam;
import com.lordetix.sehi.core.entity.httpEntity.resp.RespHistoryChartData;
import com.lordetix.sehi.core.entity.httpEntity.resp.RespPlantHistoryData;
import com.lordetix.sehi.core.entity.httpEntity.resp.RespPlantStatModel;
import com.lordetix.sehi.core.menum.DtuInnerTypeEnum;
import com.lordetix.sehi.core.menum.DtuOuterTypeEnum;
import com.lordetix.sehi.core.menum.UserRoleType;
import di.FragmentComponent;
import com.lordetix.sehi.ui.activity.DtuAddActivity;
import com.lordetix.sehi.ui.activity.DtuAddSelectWifiActivity;
import com.lordetix.sehi.ui.activity.DtuEditActivity;
import com.lordetix.sehi.ui.activity.PlantInfoActivity;
import com.lordetix.sehi.ui.activity.RemoteDtuHomeA;
import com.lordetix.sehi.ui.activity.RemotePlantManagerA;
import com.lordetix.sehi.ui.activity.remoteStatModuleManager.RemoteStatModuleManager;
import com.lordetix.sehi.ui.adapter.StatModelAdapter;
import com.lordetix.sehi.ui.remote.bigua.RemoteBiguaA;
import com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215A;
import com.lordetix.sehi.ui.remote.plant.DtuListAdapter;
import com.lordetix.sehi.ui.remote.plant.PlantListAdapter;
import app.helper.DialogUtils;
import com.lordetix.sehi.util.GlideImageLoader;
import com.lordetix.sehi.util.callback.ClickCallback;
import com.lordetix.sehi.util.callback.CloseCallback;
import com.lordetix.sehi.widget.MaxHeightRecyclerView;
import com.lordetix.sehi.widget.MyFoldGoneCardView;
import com.lordetix.sehi.widget.MyRecyclerViewInScroll;
import com.lordetix.sehi.widget.gridviewForDrag.MyGridViewForScrollView;
import com.lordetix.sehi.widget.mpChart.MyChartContainerView;
import com.lordetix.sehi.widget.mpChart.MyChartDateCycleEnum;
import com.lordetix.sehi.widget.mpChart.MyChartTypeEnum;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 功能因人而异
 * 如果是电站主，则可以管理电站设备；
 * 如果是普通用户，则无法管理设备
 */
public class RemotePlantHomeF extends BaseFragment<RemotePlantHomePresenter> implements FragmentHost {

    /**
     * Stays null until getRoleTypeSuccess runs; onSupportVisible uses that null to decide whether
     * to ask for the role again.
     */
    public UserRoleType userRoleType;


    /**
     * 电站选择列表
     */
    @BindView(R.id.toolbar_plant_container)
    public View toolbar_plant_container;

    /**
     * Shows the current plant's name. It is also the anchor the plant popup drops down from.
     */
    @BindView(R.id.toolbar_plant)
    public TextView toolbar_plant;

    /**
     * 打开电站管理页
     */
    @BindView(R.id.rightBox)
    public View rightBox;

    /**
     * 图表区（模块项点击后展示图表）
     */
    @BindView(R.id.view_chartContainerCardView)
    public MyFoldGoneCardView view_chartContainerCardView;

    /**
     * Hosts the chart itself. Its getCurChartConfig() is compared by identity with the cached
     * configs to avoid refetching the same chart.
     */
    @BindView(R.id.view_chartContainerLayout)
    public MyChartContainerView view_chartContainerLayout;

    /**
     * 采集器刷新进度条
     */
    @BindView(R.id.progressbar_dtu)
    public ProgressBar progressbar_dtu;

    /**
     * 底部提示文本
     */
    @BindView(R.id.text_tip_left_swipe)
    public TextView text_tip_left_swipe;


    /**
     * 当前查看的电站id
     */
    public int currentPlantId;
    /**
     * Stays null until getAllPlantsSuccess runs and is set back to null by getAllPlantsFail. The
     * device footer click does nothing while it is null and asks the user to create a plant while
     * it is empty.
     */
    public List<ReqPlant> plantList;
    /**
     * getAllDtuSuccess replaces this with a new empty list before each fetch. The delete handler
     * removes rows from it by adapter position.
     */
    public List<RespDtuDeepInfo> dtuList;
    /**
     * Created in initData and shared by the device RecyclerView. Role changes and data updates go
     * through it.
     */
    public DtuListAdapter dtuListAdapter;

    /**
     * Feeds both the popup's station list and the role flag. It must exist before initPopup runs.
     */
    public PlantListAdapter plantListAdapter;
    /**
     * Built once in initPopup. It must exist before initListener attaches its dismiss listener.
     */
    public PopupWindow stationPopup;// 选择站点的窗体
    public MaxHeightRecyclerView stationList;
    //首页的模块展示
    @BindView(R.id.gridView_module)
    public MyGridViewForScrollView gridView_module;

    @BindView(R.id.inverter_recyclerview)
    public MyRecyclerViewInScroll inverterRecyclerView;

    @BindView(R.id.banner)
    public Banner mBanner;
    /**
     * Drawable resource ids shown in the banner, in this order.
     */
    public Integer[] bannerImages = {
            R.mipmap.banner1,
            R.mipmap.banner2,
            R.mipmap.banner3
    };
    /**
     * Shared module manager. The fragment feeds it module data and reads back the applied list
     * shown in the grid.
     */
    public RemoteStatModuleManager statModuleManager = RemoteStatModuleManager.getInstance();
    /**
     * Built during field initialization with this fragment as its host, so it exists before
     * initView attaches it to the grid.
     */
    public StatModelAdapter statModelAdapter = new StatModelAdapter(this);

    /**
     * Builds the plant chooser once. The popup is focusable and touchable outside, so a touch
     * outside the window closes it and fires the dismiss listener set in initListener.
     */
    private void initPopup() {
        View view = getLayoutInflater().inflate(R.layout.popup_station_layout, null);
        // The width is half the screen width in pixels, e.g. 1080 px gives 540 px. The height
        // wraps the list, which MaxHeightRecyclerView caps.
        stationPopup = new PopupWindow(view, DisplayUtils.getScreenWidth(activity) * 1 / 2, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so that outside touches can dismiss the popup.
        stationPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        stationPopup.setOutsideTouchable(true);
        stationPopup.setTouchable(true);
        stationList = (MaxHeightRecyclerView) view.findViewById(R.id.rv_station);
        stationList.setFocusable(false);
        stationList.setLayoutManager(new LinearLayoutManager(activity));
        // plantListAdapter must already exist here, so initData has to run before initView.
        stationList.setAdapter(plantListAdapter);
    }

    /**
     * 设置窗口背景变灰
     */
    private void setWindowGray(float alpha) {
        // Changing the alpha of the whole activity window dims everything behind the popup. A
        // value of 1.0 undoes it.
        WindowManager.LayoutParams params = requireActivity().getWindow().getAttributes();
        params.alpha = alpha;
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        requireActivity().getWindow().setAttributes(params);
    }

    /**
     * Toggles the plant chooser. Each call refreshes the adapter with the current plantList, which
     * may be null after a failed fetch.
     */
    private void showPopupWindow() {
        // The window is dimmed first even when the popup is about to close. The dismiss listener
        // then sets alpha back to 1.0, so closing ends undimmed.
        setWindowGray(0.5f);
        plantListAdapter.setData(plantList);
        if (stationPopup.isShowing()) {
            stationPopup.dismiss();
        } else {
            // Drops the popup below the plant name, shifted 20 dp toward the start edge.
            PopupWindowCompat.showAsDropDown(stationPopup, toolbar_plant, DisplayUtils.dp2px(activity, 20), 0, Gravity.START);
        }
    }


    /**
     * 定时刷新电站和采集器的间隔（15s）
     */
    public final
    int refreshIntervalMs = 15000;

    /**
     * 获取电站角色和账号角色出错后，延时重试
     */
    public final int retryIntervalMs = 10000;

    /**
     * Bound to the main looper, so both runnables below run on the UI thread. onSupportInvisible
     * clears everything posted to it at once.
     */
    public Handler handler4 = new Handler(Looper.getMainLooper());
    /**
     * Self-rescheduling refresh. Each run asks for plants and devices without the forced flag and
     * posts itself again 15 s later. The chain stops only when handler4's callbacks are removed.
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            //定时同步电站列表
            presenter.reqAllPlantsAndDtus(false);
            handler4.postDelayed(this, refreshIntervalMs);
        }
    };

    /**
     * Posted by getRoleTypeFail 10 s after a role failure. A failure during the retry posts it
     * again, so retries continue until a success or until the screen becomes invisible.
     */
    public Runnable retryRunnable = ()->{
        presenter.requestRoleId();
    };

    @Override
    public void afterInitView() {
    }

    /**
     * Cache of chart configs keyed by module code. Daily and total codes of the same measure map
     * to one shared instance.
     */
    public Map<String, ChartConfig> chartConfigs = new HashMap<>();

    /**
     * 请求图表数据
     */
    public void requestChartData(Pair<String, String> startAndEndTimeMill, long plantTimeZone, int chartDateEnumId) {
        ReqHistoryChartDataParam param = new ReqHistoryChartDataParam(
                (long) currentPlantId,
                startAndEndTimeMill.first,
                startAndEndTimeMill.second,
                plantTimeZone
        );
        presenter.questChartData(param, chartDateEnumId);
    }

    /**
     * 缓存显示的图表模块
     */
    public RespPlantStatModel selectedModel = null;

    /**
     * Returns the cached config for a module code or builds one. Each branch stores the new
     * instance under both the daily and the total code, so clicking "charge daily" and then
     * "charge total" returns the same object and the chart is not reconfigured. A code outside the
     * four pairs returns null. The time zone is captured by the request lambda when the config is
     * first built, and later calls with the same code keep that first value.
     */
    public ChartConfig getCurChartConfig(String code, long plantTimeZone) {
        ChartConfig curChartConfig = chartConfigs.get(code);
        int color2 = ContextCompat.getColor(getContext(), R.color.pink_2);
        // The colors and gradients are resolved on every call, even on a cache hit. Only the miss
        // path uses them.
        Drawable 渐变图_粉色_2 = ContextCompat.getDrawable(requireActivity(), R.drawable.gradient_chart_pink);
        int color3 = ContextCompat.getColor(getContext(), R.color.chart_blue_1);
        Drawable 渐变图_蓝色_1 = ContextCompat.getDrawable(requireActivity(), R.drawable.gradient_chart_blue);
        int color4 = ContextCompat.getColor(getContext(), R.color.chart_theme_1);
        Drawable 渐变图_蓝色2 = ContextCompat.getDrawable(requireActivity(), R.drawable.gradient_chart_theme);
        int color5 = ContextCompat.getColor(getContext(), R.color.chart_yellow_1);
        Drawable 渐变图_黄色 = ContextCompat.getDrawable(requireActivity(), R.drawable.gradient_chart_yellow);
        String string_label_charge = getString(R.string.label_chargeStat);
        String string_label_discharge = getString(R.string.label_dischargeStat);
        String string_label_save = getString(R.string.label_saveStat);
        String string_label_pv = getString(R.string.label_pvStat);
        String string_mode_price_top = getString(R.string.mode_price_top); // 尖
        String string_mode_price_peak = getString(R.string.mode_price_peak); // 峰
        String string_mode_price_flat = getString(R.string.mode_price_flat); // 平
        String string_mode_price_valley = getString(R.string.mode_price_valley); // 谷
        // Only a cache miss builds a config. The branches are checked in order charge, discharge,
        // save, pv.
        if (curChartConfig == null) {
            // 分割不同模块，每个模块一个配置
            if (RemoteStatModuleManager.chargeDailyCode.equals(code) || RemoteStatModuleManager.chargeTotalCode.equals(code)) {
                // Charge chart: bars per day of the month, with four stacked series that read the
                // tip, peak, flat and valley charge energy from each data point.
                curChartConfig = new ChartConfig<RespHistoryChartData>(
                        string_label_charge,
                        MyChartTypeEnum.BAR,
                        MyChartDateCycleEnum.DAY_IN_MONTH,
                        Arrays.asList(
                                new ChartDataSet<RespHistoryChartData, Float>(getString(R.string.mode_price_top), RespHistoryChartData::getTipChargeEnergy, color2, color2, 渐变图_粉色_2),
                                new ChartDataSet<>(getString(R.string.mode_price_peak), RespHistoryChartData::getPeakChargeEnergy, color3, color3, 渐变图_蓝色_1),
                                new ChartDataSet<>(getString(R.string.mode_price_flat), RespHistoryChartData::getFlatChargeEnergy, color4, color4, 渐变图_蓝色2),
                                new ChartDataSet<>(getString(R.string.mode_price_valley), RespHistoryChartData::getValleyChargeEnergy, color5, color5, 渐变图_黄色)
                        ),
                        null,
                        0f,
                        "(kWH)",
                        respParseChartData -> DateUtils.millis2StringByPlantTimeZone(respParseChartData.getDate(), "MM-dd"),
                        (index, name, value, unit, date) -> {
                            // The index is the series position in the list above, so 0 to 3 line
                            // up with tip, peak, flat and valley. Any other index leaves the band
                            // name empty.
                            String priceName = "";
                            switch (index) {
                                case 0:
                                    priceName = string_mode_price_top;//尖
                                    break;
                                case 1:
                                    priceName = string_mode_price_peak; //峰
                                    break;
                                case 2:
                                    priceName = string_mode_price_flat;  //平
                                    break;
                                case 3:
                                    priceName = string_mode_price_valley;  //谷
                                    break;
                            }
                            // The readout joins the point name, the charge label, the band and the
                            // value with unit, e.g. "05-12    <charge>    <peak>：3.2(kWH)".
                            view_chartContainerLayout.getDisplayValueView().setText(
                                    name + "    " + string_label_charge + "    " + priceName + "：" + value + unit
                            );
                        },
                        (startAndEndTimeMillis, chartDateEnumId) -> requestChartData(startAndEndTimeMillis, plantTimeZone, chartDateEnumId)
                );
                // Both codes are stored so the identity check in the module click handler treats
                // daily and total as the same chart.
                chartConfigs.put(RemoteStatModuleManager.chargeDailyCode, curChartConfig);
                chartConfigs.put(RemoteStatModuleManager.chargeTotalCode, curChartConfig);
            } else if (RemoteStatModuleManager.dischargeDailyCode.equals(code) || RemoteStatModuleManager.dischargeTotalCode.equals(code)) {
                // Discharge chart: the same layout as charge, but the four series read the
                // discharge energy getters.
                curChartConfig = new ChartConfig<>(
                        getString(R.string.label_datDEnergy),
                        MyChartTypeEnum.BAR,
                        MyChartDateCycleEnum.DAY_IN_MONTH,
                        Arrays.asList(
                                new ChartDataSet<RespHistoryChartData, Float>(getString(R.string.mode_price_top), RespHistoryChartData::getTipDischargeEnergy, color2, color2, 渐变图_粉色_2),
                                new ChartDataSet<>(getString(R.string.mode_price_peak), RespHistoryChartData::getPeakDischargeEnergy, color3, color3, 渐变图_蓝色_1),
                                new ChartDataSet<>(getString(R.string.mode_price_flat), RespHistoryChartData::getFlatDischargeEnergy, color4, color4, 渐变图_蓝色2),
                                new ChartDataSet<>(getString(R.string.mode_price_valley), RespHistoryChartData::getValleyDischargeEnergy, color5, color5, 渐变图_黄色)
                        ),
                        null,
                        0f,
                        "(kWH)",
                        respParseChartData -> DateUtils.millis2StringByPlantTimeZone(respParseChartData.getDate(), "MM-dd"),
                        (index, name, value, unit, date) -> {
                            String priceName = "";
                            switch (index) {
                                case 0:
                                    priceName = string_mode_price_top;//尖
                                    break;
                                case 1:
                                    priceName = string_mode_price_peak; //峰
                                    break;
                                case 2:
                                    priceName = string_mode_price_flat;  //平
                                    break;
                                case 3:
                                    priceName = string_mode_price_valley;  //谷
                                    break;
                            }
                            // Same band lookup as the charge chart, but labelled with the
                            // discharge text.
                            view_chartContainerLayout.getDisplayValueView().setText(
                                    name + "    " + string_label_discharge + "    " + priceName + "：" + value + unit
                            );
                        },
                        (startAndEndTimeMillis, chartDateEnumId) -> requestChartData(startAndEndTimeMillis, plantTimeZone, chartDateEnumId)
                );
                chartConfigs.put(RemoteStatModuleManager.dischargeDailyCode, curChartConfig);
                chartConfigs.put(RemoteStatModuleManager.dischargeTotalCode, curChartConfig);
            } else if (RemoteStatModuleManager.saveDailyCode.equals(code) || RemoteStatModuleManager.saveTotalCode.equals(code)) {
                // Savings chart: one line series from getDayEarning. Unlike the bar charts, it
                // passes null for the three arguments that follow the series list.
                curChartConfig = new ChartConfig<>(
                        string_label_save,
                        MyChartTypeEnum.LINE,
                        MyChartDateCycleEnum.DAY_IN_MONTH,
                        Arrays.asList(
                                new ChartDataSet<RespHistoryChartData, Float>(getString(R.string.mode_price_top), RespHistoryChartData::getDayEarning, color2, color2, 渐变图_粉色_2)
                        ),
                        null,
                        null,
                        null,
                        respParseChartData -> DateUtils.millis2StringByPlantTimeZone(respParseChartData.getDate(), "MM-dd"),
                        (index, name, value, unit, date) -> {
                            view_chartContainerLayout.getDisplayValueView().setText(
                                    name + "    " + string_label_save + "：" + value + unit
                            );
                        },
                        (startAndEndTimeMillis, chartDateEnumId) -> requestChartData(startAndEndTimeMillis, plantTimeZone, chartDateEnumId)
                );
                chartConfigs.put(RemoteStatModuleManager.saveDailyCode, curChartConfig);
                chartConfigs.put(RemoteStatModuleManager.saveTotalCode, curChartConfig);
            } else if (RemoteStatModuleManager.pvDailyCode.equals(code) || RemoteStatModuleManager.pvTotalCode.equals(code)) {
                // PV chart: one line series from getEnergy, shown in the readout with the PV
                // label.
                curChartConfig = new ChartConfig<>(
                        string_label_pv,
                        MyChartTypeEnum.LINE,
                        MyChartDateCycleEnum.DAY_IN_MONTH,
                        Arrays.asList(
                                new ChartDataSet<RespHistoryChartData, Float>(getString(R.string.mode_price_top), RespHistoryChartData::getEnergy, color2, color2, 渐变图_粉色_2)
                        ),
                        null,
                        0f,
                        "",
                        respParseChartData -> DateUtils.millis2StringByPlantTimeZone(respParseChartData.getDate(), "MM-dd"),
                        (index, name, value, unit, date) -> {
                            view_chartContainerLayout.getDisplayValueView().setText(
                                    name + "    " + string_label_pv + "   " + value + unit
                            );
                        },
                        (startAndEndTimeMillis, chartDateEnumId) -> requestChartData(startAndEndTimeMillis, plantTimeZone, chartDateEnumId)

                );
                chartConfigs.put(RemoteStatModuleManager.pvDailyCode, curChartConfig);
                chartConfigs.put(RemoteStatModuleManager.pvTotalCode, curChartConfig);
            }
        }
        // Null when the code matched no branch. The caller folds the chart card in that case.
        return curChartConfig;
    }

    @Override
    public void initData() {
        // Both adapters are created here, before initView uses them for the popup and the device
        // list.
        dtuListAdapter = new DtuListAdapter(requireActivity(), false);
        plantListAdapter = new PlantListAdapter(requireActivity(), false);
    }

    @Override
    public void initListener() {
        // Opens the plant chooser, or closes it if it is already showing.
        ViewClicks.bind(toolbar_plant_container, view -> {
            showPopupWindow();
        });

        // Opens the plant manager screen.
        ViewClicks.bind(rightBox, view -> {
            Intent intent = new Intent(getActivity(), RemotePlantManagerA.class);
            getActivity().startActivity(intent);
        });

        // The chart's close button folds the card instead of removing it.
        view_chartContainerLayout.setClickCloseCallback(new CloseCallback() {
            @Override
            public void onCall() {
                view_chartContainerCardView.doFold();
            }
        });

        // A module tap remembers the module, looks up its chart config and then expands or folds
        // the card.
        statModelAdapter.setClickCallback(new ClickCallback<RemoteStatModuleManager.StatModelWrapper>() {
            @Override
            public void call(RemoteStatModuleManager.StatModelWrapper wrapper) {
                selectedModel = wrapper.getRespPlantStatModel();
                // The module code selects the config. The model's id is passed as the second
                // argument, which the chart's request lambda captures.
                ChartConfig curChartConfig = getCurChartConfig(
                        selectedModel.getCode(),
                        selectedModel.getId()
                );

                if (curChartConfig != null) {
                    // The card is expanded only from GONE, so tapping while it is already open
                    // does not replay the animation.
                    if (view_chartContainerCardView.getVisibility() == View.GONE) {
                        view_chartContainerCardView.doExpand();
                    }
                    // Identity comparison: a module that shares its config with the chart already
                    // shown, such as the daily and total pair, does not trigger a new data
                    // request.
                    if (view_chartContainerLayout.getCurChartConfig() != curChartConfig) {
                        // 更新图表配置并查询图表数据
                        view_chartContainerLayout.configAndRequestChart(curChartConfig);
                    }
                } else {
                    // Modules without a chart fold the card.
                    view_chartContainerCardView.doFold();
                }
            }
        });

        // Picking a plant stores its id, and its time zone when it has one, in the login file. The
        // device list is cleared and a forced reload of plants and devices follows.
        plantListAdapter.setOnItemClickListener(new PlantListAdapter.OnPlantClickListener() {
            @Override
            public void click(ReqPlant plant) {
                if (plant != null){
                    SpUtils.writeLoginFile("plant_id", plant.getPlantId());
                    //写出时区数据
                    if (plant.getTimeZone() != null) {
                        SpUtils.writeLoginFile("plant_time_zone", plant.getTimeZone());
                    }
                    plantListAdapter.notifyDataSetChanged();
                    // Clearing the list first keeps the old plant's devices from showing under the
                    // new name until the reload arrives.
                    dtuListAdapter.clear();
                    toolbar_plant.setText(plant.getName());
                    presenter.reqAllPlantsAndDtus(true);
                }
            }

            @Override
            public void clickFoot() {
                // The plant list footer opens the plant info screen with no plant.
                PlantInfoActivity.open(activity, null, 0);
            }
        });


        dtuListAdapter.setOnItemClickListener(new DtuListAdapter.OnDtuClickListener() {
            @Override
            public void click(RespDtuDeepInfo dtuInfo) {
                if (dtuInfo != null) {
                    // The whole device entity goes under "INTENT_DTU_ENTITY" whichever screen
                    // opens.
                    Bundle b = new Bundle();
                    b.putSerializable("INTENT_DTU_ENTITY", dtuInfo);

                    // The type is looked up by the string form of the remote type. Unknown or
                    // missing types fall back to TYPE_DEFAULT and open RemoteDtuHomeA.
                    DtuInnerTypeEnum typeEnum = DtuInnerTypeEnum.MAP_BY_REMOTEID.get(String.valueOf(dtuInfo.getReqDtu().getType()));
                    typeEnum = typeEnum == null ? DtuInnerTypeEnum.TYPE_DEFAULT : typeEnum;
                    switch (typeEnum) {
                        case TYPE_215:
                            RemoteCabinet215A.open(getActivity(), b);
                            break;
                        case TYPE_BIGUA:
                            RemoteBiguaA.open(getActivity(), b);
                            break;
                        case TYPE_DEFAULT:
                        default:
                            RemoteDtuHomeA.open(getActivity(), b);
                            break;
                    }
                }
            }

            @Override
            public void clickDelete(RespDtuDeepInfo dtuInfo, int position) {
                // Deletion waits for user confirmation. Cancel does nothing.
                DialogUtils.createConfirmDialog(requireActivity(), R.string.collectorDeleteTip, new DialogUtils.DialogListener() {
                    @Override
                    public void OnCancel(View clickView) {
                    }

                    @Override
                    public void onOk(View clickView) {
                        if (dtuInfo != null) {
                            // Remembers the row so the same index is used for both the list
                            // removal and the adapter notification.
                            selectedDtuPosition = position;
                            presenter.deleteDtu(dtuInfo.getReqDtu().getId());
                            // The row is removed locally right after the delete request is sent,
                            // without waiting for deleteDtuSuccess.
                            dtuList.remove(selectedDtuPosition);
                            dtuListAdapter.notifyItemRemoved(selectedDtuPosition);
                        }
                    }
                }).show();
            }

            @Override
            public void clickEdit(RespDtuDeepInfo dtuInfo) {
                // Opens the edit screen in UPDATE mode with the device entity.
                if (dtuInfo == null) return;
                Intent intent = new Intent(requireActivity(), DtuEditActivity.class);
                intent.putExtra("INTENT_DTU_ENTITY", dtuInfo);
                intent.putExtra("INTENT_OPERATION_TYPE", DtuEditActivity.OpeartionTypeEnum.UPDATE);
                requireActivity().startActivity(intent);
            }

            // The device list footer starts adding a device. It does nothing while plantList is
            // null, i.e. before the first plant fetch succeeds or after it fails.
            @Override
            public void clickFoot() {
                if (plantList == null) return;
                if (plantList.size() == 0) {
                    // 电站列表为空（无电站id）时，不可增加设备
                    DialogUtils.createConfirmDialog(requireActivity(), R.string.no_plant_go_create, new DialogUtils.DialogListener() {
                        @Override
                        public void OnCancel(View v) {

                        }

                        @Override
                        public void onOk(View v) {
                            PlantInfoActivity.open(activity, null, 0);
                        }

                    }).show();
                } else {
                    // With at least one plant, the user picks which kind of device to add.
                    DialogUtils.createDtuSelectDialog(requireActivity(), new DialogUtils.DtuSelectDialogListener() {
                        @Override
                        public void clickInverter() {
                            // The guide dialog branches: OK goes to Wi-Fi selection and Cancel
                            // goes straight to the add screen without an outer type.
                            DialogUtils.createJumpDialog(requireActivity(),
                                    R.string.guide_tip, new DialogUtils.DialogListener() {
                                        @Override
                                        public void OnCancel(View v) {//取消
                                            Intent intent = new Intent(activity, DtuAddActivity.class);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onOk(View v) {    //确定
                                            Intent intent = new Intent(activity, DtuAddSelectWifiActivity.class);
                                            startActivity(intent);
                                        }
                                    }).show();
                        }

                        @Override
                        public void clickCabinet215() {
                            // The cabinet type is passed by its enum name under the extra key
                            // defined by DtuAddActivity.
                            Intent intent = new Intent(activity, DtuAddActivity.class);
                            intent.putExtra(DtuAddActivity.outerTypeExtraKey, DtuOuterTypeEnum.CABINET215.toString());
                            startActivity(intent);
                        }

                        @Override
                        public void clickBigua() {

                        }
                    }).show();
                }
            }
        });

        // Every popup close, whether from a toggle, a back press or a touch outside, restores full
        // window alpha.
        stationPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowGray(1.0f);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_remote_plant_home;
    }

    @Override
    public void initView() {
        // The grid starts empty. getPlantModuleConfigSuccess fills it later.
        gridView_module.setAdapter(statModelAdapter);


        initChart();
        // The resource ids are copied into a raw list because the banner takes a list of image
        // sources.
        List bannerList = new ArrayList();
        for (int i=0;i<bannerImages.length;i++){
            bannerList.add(bannerImages[i]);
        }
        mBanner.setImages(bannerList)
                .setImageLoader(new GlideImageLoader())
                .start();
        mBanner.setIndicatorGravity(7)
                .start();
        // initPopup needs plantListAdapter from initData. It must also run before initListener,
        // which uses stationPopup.
        initPopup();
        inverterRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        inverterRecyclerView.setAdapter(dtuListAdapter);
    }


    @Override
    public void injectComponent(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    
    /**
     * Only the super-user and the two admin roles count as having a role. That flag switches both
     * adapters and the footer hint between managing devices by left swipe and only opening device
     * details.
     */
    public void getRoleTypeSuccess(UserRoleType userRoleType) {
        this.userRoleType = userRoleType;
        boolean hasRole =
                (userRoleType == UserRoleType.USER_SUPER || userRoleType == UserRoleType.ADMIN1 || userRoleType == UserRoleType.ADMIN2);

        // The adapters and views are checked for null because this callback only needs the role
        // and may arrive before they are set up.
        if (plantListAdapter != null) {
            plantListAdapter.setHasRole(hasRole);
        }

        if (dtuListAdapter != null) {
            dtuListAdapter.setHasRole(hasRole);
        }


        //处理底部文本
        if (text_tip_left_swipe != null) {
            text_tip_left_swipe.setText(
                    hasRole ?
                            R.string.tip_leftSwipManageDtu
                            :
                            R.string.tip_click_to_dtu_details);
        }
    }

    
    /**
     * Shows a long toast and schedules retryRunnable. Nothing limits the number of retries.
     */
    public void getRoleTypeFail(Throwable e) {
        Toast.makeText(getActivity(), R.string.tip_failed_to_get_roleId, Toast.LENGTH_LONG).show();
        // 10s后重试
        handler4.postDelayed(retryRunnable, retryIntervalMs);
    }

    /**
     * Built at most once and reused, so later failures only show it again. Its message keeps the
     * first failure's text.
     */
    public Dialog confirmDialog;

    
    /**
     * Folds the chart and offers a retry. OK sets the manager's plant id to -1 and asks again with
     * the plant id saved in the login file (-1 if absent). Cancel puts currentPlantId back into
     * the manager.
     */
    public void getPlantModuleConfigFailed(Throwable e) {
        view_chartContainerCardView.doFold();
        if (confirmDialog == null){
            confirmDialog = DialogUtils.createConfirmDialog(getActivity(),
                    getString(R.string.tip_retryQueryModules, e.getMessage()),
                    new DialogUtils.DialogListener() {
                        @Override
                        public void onOk(View clickView) {
                            statModuleManager.currentPlantId = -1;
                            presenter.requestPlantModuleConfig((Integer) SpUtils.readLoginFile("plant_id", -1));
                        }

                        @Override
                        public void OnCancel(View clickView) {
                            statModuleManager.currentPlantId = currentPlantId;
                        }
                    });
        }
        // Prevents stacking the same dialog when failures repeat.
        if (!confirmDialog.isShowing()) confirmDialog.show();
    }

    
    /**
     * Hands the modules to the manager together with the current plant, then shows the manager's
     * applied list in the grid.
     */
    public void getPlantModuleConfigSuccess(List<RespPlantStatModel> datas) {
        statModuleManager.receivePlantStatModelData(
                datas,
                currentPlantId
        );
        RemoteStatModuleManager.MyAppliedStatModelsList realApplidModelsList = statModuleManager.getStatModelsList().getRealApplidModelsList();
        statModelAdapter.setDatas(realApplidModelsList);
        // An open chart is folded when its module is no longer applied, or when the first applied
        // model belongs to a different plant than the selected one, as happens after switching
        // plants.
        if (view_chartContainerCardView.getVisibility() == View.VISIBLE && selectedModel != null){
            if (realApplidModelsList.getModelCodeMapping().get(selectedModel.getCode()) == null
                    || !Objects.equals(realApplidModelsList.get(0).getRespPlantStatModel().getPlantId(), selectedModel.getPlantId())){
                view_chartContainerCardView.doFold();
            }
        }
    }

    
    /**
     * The reply's own unit is passed on along with the points and the date cycle id that was
     * requested.
     */
    public void queryChartDataSuccess(RespPlantHistoryData data, int chartDateEnumId) {
        view_chartContainerLayout.setChartData(data.getData(), chartDateEnumId, data.getUnit());
    }

    
    /**
     * A failure still calls setChartData, with null data for the requested cycle.
     */
    public void queryChartDataFailed(Throwable e, int chartDateEnumId) {
        view_chartContainerLayout.setChartData(null, chartDateEnumId);
    }

    private void initChart() {
        // Registers this fragment as the chart's FragmentHost. It runs before initPopup in
        // initView.
        view_chartContainerLayout.bindFragment(this, false, null, 0);
    }

    
    /**
     * Only stores the list. The popup reads it the next time it opens.
     */
    public void getAllPlantsSuccess(List<ReqPlant> reqPlants) {
        // 接收电站列表
        plantList = reqPlants;
    }

    
    /**
     * Pushes the current dtuList into the adapter. dtuList may still be null after
     * getAllPlantsFail.
     */
    public void updateDtuListAdapter() {
        if (dtuListAdapter != null){
            dtuListAdapter.setData(dtuList);
        }
    }

    
    /**
     * Keeps only devices whose type id is one of the three listed and hands them, with a new empty
     * dtuList, to the presenter for detail lookup.
     */
    public void getAllDtuSuccess(List<ReqDtuInfo> reqDtus) {
        // filter: dtu
        List<ReqDtuInfo> dtus = new ArrayList<>();
        this.dtuList = new ArrayList<>();
        if (reqDtus != null)
            for (ReqDtuInfo dtu : reqDtus) {
                if (dtu.getDeviceTypeId() == 2 || dtu.getDeviceTypeId() == 7 || dtu.getDeviceTypeId() == 8){
                    dtus.add(dtu);
                }
            }
        presenter.getDtuListInfo(dtus, this.dtuList);
    }

    /**
     * Resets the screen to "choose a plant". Clearing both lists to null also disables the
     * add-device footer until the next success.
     */
    public void getAllPlantsFail(String errorMsg) {
        if (toolbar_plant != null)
            toolbar_plant.setText(R.string.hint_choose_plant);

        plantList = null;
        dtuList = null;

        if (plantListAdapter != null)
            plantListAdapter.clear();

        if (dtuListAdapter != null)
            dtuListAdapter.clear();

    }

    
    /**
     * Records the current plant, which requestChartData and the module manager use, shows its
     * name, and loads its modules. A null plant changes nothing.
     */
    public void getCurPlantSuccess(ReqPlant plant) {
        if (plant != null){
            currentPlantId = plant.getPlantId();

            if (toolbar_plant != null)
                toolbar_plant.setText(plant.getName());

            // 获取电站关联的模块
            presenter.requestPlantModuleConfig(plant.getPlantId());
        }
    }

    /**
     * Row index from the most recent confirmed delete.
     */
    public int selectedDtuPosition;
    
    /**
     * Shows the message and forces a full reload so the list matches the server again.
     */
    public void updateDtuFailure(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        presenter.reqAllPlantsAndDtus(true);
    }

    
    /**
     * Exceptions from showing the toast are swallowed so this callback never throws.
     */
    public void deleteDtuSuccess() {
        try {
            Toast.makeText(activity, R.string.CollectorDeletedSuccessfully, Toast.LENGTH_SHORT).show();
        }catch (Exception e){}
    }

    
    /**
     * Shown while devices are refreshing. INVISIBLE, rather than GONE, is used to hide it, so the
     * layout does not shift.
     */
    public void showProgressbar_dtu() {
        progressbar_dtu.setVisibility(View.VISIBLE);
    }

    
    public void hiddenProgressbar_dtu() {
        progressbar_dtu.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Redraws the module grid each time the fragment starts, so module data changed elsewhere
        // through the shared manager shows up.
        if (statModelAdapter != null){
            statModelAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Starts the cycle: one forced reload now, then refreshRunnable every 15 s. The role is
     * requested only if no earlier request has succeeded.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // 可见下就开始定时刷新，刷新电站数据（模块和电站选择）
        presenter.reqAllPlantsAndDtus(true);
        handler4.postDelayed(refreshRunnable, refreshIntervalMs);
        if (userRoleType == null){
            presenter.requestRoleId();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Removes every pending callback on handler4, which stops both the refresh chain and any
        // scheduled role retry.
        handler4.removeCallbacksAndMessages(null);
    }

}
