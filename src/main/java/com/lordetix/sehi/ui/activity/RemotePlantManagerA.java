/*
 * Lists the plants the user manages and offers select, edit, details and delete on each row, plus
 * a create button for some roles. onStart asks the presenter for the plants each time the screen
 * starts. getPlantSuccess stores the list and shows it, and deletePlantSuccess removes one row.
 * Selecting a plant stores its id and time zone in the login preferences. Create, edit and details
 * open PlantInfoActivity with modes 0, 1 and 2. A tip box stays visible until its icon is tapped,
 * which stores that choice.
 */
package com.lordetix.sehi.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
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

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.App;
import com.lordetix.sehi.base.BaseActivity;
import com.lordetix.sehi.core.entity.httpEntity.ReqPlant;
import com.lordetix.sehi.core.entity.httpEntity.ReqUpdatePlant;
import com.lordetix.sehi.core.menum.UserRoleType;
import com.lordetix.sehi.ui.adapters.PlantManagerAdapter;

import di.ActivityComponent;

import app.presenter.RemotePlantManagerPresenter;

import app.helper.SpUtils;
import app.helper.ViewClicks;

import java.util.List;

public class RemotePlantManagerA extends BaseActivity<RemotePlantManagerPresenter> {

    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.toolbar_back)
    public View toolbar_back;
    @BindView(R.id.btn_station_create)
    public TextView mBtnStationCreate;

    @BindView(R.id.rv_station)
    public RecyclerView mRvStation;

    @BindView(R.id.tipBox)
    public LinearLayout mTipBox;
    @BindView(R.id.ivTip)
    public ImageView mIvTip;

    /**
     * The same list object given to the adapter, so changes made here change the adapter's rows.
     * It is null until the first getPlantSuccess.
     */
    public List<ReqPlant> plantList;
    public View emptyView;
    public PlantManagerAdapter adapter;

    public static void open(Context context) {
        Intent intent = new Intent(context, RemotePlantManagerA.class);
        context.startActivity(intent);
    }

    public void deletePlantSuccess(int plantId) {
        // The deleted plant's row is removed from plantList, the list last given to setNewData,
        // and then the adapter is told about that position.
        for (int i = 0; i < plantList.size(); i++) {
            // Only the first plant with a matching id is removed, and the loop then stops. If no
            // id matches, the list is unchanged.
            if (plantList.get(i).getPlantId() == plantId) {
                plantList.remove(i);
                adapter.notifyItemRemoved(i);
                break;
            }
        }
        // The success toast appears whether or not a row was found.
        Toast.makeText(context, R.string.station_detele_success, Toast.LENGTH_SHORT).show();
    }

    public void getPlantSuccess(List<ReqPlant> plantList) {
        // Keeping this reference lets deletePlantSuccess edit exactly the list the adapter
        // displays.
        this.plantList = plantList;
        adapter.setNewData(plantList);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        toolbar_title.setText(getString(R.string.mine_powerStationManage));
        mRvStation.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PlantManagerAdapter();
        mRvStation.setAdapter(adapter);

        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view_station, (ViewGroup) mRvStation.getParent(), false);
        adapter.setEmptyView(emptyView);

        UserRoleType userRole = App.getApp().getUserRoleType();
        // Only these three roles see the create button; every other role, including null, hides
        // it.
        if (userRole == UserRoleType.USER_SUPER || userRole == UserRoleType.ADMIN1 || userRole == UserRoleType.ADMIN2) {
            mBtnStationCreate.setVisibility(View.VISIBLE);
        } else {
            mBtnStationCreate.setVisibility(View.GONE);
        }
        // Defaults to true, so the tip shows until the user dismisses it once.
        boolean show = (boolean) SpUtils.readLoginFile("show_manager_tip", true);
        mTipBox.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initListener() {
        ViewClicks.bind(toolbar_back, view -> onBackPressedSupport());
        // Create mode is 0, with no plant data.
        ViewClicks.bind(mBtnStationCreate, view -> PlantInfoActivity.open(context, null, 0));

        ViewClicks.bind(mIvTip, view -> {
            // Stored so the tip stays hidden on later visits as well.
            SpUtils.writeLoginFile("show_manager_tip", false);
            mTipBox.setVisibility(View.GONE);
        });

        // 设置 点击事件
        adapter.setOnClickListener(new PlantManagerAdapter.OnPlantActionListener() {
            @Override
            public void onItemSelectClick(ReqPlant plant) {
                // A dialog asks for confirmation, and nothing is stored unless the user confirms.
                new AlertDialog.Builder(RemotePlantManagerA.this)
                        .setTitle(R.string.label_tip)
                        .setMessage(R.string.powerManageChangeTip)
                        .setPositiveButton(R.string.btn_confirm, (dialog, which) -> {
                            if (plant != null) {
                                // 存储 选项station id
                                SpUtils.writeLoginFile("plant_id", plant.getPlantId());
                                SpUtils.writeLoginFile("plant_time_zone", plant.getTimeZone());
                                // Redraws every row after the stored selection changes.
                                adapter.notifyDataSetChanged();
                            }
                        })
                        .setNegativeButton(R.string.btn_cancel, null)
                        .show();

            }

            @Override
            public void onItemEditClick(ReqPlant plant) {
                ReqUpdatePlant reqUpdatePlant = createReqUpdatePlant(plant);
                PlantInfoActivity.open(context, reqUpdatePlant, 1);
            }

            @Override
            public void onDeleteClick(ReqPlant plant, int index) {
                new AlertDialog.Builder(RemotePlantManagerA.this)
                        .setTitle(R.string.label_tip)
                        .setMessage(R.string.station_delete_tip)
                        .setPositiveButton(R.string.btn_confirm, (dialog, which) -> {
                            if (plant != null) {
                                // The presenter's delete result comes back through
                                // deletePlantSuccess or updatePlantFailue.
                                presenter.deletePlant(plant.getPlantId());
                            }
                        })
                        .setNegativeButton(R.string.btn_cancel, null)
                        .show();
            }

            @Override
            public void onDetailsClick(ReqPlant plant) {
                ReqUpdatePlant reqUpdatePlant = createReqUpdatePlant(plant);
                // Details mode also carries the user names, which the edit path does not set.
                reqUpdatePlant.setUserNames(plant.getUserNames());
                PlantInfoActivity.open(context, reqUpdatePlant, 2);
            }
        });
    }

    /**
     * Copies a ReqPlant's fields into a new ReqUpdatePlant; the user id is taken from
     * getF0102_Ids.
     */
    private ReqUpdatePlant createReqUpdatePlant(ReqPlant plant) {
        ReqUpdatePlant reqUpdatePlant = new ReqUpdatePlant();
        reqUpdatePlant.setDesignPower(plant.getDesignPower());
        reqUpdatePlant.setDeviceTypeId(plant.getDeviceTypeId());
        reqUpdatePlant.setInstallDate(plant.getInstallDate());
        reqUpdatePlant.setInstaller(plant.getInstaller());
        reqUpdatePlant.setLatitude(plant.getLatitude());
        reqUpdatePlant.setLongitude(plant.getLongitude());
        reqUpdatePlant.setName(plant.getName());
        reqUpdatePlant.setPlantId(plant.getPlantId());
        reqUpdatePlant.setPosition(plant.getPosition());
        reqUpdatePlant.setStatus(plant.getStatus());
        reqUpdatePlant.setTimeZone(plant.getTimeZone());
        reqUpdatePlant.setUserId(plant.getF0102_Ids());
        return reqUpdatePlant;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the list is requested again after returning from
        // PlantInfoActivity.
        presenter.getPlantsByUser();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_station_manager;
    }

    @Override
    public void afterCreate() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    public void updatePlantFailue(String message) {
        // Shows the message passed in, as a short toast.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
