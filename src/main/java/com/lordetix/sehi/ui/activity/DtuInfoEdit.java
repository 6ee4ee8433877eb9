/*
 * Edits one DTU record: it shows the record's device type, plant, serial number and address, and
 * either creates a new record or saves changes field by field. readIntent fills dtu and
 * operationType from the intent. A null dtu means create mode: the confirm button is shown, and
 * onSureClick builds a RespDtu from the fields sn, address, plantId and deviceTypeId. When dtu
 * exists, type, serial and address choices write into it and call saveDtu at once, and a plant
 * choice does so only when operationType is "UPDATE". saveDtu hands the record to the presenter.
 * The plant picker exists only after onPlantsLoaded receives a list.
 */
package com.lordetix.sehi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.orhanobut.logger.Logger;
import app.shared.core.infra.di.component.ActivityComponent;
import app.shared.core.mvp.presenter.DtuInfoPresenter;
import app.shared.core.util.ClickUtils;
import app.shared.core.util.SpUtils;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.BaseActivity;
import com.lordetix.sehi.core.entity.httpEntity.ReqPlant;
import com.lordetix.sehi.core.entity.httpEntity.RespDtu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DtuInfoEdit extends BaseActivity<DtuInfoPresenter> {
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;

    @BindView(R.id.toolbat_right)
    public View toolbat_right;

    @BindView(R.id.toolbar_back)
    public View toolbar_left;

    @BindView(R.id.text_device_type)
    public TextView text_device_type;

    @BindView(R.id.text_station)
    public TextView text_station;

    @BindView(R.id.ll_station)
    public LinearLayout mLlStation;

    @BindView(R.id.tv_device_sn)
    public TextView mTvDeviceSn;

    @BindView(R.id.tv_collector_address)
    public TextView mTvCollectorAddress;

    @BindView(R.id.btn_sure)
    public TextView mBtnSure;

    /**
     * Wheel picker for the device type labels; built by setupTypePicker and opened by onTypeClick.
     */
    public OptionsPickerView<String> devicePicker;
    /**
     * Plant picker; null until onPlantsLoaded gets a non-null list, which is why onStationClick
     * checks it before showing it.
     */
    public OptionsPickerView<ReqPlant> stationPicker;

    /**
     * Record being edited; null means create mode. onSureClick creates it on the first confirm,
     * and from then on edits save it directly.
     */
    public RespDtu dtu;

    /**
     * Plant chosen in the picker, or copied from dtu by fillDtuFields when that plant is in the
     * loaded list; otherwise it stays 0.
     */
    public int plantId;
    public int deviceTypeId = 2; // 默认为2
    public String sn;
    public String address;

    /**
     * Id that onSureClick writes into dtu: the existing record's id from fillDtuFields, or 0 for a
     * new record.
     */
    public int dtuId;
    /**
     * User id list put on dtu. fillDtuFields replaces it, and in create mode onSureClick adds the
     * stored user_id (0 if none is stored).
     */
    public List<Integer> userIds = new ArrayList<>();
    /**
     * Keeps the type label in step with the chosen type; selectValue is used to show the type
     * already stored in dtu.
     */
    public DeviceTypePicker typePicker;
    /**
     * Mode string from the PARAME_TYPE extra; compared with "UPDATE" in onStationSelected and with
     * "CREATE" in onCreateSuccess.
     */
    public String operationType;

    // -------------------- 生命周期方法 --------------------
    @Override
    public int getLayoutId() {
        return R.layout.activity_dtu_info_edit;
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    /**
     * Fills dtu and operationType, which initViews and the click handlers read. A missing
     * PARAME_ITEM extra leaves dtu null, which means create mode.
     */
    @Override
    public void readIntent() {
        Intent intent = getIntent();
        operationType = intent.getStringExtra("PARAME_TYPE");
        dtu = (RespDtu) intent.getSerializableExtra("PARAME_ITEM");
    }

    /**
     * The type picker is built before selectValue is called, because selectValue needs typePicker.
     * A record with no type keeps the default label. The confirm button is shown only when there
     * is no record, and the toolbar's right view is hidden but keeps its space (INVISIBLE).
     */
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        if (dtu != null) {
            toolbar_title.setText("DTU:" + dtu.getId());
        } else {
            toolbar_title.setText(R.string.collectorManagePageButtonTitle);
        }

        // 初始化设备类型选择器
        setupTypePicker();

        Logger.d("当前设备类型：" + (dtu != null ? dtu.getType() : null));
        if (dtu == null || dtu.getType() == null) {
            text_device_type.setText(R.string.device_type_default);
        } else {
            typePicker.selectValue(dtu.getType());
        }

        mBtnSure.setVisibility(dtu != null ? View.GONE : View.VISIBLE);
        toolbat_right.setVisibility(View.INVISIBLE);
    }

    /**
     * Starts the plant request; the station picker and the plant label both depend on the list
     * later passed to onPlantsLoaded.
     */
    @Override
    public void loadData() {
        mPresenter.loadPlants();
    }

    @Override
    public void bindListeners() {
        ClickUtils.setOnClickListener(toolbar_left, this::onBackClick);
        ClickUtils.setOnClickListener(text_device_type, this::onTypeClick);
        ClickUtils.setOnClickListener(mLlStation, this::onStationClick);
        ClickUtils.setOnClickListener(mTvDeviceSn, this::onSnClick);
        ClickUtils.setOnClickListener(mTvCollectorAddress, this::onAddressClick);
        ClickUtils.setOnClickListener(mBtnSure, this::onSureClick);
    }

    // -------------------- Picker 管理 --------------------
    public final void setupTypePicker() {
        // One string array feeds both the label list of DeviceTypePicker and the picker rows, so
        // picker row n maps to label n and to createTypeMap's value for n.
        String[] arr = getResources().getStringArray(R.array.home_dtu_type);

        // 选中类型后同步到当前 DTU 并保存
        typePicker = new DeviceTypePicker(text_device_type, Arrays.asList(arr), createTypeMap()) {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // This override replaces the base handler. Besides setting the label, it stores
                // the mapped type in deviceTypeId, and when a record exists it saves the new type
                // at once. Example: row 4 maps to type 5.
                if (options1 < options.size()) {
                    int key = values.get(options1);
                    label.setText(options.get(options1));
                    deviceTypeId = key;
                    if (dtu != null) {
                        dtu.setType(key);
                        saveDtu(dtu);
                    }
                }
            }
        };

        devicePicker = createPicker(
                Arrays.asList(arr),
                R.string.collectorDeviceTypeLabel,
                typePicker
        );
    }

    /**
     * Builds a new plant picker from the list on each call. The selection callback closes over
     * this same list, so a row index maps back to its ReqPlant entry.
     */
    public final void setupStationPicker(List<ReqPlant> plants) {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(mContext,
                (options1, options2, options3, v) -> onStationSelected(plants, options1, options2, options3, v));
        builder.setTitleText(getString(R.string.collectorWithPowerLabel));
        builder.setSubmitColor(getResources().getColor(R.color.grey_color3));
        builder.setCancelColor(getResources().getColor(R.color.grey_color3));
        builder.setContentTextSize(22);
        builder.isCenterLabel(false);
        builder.setCyclic(false, false, false);
        builder.setOutSideCancelable(true);
        builder.isDialog(false);
        stationPicker = builder.build();
        stationPicker.setPicker(plants);
    }

    // -------------------- 点击事件 --------------------
    private void onBackClick(View view) {
        goBack();
    }

    private void onTypeClick(View view) {
        devicePicker.show();
    }

    private void onStationClick(View view) {
        if (stationPicker != null) {
            stationPicker.show();
        } else {
            Toast.makeText(mContext, getString(R.string.noPowerStation), Toast.LENGTH_SHORT).show();
        }
    }

    private void onSnClick(View view) {
        showInputDialog(mTvDeviceSn, getString(R.string.collectorDeviceSnLabel), 32, this::applySn);
    }

    private void onAddressClick(View view) {
        showInputDialog(mTvCollectorAddress, getString(R.string.collectorAddressLabel), 1, this::applyAddress);
    }

    /**
     * The button is shown only when the screen opens without a record. Serial and address must
     * both be non-empty; at the first empty one checkNotEmpty shows a toast and nothing is saved.
     * Plant and type need no choice: without one, plantId stays 0 and deviceTypeId stays 2.
     */
    private void onSureClick(View view) {
        if (!checkNotEmpty(sn, address)) return;

        // A second confirm finds dtu already set, so the user id is not added twice and the same
        // object is saved again with the current fields.
        if (dtu == null) {
            dtu = new RespDtu();
            dtuId = 0;
            userIds.add((Integer) SpUtils.get("user_id", 0));
        }

        dtu.setId(dtuId);
        dtu.setUserId(userIds);
        dtu.setDeviceTypeId(deviceTypeId);
        dtu.setPlantId(plantId);
        dtu.setSn(sn);
        dtu.setAddress(address);

        saveDtu(dtu);
    }

    // -------------------- 数据更新回调 --------------------
    private void onStationSelected(List<ReqPlant> plants, int options1, int options2, int option3, View v) {
        // options1 is a row of the same list the picker was built from, so the index lookup stays
        // in range.
        plantId = plants.get(options1).getPlantId();
        text_station.setText(plants.get(options1).getName());

        // Only an update with an existing record saves at once; otherwise the choice waits in
        // plantId for onSureClick.
        if (operationType.equals("UPDATE") && dtu != null) {
            dtu.setPlantId(plantId);
            saveDtu(dtu);
        }
    }

    /**
     * The field and label take any input, even empty, and onSureClick later rejects an empty
     * value. Only a non-empty value is saved to an existing record; an empty one shows the hint
     * toast.
     */
    private void applySn(String input) {
        sn = input;
        mTvDeviceSn.setText(input);

        if (checkNotEmpty(input) && dtu != null) {
            dtu.setSn(input);
            saveDtu(dtu);
        }
    }

    /**
     * Works like applySn, but for the address.
     */
    private void applyAddress(String input) {
        address = input;
        mTvCollectorAddress.setText(input);

        if (checkNotEmpty(input) && dtu != null) {
            dtu.setAddress(input);
            saveDtu(dtu);
        }
    }

    // -------------------- 数据加载或保存 --------------------
    public void onPlantsLoaded(List<ReqPlant> plants) {
        // A null list leaves stationPicker null, so tapping the plant row keeps showing the
        // no-plant toast.
        if (plants != null) {
            setupStationPicker(plants);
            fillDtuFields(plants);
        }
    }

    /**
     * Copies the record's id, user list and type into the fields that onSureClick reads. It shows
     * the plant name only when that plant id is in the list; with no match, plantId and the label
     * are left as they were. Without a record, the user list starts empty.
     */
    public final void fillDtuFields(List<ReqPlant> plants) {
        if (dtu != null) {
            dtuId = dtu.getId();
            userIds = dtu.getUserId();
            deviceTypeId = dtu.getDeviceTypeId();

            if (plants != null && plants.size() > 0) {
                // The loop has no break, so if two plants share the id, the last one's name is
                // shown.
                for (ReqPlant p : plants) {
                    if (p.getPlantId() == dtu.getPlantId()) {
                        plantId = dtu.getPlantId();
                        text_station.setText(p.getName());
                    }
                }
            }

            mTvDeviceSn.setText(dtu.getSn());
            mTvCollectorAddress.setText(dtu.getAddress());
        } else {
            userIds = new ArrayList<>();
        }
    }

    /**
     * Used for both new and existing records; all saving goes through the presenter.
     */
    public void saveDtu(RespDtu dtu) {
        mPresenter.saveDtu(dtu);
    }

    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * In create mode it shows a toast and closes the screen. In other modes nothing happens, so
     * the user stays on the screen and can keep editing.
     */
    public void onCreateSuccess() {
        if (operationType.equals("CREATE")) {
            Toast.makeText(mContext, R.string.collectorUpdateSuccess, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    // -------------------- 工具方法 --------------------
    public final SparseIntArray createTypeMap() {
        // Maps picker row to type value: rows 0 to 3 map to themselves and row 4 maps to 5. A row
        // with no entry reads as 0 through SparseIntArray.get.
        SparseIntArray map = new SparseIntArray();
        map.put(0, 0);
        map.put(1, 1);
        map.put(2, 2);
        map.put(3, 3);
        map.put(4, 5);
        return map;
    }

    /**
     * Stops at the first empty or null string, shows one hint toast and returns false. An empty
     * argument list returns true.
     */
    public final boolean checkNotEmpty(String... values) {
        for (String v : values) {
            if (TextUtils.isEmpty(v)) {
                Toast.makeText(mContext, R.string.station_update_tip, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a single-column, non-cyclic picker that closes on a tap outside; the listener
     * receives the chosen row index.
     */
    public final OptionsPickerView<String> createPicker(List<String> list, @StringRes int labelRes, DeviceTypePicker listener) {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(mContext, listener);
        builder.setTitleText(getString(labelRes));
        builder.setSubmitColor(getResources().getColor(R.color.fit_text_dark));
        builder.setCancelColor(getResources().getColor(R.color.fit_text_dark));
        builder.setTitleColor(getResources().getColor(R.color.fit_text_dark));
        builder.setTitleBgColor(getResources().getColor(R.color.color_border));
        builder.setBgColor(getResources().getColor(R.color.fit_bg_normal));
        builder.setTextColorCenter(getResources().getColor(R.color.fit_text_dark));
        builder.setContentTextSize(22);
        builder.isCenterLabel(false);
        builder.setCyclic(false, false, false);
        builder.setOutSideCancelable(true);
        builder.isDialog(false);
        OptionsPickerView picker = builder.build();
        picker.setPicker(list);
        return picker;
    }

    // -------------------- 内部类：设备类型选择器处理 --------------------
    public static class DeviceTypePicker implements OnOptionsSelectListener {
        public TextView label;
        public List<String> options;
        /**
         * Maps picker row to stored type value; selectValue searches it in reverse, from value to
         * row.
         */
        public SparseIntArray values;

        public DeviceTypePicker(TextView label, List<String> options, SparseIntArray values) {
            this.label = label;
            this.options = options;
            this.values = values;
        }

        /**
         * Rows past the end of the option list are ignored; the mapped value goes into the label's
         * tag.
         */
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            if (options1 < options.size()) {
                int key = values.get(options1);
                label.setText(options.get(options1));
                label.setTag(key);
            }
        }

        /**
         * Finds the row whose mapped value equals value. Example: 5 gives entry index 4, key 4,
         * and label options[4]. An unknown value, or a key past the end of the list, leaves the
         * label unchanged.
         */
        public void selectValue(int value) {
            int index = values.indexOfValue(value);
            if (index >= 0) {
                int key = values.keyAt(index);
                if (key >= 0 && key < options.size()) {
                    label.setText(options.get(key));
                    label.setTag(value);
                }
            }
        }
    }
}
