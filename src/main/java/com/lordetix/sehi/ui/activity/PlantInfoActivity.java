/*
 * Shows one power station as a form for creating, editing or only viewing it, with the mode passed
 * as an integer through open. In edit mode every confirmed field change is written into the passed
 * plant object and sent at once through the presenter. In create mode the values collect in string
 * fields until the confirm button builds a new request. Non-super users pick owning users from a
 * list handed to getAllUserSuccess. Once permission is granted, the device location fills the
 * address and coordinates of a new plant, while an existing plant keeps its stored values.
 */
package com.lordetix.sehi.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.App;
import com.lordetix.sehi.base.BaseActivity;
import com.lordetix.sehi.core.entity.httpEntity.ReqAllUsers;
import com.lordetix.sehi.core.entity.httpEntity.ReqUpdatePlant;
import com.lordetix.sehi.core.menum.UserRoleType;

import app.helper.ViewClicks;
import app.presenter.PlantInfoPresenter;
import di.ActivityComponent;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.orhanobut.logger.Logger;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlantInfoActivity extends BaseActivity<PlantInfoPresenter> {

    /**
     * Ids of the users chosen as owners. The list starts empty in afterCreate, may be replaced by
     * the plant's own list, and is rebuilt each time the user dialog is confirmed.
     */
    public List<String> selectedUserNames;
    public List<Integer> userIds;
    /**
     * Latest accepted value of each form field, kept as text. The confirm button reads these when
     * creating a plant, and setLocation fills address and coordinates from a location fix.
     */
    public String name;
    public String designPower;
    public String address;
    public String longitude;
    public String latitude;

    @BindView(R.id.btn_station_sure)
    public TextView mBtnStationSure;
    @BindView(R.id.ll_station_type)
    public LinearLayout mLlStationType;
    /**
     * Built by initViews only in create and edit modes, so it stays null in read-only mode, where
     * initListener binds no picker clicks.
     */
    public OptionsPickerView typePickerView;
    /**
     * Labels of the station types; index i stands for device type id i + 1.
     */
    public String[] stationTypes;
    public String timeZone;
    /**
     * The plant being edited or viewed, or null in create mode until the confirm button makes a
     * new one.
     */
    public ReqUpdatePlant plant;
    /**
     * Null until getAllUserSuccess runs; dialogMoreChoice does nothing while it is null.
     */
    public List<ReqAllUsers> allUsers;
    public OptionsPickerView timeZonePickerView;

    @BindView(R.id.text_plant_time_zone)
    public TextView text_plant_time_zone;
    @BindView(R.id.text_plant_name)
    public TextView text_plant_name;
    @BindView(R.id.text_plant_power)
    public TextView text_plant_power;
    @BindView(R.id.text_plant_belong_users)
    public TextView text_plant_belong_users;
    @BindView(R.id.text_plant_address)
    public TextView text_plant_address;
    @BindView(R.id.text_plant_longitude)
    public TextView text_plant_longitude;
    @BindView(R.id.text_plant_latitude)
    public TextView text_plant_latitude;
    @BindView(R.id.toolbar_back)
    public View toolbar_back;
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    public int pageType;//0:新建 1:编辑 2：只读
    /**
     * Defaults used for a new plant; afterCreate overwrites both for an existing one.
     */
    public int status = 1;
    public int deviceTypeId = 1;
    public UserRoleType userRole;
    @BindView(R.id.view_belong_to_user)
    public LinearLayout view_belong_to_user;

    /**
     * Kept so the dialog's own button listeners can dismiss it.
     */
    public AlertDialog userDialog;
    @BindView(R.id.text_plant_type)
    public TextView text_plant_type;

    /**
     * Set by requestLocation. The listener below is registered there and removed after the first
     * usable fix and in onDestroy.
     */
    public String locationProvider;
    public LocationManager locationManager;
    public Location currentLocation;
    /**
     * Each fix goes to setLocation, which unregisters this listener, so normally only one update
     * is handled.
     */
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            //解析经纬度等信息并显示到界面上
            setLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        //提供者（定位模式）可用时，触发此函数，如打开GPS
        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_plant_info;
    }

    @Override
    public void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }


    /**
     * Starts the activity with the plant and the mode under the two extra keys that initData reads
     * back; item may be null when creating.
     */
    public static void open(Context context, ReqUpdatePlant item, int type) {
        Intent intent = new Intent(context, PlantInfoActivity.class);
        intent.putExtra("PARAME_ITEM", item);
        intent.putExtra("PARAME_TYPE", type);
        context.startActivity(intent);
    }

    /**
     * Reads pageType and stationTypes, so initData must already have run. Only create and edit
     * modes build the pickers; the read-only branch returns before that.
     */
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        if (pageType == 1) {
            toolbar_title.setText(R.string.title_station_edit);
            mBtnStationSure.setVisibility(View.GONE);
        } else if (pageType == 0) {
            toolbar_title.setText(R.string.btn_createPlant);
        } else {
            toolbar_title.setText(R.string.title_plant_details);
            mBtnStationSure.setVisibility(View.GONE);
            return;
        }
        typePickerView = buildTypePickerView();
        timeZonePickerView = buildTimeZonePickView();
    }

    @Override
    public void initData() {
        userRole = App.getApp().getUserRoleType();
        // A missing type extra reads as 3, which initViews handles like read-only for its title
        // and hidden button.
        pageType = getIntent().getIntExtra("PARAME_TYPE", 3);
        plant = (ReqUpdatePlant) getIntent().getSerializableExtra("PARAME_ITEM");
        stationTypes = context.getResources().getStringArray(R.array.stationType);

        // Runtime permissions exist only from API 23, so below that the location is requested
        // directly. If coarse location is missing, both location permissions are requested with
        // code 1, and the answer arrives in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {
            int check = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            // 判断这个权限是否已经授权过

            if (check != PackageManager.PERMISSION_GRANTED) {
                //判断是否需要提示用户
                boolean isNeedTip = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION);
                if (isNeedTip) {
                    Toast.makeText(this, R.string.need_location_permission, Toast.LENGTH_SHORT).show();
                }
                requestPermissions(
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                        1);

            } else {
                requestLocation();
            }
        } else {
            requestLocation();
        }

    }

    @Override
    public void afterCreate() {
        userIds = new ArrayList<>();
        selectedUserNames = new ArrayList<>();
        // Copies the stored plant into the form. The string fields stay null for an existing
        // plant, since its edits go straight into plant.
        if (plant != null) {
            userIds = plant.getUserId();
            text_plant_name.setText(plant.getName());
            text_plant_power.setText(plant.getDesignPower());
            text_plant_address.setText(plant.getPosition());
            text_plant_longitude.setText(plant.getLongitude() + "");
            text_plant_latitude.setText(plant.getLatitude() + "");
            text_plant_time_zone.setText(plant.getTimeZone());
            status = plant.getStatus();
            deviceTypeId = plant.getDeviceTypeId();
            // Type ids start at 1. With three labels, id 3 shows stationTypes[2], while id 0 or 4
            // leaves the label as laid out.
            if (deviceTypeId >= 1 && deviceTypeId - 1 < stationTypes.length) {
                text_plant_type.setText(stationTypes[deviceTypeId - 1]);
            }
            // Read-only mode shows owner names straight from the plant and fetches no user list.
            if (pageType == 2) {
                text_plant_belong_users.setText(plant.getUserNames().toString());
            }
        }
        if (pageType != 2) {
            // Super users don't choose owners, so the group is hidden and no list is fetched. For
            // other users, getAllUserSuccess stores the list that the owner dialog needs.
            if (userRole != UserRoleType.USER_SUPER) {
                presenter.getAllUsers();
            } else {//超级用户不显示选择用户
                view_belong_to_user.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initListener() {
        ViewClicks.bind(toolbar_back, $ -> onBackPressedSupport());
        // Read-only mode keeps only the back button; the pickers built in initViews would be null
        // here.
        if (pageType == 2) {
            return;
        }
        ViewClicks.bind(mLlStationType, $ -> {
            typePickerView.show();
        });
        ViewClicks.bind(text_plant_time_zone, $ -> {
            timeZonePickerView.show();
        });
        // Each edit dialog stores and shows the text first. The change is also sent only when
        // plant is non-null and the text is non-empty.
        ViewClicks.bind(text_plant_name, $ -> {
            showEditDialogDefault(
                    text_plant_name,
                    getString(R.string.powerManageInfoNameTip),
                    InputType.TYPE_CLASS_TEXT, text -> {
                        this.name = text;
                        text_plant_name.setText(text);
                        if (checkParam(text)) {
                            if (plant != null) {
                                plant.setName(name);
                                updatePlant(plant);
                            }
                        }
                    });
        });
        // Design power takes digits only (TYPE_CLASS_NUMBER), so no sign or decimal point can be
        // typed.
        ViewClicks.bind(text_plant_power, $ -> {
            showEditDialog(
                    text_plant_power,
                    getString(R.string.powerManageInfoRatioTip),
                    InputType.TYPE_CLASS_NUMBER, 10, text -> {
                        this.designPower = text;
                        text_plant_power.setText(text);
                        if (checkParam(text)) {
                            if (plant != null) {
                                plant.setDesignPower(designPower);
                                updatePlant(plant);
                            }
                        }
                    });
        });
        ViewClicks.bind(text_plant_belong_users, $ -> {
            dialogMoreChoice();
        });
        ViewClicks.bind(text_plant_address, $ -> {
            showEditDialogDefault(
                    text_plant_address,
                    getString(R.string.powerManageInfoAddressTip),
                    InputType.TYPE_CLASS_TEXT, text -> {
                        this.address = text;
                        text_plant_address.setText(text);
                        if (checkParam(text)) {
                            if (plant != null) {
                                plant.setPosition(address);
                                updatePlant(plant);
                            }
                        }
                    });
        });
        ViewClicks.bind(text_plant_longitude, $ -> {
            showEditDialogDefault(
                    text_plant_longitude,
                    getString(R.string.powerManageInfoJingduTip),
                    InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                    | InputType.TYPE_NUMBER_FLAG_SIGNED, text -> {
                        // Text that doesn't parse, or lies outside -180..180, is dropped before
                        // anything is stored. For example, "200" shows the range toast, "abc" only
                        // logs the stack trace, and the field keeps its old value.
                        try {
                            double longitude = Double.parseDouble(text);
                            if (longitude < -180 || longitude > 180) {
                                Toast.makeText(this, getString(R.string.tip_longitudeOutOfRange),
                                        Toast.LENGTH_LONG).show();
                                return;
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            return;
                        }
                        // After the try block the name longitude means this field again, so the
                        // plant receives the text as entered, not the parsed double.
                        this.longitude = text;
                        text_plant_longitude.setText(text);
                        if (checkParam(text)) {
                            if (plant != null) {
                                plant.setLongitude(longitude);
                                updatePlant(plant);
                            }
                        }
                    });
        });
        ViewClicks.bind(text_plant_latitude, $ -> {
            showEditDialogDefault(
                    text_plant_latitude,
                    getString(R.string.powerManageInfoWeiduTip),
                    InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                    | InputType.TYPE_NUMBER_FLAG_SIGNED, text -> {
                        // Same check as for longitude, with the range -90..90; "-91" is rejected
                        // and "-90" accepted.
                        try {
                            double latitude = Double.parseDouble(text);
                            if (latitude < -90 || latitude > 90) {
                                Toast.makeText(this, getString(R.string.tip_latitudeOutOfRange),
                                        Toast.LENGTH_LONG).show();
                                return;
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            return;
                        }
                        this.latitude = text;
                        text_plant_latitude.setText(text);
                        if (checkParam(text)) {
                            if (plant != null) {
                                plant.setLatitude(latitude);
                                updatePlant(plant);
                            }
                        }
                    });
        });

        // Only visible in create mode, since initViews hides it for edit and read-only. Name,
        // coordinates and time zone must be non-empty; design power and address are not checked.
        ViewClicks.bind(mBtnStationSure, $ -> {
            if (checkParam(name, text_plant_belong_users.toString(), longitude, latitude, timeZone)) {
                if (plant == null) {
                    // A new plant gets id 0, installer "1" and the current time in milliseconds as
                    // install date. Later taps reuse this object rather than making another.
                    plant = new ReqUpdatePlant();
                    plant.setPlantId(0);
                    plant.setInstaller("1");
                    plant.setInstallDate(System.currentTimeMillis());
                }
                // Non-super users must select at least one owner; for super users no user ids are
                // set at all.
                if (userRole != UserRoleType.USER_SUPER) {
                    if (userIds == null || userIds.size() == 0) {
                        Toast.makeText(this, getString(R.string.tip_checkOneUser),
                                Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        plant.setUserId(userIds);
                    }
                }
                plant.setName(name);
                plant.setDesignPower(designPower);
                plant.setPosition(address);
                plant.setLongitude(longitude);
                plant.setLatitude(latitude);
                plant.setTimeZone(timeZone);

                plant.setStatus(status);
                plant.setDeviceTypeId(deviceTypeId);
                updatePlant(plant);
            }
        });
    }


    /*
         获取选择
     */
    private void dialogMoreChoice() {
        // Builds a multi-choice dialog of all fetched users, ticking those already in userIds. For
        // example, users with ids 5, 7 and 9 and userIds [7] give checked false, true, false.
        if (allUsers != null) {
            //所有用户名称String
            final String[] names = new String[allUsers.size()];
            final int[] ids = new int[allUsers.size()];
            //构建布尔类型数组，用来维护各个多选框的选中状态
            final boolean[] checked = new boolean[allUsers.size()];
            for (int i = 0; i < allUsers.size(); i++) {
                names[i] = allUsers.get(i).getName();
                ids[i] = allUsers.get(i).getF0102_Id();
                if (userIds.size() > 0) {
                    for (int j = 0; j < userIds.size(); j++) {
                        if (allUsers.get(i).getF0102_Id() == userIds.get(j)) {
                            checked[i] = true;
                        }
                    }
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.powerManageInfoPlantUserTipTitle);
            // Mirroring each tick in checked lets the confirm handler read the final state of
            // every box.
            builder.setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                    Logger.d("点击了：" + which);
                    if (isChecked) {
                        checked[which] = true;
                    } else {
                        checked[which] = false;
                    }
                }
            });
            builder.setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Logger.d("点击了确定：" + which);
                    // Rebuilds the selection in allUsers order, so names and ids stay paired by
                    // index. Cancel leaves userIds untouched.
                    userIds.clear();
                    selectedUserNames.clear();
                    for (int i = 0; i < allUsers.size(); i++) {
                        if (checked[i]) {
                            userIds.add(ids[i]);
                            selectedUserNames.add(names[i]);
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            text_plant_belong_users.setText(selectedUserNames.toString());
                        }
                    });
                    // Edit mode sends the owner change at once; create mode keeps it for the
                    // confirm button.
                    if (pageType == 1) {
                        if (plant != null) {
                            plant.setUserId(userIds);
                            presenter.updatePlant(plant);
                        }
                    }
                    userDialog.dismiss();
                }
            });
            builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    userDialog.dismiss();
                }
            });
            userDialog = builder.create();
            userDialog.show();
        }
    }

    /**
     * Shows one toast and returns false at the first null or empty argument, and returns true when
     * all pass or none are given. For example, ("abc", "") fails on the second argument.
     */
    private boolean checkParam(String... param) {
        for (String p : param) {
            if (TextUtils.isEmpty(p)) {
                Toast.makeText(context, R.string.station_update_tip, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Shared styling for both pickers. setPicker with a single list makes a one-column picker, so
     * only options1 in the select callback carries the chosen index.
     */
    private OptionsPickerView baseBuidPickView(Context context, List list, int title, OnOptionsSelectListener onOptionsSelectListener) {
        int color = ContextCompat.getColor(this, R.color.fit_text_dark);
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, onOptionsSelectListener)
                .setTitleText(getString(title))
                .setCancelText(getString(R.string.btn_cancel))
                .setSubmitText(getString(R.string.btn_confirm))
                .setSubmitColor(color)
                .setCancelColor(color)
                .setTitleColor(color)
                .setTitleBgColor(ContextCompat.getColor(this, R.color.color_border))
                .setBgColor(ContextCompat.getColor(this, R.color.fit_bg_second))
                .setTextColorCenter(color)
                .setContentTextSize(22)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)
                .setOutSideCancelable(true)
                .isDialog(false) //是否显示为对话框样式
                .build();
        pvOptions.setPicker(list);
        return pvOptions;
    }

    /**
     * The chosen index selects the zone string from the same array the picker shows. Edit mode
     * sends it at once; create mode keeps it in timeZone.
     */
    private OptionsPickerView buildTimeZonePickView() {
        final String[] strings = getResources().getStringArray(R.array.time_zone);
        return baseBuidPickView(context, Arrays.asList(strings), R.string.hint_select_time_zone, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            Logger.d("点击的索引为：" + options1);
            timeZone = strings[options1];
            text_plant_time_zone.setText(strings[options1]);
            if (pageType == 1) {
                if (plant != null) {
                    plant.setTimeZone(strings[options1]);
                    updatePlant(plant);
                }
            }
        });
    }

    /**
     * 电站类型选择框
     */
    private OptionsPickerView buildTypePickerView() {
        // Copies the labels in order, so picker index i matches stationTypes[i].
        List list = new ArrayList();
        for (int i = 0; i < stationTypes.length; i++) {
            list.add(stationTypes[i]);
        }
        return baseBuidPickView(context, list, R.string.powerManageInfoType, (options1, options2, options3, v) -> {
            // Converts the zero-based picker index to the one-based type id, the inverse of the
            // lookup in afterCreate; picking the first label gives id 1.
            deviceTypeId = options1 + 1;
            text_plant_type.setText(stationTypes[options1]);
            if (pageType == 1) {
                if (plant != null) {
                    plant.setDeviceTypeId(deviceTypeId);
                    updatePlant(plant);
                }
            }
        });
    }

    /**
     * The single path by which field edits reach the presenter.
     */
    private void updatePlant(ReqUpdatePlant plant) {
        presenter.updatePlant(plant);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // locationManager is set only once requestLocation has run, so the null check covers
        // screens that never asked for a location.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * Stores the list for dialogMoreChoice. For an existing plant with owners, it also appends the
     * matching names to selectedUserNames and shows them.
     */
    public void getAllUserSuccess(List<ReqAllUsers> allUsers) {
        this.allUsers = allUsers;
        if (plant != null && userIds.size() > 0) {
            for (int i = 0; i < allUsers.size(); i++) {
                for (int j = 0; j < userIds.size(); j++) {
                    if (userIds.get(j) == allUsers.get(i).getF0102_Id()) {//属于该电站的用户
                        selectedUserNames.add(allUsers.get(i).getName());
                    }
                }
            }
            text_plant_belong_users.setText(selectedUserNames.toString());
        }
    }

    /**
     * Create mode closes after the toast. Edit mode stays open, because it saves after every field
     * change and the form stays in use.
     */
    public void updatePlantSuccess() {
        if (pageType == 0) {
            Toast.makeText(context, getResources().getString(R.string.station_update_success), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    public void updatePlantFailue(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void deletePlantSuccess() {
        Toast.makeText(context, R.string.station_detele_success, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0], the coarse permission, decides the outcome; refusing it closes the
        // screen.
        if (requestCode == 1) {
            // 判断是否有授权
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocation();
            } else {
                Toast.makeText(this, R.string.need_location_permission, Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @SuppressLint("CheckResult")
    public void requestLocation() {
        //获取地理位置管理器
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //获取所有可用的位置提供器
        Criteria criteria = new Criteria();
        // The best provider chosen from these criteria is overwritten below: GPS when enabled,
        // otherwise network, otherwise the method returns without a location.
        criteria.setAccuracy(Criteria.ACCURACY_FINE);  //获得较好的定位效果
        criteria.setPowerRequirement(Criteria.POWER_LOW);     //低耗电
        locationProvider = locationManager.getBestProvider(criteria, true);
        List<String> providers = locationManager.getProviders(true);
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            locationProvider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是Network
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else {
            return;
        }
        //获取Location
        new RxPermissions(this).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            currentLocation = locationManager.getLastKnownLocation(locationProvider);
                            if (currentLocation == null) {
                                // With no cached fix, updates are requested at most every 1000 ms
                                // and 1 metre of movement; the first one reaches setLocation
                                // through the listener.
                                locationManager.requestLocationUpdates(locationProvider, 1000, 1, locationListener);
                            } else {
                                //不为空,显示地理位置经纬度
                                setLocation(currentLocation);
                            }
                        }
                    }
                });
    }

    /**
     * 获取经纬度，并设置到视图。
     */
    private void setLocation(Location location) {
        if (location != null) {
            // An existing plant keeps its own stored location.
            if (plant != null) {
                // Updates stop here too, so an edit or detail screen doesn't keep listening.
                locationManager.removeUpdates(locationListener);
                return;
            }
            //获取纬度
            double latitude = location.getLatitude();
            //获取经度
            double longitude = location.getLongitude();
            List<Address> addList = null;//解析地址
            Geocoder ge = new Geocoder(this);

            // A failed geocoder lookup only logs, leaving addList null so the hint string stays as
            // the address.
            try {
                addList = ge.getFromLocation(latitude, longitude, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            String address = getResources().getString(R.string.station_hint_address);

            if (addList != null && addList.size() > 0) {
                // With at most one result requested, the loop sets the locality once; with
                // several, the last one would win.
                for (int i = 0; i < addList.size(); i++) {
                    address = addList.get(i).getLocality();//获取城市
                }
            }
            // Coordinates are stored as the text of the double values, e.g. "116.4"; these are the
            // values the confirm button sends.
            this.longitude = longitude + "";
            this.latitude = latitude + "";
            this.address = address;
            text_plant_address.setText(address);
            text_plant_longitude.setText(this.longitude);
            text_plant_latitude.setText(this.latitude);
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * Both checks need locationManager, which only requestLocation sets.
     */
    private boolean gpsIsOpen() {
        return locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private boolean netWorkIsOpen() {
        return locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
