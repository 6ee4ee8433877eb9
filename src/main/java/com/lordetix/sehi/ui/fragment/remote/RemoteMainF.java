/*
 * Runs a remote-monitoring screen: a banner carousel, a toolbar title that opens a popup list of
 * plants, four statistic panels, and a swipeable list of DTUs for the selected plant. mPresenter
 * is asked to load plants, refresh data, build the display DTU list and delete DTUs, while the
 * public set and show methods take results back into the fields and views. The adapters are
 * created in onViewCreated and the popup in initView, so both must exist before initListener
 * attaches listeners to them. Data is refreshed once on resume and then every 20000 ms by
 * refreshRunnable until the fragment pauses, hides or loses its view.
 */
package com.lordetix.sehi.ui.fragment.remote;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import common.logic.app.di.component.fragment.FragmentComponent;
import common.logic.app.mvp.presenter.RemoteMainPresenter;
import common.logic.app.util.ClickUtils;
import common.logic.app.util.ScreenUtils;
import common.logic.app.util.SpUtils;
import common.logic.app.dialog.DialogUtils;

import com.google.gson.Gson;
import com.lordetix.inverter.R;
import com.lordetix.sehi.base.BaseFragment;
import com.lordetix.sehi.core.entity.BaseHttpEntity;
import com.lordetix.sehi.core.entity.httpEntity.ReqDtu;
import com.lordetix.sehi.core.entity.httpEntity.ReqPlant;
import com.lordetix.sehi.core.entity.httpEntity.RespDetailDisCharge;
import com.lordetix.sehi.core.entity.httpEntity.RespDtu;
import com.lordetix.sehi.core.entity.httpEntity.SumPvEnergy;
import com.lordetix.sehi.ui.activity.DtuAddActivity;
import com.lordetix.sehi.ui.activity.DtuAddSelectWifiActivity;
import com.lordetix.sehi.ui.activity.DtuInfoEdit;
import com.lordetix.sehi.ui.activity.PlantInfoActivity;
import com.lordetix.sehi.ui.activity.PlantManagerActivity;
import com.lordetix.sehi.ui.activity.RemoteHomeActivity;
import com.lordetix.sehi.ui.adapters.AllDtusAdapter;
import com.lordetix.sehi.ui.adapters.AllPlantsAdapter;
import com.lordetix.sehi.util.GlideImageLoader;
import com.lordetix.sehi.widget.MaxHeightRecyclerView;
import com.lordetix.sehi.widget.MyRecyclerView;
import com.lordetix.sehi.widget.MyRemoteStatLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class RemoteMainF extends BaseFragment<RemoteMainPresenter> {
    /**
     * Bound to the looper of the thread that constructs the fragment; refreshRunnable is posted
     * and removed only through this handler.
     */
    public Handler handler = new Handler();
    public List<ReqPlant> plants = new ArrayList<>();
    public ReqPlant currentPlant;                  //当前电站
    /**
     * Set by setPlants and read by the DTU footer click, which offers plant creation instead of
     * DTU setup when it is false; volatile makes a write from one thread visible to a read on
     * another.
     */
    public volatile boolean hasPlants;
    // 轮播图
    public Integer[] bannerImages = {
            R.mipmap.banner1,
            R.mipmap.banner2,
            R.mipmap.banner3,
    };

    /**
     * Rebuilt by filterAndSetDtus on every call; it holds only entries whose device type id is 2.
     */
    public List<ReqDtu> inverterDtus = new ArrayList<>();   // 只有逆变器类型的Dtu列表
    /**
     * Filled through mPresenter.loadDisplayDtus, handed to dtusAdapter by refreshDtuList, and
     * shortened by index in removeDeletedDtu.
     */
    public List<RespDtu> displayDtus = new ArrayList<>();        // 在界面显示的逆变器dtu列表
    /**
     * Values 2, 3 and 5 turn on the plant popup footer and decide when DTU rows can be swiped.
     */
    public int plantType;                           // 装机方式
    /**
     * Written when a delete is confirmed and read later by removeDeletedDtu, so only one pending
     * delete position is kept at a time.
     */
    public int deletePosition;                 // 被删除的位置
    //-------------   UI --------------------------------------------------
    @BindView(R.id.banner)
    public Banner mBanner;
    @BindView(R.id.toolbar_plant)
    public TextView toolbar_plant;
    @BindView(R.id.rightBox)
    public View rightBox;
    @BindView(R.id.inverter_recyclerview)
    public MyRecyclerView inverterRecyclerView;

    //---------------------4个统计布局
    @BindView(R.id.stat_today_pv)
    public MyRemoteStatLayout stat_today_pv;
    @BindView(R.id.stat_sum_pv)
    public MyRemoteStatLayout stat_sum_pv;
    @BindView(R.id.stat_today_income)
    public MyRemoteStatLayout stat_today_income;
    @BindView(R.id.stat_sum_income)
    public MyRemoteStatLayout stat_sum_income;

    @BindView(R.id.progressbar_dtu)
    public ProgressBar progressbar_dtu;
    @BindView(R.id.text_tip_left_swipe)
    public TextView text_tip_left_swipe;

    //------------------ PopWindow
    public MaxHeightRecyclerView stationRecyclerView;
    public AllPlantsAdapter plantsAdapter;
    public AllDtusAdapter dtusAdapter;
    public PopupWindow popupWindow;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_remote_main;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initListener() {
        ClickUtils.setOnClick(toolbar_plant, this::onToolbarPlantClick);
        ClickUtils.setOnClick(rightBox, this::onRightBoxClick);

        plantsAdapter.setListener(new AllPlantsAdapter.OnPlantActionListener() {
            @Override
            public void onPlantClick(ReqPlant model) {
                // Saves the chosen plant id for later reads; the time zone is written only when
                // present, so a null leaves the previously stored zone in place.
                if (model != null) {
                    SpUtils.put("plant_id", model.getPlantId());
                    if (model.getTimeZone() != null)
                        SpUtils.put("plant_time_zone", model.getTimeZone());
                    plantsAdapter.notifyDataSetChanged();
                    // The old plant's DTUs are cleared before refreshData(true) loads data for the
                    // new selection.
                    dtusAdapter.clear();
                    toolbar_plant.setText(model.getName());
                    mPresenter.refreshData(true);
                }
            }

            @Override
            public void onFootClick() {
                PlantInfoActivity.start(mActivity, null, 0);
            }
        });

        dtusAdapter.setListener(new AllDtusAdapter.OnDtuActionListener() {
            @Override
            public void onEdit(RespDtu dtu) {
                if (dtu != null) {
                    Intent i = new Intent(requireActivity(), DtuInfoEdit.class);
                    i.putExtra("PARAME_ITEM", dtu);
                    i.putExtra("PARAME_TYPE", "UPDATE");
                    requireActivity().startActivity(i);
                }
            }

            @Override
            public void onDelete(RespDtu dtu, int position) {
                DialogUtils.showAlert(requireActivity(), R.string.collectorDeleteTip, new DialogUtils.DialogListener() {
                    @Override
                    public void onConfirm(View view) {
                        if (dtu != null) {
                            // The position is stored before the delete request so removeDeletedDtu
                            // knows which row to drop.
                            deletePosition = position;
                            mPresenter.deleteDtu(dtu.getId());
                        }
                    }

                    @Override
                    public void onCancel(View view) {

                    }
                }).show();
            }

            @Override
            public void onItemClick(RespDtu dtu) {
                // 进入Dtu
                Intent i = new Intent(getActivity(), RemoteHomeActivity.class);
                i.putExtra("PARAME_ITEM", dtu);
                // Reads currentPlant, so this relies on setCurrentPlant having stored a plant
                // first.
                i.putExtra("cstUserCreate", currentPlant.isCstUserCreate());
                getActivity().startActivity(i);
            }

            @Override
            public void onFootClick() {
                if (!hasPlants) {
                    //新建电站
                    DialogUtils.showAlert(requireActivity(), R.string.no_plant_go_create, new DialogUtils.DialogListener() {
                        @Override
                        public void onConfirm(View view) {
                            PlantInfoActivity.start(mActivity, null, 0);
                        }

                        @Override
                        public void onCancel(View view) {

                        }
                    }).show();
                } else {
                    // Confirm leads to the Wi-Fi selection screen and cancel to the manual entry
                    // screen.
                    DialogUtils.showGuide(requireActivity(), R.string.guide_tip, new DialogUtils.DialogListener() {
                        @Override
                        public void onConfirm(View view) {
                            // 进入wifi选择页面
                            Intent i = new Intent(mActivity, DtuAddSelectWifiActivity.class);
                            startActivity(i);
                        }

                        @Override
                        public void onCancel(View view) {
                            // 进入手动输入页面
                            Intent i = new Intent(mActivity, DtuAddActivity.class);
                            startActivity(i);
                        }
                    }).show();
                }
            }
        });

        //---------- 弹窗关闭监听
        popupWindow.setOnDismissListener(() -> setWindowAlpha(1.0f));
    }

    @Override
    public void initView() {
        //---------- banner 占位 -----------
        List<Integer> imageList = new ArrayList<>();
        // Copies the resource ids into a list, the form the banner accepts.
        for (int i = 0; i < bannerImages.length; i++) {
            imageList.add(bannerImages[i]);
        }
        mBanner.setImages(imageList)
                .setImageLoader(new GlideImageLoader())
                .start();
        mBanner.setIndicatorGravity(7);
        mBanner.start();

        //------------- 标题---------
        toolbar_plant.setSingleLine(true);
        toolbar_plant.setHorizontallyScrolling(true);
        // A repeat limit of -1 makes the title marquee repeat indefinitely, so a long plant name
        // keeps scrolling.
        toolbar_plant.setMarqueeRepeatLimit(-1);
        toolbar_plant.requestFocus();

        // Must run before initListener, which sets a dismiss listener on the popup built here.
        initPopupWindow();
        refreshDtuList();

        inverterRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        inverterRecyclerView.setAdapter(dtusAdapter);
    }


    @Override
    public void setupComponent(FragmentComponent build) {
        build.inject(this);
    }

    @Override
    public void initData() {

    }

    /**
     * 筛选出逆变器类型的Dtu，交给presenter处理
     */
    public void filterAndSetDtus(List<ReqDtu> dtuList) {
        // 清空原有的列表
        displayDtus = new ArrayList<>();
        inverterDtus = new ArrayList<>();
        if (dtuList != null) {
            for (ReqDtu dtu : dtuList) {
                // 是逆变器类型的dtu，放入inverterDtus
                if (dtu.getDeviceTypeId() == 2) {
                    inverterDtus.add(dtu);
                }
            }
        }
        // Both new lists are passed in, and the presenter is expected to fill displayDtus from
        // inverterDtus.
        mPresenter.loadDisplayDtus(inverterDtus, displayDtus);

    }

    public void resetPlantSelection(String tag) {
        // Wrapped in runOnUiThread so callers off the main thread can still touch views.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Swipe is switched on for plant types 2, 3 and 5 regardless of any plant, because
                // no plant is selected after a reset.
                if (plantType == 2 || plantType == 3 || plantType == 5)
                    dtusAdapter.setSwipeEnabled(true);
                toolbar_plant.setText(R.string.hint_choose_plant);
                plants.clear();
                displayDtus.clear();
                refreshDtuList();
            }
        });
    }

    /**
     * 保存电站列表
     */
    public void setPlants(List<ReqPlant> list) {
        // Null and empty both give hasPlants false and an empty list; a non-null list is stored as
        // the same object, not a copy.
        hasPlants = (list != null && !list.isEmpty());
        this.plants = list != null ? list : new ArrayList<>();
    }

    public void setCurrentPlant(ReqPlant plant) {
        currentPlant = plant;
        // mPresenter.loadPlantData is called even for a null plant, while the title and swipe
        // state change only for a non-null one.
        mPresenter.loadPlantData(plant);
        if (plant != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toolbar_plant.setText(plant.getName());
                    // 设置装机方式
                    if (plantType == 2) {
                        // Type 2 allows swipe only for plants with isCstUserCreate true, types 3
                        // and 5 only for those with it false, and any other type keeps the current
                        // setting.
                        dtusAdapter.setSwipeEnabled(plant.isCstUserCreate());
                    } else if (plantType == 3 || plantType == 5) {
                        dtusAdapter.setSwipeEnabled(!plant.isCstUserCreate());
                    }
                    // The hint follows whatever swipe state is now in effect, including one left
                    // from an earlier call.
                    text_tip_left_swipe.setText(dtusAdapter.isSwipeEnabled() ? R.string.tip_left_swipe_manager_dtu : R.string.tip_click_to_dtu_details);
                }
            });
        }
    }

    /**
     * ------------显示电站累计发电量----------------------------
     */
    public void showPvEnergy(SumPvEnergy energy) {
        // 设置当天发电量
        stat_today_pv.setValue(energy.getEnergyTodaySum());
        // 设置总发电量
        stat_sum_pv.setValue(energy.getCumulativeEnergySum());
    }

    //---------- 生命周期函数 --------------------------------------------------------

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adapters are built here, so listeners and popup setup that use them depend on this
        // running first.
        dtusAdapter = new AllDtusAdapter(requireActivity(), false);
        plantsAdapter = new AllPlantsAdapter(requireActivity(), false);
        mPresenter.loadPlants();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // 如果弹窗正在显示，关闭
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        mPresenter.refreshData(true);
        // The first refresh uses true and the scheduled ones use false, with the first scheduled
        // run 20000 ms (20 seconds) later.
        handler.postDelayed(refreshRunnable, 20000);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(refreshRunnable);
    }

    // -----------其他函数 -----------------------------------------------------


    /**
     * 设置装机方式
     * 2，3，5显示+号
     *
     * @param type 装机方式
     */
    public void setPlantType(int type) {
        this.plantType = type;
        // The footer is only ever turned on here; other types leave the earlier footer setting
        // unchanged.
        if (type == 2 || type == 3 || type == 5) {
            // 显示+号
            plantsAdapter.setShowFooter(true);
        }
    }

    public void showIncome(BaseHttpEntity entity) {
        Gson gson = new Gson();
        // Details must be a JSON string for the cast and parse to succeed.
        RespDetailDisCharge d = gson.fromJson((String) entity.getDetails(), RespDetailDisCharge.class);
        if (!TextUtils.isEmpty(d.getTotal())) {
            // 按空格切割为数值和单位
            String[] vals = d.getTotal().split(" ");
            stat_sum_income.setValue(vals[0]);
            // Any count of parts other than two updates just the value.
            if (vals.length == 2) {
                stat_sum_income.setUnit(vals[1]);
            }
        }

        if (!TextUtils.isEmpty(d.getToday())) {
            // 按空格切割为数值和单位
            String[] vals = d.getToday().split(" ");
            stat_today_income.setValue(vals[0]);
            if (vals.length == 2) {
                stat_today_income.setUnit(vals[1]);
            }
        }
    }

    /*-----------------用户交互事件处理-----------------------------------------------*/

    private void onToolbarPlantClick(View v) {
        showPlantPopup();
    }

    private void onRightBoxClick(View v) {
        Intent i = new Intent(getActivity(), PlantManagerActivity.class);
        getActivity().startActivity(i);
    }

    public final void initPopupWindow() {
        View stationPopView = getLayoutInflater().inflate(R.layout.popup_station_layout, null);
        // 宽度为屏幕宽度的一半
        popupWindow = new PopupWindow(stationPopView, ScreenUtils.getScreenWidth(mActivity) * 1 / 2, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background drawable is set so outside touches reach the popup and dismiss
        // it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        stationRecyclerView = (MaxHeightRecyclerView) stationPopView.findViewById(R.id.rv_station);
        stationRecyclerView.setFocusable(false);
        stationRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        stationRecyclerView.setAdapter(plantsAdapter);
    }

    public final void showPlantPopup() {
        // Dimming happens before the check, so a second tap dims, then dismisses, and the dismiss
        // listener restores alpha to 1.0.
        setWindowAlpha(0.5f);
        plantsAdapter.setPlants(plants);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Shown below the title with a 20 dp horizontal offset, aligned to the start edge.
                PopupWindowCompat.showAsDropDown(popupWindow, toolbar_plant, ScreenUtils.dpToPx(mActivity, 20), 0,
                        Gravity.START);
            }
        }
    }


    /**
     * 刷新Dtu列表
     */
    public void refreshDtuList() {
        dtusAdapter.setDtus(displayDtus);
    }

    public final void setWindowAlpha(float floatAlpha) {
        // Alpha is applied to the host activity's whole window together with FLAG_DIM_BEHIND.
        WindowManager.LayoutParams lp = requireActivity().getWindow().getAttributes();
        lp.alpha = floatAlpha;
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        requireActivity().getWindow().setAttributes(lp);
    }


    /**
     * 定时器，更新线程
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            mPresenter.refreshData(false);
            // Reposts itself, giving a refresh every 20000 ms until the handler's callbacks are
            // removed.
            handler.postDelayed(this, 20000);
        }
    };

    public void showProgress() {
        progressbar_dtu.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        // INVISIBLE keeps the bar's space in the layout, so nearby views do not shift when it
        // hides.
        progressbar_dtu.setVisibility(View.INVISIBLE);
    }

    public void showToast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 删除了列表中的某个项
     */
    public void removeDeletedDtu() {
        try {
            // Uses the position saved on confirm; notifyItemRemoved lets the list animate just
            // that row.
            displayDtus.remove(deletePosition);
            dtusAdapter.notifyItemRemoved(deletePosition);
            Toast.makeText(mActivity, R.string.CollectorDeletedSuccessfully, Toast.LENGTH_SHORT).show();
        } catch (Exception ignored) {
        }
    }

}
