/*
 * A remote-settings form sends the cloud "work parameter" command. initOptionPickView builds four
 * option pickers: grid code, battery type, battery protocol and meter protocol. fillForm loads a
 * RemoteSetEntity into the fields. The confirm button validates the fields, reads them back into a
 * new RemoteSetEntity and sends it as command 17. The battery-type selector switches between
 * lithium and lead-acid layout groups, and updateVisibility hides groups by machine type id. The
 * picker and selector fields are only assigned in initOptionPickView, which initView calls, so
 * they stay null until then.
 */
package com.lordetix.sehi.ui.fragment.remote.remoteset;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.httpEntity.remote.RemoteSetEntity;
import com.lordetix.sehi.localControl.PickerPair;
import com.lordetix.sehi.ui.fragment.AbstractBaseSet;
import com.lordetix.sehi.widget.MyUnitEditText;

import app.helper.BatteryProtocolHelper;
import app.helper.ViewClicks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.bigkoo.pickerview.view.OptionsPickerView;

import com.orhanobut.logger.Logger;

/**
 * 云端远程设置--工作参数设置
 */
public class RemoteSetWorkParam extends AbstractRemoteSet {

    //并离网充放电功率上限
    @BindView(R.id.edit_parallel_grid_power_upper)
    public MyUnitEditText edit_parallel_grid_power_upper;
    //并网soc下限
    @BindView(R.id.on_grid_soc_limit)
    public MyUnitEditText on_grid_soc_limit;

    /**
     * The checked state is sent as MeterMonitor 1 when on and 2 when off; fillForm checks it only
     * for the value 1.
     */
    @BindView(R.id.btn_meter_monitor)//电表控制
    public SwitchCompat btn_meter_monitor;
    /**
     * Container shown only when the machine type id is at least 259, per updateVisibility.
     */
    @BindView(R.id.view_259_meterMonitor)
    public View view_259_meterMonitor;
    //AH容量
    @BindView(R.id.tv_ah)
    public MyUnitEditText etAh;
    //最低离网SOC(% )
    @BindView(R.id.view_259_offGridSoc)
    public View view_259_offGridSoc;
    /**
     * Sent as OffGridSoc; its container view_259_offGridSoc is shown only for machine type ids of
     * at least 259.
     */
    @BindView(R.id.offGridSoc)
    public MyUnitEditText off_grid_soc_limit;//离网时SOC
    /**
     * Toggling this switch shows or hides batVolLimit_parent through its checked-change listener;
     * it is sent as 1 when on and 2 when off.
     */
    @BindView(R.id.btn_bat_vol_Settable)//蓄电池电压设置按钮
    public SwitchCompat btn_bat_vol_Settable;
    /**
     * Visible only when the machine type id is at least 500.
     */
    @BindView(R.id.view_500_params_set)
    public View view_500_params_set;
    /**
     * updateVolumeVisibility shows this for battery type 1 and hides it for type 2.
     */
    @BindView(R.id.vol_settable_parent)//蓄电池电压设置的父布局
    public View vol_settable_parent;
    /**
     * Shown for battery type 2 and hidden for type 1, always the opposite of vol_settable_parent.
     */
    @BindView(R.id.acidBat_parent)//蓄电池为酸性电池的参数设置
    public View acidBat_parent;
    @BindView(R.id.acidBatEqVol) //均衡充电电压
    public MyUnitEditText acidBatEqVol;
    @BindView(R.id.acidBatFloatVol)//浮充电电压
    public MyUnitEditText acidBatFloatVol;
    @BindView(R.id.acidBatEOD)//电池截止放电荷电量
    public MyUnitEditText acidBatEOD;
    @BindView(R.id.batVolLimit_parent)
    public View batVolLimit_parent;
    @BindView(R.id.batVolUpLimit)//蓄电池电压上限
    public MyUnitEditText batVolUpLimit;
    @BindView(R.id.batVolDownLimit)//蓄电池电压下限
    public MyUnitEditText batVolDownLimit;

    /**
     * On send, this view's tag is parsed as an int for ElecCode, so the tag must hold a numeric
     * string by then.
     */
    @BindView(R.id.text_grid_code)
    public TextView text_grid_code;//电网代码
    @BindView(R.id.text_bat_type)
    public TextView text_bat_type;//蓄电池类型
    @BindView(R.id.text_bat_protocol)
    public TextView text_bat_protocol;//蓄电池协议
    @BindView(R.id.text_meter_protocol)
    public TextView text_meter_protocol;//电表协议

    @BindView(R.id.tv_ah_parent)//AH容量父布局
    public View tv_ah_parent;
    @BindView(R.id.tv_dianchi_protocol_parent)
    public View tv_dianchi_protocol_parent;//电池协议父布局

    @BindView(R.id.btn_workmode_sure)
    public TextView workModeOk;//工作参数设置确定按钮

    /**
     * Each selector is tied to one text view, and fillForm calls setSelectOptions on each one to
     * show loaded values.
     */
    public AbstractBaseSet.OptionsPickerListener gridCodeSelector;
    public AbstractBaseSet.OptionsPickerListener batTypeSelector;
    public AbstractBaseSet.OptionsPickerListener batProtocolSelector;
    public AbstractBaseSet.OptionsPickerListener meterProtocolSelector;

    /**
     * Each picker is opened by a click on its matching text view in initListener.
     */
    public OptionsPickerView<String> gridCodePicker;//电网代码的Optionpicker
    public OptionsPickerView<String> batTypePicker;//电池类型
    public OptionsPickerView<String> batProtocolPicker;//电池协议
    public OptionsPickerView<String> meterProtocolPicker;//电表协议

    /**
     * Empty constructor; newInstance is the factory that attaches arguments.
     */
    public RemoteSetWorkParam() {

    }

    /**
     * 初始化界面的四个OptionPicker
     *
     */
    private void initOptionPickView() {
        // buildArrayPicker returns the picker and its listener as a pair, here built from the
        // country string array.
        PickerPair<OptionsPickerView<String>, AbstractBaseSet.OptionsPickerListener> gridPickerPair = buildArrayPicker(R.array.country,
                R.string.label_set_gridcode, text_grid_code);
        gridCodePicker = gridPickerPair.getA();
        gridCodeSelector = gridPickerPair.getB();

        //电池类型
        List<String> batTypeList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.type_dianchi)));
        // The listener is assigned to batTypeSelector inside the argument list, so the field is
        // set before createOptionsPicker receives it.
        batTypePicker = createOptionsPicker(
                batTypeList,
                R.string.console_controlOrder_param_sideBattery,
                batTypeSelector = new AbstractBaseSet.OptionsPickerListener(text_bat_type, batTypeList,1 ) {

                    // 根据所选电池类型切换相关布局的显示
                    private void processOption(){
                        // Value 1 shows the protocol row and hides the Ah row, and value 2 does
                        // the reverse. Any other value leaves both rows, and the voltage groups,
                        // as they were.
                        int selectedId = this.selectedValue;
                        if(selectedId == 1){ //锂电池 才显示电池协议
                            tv_dianchi_protocol_parent.setVisibility(View.VISIBLE);
                            tv_ah_parent.setVisibility(View.GONE);
                        }else if(selectedId == 2){ //铅酸
                            tv_dianchi_protocol_parent.setVisibility(View.GONE);
                            tv_ah_parent.setVisibility(View.VISIBLE);
                        }
                        updateVolumeVisibility(this.selectedValue);
                    }

                    // Runs processOption after the base call, so the layout follows whatever
                    // selectedValue that call leaves.
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        super.onOptionsSelect(options1, option2, options3, v);
                        processOption();
                    }
                    // Also runs on programmatic selection from fillForm, so loaded data drives the
                    // same layout switch as a user pick.
                    @Override
                    public void setSelectOptions(int optionsTag) {
                        super.setSelectOptions(optionsTag);
                        processOption();
                    }
                });

        //电池协议
        List<String> batProtocolList = BatteryProtocolHelper.getBatProtocolList(requireActivity());
        // Only the protocol selector gets a mapping from BatteryProtocolHelper in place of a plain
        // index list.
        SparseIntArray batProtocolMapping = BatteryProtocolHelper.getBatProtocolMapping();
        batProtocolPicker = createOptionsPicker(
                batProtocolList,
                R.string.console_controlOrder_param_BatteryProtocol,
                batProtocolSelector = new AbstractBaseSet.OptionsPickerListener(text_bat_protocol, batProtocolList, batProtocolMapping));
        //电表协议
        PickerPair<OptionsPickerView<String>, AbstractBaseSet.OptionsPickerListener> meterPair = buildArrayPicker(
                R.array.protocol_dianbiao,
                R.string.console_controlOrder_param_AmmeterProtocol, text_meter_protocol);
        // The meter protocol picker comes from the protocol_dianbiao array, built the same way as
        // the grid code picker.
        meterProtocolPicker = meterPair.getA();
        meterProtocolSelector = meterPair.getB();
    }

    /**
     * @param bundle Bundle参数
     * @return fragment实例
     */
    public static RemoteSetWorkParam newInstance(Bundle bundle) {
        // A null bundle leaves the fragment's arguments unset.
        RemoteSetWorkParam fragment = new RemoteSetWorkParam();
        if (bundle != null) fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * For example, type 2 shows acidBat_parent and hides vol_settable_parent; values other than 1
     * and 2 change nothing.
     */
    public void updateVolumeVisibility(int batteryType) {
        if (batteryType == 1) { // 锂电池
            acidBat_parent.setVisibility(View.GONE);
            vol_settable_parent.setVisibility(View.VISIBLE);
        } else if (batteryType == 2) { // 铅酸
            acidBat_parent.setVisibility(View.VISIBLE);
            vol_settable_parent.setVisibility(View.GONE);
        }
    }
    @Override
    public void initListener() {
        super.initListener();
        // Each of these text views opens its own picker when clicked.
        ViewClicks.bind(text_grid_code, v -> gridCodePicker.show());
        ViewClicks.bind(text_bat_type, v -> batTypePicker.show());
        ViewClicks.bind(text_bat_protocol, v -> batProtocolPicker.show());
        // The click flips the switch, and the checked-change listener below then updates
        // batVolLimit_parent.
        ViewClicks.bind(btn_bat_vol_Settable, v -> btn_bat_vol_Settable.setChecked(!btn_bat_vol_Settable.isChecked()));
        // The listener also fires on setChecked from fillForm, so a loaded value shows or hides
        // the voltage limits too.
        btn_bat_vol_Settable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                batVolLimit_parent.setVisibility(isChecked ? View.VISIBLE  : View.GONE);
            }
        });
        ViewClicks.bind(text_meter_protocol, v -> meterProtocolPicker.show());
        ViewClicks.bind(btn_meter_monitor, v -> btn_meter_monitor.setChecked(!btn_meter_monitor.isChecked()));
        //工作参数确定按钮
        ViewClicks.bind(workModeOk, v -> sendCommand(17,
                () -> validateTextField(text_grid_code)
                        && validateTextField(text_bat_type)
                        && validateTextField(text_bat_protocol) &&
                        validateValueRange(acidBatEqVol, R.string.label_acid_bat_eq_vol_limit, R.string.hint_acid_bat_eq_vol_limit) &&
                        validateValueRange(acidBatFloatVol, R.string.label_acid_bat_float_vol_limit, R.string.hint_acid_bat_float_vol_limit) &&
                        validateValueRange(acidBatEOD, R.string.label_set_acidEod, R.string.hint_acid_eod_limit) &&
                        validateValueRange(etAh, R.string.label_set_acidAh, R.string.hint_acid_ah_limit) &&
                        validateValueRange(batVolUpLimit, R.string.label_bat_vol_upper, R.string.hint_bat_vol_upper) &&
                        validateValueRange(batVolDownLimit, R.string.label_bat_vol_down, R.string.hint_bat_vol_down) &&
                        validateValueRange(edit_parallel_grid_power_upper, R.string.label_grid_power_upper, R.string.hint_grid_power_upper) &&
                        validateValueRange(on_grid_soc_limit, R.string.label_on_grid_soc_lower, R.string.hint_parallel_grid_soc_lower) &&
                        validateValueRange(off_grid_soc_limit, R.string.label_off_grid_soc_lower, R.string.hint_off_grid_soc_lower)
                        && validateTextField(text_meter_protocol),
                ()->{
                          // The validation lambda above chains checks with && and stops at the
                          // first failing field. It covers every field, whichever layout groups
                          // are visible. Here each text field is trimmed into a string for the
                          // payload.
                          String Con = trimToString(edit_parallel_grid_power_upper.getUnitText().toString());
                          String Soc = trimToString(on_grid_soc_limit.getUnitText().toString());
                          // Integer.parseInt throws if the tag is not numeric, and toString throws
                          // if the tag is null; the same holds for the grid code and both protocol
                          // tags.
                          int DCBatteryType = Integer.parseInt(text_bat_type.getTag().toString());
                          // 1 means checked and 2 unchecked, mirroring fillForm, which treats only
                          // 1 as checked.
                          int MeterMonitor = btn_meter_monitor.isChecked() ? 1 : 2;
                          String OffGridSoc = trimToString(off_grid_soc_limit.getUnitText().toString());
                          int BattVolSettable = btn_bat_vol_Settable.isChecked() ? 1 : 2;
                          String BatVolUpLimit = trimToString(batVolUpLimit.getUnitText().toString());
                          String BatVolDownLimit = trimToString(batVolDownLimit.getUnitText().toString());
                          String AcidBatEqVol = trimToString(acidBatEqVol.getUnitText().toString());
                          String AcidBatFloatVol = trimToString(acidBatFloatVol.getUnitText().toString());
                          String AcidBatEOD = trimToString(acidBatEOD.getUnitText().toString());
                          int ElecCode = Integer.parseInt(text_grid_code.getTag().toString());
                          String Ah = trimToString(etAh.getUnitText().toString());
                          int BatteryProtocol = Integer.parseInt(text_bat_protocol.getTag().toString());
                          int MeterProtocol = Integer.parseInt(text_meter_protocol.getTag().toString());
                          RemoteSetEntity setEntity = new RemoteSetEntity();
                          setEntity.setCon(Con);
                          setEntity.setSoc(Soc);
                          setEntity.setOffGridSoc(OffGridSoc);
                          setEntity.setMeterMonitor(MeterMonitor);
                          setEntity.setBatVolSettable(BattVolSettable);
                          setEntity.setDcBatteryType(DCBatteryType);
                          setEntity.setBatVolUpLimit(BatVolUpLimit);
                          setEntity.setBatVolDownLimit(BatVolDownLimit);
                          setEntity.setAcidBatEqVol(AcidBatEqVol);
                          setEntity.setAcidBatFloatVol(AcidBatFloatVol);
                          setEntity.setAcidBatEOD(AcidBatEOD);
                          setEntity.setElecCode(ElecCode);
                          setEntity.setAh(Ah);
                          setEntity.setBatteryProtocol(BatteryProtocol);
                          setEntity.setMeterProtocol(MeterProtocol);
                          // The device id comes from the request DTU held in dtuInfo.
                          setEntity.setDtuId(dtuInfo.getReqDtu().getId());
                          // The command type 17 matches the id passed to sendCommand, sendAll and
                          // getTipResId.
                          setEntity.setCmdTypeId(17);
                          Logger.d("发送命令：" + setEntity);
                          // The presenter sends the entity along with the tip string resource for
                          // command 17.
                          presenter.sendAll(17, setEntity, getTipResId(17));
        }));
    }

    @Override
    public void initView() {
        super.initView();
        // The title is set first, then the pickers are built, which fillForm and the click
        // handlers depend on.
        toolbar_title.setText(R.string.title_set_work_param);
        initOptionPickView();
    }

    /**
     * Left empty; form values arrive through fillForm.
     */
    @Override
    public void initData() {

    }
    /**
     * @param remoteSetEntity 远程设置对象
     */
    @Override
    public void fillForm(RemoteSetEntity remoteSetEntity) {
        // The selectors are set first, so the battery type drives the layout before the text
        // fields are filled. Any exception is printed and the rest of the form is skipped. For
        // example, a failure at getAh leaves every later field unchanged.
        try {
            gridCodeSelector.setSelectOptions(remoteSetEntity.getElecCode());
            batTypeSelector.setSelectOptions(remoteSetEntity.getDcBatteryType());
            batProtocolSelector.setSelectOptions(remoteSetEntity.getBatteryProtocol());
            meterProtocolSelector.setSelectOptions(remoteSetEntity.getMeterProtocol());
            etAh.setText(remoteSetEntity.getAh());
            edit_parallel_grid_power_upper.setText(remoteSetEntity.getCon());
            on_grid_soc_limit.setText(remoteSetEntity.getSoc());
            off_grid_soc_limit.setText(remoteSetEntity.getOffGridSoc());
            btn_meter_monitor.setChecked(remoteSetEntity.getMeterMonitor() == 1);
            batVolUpLimit.setText(remoteSetEntity.getBatVolUpLimit());
            batVolDownLimit.setText(remoteSetEntity.getBatVolDownLimit());
            acidBatEqVol.setText(remoteSetEntity.getAcidBatEqVol());
            acidBatFloatVol.setText(remoteSetEntity.getAcidBatFloatVol());
            acidBatEOD.setText(remoteSetEntity.getAcidBatEOD());
            // Setting the switch fires its listener, which updates batVolLimit_parent to match.
            btn_bat_vol_Settable.setChecked(remoteSetEntity.getBatVolSettable() == 1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void updateVisibility(int machineTypeId) {
        // For example, machine type 300 shows both groups that need 259 and hides the group that
        // needs 500.
        setViewsVisible(machineTypeId >= 500, view_500_params_set);
        setViewsVisible(machineTypeId >= 259, view_259_meterMonitor, view_259_offGridSoc);
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for this fragment.
        return R.layout.fragment_remote_set_work_param;
    }


    /**
     * Only delegates to the parent class.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
