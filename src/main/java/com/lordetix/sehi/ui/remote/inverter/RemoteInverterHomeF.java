/*
 * Shows the live status of one remote inverter device and refreshes it while the screen is
 * visible. onCreate takes the device record from the hosting RemoteDtuHomeA, and onCreateView
 * binds an activity-scoped ViewModelInverter to the data-bound layout. onSupportVisible requests
 * data at once and starts refreshTask on handler3, which repeats every 10 seconds;
 * onSupportInvisible stops it. Public callbacks such as getPvInfoSuccess, getDeviceStatus and
 * getFlowDataSuccess copy response values into the view model's observable fields or into the flow
 * picture main_pacture. Taps on the picture expand and scroll to a fold card, and taps on the
 * chart areas open report or settings fragments.
 */
package com.lordetix.sehi.ui.remote.inverter;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.lordetix.inverter.R;
import com.lordetix.sehi.base.App;
import com.lordetix.sehi.base.BaseFragment;
import com.lordetix.sehi.core.entity.httpEntity.RepDtuOnOfflineStatus;
import com.lordetix.sehi.core.entity.httpEntity.RespDtuDeepInfo;
import com.lordetix.sehi.core.entity.httpEntity.RespInfoBattery;
import com.lordetix.sehi.core.entity.httpEntity.RespInfoLoad;
import com.lordetix.sehi.core.entity.httpEntity.RespInfoOSIM;
import com.lordetix.sehi.core.entity.httpEntity.RespInfoPower;
import com.lordetix.sehi.core.entity.httpEntity.RespInfoPvStatus;
import com.lordetix.sehi.core.menum.UserRoleType;
import com.lordetix.sehi.databinding.FragmentRemoteInverterHomeBinding;
import com.lordetix.sehi.ui.activity.RemoteDtuHomeA;
import com.lordetix.sehi.ui.data.ViewModelInverter;
import com.lordetix.sehi.ui.fragment.ReportBatSoc;
import com.lordetix.sehi.ui.fragment.ReportPower;
import com.lordetix.sehi.ui.fragment.remote.remoteset.RemoteSetHome;
import com.lordetix.sehi.ui.remote.warn.RemoteDtuWarnA;
import com.lordetix.sehi.widget.DialogOffline;
import com.lordetix.sehi.widget.MyFoldCardView;
import com.lordetix.sehi.widget.MyFoldCardViewContainer;
import com.lordetix.sehi.widget.MyPictureInverter;

import di.FragmentComponent;
import app.helper.ScrollUtils;
import app.helper.ViewClicks;
import app.localcontrol.settings.RemoteInverterPresenter;

import java.util.Map;

import me.yokeyword.fragmentation.ISupportActivity;

import com.orhanobut.logger.Logger;

public class RemoteInverterHomeF extends BaseFragment<RemoteInverterPresenter> {

    /**
     * RemoteInverterHomeF_ViewBinding assigns these public view fields directly from the inflated
     * view and sets them back to null in unbind.
     */
    @BindView(R.id.chart_layout_bat_1)
    public View chart_bat_layout_1;

    @BindView(R.id.chart_pv_layout_1)
    public View chart_pv_layout_1;

    @BindView(R.id.chart_pv_layout_2)
    public View chart_pv_layout_2;

    @BindView(R.id.chart_load_layout_1)
    public View chart_load_layout_1;

    @BindView(R.id.chart_grid_layout_1)
    public View chart_grid_layout_1;

    @BindView(R.id.card_view_disconnect)
    public View card_view_disconnect;

    @BindView(R.id.text_view_disconnect)
    public TextView text_view_disconnect;

    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;

    @BindView(R.id.toolbar_set)
    public View toolbat_right;

    @BindView(R.id.toolbar_back)
    public View toolbar_left;

    @BindView(R.id.layout_drawer)
    public DrawerLayout layout_drawer;

    @BindView(R.id.scrollView)
    public ScrollView scrollView;

    @BindView(R.id.view_warn)
    public ImageView view_warn;

    /**
     * Taken from the hosting activity in onCreate; its device supplies the title, the alarm tint,
     * the version flag, the picture type and the id for every presenter request.
     */
    public RespDtuDeepInfo dtuDeepInfo;

    @BindView(R.id.main_pacture)
    public MyPictureInverter main_pacture;

    @BindView(R.id.myFoldCardViewContainer)
    public MyFoldCardViewContainer myFoldCardViewContainer;
    /**
     * Holds the card most recently returned by expandCardViewByIndex, and the scroll callbacks
     * passed to that method scroll to it.
     */
    public MyFoldCardView expandedCard;

    /**
     * Obtained through ViewModelProvider(requireActivity()), so every fragment of the same
     * activity that asks for ViewModelInverter gets this same instance.
     */
    public ViewModelInverter viewModel;

    // 定时器，10秒定时查询状态
    public Handler handler3 = new Handler();

    public KProgressHUD progressHud3;

    /**
     * Created in onCreateView. Because offlineDialogShown starts true and is cleared the first
     * time the dialog opens, it is shown at most once for each fragment instance.
     */
    public DialogOffline offlineDialog;

    // 单次显示描述界面
    public boolean offlineDialogShown = true;

    /**
     * Returns 0 because onCreateView below inflates the layout itself through the generated
     * data-binding class.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }


    /**
     * The fragment reads its device from the activity rather than from arguments, so args is only
     * attached when it is non-null.
     */
    public static RemoteInverterHomeF newInstance(Bundle args) {
        RemoteInverterHomeF fragment = new RemoteInverterHomeF();
        if (args != null) {
            fragment.setArguments(args);
        }

        return fragment;
    }

    @Override
    public void injectComponent(FragmentComponent component) {
        component.inject(this);
    }

    /**
     * Sets the title to the device serial number. It tints the alarm icon with the critical colour
     * when the device reports a current alarm, and with the toolbar colour otherwise.
     */
    @Override
    public void initView() {
        toolbar_title.setText(dtuDeepInfo.getReqDtu().getSn());
        // 让抽屉不能滑动
        layout_drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        if (dtuDeepInfo != null) {
            if(dtuDeepInfo.getReqDtu().isHasNowAlarm()) {
                view_warn.getDrawable().setTint(ContextCompat.getColor(getContext(), com.lordetix.inverter.R.color.color_level_critical));
            }
            else {
                view_warn.getDrawable().setTint(ContextCompat.getColor(getContext(), com.lordetix.inverter.R.color.color_up_toolbar));
            }
        }
    }


    @Override
    public void initData() {

    }

    /**
     * Connects toolbar, alarm, chart and picture taps to navigation. The fragments are opened with
     * start and launch mode 2.
     */
    @Override
    public void initListener() {
        ViewClicks.bind(toolbar_left, v -> ((ISupportActivity)(this.requireActivity())).onBackPressedSupport());
        ViewClicks.bind(view_warn, v -> {
            Bundle args = new Bundle();
            args.putSerializable("INTENT_DTU_ENTITY", dtuDeepInfo);
            RemoteDtuWarnA.open(getActivity(), args);
        });

        // The battery chart opens the SOC report, while the power charts open ReportPower with a
        // REPORTTYPE of 0 for PV, 2 for load and 3 for grid.
        ViewClicks.bind(chart_bat_layout_1, v->{
            start(ReportBatSoc.newInstance(null), 2);
        });

        // Both PV chart areas share one listener, so either of them opens the same type-0 report.
        ViewClicks.bindViews(new ViewClicks.OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                Bundle args = new Bundle();
                args.putInt("REPORTTYPE", 0);
                start(ReportPower.newInstance(args), 2);
            }
        }, chart_pv_layout_1, chart_pv_layout_2);

        ViewClicks.bind(chart_load_layout_1, v->{
            Bundle args = new Bundle();
            args.putInt("REPORTTYPE", 2);
            start(ReportPower.newInstance(args), 2);
        });
        ViewClicks.bind(chart_grid_layout_1, v->{
            Bundle args = new Bundle();
            args.putInt("REPORTTYPE", 3);
            start(ReportPower.newInstance(args), 2);
        });
        ViewClicks.bind(toolbat_right, v->{
            start(RemoteSetHome.newInstance(null), 2);
        });

        // Maps picture regions to fold-card indices: battery 0, PV 1, inverter 2, grid 3 and load
        // 4. The remote region also uses index 4.
        main_pacture.setTouchOnClick(new MyPictureInverter.TouchClickListener() {
            @Override
            public void clickBat() {
                expandedCard = myFoldCardViewContainer.expandCardViewByIndex(0,() -> ScrollUtils.doScrollTo(expandedCard, scrollView));
            }

            @Override
            public void clickGrid() {
                expandedCard = myFoldCardViewContainer.expandCardViewByIndex(3,() -> ScrollUtils.doScrollTo(expandedCard, scrollView));
            }

            @Override
            public void clickInverter() {
                expandedCard = myFoldCardViewContainer.expandCardViewByIndex(2,() -> ScrollUtils.doScrollTo(expandedCard, scrollView));
            }

            @Override
            public void clickLoad() {
                expandedCard = myFoldCardViewContainer.expandCardViewByIndex(4,() -> ScrollUtils.doScrollTo(expandedCard, scrollView));
            }

            @Override
            public void clickPv() {
                expandedCard = myFoldCardViewContainer.expandCardViewByIndex(1,() -> ScrollUtils.doScrollTo(expandedCard, scrollView));
            }

            @Override
            public void clickRemote() {
                expandedCard = myFoldCardViewContainer.expandCardViewByIndex(4,() -> ScrollUtils.doScrollTo(expandedCard, scrollView));
            }
        });


    }


    /**
     * If the user role is missing, it finishes the activity and returns before refreshVersionFlag
     * and setMainPactureParam run. The settings button is visible for ADMIN1, ADMIN2 and
     * USER_SUPER and hidden for USER_GENERAL. Any other role leaves the button as the layout
     * defines it.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UserRoleType type = App.getApp().getUserRoleType();
        if(type == null) {
            Logger.d("用户类型获取为null，销毁活动");
            getActivity().finish();
            return;
        }

        switch (type) {
            case ADMIN1:
            case ADMIN2: {
                toolbat_right.setVisibility(View.VISIBLE);
            }
            break;
            case USER_GENERAL: {
                toolbat_right.setVisibility(View.GONE);

            }break;
            case USER_SUPER :{
                toolbat_right.setVisibility(View.VISIBLE);

            }
        }

        refreshVersionFlag();
        setMainPactureParam();

    }


    /**
     * The cast requires the host to be RemoteDtuHomeA; any other activity makes this throw
     * ClassCastException.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dtuDeepInfo = ((RemoteDtuHomeA)requireActivity()).dtuInfo;
    }


    /**
     * Binding viewModel to the layout lets each set on its observable fields update the matching
     * views without further code here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentRemoteInverterHomeBinding binding = FragmentRemoteInverterHomeBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(requireActivity()).get(ViewModelInverter.class);
        binding.setData(viewModel);
        View view = binding.getRoot();

        progressHud3 = KProgressHUD.create(activity);
        // 设备掉线弹提示框
        offlineDialog = new DialogOffline(requireActivity());
        return view;
    }


    @Override
    public void afterInitView() {

    }


    /**
     * Removes any pending refreshTask, which ends the self-reposting 10-second chain while the
     * fragment is hidden.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        handler3.removeCallbacks(refreshTask);
    }

    /**
     * Makes one request with the flag true at once, then schedules refreshTask. The next request
     * with false comes 10 s later and repeats every 10 s, for example at 10 s, 20 s and 30 s after
     * becoming visible.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        toolbar_title.requestFocus();
        presenter.isNewData(dtuDeepInfo.getReqDtu().getId(), true);
        handler3.postDelayed(refreshTask,REFRESH_INTERVAL);
    }

    /**
     * Copies the totals plus voltage, current and power for both PV strings into the view model.
     */
    public void getPvInfoSuccess(RespInfoPvStatus infoPv) {

        viewModel.pvCumulativeEnergy.set(infoPv.getCumulativeEnergy());
        viewModel.pvEnergyToday.set(infoPv.getEnergyToday());
        viewModel.pvDcVol1.set(infoPv.getDcVol1());
        viewModel.pvDcVol2.set(infoPv.getDcVol2());
        viewModel.pvDcCur1.set(infoPv.getDcCur1());
        viewModel.pvDcCur2.set(infoPv.getDcCur2());
        viewModel.pvPower1.set(infoPv.getPPV1());
        viewModel.pvPower2.set(infoPv.getPPV2());

    }

    public void getLoadInfoSuccess(RespInfoLoad infoLoad) {
        viewModel.loadTotalPower.set(infoLoad.getTotalPower());
        viewModel.loadPowerFactor.set(infoLoad.getPowerFactor());
        viewModel.loadCumulativeEnergy.set(infoLoad.getCumulativeEnergy());
        viewModel.loadEnergyToday.set(infoLoad.getEnergyToday());
    }

    public void getBatteryInfoSuccess(RespInfoBattery response) {
        viewModel.batteryStatus.set(response.getStatus());
        viewModel.batteryTemperature.set(response.getTmpt());
        viewModel.batteryVoltage.set(response.getVoltage());
        viewModel.batteryCurrent.set(response.getCurrent());
        viewModel.batterySoc.set(response.getSoc());
        viewModel.batterySoh.set(response.getSoh());
    }

    public void getPowerInfoSuccess(RespInfoPower infoPower) {
        viewModel.powerVolA.set(infoPower.getVolA());
        viewModel.powerVolB.set(infoPower.getVolB());
        viewModel.powerVolC.set(infoPower.getVolC());

        viewModel.powerCurA.set(infoPower.getCurA());
        viewModel.powerCurB.set(infoPower.getCurB());
        viewModel.powerCurC.set(infoPower.getCurC());

        viewModel.powerFrequency.set(infoPower.getFrequency());

        // 有功、无功功率
        viewModel.powerTotal.set(infoPower.getTotalPower());
        viewModel.powerTotalReactive.set(infoPower.getTotalRP());
    }

    public void getSIMInfoSuccess(RespInfoOSIM respInfoOSIM) {
        viewModel.osimTemperature.set(respInfoOSIM.getTmpt());
        viewModel.osimStatus.set(respInfoOSIM.getOsmiStatus());
        viewModel.osimWorkStyle.set(respInfoOSIM.getWorkStyle());
        viewModel.osimAcStatus.set(respInfoOSIM.getAcStatus());
        viewModel.osimDcStatus.set(respInfoOSIM.getDcStatus());
    }


    /**
     * Given in milliseconds, so 10000 is 10 seconds. It is used both for the first delay and for
     * each repeat.
     */
    public final int REFRESH_INTERVAL = 10000;  // 数据刷新间隔
    /**
     * Each run requests data with the flag false and then posts itself again, so the chain
     * continues until onSupportInvisible removes it.
     */
    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // 实时数据
            presenter.isNewData(dtuDeepInfo.getReqDtu().getId(), false);
            handler3.postDelayed(this, REFRESH_INTERVAL);
        }
    };



    /**
     * When getLast is false the device is treated as offline. The first time, it shows the
     * non-cancelable dialog, which can either load the status and flow data or finish the
     * activity. Each offline report shows the disconnect card with the reported time, or the
     * "unknown" label when the time is null or empty. An online report hides the card and requests
     * flow and status data.
     */
    public void getDeviceStatus(RepDtuOnOfflineStatus status) {
        if (!status.getLast()) {
            // 掉线弹窗
            if (offlineDialogShown) {
                offlineDialogShown = false;
                offlineDialog.show();
                offlineDialog.setCancelable(false);
                offlineDialog.setOnClickListener(new DialogOffline.OfflineListener() {
                    @Override
                    public void onQueryHistory() {
                        presenter.getStatusInfo(dtuDeepInfo.getReqDtu().getId());
                        presenter.getFlowData(dtuDeepInfo.getReqDtu().getId(), false);
                    }

                    @Override
                    public void onReturnHome() {
                        requireActivity().finish();
                    }
                });
            }

            card_view_disconnect.setVisibility(View.VISIBLE);
            if (status.getTime() != null && !status.getTime().equals("")) {
                text_view_disconnect.setText(getString(com.lordetix.inverter.R.string.co_device_disconnect, status.getTime()));
            } else {
                text_view_disconnect.setText(getString(com.lordetix.inverter.R.string.co_device_disconnect, getString(com.lordetix.inverter.R.string.label_unknown)));
            }
        } else {
            card_view_disconnect.setVisibility(View.GONE);
            // 被动设置一次数据
            presenter.getFlowData(dtuDeepInfo.getReqDtu().getId(), false);
            presenter.getStatusInfo(dtuDeepInfo.getReqDtu().getId());
        }
    }

    /**
     * The flag is true only for mapped types 10 and 6, which means getVersionV values 1 and 3. For
     * example, a value of 2 maps to 5 and gives false.
     */
    public void refreshVersionFlag() {
        int type = mapVersionToType();
        viewModel.versionFlag.set(type == 10 || type == 6);
    }

    /**
     * Maps getVersionV values as 1→10, 2→5, 3→6 and 5→3, and any other value to 0. Any exception
     * while reading the version is printed and also yields 0.
     */
    public int mapVersionToType() {
        int type = 0;
        try{
            type = dtuDeepInfo.getReqDtu().getVersionV();
            switch (type) {
                case 1:
                    return 10;
                case 2:
                    return 5;
                case 3:
                    return 6;
                case 5:
                    return 3;
                default:
                    return 0;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * acStatus arrives as a Double and is truncated to an index into the ac_state array; 2.0
     * becomes array[2]. An index at or beyond the array length is replaced with the "unknown"
     * label. The map is changed in place before it is passed to the picture.
     */
    public void getFlowDataSuccess(Map<String, Object> v) {
        int acstatus = (int)((Double)v.get("acStatus")).doubleValue();
        String unknown = getString(com.lordetix.inverter.R.string.label_unknown);
        String[] array = getResources().getStringArray(com.lordetix.inverter.R.array.ac_state);
        if(acstatus >= array.length) {
            v.put("acStatus", unknown);
        }
        else {
            v.put("acStatus", array[acstatus]);
        }
        main_pacture.setFlowData(v);

    }

    /**
     * Below API 30 the metrics come from the window's default display, and from API 30 on from the
     * resources. Height uses integer division before multiplying, so a screen height of 2340 gives
     * 234 × 7 = 1638 px, and the width is the full screen width.
     */
    private void setMainPactureParam() {
        // 获取屏幕宽度
        DisplayMetrics metrics;

        if(android.os.Build.VERSION.SDK_INT < 30) {
            metrics = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        }
        else {
            metrics = getContext().getResources().getDisplayMetrics();
        }

        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        ViewGroup.LayoutParams lp = main_pacture.getLayoutParams();
        lp.height = screenHeight / 10 * 7;
        lp.width = screenWidth;
        main_pacture.setLayoutParams(lp);

        main_pacture.setDtuType(dtuDeepInfo.getReqDtu().getType());

    }
}
