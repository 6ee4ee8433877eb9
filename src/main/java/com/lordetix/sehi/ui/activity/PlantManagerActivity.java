/*
 * Lists plants and lets each be viewed, edited, deleted or made the current plant, and new ones be
 * created. The presenter's loadPlants runs in every onStart, so the list is reloaded each time the
 * screen becomes visible, including after returning from PlantInfoActivity. Deletes are confirmed
 * in a dialog, queued in pendingPlants and sent to the presenter; removeSelectedPlant then takes
 * the oldest queued plant off the list. Switching stores the plant id and time zone in SpUtils.
 */
package com.lordetix.sehi.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.shared.core.infra.di.component.ActivityComponent;
import app.shared.core.mvp.presenter.PlantManagerPresenter;
import app.shared.core.util.ClickUtils;
import app.shared.core.util.SpUtils;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.BaseActivity;
import com.lordetix.sehi.core.entity.httpEntity.ReqPlant;
import com.lordetix.sehi.core.entity.httpEntity.ReqUpdatePlant;
import com.lordetix.sehi.ui.adapters.PlantManagerAdapter;

import java.util.ArrayDeque;
import java.util.List;

public class PlantManagerActivity extends BaseActivity<PlantManagerPresenter> {
    public View emptyView;
    public PlantManagerAdapter adapter;
    /**
     * Last list passed to showPlants; removeSelectedPlant removes plants from it by index.
     */
    public List<ReqPlant> plants;
    public int pendingPosition;
    /** Plants whose delete is waiting for a server reply, in the order they were sent. */
    private final ArrayDeque<ReqPlant> pendingPlants = new ArrayDeque<>();

    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;

    @BindView(R.id.toolbar_back)
    public View toolbar_back;

    @BindView(R.id.rv_station)
    public RecyclerView mRvStation;

    @BindView(R.id.btn_station_create)
    public TextView mBtnStationCreate;

    @BindView(R.id.ivTip)
    public ImageView mIvTip;

    @BindView(R.id.tipBox)
    public LinearLayout mTipBox;

    @Override
    public int getLayoutId() {
        return R.layout.activity_station_manager;
    }

    @Override
    public void readIntent() {
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        this.toolbar_title.setText(getString(R.string.mine_powerStationManage));
        this.mRvStation.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new PlantManagerAdapter();
        this.mRvStation.setAdapter(this.adapter);
        // Inflated against the RecyclerView's parent to get layout params, but not attached
        // (false); the adapter receives it through T.
        this.emptyView = LayoutInflater.from(this.mContext).inflate(R.layout.empty_view_station, (ViewGroup) this.mRvStation.getParent(), false);
        this.adapter.T(this.emptyView);
        // Only user types 2, 3 and 5 see the create button; any other stored type hides it.
        int n = SpUtils.getUserType();
        if (n == 3 || n == 5 || n == 2) {
            this.mBtnStationCreate.setVisibility(View.VISIBLE);
        } else {
            this.mBtnStationCreate.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The reload happens here instead of in loadData, which is left empty, so each return to this
     * screen refreshes the list.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((PlantManagerPresenter) this.mPresenter).loadPlants();
    }

    @Override
    public void loadData() {
    }

    @Override
    public void bindListeners() {
        ClickUtils.setOnClickListener(this.toolbar_back, this::onBackClick);
        ClickUtils.setOnClickListener(this.mBtnStationCreate, this::onCreateClick);
        ClickUtils.setOnClickListener(this.mIvTip, this::onTipClose);
        // Row callbacks: the view action passes mode 2 plus user names to PlantInfoActivity, and
        // edit passes mode 1. onCreateClick passes 0 with no plant.
        this.adapter.setPlantItemListener(new PlantManagerAdapter.PlantItemListener() {
            @Override
            public void onViewClick(ReqPlant item) {
                ReqUpdatePlant updatePlant = PlantManagerActivity.this.toUpdatePlant(item);
                updatePlant.setUserNames(item.getUserNames());
                PlantInfoActivity.start(PlantManagerActivity.this.mContext, updatePlant, 2);
            }

            @Override
            public void onEditClick(ReqPlant item) {
                ReqUpdatePlant updatePlant = PlantManagerActivity.this.toUpdatePlant(item);
                PlantInfoActivity.start(PlantManagerActivity.this.mContext, updatePlant, 1);
            }

            @Override
            public void onDeleteClick(final ReqPlant item, final int position) {
                new AlertDialog.Builder(PlantManagerActivity.this).setTitle(R.string.tip_tip).setMessage(R.string.station_delete_tip).setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The plant is queued before the request is sent, so removeSelectedPlant
                        // can find it when the reply arrives; a null item sends nothing.
                        if (item != null) {
                            PlantManagerActivity.this.pendingPosition = position;
                            PlantManagerActivity.this.pendingPlants.add(item);
                            ((PlantManagerPresenter) PlantManagerActivity.this.mPresenter).deletePlant(item.getPlantId());
                        }
                    }
                }).setNegativeButton(R.string.common_cancel, (DialogInterface.OnClickListener) null).show();
            }

            @Override
            public void onSwitchClick(final ReqPlant item) {
                new AlertDialog.Builder(PlantManagerActivity.this).setTitle(R.string.tip_tip).setMessage(R.string.powerManageChangeTip).setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (item != null) {
                            // Stores the plant id and time zone under plant_id and
                            // plant_time_zone, then redraws every row; nothing is sent to the
                            // server here.
                            SpUtils.put("plant_id", Integer.valueOf(item.getPlantId()));
                            SpUtils.put("plant_time_zone", item.getTimeZone());
                            PlantManagerActivity.this.adapter.notifyDataSetChanged();
                        }
                    }
                }).setNegativeButton(R.string.common_cancel, (DialogInterface.OnClickListener) null).show();
            }
        });
    }

    private void onBackClick(View view) {
        goBack();
    }

    private void onCreateClick(View view) {
        PlantInfoActivity.start(this.mContext, null, 0);
    }

    private void onTipClose(View view) {
        // Stores the choice so that showPlants keeps the tip hidden on later loads.
        SpUtils.put("show_manager_tip", false);
        this.mTipBox.setVisibility(View.GONE);
    }

    /**
     * Copies the plant fields the edit screen takes. The user ids come from getF0102_Ids; user
     * names are not copied, and onViewClick adds them itself.
     */
    public final ReqUpdatePlant toUpdatePlant(ReqPlant item) {
        ReqUpdatePlant plant = new ReqUpdatePlant();
        plant.setDesignPower(item.getDesignPower());
        plant.setDeviceTypeId(item.getDeviceTypeId());
        plant.setInstallDate(item.getInstallDate());
        plant.setInstaller(item.getInstaller());
        plant.setLatitude(item.getLatitude());
        plant.setLongitude(item.getLongitude());
        plant.setName(item.getName());
        plant.setPlantId(item.getPlantId());
        plant.setPosition(item.getPosition());
        plant.setStatus(item.getStatus());
        plant.setTimeZone(item.getTimeZone());
        plant.setUserId(item.getF0102_Ids());
        return plant;
    }

    public void showPlants(List<ReqPlant> data) {
        // The tip shows (0 is VISIBLE, 8 is GONE) until onTipClose stores false; the default is
        // TRUE.
        this.mTipBox.setVisibility(((Boolean) SpUtils.get("show_manager_tip", Boolean.TRUE)).booleanValue() ? 0 : 8);
        this.plants = data;
        this.adapter.W(data);
    }

    /**
     * Expects plants and the adapter rows to be in the same order, and the plant to have been
     * queued by a confirmed delete.
     */
    public void removeSelectedPlant() {
        // Handles the oldest queued delete first: with A then B queued, the first reply removes A.
        // An empty queue or a missing list gives index -1. indexOf compares by equals, so a plant
        // not in the current list is not removed. The success toast shows in every case.
        ReqPlant done = this.pendingPlants.poll();
        int index = (done == null || this.plants == null) ? -1 : this.plants.indexOf(done);
        if (index >= 0) {
            this.plants.remove(index);
            this.adapter.notifyItemRemoved(index);
        }
        Toast.makeText(this.mContext, R.string.station_detele_success, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String text) {
        Toast.makeText(this.mContext, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }
}
