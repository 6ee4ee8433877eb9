/*
 * Hosts the home screen for a local inverter connection: an inverter picture, a toolbar whose
 * title and warning badge follow the connection, and a drawer with connect, settings and data-page
 * entries. onCreateView binds the layout to the activity-scoped ViewModelInverter, which
 * onViewCreated then hands to the picture and initView reads for the title. Connection changes
 * arrive as EventStr strings on RxBus, and a one-second timer refreshes the warning count from the
 * InverterDataHandler in the channel pipeline; both stop when the view is destroyed. Visibility
 * hooks start and cancel the ConnectionManager schedule through the manager stored in
 * onViewCreated.
 */
package com.lordetix.sehi.ui.fragment.local;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import app.helper.ViewClicks;
import app.localcontrol.settings.RemoteInverterPresenter;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.BaseFragment;
import com.lordetix.sehi.core.events.EventStr;
import com.lordetix.sehi.databinding.FragmentLocalHomeBinding;
import com.lordetix.sehi.localControl.ConnectionManager;
import com.lordetix.sehi.localControl.InverterDataHandler;
import com.lordetix.sehi.ui.activity.AppVersionActivity;
import com.lordetix.sehi.ui.activity.LanguageActivity;
import com.lordetix.sehi.ui.activity.LocalActivity;
import com.lordetix.sehi.ui.activity.LocalWarnActivity;
import com.lordetix.sehi.ui.activity.LoginActivity;
import com.lordetix.sehi.ui.activity.ThemeActivity;
import com.lordetix.sehi.ui.data.ViewModelInverter;
import com.lordetix.sehi.ui.fragment.local.localdata.LocalDataBatF;
import com.lordetix.sehi.ui.fragment.local.localdata.LocalDataGridF;
import com.lordetix.sehi.ui.fragment.local.localdata.LocalDataLoadF;
import com.lordetix.sehi.ui.fragment.local.localdata.LocalDataParallelF;
import com.lordetix.sehi.ui.fragment.local.localdata.LocalDataPvF;
import com.lordetix.sehi.ui.fragment.local.localdata.LocalDataSysF;
import com.lordetix.sehi.ui.fragment.local.localset.LocalSetHomeF;
import com.lordetix.sehi.widget.MyPictureInverter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import di.FragmentComponent;

import bus.RxBus;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import io.reactivex.schedulers.Schedulers;

public class LocalHomeF extends BaseFragment<RemoteInverterPresenter>{

    @BindView(R.id.main_pacture)
    public MyPictureInverter main_pacture;
    @BindView(R.id.toolbar_back)
    public View toolbar_back;
    @BindView(R.id.toolbar_set)
    public View toolbat_set;
    @BindView(R.id.toolbar_menu)
    public View toolbar_menu;
    @BindView(R.id.toolbar_warn)
    public View toolbar_warn;
    @BindView(R.id.text_warn_count)
    public TextView text_warn_count;
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.layout_drawer)
    public DrawerLayout layout_drawer;
    @BindView(R.id.btn_connect)
    public TextView btn_connect;
    @BindView(R.id.img_connect)
    public ImageView img_connect;
    @BindView(R.id.btn_language)
    public View btn_language;
    @BindView(R.id.btn_app_version)
    public View btn_app_version;
    @BindView(R.id.btn_login)
    public View btn_login;
    @BindView(R.id.btn_theme)
    public View btn_theme;
    @BindView(R.id.btn_pv_data)
    public View btn_pv_data;
    @BindView(R.id.btn_grid_data)
    public View btn_grid_data;
    @BindView(R.id.btn_load_data)
    public View btn_load_data;
    @BindView(R.id.btn_bat_data)
    public View btn_bat_data;
    @BindView(R.id.btn_sys_data)
    public View btn_sys_data;
    @BindView(R.id.btn_parallel_data)
    public View btn_parallel_data;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    /**
     * Shared with the host activity through ViewModelProvider(requireActivity()), so other
     * fragments of that activity get the same instance; assigned in onCreateView.
     */
    public ViewModelInverter viewModel;
    /**
     * Assigned in onViewCreated from the singleton; onSupportVisible and onSupportInvisible call
     * it, so they rely on onViewCreated having run first.
     */
    public ConnectionManager connectionManager;
    /**
     * Held as a field, though bindUntilEvent already ends the timer when the view is destroyed.
     */
    public Disposable warnPollDisposable;

    /**
     * Arguments are attached only when a bundle is given; passing null leaves the fragment without
     * arguments.
     */
    public static LocalHomeF newInstance(Bundle bundle) {
        LocalHomeF fragment = new LocalHomeF();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    private void setMainPactureParam() {
        int screenWidth ;

        int screenHeight ;
        // Below API 30 the size comes from the window manager's default display; from API 30 on it
        // comes from the context's resource display metrics.
        if(android.os.Build.VERSION.SDK_INT < 30){
            DisplayMetrics dm = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        }else{
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        }


        ViewGroup.LayoutParams layoutParams = main_pacture.getLayoutParams();
        // Integer division comes before multiplying, so a 2345-pixel-high screen gives 234 * 7 =
        // 1638 pixels, slightly under 70 percent. The width is the full screen width.
        layoutParams.height = (screenHeight/10)*7;
        layoutParams.width = screenWidth;

        main_pacture.setLayoutParams(layoutParams);
    }

    /**
     * Updates the drawer's connection control: marks the icon selected when connected, and swaps
     * the button label between the connected and connect strings.
     */
    private void switchDrawerState(boolean connected) {
        img_connect.setSelected(connected);
        btn_connect.setText(connected ? R.string.connected : R.string.connect);
    }

    @Override
    public void initListener() {
        // The settings button pushes the settings fragment, and the menu button opens the drawer
        // from the left edge.
        ViewClicks.bind(toolbat_set, v -> start(LocalSetHomeF.newInstance(null), 2));

        ViewClicks.bind(toolbar_menu, v -> layout_drawer.openDrawer(Gravity.LEFT));

        ViewClicks.bind(toolbar_warn, v -> LocalWarnActivity.openActivity(requireActivity()));

        // Connecting is handed to the host, which must be a LocalActivity or this cast throws
        // ClassCastException.
        ViewClicks.bind(btn_connect, v -> ((LocalActivity)requireActivity()).connect());

        ViewClicks.bind(btn_language, v -> LanguageActivity.open(requireActivity()));

        ViewClicks.bind(btn_app_version, v -> AppVersionActivity.open(requireActivity()));

        ViewClicks.bind(btn_theme, v -> ThemeActivity.open(requireActivity()));

        // Any open connection is cancelled before switching to login. The host activity is then
        // finished so this screen is not left on the back stack.
        ViewClicks.bind(btn_login, v -> {
            if (ConnectionManager.getInstance().isConnected()) {
                ConnectionManager.getInstance().cancelConnect();
            }
            LoginActivity.open(requireActivity());
            requireActivity().finish();
        });
        ViewClicks.bind(btn_pv_data,v->{
            start(LocalDataPvF.newInstance(null), 2);
        });
        ViewClicks.bind(btn_grid_data,v->{
            start(LocalDataGridF.newInstance(null), 2);
        });
        ViewClicks.bind(btn_load_data,v->{
            start(LocalDataLoadF.newInstance(null), 2);
        });
        ViewClicks.bind(btn_bat_data,v->{
            start(LocalDataBatF.newInstance(null), 2);
        });
        ViewClicks.bind(btn_sys_data,v->{
            start(LocalDataSysF.newInstance(null), 2);
        });
        ViewClicks.bind(btn_parallel_data,v->{
            start(LocalDataParallelF.newInstance(null), 2);
        });
        // Taps on the picture's battery, grid, load and PV areas open the same data pages as the
        // matching drawer buttons.
        main_pacture.setTouchOnClick(new MyPictureInverter.TouchClickListener() {
            @Override
            public void clickBat() {
                start(LocalDataBatF.newInstance(null), 2);
            }

            @Override
            public void clickGrid() {
                start(LocalDataGridF.newInstance(null), 2);
            }

            @Override
            public void clickInverter() {

            }

            @Override
            public void clickLoad() {
                start(LocalDataLoadF.newInstance(null), 2);
            }

            @Override
            public void clickPv() {
                start(LocalDataPvF.newInstance(null), 2);
            }

            @Override
            public void clickRemote() {

            }

        });
    }

    @Override
    public void initView() {
        toolbar_back.setVisibility(View.GONE);
        toolbar_menu.setVisibility(View.VISIBLE);
        // The title shows the view model's fault code when a device connection exists, otherwise
        // the default device type string. The conn_ok and conn_no events repeat the same choice.
        if (InverterDataHandler.deviceConnection!=null){
            toolbar_title.setText(viewModel.faultCode.get());
        }else {
            toolbar_title.setText(R.string.device_type_default);
        }
        toolbar_title.setSingleLine(true);
        toolbar_title.setHorizontallyScrolling(true);
        // A limit of -1 makes the marquee repeat indefinitely.
        toolbar_title.setMarqueeRepeatLimit(-1);
    }

    @Override
    public int getLayoutId() {
        // The view is built through data binding in onCreateView, not from a layout id, so no id
        // is supplied here.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentLocalHomeBinding binding = FragmentLocalHomeBinding.inflate(inflater, container, false);
        // Created here so it is ready when onViewCreated binds it to the picture.
        viewModel = new ViewModelProvider(requireActivity()).get(ViewModelInverter.class);
        binding.setData(viewModel);
        return binding.getRoot();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with bindHomeViewModel in onViewCreated.
        main_pacture.unBindViewModel();
    }

    @Override
    public void injectComponent(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Cancels the manager's scheduled work while this page is hidden; onSupportVisible starts
        // the normal schedule again.
        connectionManager.cancelAllSchedule();
    }

    @Override
    public void initData() {

    }

    @Override
    public void afterInitView() {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Restarts the normal schedule, then sets the drawer from the manager's current connection
        // state.
        connectionManager.scheduleNormal();
        // Gives the title focus; its single-line scrolling setup is done in initView.
        toolbar_title.requestFocus();
        if (connectionManager.isConnected()) {
            switchDrawerState(true);
        } else {
            switchDrawerState(false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setMainPactureParam();
        connectionManager = ConnectionManager.getInstance();
        main_pacture.bindHomeViewModel(viewModel);
        // The handler updates views, so results are observed on the main thread. The subscription
        // is disposed at DESTROY_VIEW so later events do not reach views of a destroyed layout.
        RxBus.getDefault().toFlowable(EventStr.class).compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventStr -> {
                    if(eventStr.getStr().equals("conn_ok")){
                        switchDrawerState(true);
                        toolbar_title.setText(viewModel.faultCode.get());

                    }else if (eventStr.getStr().equals("conn_no")){
                        switchDrawerState(false);
                        toolbar_title.setText(R.string.device_type_default);

                    }
                    else if (eventStr.getStr().equals("conn_no_condition")){
                    }else if (eventStr.getStr().equals("conn_fail")){
                    }
                });
        // poll the warning count once per second
        warnPollDisposable = Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) {
                        // Each tick catches its own exceptions, because a throw from the consumer
                        // would end the interval stream and stop every later refresh.
                        try {
                            if (ConnectionManager.getInstance().isConnected()) {
                                // The handler is looked up by class in the channel pipeline and
                                // may be absent; a missing handler hides the badge the same way as
                                // having no warnings.
                                InverterDataHandler inverterDataHandler = ConnectionManager.getInstance().getChannel().pipeline().get(InverterDataHandler.class);
                                if (inverterDataHandler == null || (inverterDataHandler.getSysWarns().isEmpty() && inverterDataHandler.getBatWarns().isEmpty())) {
                                    text_warn_count.setVisibility(View.GONE);
                                } else {
                                    // The badge shows system plus battery warnings; for example, 2
                                    // system warnings and 1 battery warning display as 3.
                                    int warnCount = 0;
                                    if (!inverterDataHandler.getSysWarns().isEmpty())
                                        warnCount += inverterDataHandler.getSysWarns().size();
                                    if (!inverterDataHandler.getBatWarns().isEmpty())
                                        warnCount += inverterDataHandler.getBatWarns().size();
                                    text_warn_count.setText(warnCount + "");
                                    text_warn_count.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Without a connection the badge is hidden regardless of earlier
                                // counts.
                                text_warn_count.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
