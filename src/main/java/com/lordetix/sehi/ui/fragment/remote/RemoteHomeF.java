/*
 * Shows the live remote view of one device. In onViewCreated the fragment takes the device record
 * from its host RemoteHomeActivity, sets up the phase rows, the section scroller, the settings
 * button and the flow picture size. On becoming visible it asks the presenter for a refresh at
 * once, then every 10 seconds through a self-reposting Runnable on one Handler; that chain is
 * stopped when the view is destroyed or the fragment is hidden. The public update methods copy
 * response fields into the activity-scoped DataViewModel that the layout is bound to, or pass flow
 * values to the picture. An offline status reply shows a disconnect banner and a one-time blocking
 * dialog, and clicks open report or settings fragments or scroll to a section.
 */
package com.lordetix.sehi.ui.fragment.remote;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import shared.library.app.di.component.fragment.FragmentComponent;
import shared.library.app.mvp.presenter.RemoteHomePresenter;
import shared.library.app.util.ClickUtils;
import shared.library.app.util.TitleScroller;
import shared.library.app.util.SpUtils;
import shared.logging.util.LogUtil;
import navigation.support.api.ActivityHost;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.lordetix.inverter.R;
import com.lordetix.sehi.base.BaseFragment;
import com.lordetix.sehi.core.entity.httpEntity.RepGetDeviceStatus;
import com.lordetix.sehi.core.entity.httpEntity.RespDtu;
import com.lordetix.sehi.core.entity.httpEntity.RespInfoBattery;
import com.lordetix.sehi.core.entity.httpEntity.RespInfoLoad;
import com.lordetix.sehi.core.entity.httpEntity.RespInfoOSIM;
import com.lordetix.sehi.core.entity.httpEntity.RespInfoPower;
import com.lordetix.sehi.core.entity.httpEntity.RespInfoPvStatus;
import com.lordetix.sehi.databinding.FragmentRemoteHomeBinding;
import com.lordetix.sehi.ui.activity.RemoteHomeActivity;
import com.lordetix.sehi.ui.data.DataViewModel;
import com.lordetix.sehi.ui.fragment.ReportBatSoc;
import com.lordetix.sehi.ui.fragment.ReportPower;
import com.lordetix.sehi.ui.fragment.remote.remoteset.RemoteSetHome;
import com.lordetix.sehi.widget.DialogOffline;
import com.lordetix.sehi.widget.MainPicture;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class RemoteHomeF extends BaseFragment<RemoteHomePresenter> {
    @BindView(R.id.chart_layout_bat_1)
    public View chart_bat_layout_1;
    @BindView(R.id.chart_pv_layout_1)
    public View chart_pv_layout_1;
    @BindView(R.id.chart_pv_layout_2)
    public View chart_pv_layout_2;
    @BindView(R.id.chart_pv_layout_3)
    public View chart_pv_layout_3;
    @BindView(R.id.chart_load_layout_1)
    public View chart_load_layout_1;
    @BindView(R.id.chart_grid_layout_1)
    public View chart_grid_layout_1;
    @BindView(R.id.chart_img_bat_1)
    public ImageView chart_img_bat_1;
    @BindView(R.id.chart_img_pv_1)
    public ImageView chart_img_pv_1;
    @BindView(R.id.chart_img_pv_2)
    public ImageView chart_img_pv_2;
    @BindView(R.id.chart_img_grid_1)
    public ImageView chart_img_grid_1;
    @BindView(R.id.chart_img_load_1)
    public ImageView chart_img_load_1;
    @BindView(R.id.card_view_disconnect)
    public View card_view_disconnect;
    @BindView(R.id.text_view_disconnect)
    public TextView text_view_disconnect;
    @BindView(R.id.connectTipContainer)
    public LinearLayout connectTipContainer;
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.toolbat_right)
    public View toolbat_right;
    @BindView(R.id.toolbar_back)
    public View toolbar_left;
    @BindView(R.id.toolbar_menu)
    public View toolbar_menu;
    @BindView(R.id.layout_drawer)
    public DrawerLayout layout_drawer;
    @BindView(R.id.title_bat)
    public ViewGroup title_bat;
    @BindView(R.id.title_pv)
    public ViewGroup title_pv;
    @BindView(R.id.title_inverter)
    public ViewGroup title_inverter;
    @BindView(R.id.title_grid)
    public ViewGroup title_grid;
    @BindView(R.id.title_load)
    public ViewGroup title_load;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;

    /**
     * Flow picture: sized in adjustPictureLayout, fed by updateFlowData, and its tap callbacks
     * scroll the page to a section title.
     */
    @BindView(R.id.main_pacture)
    public MainPicture main_pacture;

    @BindView(R.id.layout_phase_bc_vol)
    public ViewGroup layout_phase_bc_vol;
    @BindView(R.id.layout_phase_bc_cur)
    public ViewGroup layout_phase_bc_cur;

    /**
     * Obtained with requireActivity() as owner, so every fragment of the same activity shares one
     * instance and its values; it must exist before onCreateView binds it to the layout.
     */
    public DataViewModel dataViewModel;

    /**
     * Assigned in onViewCreated from the host activity; the presenter calls, the phase lookup and
     * the picture setup all read it, so they need onViewCreated to have run first.
     */
    public RespDtu remoteDtu;
    public TitleScroller titleScroller;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * builds the fragment; refreshTask runs there.
     */
    public Handler handler = new Handler();
    /**
     * Copied from the host activity's userCreated; for account types 3 and 5 it hides the settings
     * button.
     */
    public boolean readOnly;
    /**
     * Built in onCreateView; updateDeviceStatus shows it on the first offline reply.
     */
    public DialogOffline offlineDialog;
    /**
     * Starts true and is cleared on the first offline reply, so the dialog is shown and its
     * listener set at most once per fragment instance, however many offline replies follow.
     */
    public boolean dialogPending = true;


    @Override
    public void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        // The view comes from the data-binding inflate in onCreateView, not from this id.
        return 0;
    }

    public static RemoteHomeF newInstance(Bundle args) {
        RemoteHomeF fragment = new RemoteHomeF();
        // A null bundle leaves the fragment's arguments unset rather than setting an empty bundle.
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * Copies the battery reply into the shared view model. The pairing is fixed here (status to
     * inverterSerial, soh to efficiencyPercent), so changing it changes what the bound layout
     * shows.
     */
    public void updateBattery(RespInfoBattery data) {
        dataViewModel.inverterSerial.set(data.getStatus());
        dataViewModel.temperatureA.set(data.getTmpt());
        dataViewModel.voltageA.set(data.getVoltage());
        dataViewModel.currentA.set(data.getCurrent());
        dataViewModel.socPercent.set(data.getSoc());
        dataViewModel.efficiencyPercent.set(data.getSoh());
    }

    /**
     * getLast() false is treated as offline. The first offline reply also opens the dialog; every
     * offline reply shows the banner with the last-seen time. An online reply hides the banner and
     * reloads data and info for the device.
     */
    public void updateDeviceStatus(RepGetDeviceStatus res) {
        if (!res.getLast()) {
            if (dialogPending) {
                dialogPending = false;
                offlineDialog.show();
                // Set right after show so that back or an outside touch cannot dismiss it; the
                // user has to pick one of the two actions.
                offlineDialog.setCancelable(false);
                offlineDialog.setOnClickListener(new DialogOffline.OfflineListener() {
                    @Override
                    public void onQueryHistory() {
                        // Query history loads info and data once, without restarting the refresh
                        // chain.
                        presenter.loadInfo(remoteDtu.getId());
                        presenter.loadData(remoteDtu.getId(), false);
                    }

                    @Override
                    public void onReturnHome() {
                        requireActivity().finish();
                    }
                });
            }
            card_view_disconnect.setVisibility(View.VISIBLE);
            // A null or empty time falls back to the unknown-time text. For example, time ""
            // produces the disconnect message with co_last_time_unknown in place of the time.
            if (res.getTime() != null && !res.getTime().equals("")) {
                text_view_disconnect.setText(getString(R.string.co_device_disconnect, res.getTime()));
            } else {
                text_view_disconnect.setText(getString(R.string.co_device_disconnect, getString(R.string.co_last_time_unknown)));
            }
        } else {
            card_view_disconnect.setVisibility(View.GONE);
            presenter.loadData(remoteDtu.getId(), false);
            presenter.loadInfo(remoteDtu.getId());
        }
    }

    /**
     * The map must hold acStatus as a Double. A missing key or another type fails the cast. The
     * number is replaced in the caller's own map by its state text before the map goes to the
     * picture. For example, 2.0 becomes index 2 and ac_state[2]; an index at or past the array
     * length becomes unknown_state.
     */
    public void updateFlowData(Map<String, Object> myData) {
        // data status转换
        int index = (int) ((double) myData.get("acStatus"));
        String str = getString(R.string.unknown_state);
        String[] states = getResources().getStringArray(R.array.ac_state);
        if (index >= states.length) {
            myData.put("acStatus", str);
        } else {
            myData.put("acStatus", states[index]);
        }
        main_pacture.setFlowData(myData);
    }

    /**
     * Copies the load reply into the shared view model; the power factor goes into modeText.
     */
    public void updateLoad(RespInfoLoad data) {
        dataViewModel.powerE.set(data.getTotalPower());
        dataViewModel.modeText.set(data.getPowerFactor());
        dataViewModel.energyTotalA.set(data.getCumulativeEnergy());
        dataViewModel.energyTotalB.set(data.getEnergyToday());
    }

    /**
     * Phases A, B and C go into three voltage and three current fields. The B and C rows are shown
     * only when updatePhaseLayout leaves them visible.
     */
    public void updatePower(RespInfoPower data) {
        dataViewModel.voltageG.set(data.getVolA());
        dataViewModel.voltageH.set(data.getVolB());
        dataViewModel.voltageI.set(data.getVolC());
        dataViewModel.currentF.set(data.getCurA());
        dataViewModel.currentG.set(data.getCurB());
        dataViewModel.currentH.set(data.getCurC());
        dataViewModel.gridFrequency.set(data.getFrequency());
        dataViewModel.powerD.set(data.getTotalPower());
        dataViewModel.reactivePowerA.set(data.getTotalRP());
    }

    /**
     * Two DC strings, each with voltage, current and power, plus two energy totals, go into the
     * shared view model.
     */
    public void updatePv(RespInfoPvStatus data) {
        dataViewModel.energyDaily.set(data.getCumulativeEnergy());
        dataViewModel.energyMonthly.set(data.getEnergyToday());
        dataViewModel.voltageE.set(data.getDcVol1());
        dataViewModel.voltageF.set(data.getDcVol2());
        dataViewModel.currentD.set(data.getDcCur1());
        dataViewModel.currentE.set(data.getDcCur2());
        dataViewModel.powerB.set(data.getPPV1());
        dataViewModel.powerC.set(data.getPPV2());
    }

    /**
     * The status, work style and AC/DC status texts go into the shared view model fields named
     * here.
     */
    public void updateOsim(RespInfoOSIM data) {
        dataViewModel.temperatureB.set(data.getTmpt());
        dataViewModel.serialNumber.set(data.getOsmiStatus());
        dataViewModel.workStyle.set(data.getWorkStyle());
        dataViewModel.hardwareVersion.set(data.getAcStatus());
        dataViewModel.productName.set(data.getDcStatus());
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Focus on the title lets its single-line marquee, set up in initView, scroll.
        toolbar_title.requestFocus();
        // Posted so the scroller refresh runs after the section titles have been laid out.
        title_bat.post(new Runnable() {
            @Override
            public void run() {
                titleScroller.refresh(false);
            }
        });

        // The first refresh passes true; the periodic ones in refreshTask pass false.
        presenter.refresh(remoteDtu.getId(), true);
        handler.postDelayed(refreshTask, 10000);
    }

    /**
     * Reposts itself after each run, so it repeats every 10000 ms until removeCallbacks in
     * onHiddenChanged or onDestroyView stops it.
     */
    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            presenter.refresh(remoteDtu.getId(), false);
            handler.postDelayed(this, 10000);
        }
    };

    /**
     * Codes 10 and 6 show the phase B/C voltage and current rows, and codes 3 and 5 hide them.
     * Code 0, from an unknown version, leaves them as they are. For example, version 2 gives code
     * 5, so the rows are hidden.
     */
    public void updatePhaseLayout() {
        int phaseType = getPhaseType();
        if (phaseType == 10 || phaseType == 6) {
            layout_phase_bc_vol.setVisibility(View.VISIBLE);
            layout_phase_bc_cur.setVisibility(View.VISIBLE);
        } else if (phaseType == 3 || phaseType == 5) {
            layout_phase_bc_vol.setVisibility(View.GONE);
            layout_phase_bc_cur.setVisibility(View.GONE);
        }

    }

    public final void adjustPictureLayout() {

        DisplayMetrics dm = new DisplayMetrics();
        // The metrics supply the height, while the width comes from the deprecated
        // Display.getWidth.
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = requireActivity().getWindowManager().getDefaultDisplay().getWidth();
        int heightPixels = dm.heightPixels;
        ViewGroup.LayoutParams layoutParams = main_pacture.getLayoutParams();
        // Integer division runs before the multiply, so the height is 70% of the screen rounded
        // down to a multiple of 7. For example, 2340 px gives 234 * 7 = 1638.
        layoutParams.height = heightPixels / 10 * 7;
        layoutParams.width = width;
        main_pacture.setLayoutParams(layoutParams);
        // The picture also receives the device type, so remoteDtu must already be set.
        main_pacture.setDtuType(remoteDtu.getType());

    }

    /**
     * Maps versionV 1, 2, 3 and 5 to the codes 10, 5, 6 and 3 that updatePhaseLayout checks. Any
     * other version, or any exception during the lookup such as a null remoteDtu, returns 0.
     */
    public int getPhaseType() {
        // maps the DTU version to the phase type code
        try {
            switch (remoteDtu.getVersionV()) {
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
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

    }

    @Override
    public void initExtra() {
    }

    @Override
    public void initView() {
        // Overwritten below by the device serial number; the marquee settings let a long serial
        // scroll.
        toolbar_title.setText(R.string.device_type_default);
        toolbar_title.setSingleLine(true);
        toolbar_title.setHorizontallyScrolling(true);
        toolbar_title.setMarqueeRepeatLimit(-1);
        // 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED, so the drawer cannot be swiped open.
        layout_drawer.setDrawerLockMode(1);
        toolbar_title.setText(remoteDtu.getSn());

        chart_img_bat_1.setVisibility(View.VISIBLE);
        chart_img_pv_1.setVisibility(View.VISIBLE);
        chart_img_pv_2.setVisibility(View.VISIBLE);
        chart_img_grid_1.setVisibility(View.VISIBLE);
        chart_img_load_1.setVisibility(View.VISIBLE);

        // The connection tip is unused in the remote view.
        connectTipContainer.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
    }

    /**
     * 监听
     */
    @Override
    public void bindListeners() {
        // Back delegates to the host, which must implement ActivityHost, or the cast fails.
        ClickUtils.bindClick(toolbar_left, (v) -> onBackClick(v));
        ClickUtils.bindClick(chart_bat_layout_1, (v) -> onBatteryChartClick(v));
        // One listener serves all three PV layouts, and each opens the power report with
        // REPORTTYPE 0.
        ClickUtils.bindClicks(new ClickUtils.ItemClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("REPORTTYPE", 0);
                //跳转图表界面
                startFragment(ReportPower.newInstance(bundle), 2);
            }
        }, chart_pv_layout_1, chart_pv_layout_2, chart_pv_layout_3);

        ClickUtils.bindClick(chart_load_layout_1, (v) -> onLoadChartClick(v));

        ClickUtils.bindClick(chart_grid_layout_1, (v) -> onGridChartClick(v));

        ClickUtils.bindClick(toolbat_right, (v) -> onSettingsClick(v));

        // Both load callbacks scroll to the same load section.
        main_pacture.setTouchOnClick(new MainPicture.OnFlowClickListener() {
            @Override
            public void onInverterClick() {
                titleScroller.scrollToTitle(title_inverter, true);
            }

            @Override
            public void onRemoteLoadClick() {
                titleScroller.scrollToTitle(title_load, true);
            }

            @Override
            public void onBatteryClick() {
                titleScroller.scrollToTitle(title_bat, true);
            }

            @Override
            public void onLoadClick() {
                titleScroller.scrollToTitle(title_load, true);
            }

            @Override
            public void onGridClick() {
                titleScroller.scrollToTitle(title_grid, true);
            }

            @Override
            public void onPvClick() {
                titleScroller.scrollToTitle(title_pv, true);
            }
        });
        // All five titles share one listener, which selects the tapped title.
        title_bat.setOnClickListener(titleClickListener);
        title_pv.setOnClickListener(titleClickListener);
        title_inverter.setOnClickListener(titleClickListener);
        title_grid.setOnClickListener(titleClickListener);
        title_load.setOnClickListener(titleClickListener);

    }

    /**
     * The tapped view is cast to ViewGroup; only the five title groups register this listener.
     */
    public View.OnClickListener titleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            titleScroller.selectTitle((ViewGroup) v, false);
        }
    };

    private void onBackClick(View v) {
        ((ActivityHost) requireActivity()).goBack();
    }

    /**
     * The battery report is opened without arguments.
     */
    private void onBatteryChartClick(View v) {
        //跳转电量图表界面
        startFragment(ReportBatSoc.newInstance(null), 2);
    }

    private void onLoadChartClick(View view) {
        Bundle bundle = new Bundle();
        // Report type 2 is used for load; the grid uses 3 and the PV layouts 0.
        bundle.putInt("REPORTTYPE", 2);
        //跳转功率图表界面
        startFragment(ReportPower.newInstance(bundle), 2);
    }

    private void onGridChartClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("REPORTTYPE", 3);
        //跳转功率图表界面
        startFragment(ReportPower.newInstance(bundle), 2);
    }

    private void onSettingsClick(View view) {
        //进入设置
        startFragment(RemoteSetHome.newInstance(null), 2);
    }

    /**
     * 初始化 ViewModel
     */

    private void initViewModels(@Nullable Bundle savedInstanceState) {
        // Scoped to the activity, so data written by any fragment of the same activity shows here.
        dataViewModel = new ViewModelProvider(requireActivity()).get(DataViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * inflate
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentRemoteHomeBinding binding = FragmentRemoteHomeBinding.inflate(inflater, container, false);

        // Must run before setDataViewModel, otherwise the layout would be bound to null.
        initViewModels(savedInstanceState);
        binding.setDataViewModel(dataViewModel);

        View root = binding.getRoot();
        KProgressHUD.create(activity);

        // Created here, before any status reply can arrive and need it.
        offlineDialog = new DialogOffline(requireActivity());
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the periodic refresh so it does not call the presenter with no view left.
        handler.removeCallbacks(refreshTask);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.log("onHiddenChanged::hidden:" + hidden);
        // Only hiding stops the refresh; showing again restarts it through onVisible.
        if (hidden) {
            handler.removeCallbacks(refreshTask);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read first, because updatePhaseLayout and adjustPictureLayout below both use it.
        remoteDtu = ((RemoteHomeActivity) requireActivity()).dtu;
        updatePhaseLayout();
        // This order sets the title list given to the scroller.
        List<ViewGroup> viewGroups = Arrays.asList(title_bat, title_pv, title_inverter, title_grid, title_load);
        titleScroller = new TitleScroller(viewGroups, scrollView);
        title_bat.post(new Runnable() {
            @Override
            public void run() {
                titleScroller.refresh(false);
            }
        });
        readOnly = ((RemoteHomeActivity) requireActivity()).userCreated;
        // This is a static field, so it changes the unit mode for every DataViewModel user, not
        // only this screen.
        DataViewModel.unitMode = 1;
        // Types 3 and 5 see the settings button unless the device is read-only. Types 1 and 2
        // never see it. Any other type keeps the layout's default visibility.
        switch (SpUtils.getAccountType()) {
            case 3:
            case 5:
                if (readOnly) {
                    toolbat_right.setVisibility(View.INVISIBLE);
                } else {
                    toolbat_right.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                toolbat_right.setVisibility(View.INVISIBLE);
                break;
            case 1:
                toolbat_right.setVisibility(View.INVISIBLE);
                break;
        }
        adjustPictureLayout();
    }

}
