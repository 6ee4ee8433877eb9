/*
 * Adds a device to the current plant. The user types a serial number and an address and picks a
 * type from a wheel picker. Submit checks the input and passes serial, plant id, address and
 * numeric type flag to the injected DtuAddPresenter. initData turns an optional intent extra into
 * outerType. initViews prefills the serial from an "sn" extra and builds the picker, preselecting
 * one type when outerType is CABINET215. go_back drops the current connection and returns to
 * RemoteMainA.
 */
package com.lordetix.sehi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.BaseActivity;
import com.lordetix.sehi.core.menum.DtuOuterTypeEnum;
import com.lordetix.sehi.localControl.ConnectionManager;
import com.lordetix.sehi.util.verify.VerifyException;

import di.ActivityComponent;

import app.helper.DtuTypeHelper;
import app.helper.SpUtils;
import app.helper.ViewClicks;

import com.bigkoo.pickerview.view.OptionsPickerView;

import app.presenter.DtuAddPresenter;

import java.util.List;

public class DtuAddActivity extends BaseActivity<DtuAddPresenter> {
    /**
     * The extra stored under this key must be the exact name of a DtuOuterTypeEnum constant;
     * initData reads it.
     */
    public static String outerTypeExtraKey = "INTENT_KEY_DTU_OUTER_TYPE";
    @BindView(R.id.device_sn)
    public EditText device_sn;
    @BindView(R.id.device_address)
    public EditText device_address;
    @BindView(R.id.go_back)
    public TextView go_back;
    @BindView(R.id.submit)
    public TextView submit;

    @BindView(R.id.text_device_type)
    public TextView text_device_type;

    /**
     * Both are built by initDtuTypePickView. The selector is handed text_device_type and the type
     * mapping, and is passed to the builder as the picker's selection listener.
     */
    public DtuEditActivity.DtuTypeSelector typePickerAdapter;
    public OptionsPickerView<String> typePickerView;

    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;


    @BindView(R.id.toolbar_set)
    public View toolbat_right;


    @BindView(R.id.toolbar_back)
    public View toolbar_left;
    /**
     * Read once, when the activity object is constructed. A value of -1 means no stored plant, and
     * submit refuses to send the request with it.
     */
    public int plantId = (int)SpUtils.readLoginFile("plant_id", -1);

    public DtuOuterTypeEnum outerType;//外部以此设置显示款式

    @Override
    public void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    /**
     * 初始化DTU类型选择器
     */
    private void initDtuTypePickView() {
        //列表数据源
        List<String> textList0 = DtuTypeHelper.getTypeList(this);
        //构建辅助适配器
        SparseIntArray typeMapping = DtuTypeHelper.getTypeMapping();
        typePickerAdapter = new DtuEditActivity.DtuTypeSelector(text_device_type, textList0, typeMapping);

        //创建选择器
        typePickerView = doBuildOptionsPickerView(textList0, R.string.label_dtuType, typePickerAdapter);

        //外部入口类型为柜机交接机时改为选中柜机交接机
            if (outerType != null && outerType == DtuOuterTypeEnum.CABINET215) {
                // Relies on initData having set outerType before this runs; otherwise outerType is
                // null and no type is preselected.
                typePickerAdapter.selectByValue(7);
            }
    }

    /**
     * 构建类型选择器
     */
    private OptionsPickerView<String> doBuildOptionsPickerView(
            List<String> textList, @StringRes int titleRid, DtuEditActivity.DtuTypeSelector adapter) {
        int textColor = ContextCompat.getColor(this, R.color.fit_text_dark);
        // The adapter becomes the builder's selection listener. The wheels do not wrap around, a
        // tap outside closes the picker, and it is not shown as a dialog.
        OptionsPickerView<String> pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, adapter)
                .setTitleText(getString(titleRid))
                .setCancelText(getString(R.string.btn_cancel))
                .setSubmitText(getString(R.string.btn_confirm))
                .setSubmitColor(textColor)
                .setCancelColor(textColor)
                .setTitleColor(textColor)
                .setTitleBgColor(ContextCompat.getColor(this, R.color.color_border))
                .setBgColor(ContextCompat.getColor(this, R.color.fit_bg_second))
                .setTextColorCenter(textColor)
                .setContentTextSize(22)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setOutSideCancelable(true)
                .isDialog(false)
                .build();
        // Only the first wheel is filled, so the picker has a single column.
        pickerView.setPicker(textList);
        return pickerView;
    }

    @Override
    public void afterCreate() {

    }

    @Override
    public void initData() {
        String outerTypeValue = getIntent().getStringExtra(outerTypeExtraKey);
        if (outerTypeValue != null) {
            try {
                // valueOf needs the exact constant name, so a value such as "cabinet215" throws.
                // The error is logged and outerType stays null.
                outerType = DtuOuterTypeEnum.valueOf(outerTypeValue);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dtu_add_device;
    }

    @Override
    public void initListener() {

        ViewClicks.bind(toolbar_left, view -> onBackPressedSupport());


        ViewClicks.bind(go_back, view -> {
            // Cancels the current connection before leaving. CLEAR_TOP removes any activities
            // above an existing RemoteMainA, and then this screen finishes itself.
            ConnectionManager.getInstance().cancelConnect();
            Intent intentA = new Intent(DtuAddActivity.this, RemoteMainA.class);
            intentA.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intentA);
            this.finish();
        });
        ViewClicks.bind(submit, view -> {
            //参数非空校验
            try {
                // A VerifyException from any of these checks skips the remaining ones and shows
                // its message as a toast.
                verify.Verifier.verifyEmpty(text_device_type.getText(), getString(R.string.label_dtuType));
                verify.Verifier.verifyEmpty(device_sn.getText(), getString(R.string.label_dtuSN));
                verify.Verifier.verifyEmpty(device_address.getText(), getString(R.string.device_address));
            } catch (VerifyException e) {
                e.printStackTrace();
                //提示校验错误
                Toast.makeText(context, e.getErrorMsg(), Toast.LENGTH_SHORT).show();
                return;
            }


            String dtuSN = device_sn.getText().toString().trim();
            String dtuAddr = device_address.getText().toString().trim();
            String dtuTypeValue = text_device_type.getText().toString().trim();
            // The type flag is unboxed from the view's tag, so the tag must hold an Integer.
            int dtuTypeFlag = (int)text_device_type.getTag();

            // A second guard on the trimmed values: a serial of only spaces is empty after
            // trimming, and a plantId of -1 also blocks the request.
            if (TextUtils.isEmpty(dtuSN) || plantId == -1 || TextUtils.isEmpty(dtuTypeValue) || text_device_type.getTag() == null) {
                Toast.makeText(context, R.string.tip_param_loss, Toast.LENGTH_SHORT).show();
                return;
            }

            presenter.addDevice(dtuSN,plantId,dtuAddr,dtuTypeFlag);
        });
        ViewClicks.bind(text_device_type, view -> {
            typePickerView.show();
        });

    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A bundle without "sn" gives null, which leaves the serial field empty.
            String deviceSN = bundle.getString("sn");
            device_sn.setText(deviceSN);
        }
        toolbar_title.setText(R.string.co_create_add_device);
        toolbat_right.setVisibility(View.INVISIBLE);
        initDtuTypePickView();
    }




}
