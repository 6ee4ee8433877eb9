/*
 * Edits an existing DTU's type, owning plant, SN and address, sending each change right away
 * through presenter.updateDtu. open packs a RespDtuDeepInfo and an operation type parsed from a
 * string. initData reads them back, and initViews, which relies on that dtuInfo, closes the screen
 * if the entity or its type is missing; otherwise it builds the type picker and preselects the
 * current type. afterCreate asks the presenter for the user's plants, and getPlantSuccess builds
 * the station picker and shows station name, SN and address. The presenter reports back through
 * updateDtuSuccess and updateDtuFailure, and only CREATE mode closes the screen after a successful
 * update.
 */
package com.lordetix.sehi.ui.activity;

import android.content.Context;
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
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.BaseActivity;
import com.lordetix.sehi.core.entity.httpEntity.ReqPlant;
import com.lordetix.sehi.core.entity.httpEntity.RespDtuDeepInfo;

import di.ActivityComponent;

import app.helper.DtuTypeHelper;
import app.helper.ViewClicks;

import java.util.List;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.bigkoo.pickerview.view.OptionsPickerView;

import app.presenter.DtuEditPresenter;

public class DtuEditActivity extends BaseActivity<DtuEditPresenter> {

    /**
     * dtu基本信息
     */
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;

    @BindView(R.id.toolbar_set)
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

    /**
     * Assigned in initDtuTypePickView; holds the picker's current type and turns picker indices
     * into type values.
     */
    public DtuTypeSelector typeSelector;
    public OptionsPickerView<String> typePicker;

    // 电站选择器
    public OptionsPickerView<ReqPlant> stationPicker;

    public RespDtuDeepInfo dtuInfo;

    /**
     * Decides whether a station choice is sent to the server (UPDATE) and whether a successful
     * update closes the screen (CREATE).
     */
    public OpeartionTypeEnum operationType;

    /**
     * Id of the plant shown in text_station, taken from the DTU when its plant is in the loaded
     * list, or from the latest station pick.
     */
    public int plantId;

    private static String INTENT_DTU_ENTITY = "INTENT_DTU_ENTITY";
    private static String INTENT_OPERATION_TYPE = "INTENT_OPERATION_TYPE";

    /**
     * OpeartionTypeEnum.valueOf accepts only the exact names "UPDATE" or "CREATE"; any other
     * string throws IllegalArgumentException before the activity starts.
     */
    public static void open(Context activity, RespDtuDeepInfo entity, String type) {
        Intent i = new Intent(activity, DtuEditActivity.class);
        i.putExtra(INTENT_DTU_ENTITY, entity);
        i.putExtra(INTENT_OPERATION_TYPE, OpeartionTypeEnum.valueOf(type));
        activity.startActivity(i);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_dtu_info_edit;
    }

    @Override
    public void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void initData() {
        operationType = (OpeartionTypeEnum) getIntent().getSerializableExtra(INTENT_OPERATION_TYPE);
        dtuInfo = (RespDtuDeepInfo) getIntent().getSerializableExtra(INTENT_DTU_ENTITY);
    }

    @Override
    public void afterCreate() {
        presenter.getPlantsByUser();
    }

    @Override
    public void initListener() {
        ViewClicks.bind(toolbar_left, (v) -> onBackPressedSupport());
        ViewClicks.bind(text_device_type, (v) -> {
            typePicker.show();
        });

        ViewClicks.bind(mLlStation, (v) -> {
            // stationPicker stays null until a non-null plant list arrives, so until then the tap
            // only shows a toast.
            if (stationPicker != null) {
                stationPicker.show();
            } else {
                Toast.makeText(context, getString(R.string.noPowerStation), Toast.LENGTH_SHORT).show();
            }
        });

        ViewClicks.bind(mTvDeviceSn, v -> {
            // The view shows whatever was entered, even empty text, but an update is sent only
            // when checkParam passes and dtuInfo exists.
            showEditDialogDefault(mTvDeviceSn, getString(R.string.label_dtuSN), 32, (arg) -> {
                mTvDeviceSn.setText(arg);
                if (checkParam(arg)) {
                    if (dtuInfo != null) {
                        dtuInfo.getReqDtu().setSn(arg);
                        updateDtu(dtuInfo);
                    }
                }
            });
        });

        ViewClicks.bind(mTvCollectorAddress, v -> {
            // Same flow as the SN field, writing the value to the request's address.
            showEditDialogDefault(mTvCollectorAddress, getString(R.string.label_address), 1, (arg) -> {
                mTvCollectorAddress.setText(arg);
                if (checkParam(arg)) {
                    if (dtuInfo != null) {
                        dtuInfo.getReqDtu().setAddress(arg);
                        updateDtu(dtuInfo);
                    }
                }
            });
        });
    }

    /**
     * Returns false at the first empty value, with a toast; called with no values it returns true.
     */
    private boolean checkParam(String... value) {
        for (String arg : value) {
            if (TextUtils.isEmpty(arg)) {
                Toast.makeText(context, R.string.station_update_tip, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Shared builder for a themed string picker; the caller's listener handles the selection.
     */
    private OptionsPickerView<String> doBuildOptionsPickerView(List<String> items, @StringRes int titleText, OnOptionsSelectListener selectListener) {
        int textColor = ContextCompat.getColor(this, R.color.fit_text_dark);
        OptionsPickerView<String> optionsPickerView = new OptionsPickerBuilder(context, selectListener)
                .setTitleText(getString(titleText))
                .setSubmitColor(textColor)
                .setCancelColor(textColor)
                .setTitleColor(textColor) // 字体的颜色
                .setTitleBgColor(ContextCompat.getColor(this, R.color.color_border))// 标题背景
                .setBgColor(ContextCompat.getColor(this, R.color.fit_bg_second)) // 整个背景
                .setTextColorCenter(textColor)
                .setContentTextSize(22).isCenterLabel(false).setCyclic(false, false, false).setOutSideCancelable(true).isDialog(false)
                .build();
        optionsPickerView.setPicker(items);
        return optionsPickerView;
    }

    /**
     * Keeps a picker and a TextView in step through typeMapping, which maps list index to type
     * value; the view's tag holds the chosen type value.
     */
    public static class DtuTypeSelector implements OnOptionsSelectListener {

        public List<String> typeItems;
        public int selectedType;
        public TextView typeView;
        // 列表下标与类型值的映射
        public SparseIntArray typeMapping;

        public DtuTypeSelector(TextView typeView, List<String> typeItems, SparseIntArray typeMapping) {
            this.typeView = typeView;
            this.typeItems = typeItems;
            this.typeMapping = typeMapping;
        }

        /**
         * Reverse lookup from a type value to its label: with mapping {0→5, 1→7}, selectByValue(7)
         * finds slot 1, keyAt(1) gives index 1, and typeItems.get(1) is shown. An unknown value
         * changes nothing.
         */
        public void selectByValue(int type) {
            int selectedIndex = typeMapping.indexOfValue(type);
            if (selectedIndex >= 0) {
                int realIndex = typeMapping.keyAt(selectedIndex);
                if (realIndex >= 0 && realIndex < typeItems.size()) {
                    selectedType = type;
                    typeView.setText(typeItems.get(realIndex));
                    typeView.setTag(selectedType);
                }
            }
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int option3, View v) {
            // Only the upper bound is checked; an index with no mapping entry gives 0 from
            // SparseIntArray.get.
            if (options1 < typeItems.size()) {
                selectedType = typeMapping.get(options1);
                typeView.setText(typeItems.get(options1));
                typeView.setTag(selectedType);
            }
        }
    }


    private void initStationPickerView(List<ReqPlant> list) {
        stationPicker = new OptionsPickerBuilder(context, (int options1, int options2, int options3, View v) -> {
            plantId = list.get(options1).getPlantId();
            text_station.setText(list.get(options1).getName());
            // In CREATE mode the choice is only stored in plantId and the text; nothing is sent.
            if (operationType == OpeartionTypeEnum.UPDATE) {
                if (null != dtuInfo) {
                    dtuInfo.getReqDtu().setPlantId(plantId);
                    updateDtu(dtuInfo);
                }
            }
        })
                .setTitleText(getString(R.string.lebel_belongPlant))
                .setCancelText(getString(R.string.btn_cancel))
                .setSubmitText(getString(R.string.btn_confirm))
                .setSubmitColor(ContextCompat.getColor(this, R.color.grey_color3))
                .setCancelColor(ContextCompat.getColor(this, R.color.grey_color3))
                .setContentTextSize(22).isCenterLabel(false).setCyclic(false, false, false).setOutSideCancelable(true).isDialog(false)
                .build();
        stationPicker.setPicker(list);
    }


    /**
     * 初始化类型选择器
     */
    private void initDtuTypePickView() {
        List<String> typeLabel = DtuTypeHelper.getTypeList(this);
        SparseIntArray typeValue = DtuTypeHelper.getTypeMapping();
        // The anonymous subclass also writes the chosen type into the request and sends the update
        // whenever dtuInfo is present.
        typePicker = doBuildOptionsPickerView(typeLabel, R.string.label_dtuType, typeSelector = new DtuTypeSelector(text_device_type, typeLabel, typeValue) {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {
                if (options1 < typeItems.size()) {
                    selectedType = typeMapping.get(options1);
                    typeView.setText(typeItems.get(options1));
                    if (dtuInfo != null) {
                        dtuInfo.getReqDtu().setType(selectedType);
                        updateDtu(dtuInfo);
                    }
                }
            }
        });
    }

    /**
     * 显示所属电站、SN和地址
     */
    private void initCollectorInfo(List<ReqPlant> list) {

        // If no plant id matches the DTU's, text_station and plantId stay as they are; SN and
        // address are filled either way.
        if (dtuInfo != null) {
            if (list != null && list.size() > 0) {
                for (ReqPlant item : list) {
                    if (item.getPlantId() == dtuInfo.getReqDtu().getPlantId()) {
                        plantId = dtuInfo.getReqDtu().getPlantId();
                        text_station.setText(item.getName());
                    }
                }
            }
            mTvDeviceSn.setText(dtuInfo.getReqDtu().getSn());
            mTvCollectorAddress.setText(dtuInfo.getReqDtu().getAddress());
        }
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Without an entity or its type there is nothing to edit, so the screen closes before any
        // picker is built.
        if (dtuInfo == null || dtuInfo.getReqDtu().getType() == null) {
            finish();
            return;
        }
        toolbar_title.setText("DTU:" + dtuInfo.getReqDtu().getId());
        initDtuTypePickView();
        // selectByValue sets the label directly without calling the listener, so preselecting
        // sends no update.
        typeSelector.selectByValue(dtuInfo.getReqDtu().getType());
        toolbat_right.setVisibility(View.INVISIBLE);
    }

    public void updateDtu(RespDtuDeepInfo dtuInfo) {
        presenter.updateDtu(dtuInfo.getReqDtu());
    }

    public void updateDtuSuccess() {
        // In UPDATE mode the screen stays open after each saved change.
        if (operationType == OpeartionTypeEnum.CREATE) {
            Toast.makeText(context, R.string.collectorUpdateSuccess, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    public void updateDtuFailure(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A null list leaves stationPicker null, so tapping the station row shows the noPowerStation
     * toast.
     */
    public void getPlantSuccess(List<ReqPlant> list) {
        if (list != null) {
            initStationPickerView(list);
            initCollectorInfo(list);
        }
    }


    public enum OpeartionTypeEnum {
        UPDATE, CREATE
    }
}
