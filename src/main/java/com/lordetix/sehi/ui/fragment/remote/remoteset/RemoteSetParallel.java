/*
 * Edits and sends one device's parallel-operation configuration: type, flag and address, each
 * chosen from a string-array resource. initView builds one OptionsPickerListener and one picker
 * per value, each listener tied to the TextView that shows the choice. Tapping a TextView opens
 * its picker. The send button passes each TextView to validateTextField, then sends command 29
 * with the three views' tags and the device id in a RemoteSetEntity. fillForm parses the entity's
 * three strings as integers and passes them to the listeners, so it needs initView to have run
 * first.
 */
package com.lordetix.sehi.ui.fragment.remote.remoteset;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.httpEntity.remote.RemoteSetEntity;
import com.lordetix.sehi.ui.fragment.AbstractBaseSet;

import java.util.ArrayList;
import java.util.Arrays;

import app.helper.ViewClicks;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * @description 并机配置
 */
public class RemoteSetParallel extends AbstractRemoteSet{

    @BindView(R.id.toolbar_connect_state)
    public View toolbar_connect_state;
    @BindView(R.id.btn_send_parallel_config)
    public TextView btn_send_parallel_config;
    @BindView(R.id.parallel_type)
    public TextView parallel_type;
    @BindView(R.id.parallel_flag)
    public TextView parallel_flag;
    @BindView(R.id.parallel_addr)
    public TextView parallel_addr;

    /**
     * Created in initView. The click handlers from initListener read these fields only when
     * tapped, so they must be set by then.
     */
    public OptionsPickerView<String> typePicker;
    public OptionsPickerView<String> flagPicker;
    public OptionsPickerView<String> addrPicker;

    /**
     * Kept as fields so fillForm can push loaded values through the same listeners the pickers
     * use.
     */
    public AbstractBaseSet.OptionsPickerListener parallelTypeSelector;
    public AbstractBaseSet.OptionsPickerListener parallelFlagSelector;
    public AbstractBaseSet.OptionsPickerListener parallelAddrSelector;

    public static RemoteSetParallel newInstance(Bundle args) {
        RemoteSetParallel fragment = new RemoteSetParallel();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_set_parallel;
    }


    @Override
    public void initListener() {
        super.initListener();
        // Command 29 must match in sendCommand, setCmdTypeId, sendAll and getTipResId. Validation
        // stops at the first TextView that fails.
        ViewClicks.bind(btn_send_parallel_config, view -> sendCommand(29, () -> {
            boolean flag = validateTextField(parallel_type);
            flag = flag && validateTextField(parallel_flag);
            flag = flag && validateTextField(parallel_addr);
            return flag;
        }, () -> {
            RemoteSetEntity entity = new RemoteSetEntity();
            // Values come from the view tags, not the shown text. String.valueOf turns a missing
            // tag into the string "null".
            String pType = String.valueOf(parallel_type.getTag());
            String pFlag = String.valueOf(parallel_flag.getTag());
            String pAddr = String.valueOf(parallel_addr.getTag());
            entity.setParallelType(pType);
            entity.setParallelFlag(pFlag);
            entity.setParallelAddr(pAddr);
            entity.setDtuId(dtuInfo.getReqDtu().getId());
            entity.setCmdTypeId(29);

            presenter.sendAll(29, entity, getTipResId(29));
        }));

        ViewClicks.bind(parallel_type, view -> typePicker.show());
        ViewClicks.bind(parallel_flag, view -> flagPicker.show());
        ViewClicks.bind(parallel_addr, view -> addrPicker.show());
    }

    @Override
    public void initView() {
        super.initView();
        toolbar_connect_state.setVisibility(View.INVISIBLE);
        super.toolbar_title.setText(R.string.title_parallel_config);
        // init option picker
        ArrayList<String> typeOptions = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.parallel_type)));
        // Each listener gets the same list the picker displays. The address listener gets 1 as its
        // third argument, where type and flag get 0.
        parallelTypeSelector = new AbstractBaseSet.OptionsPickerListener(parallel_type, typeOptions, 0);
        typePicker = createOptionsPicker(typeOptions, R.string.parallel_type, parallelTypeSelector);

        ArrayList<String> flagOptions = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.parallel_flag)));
        parallelFlagSelector = new AbstractBaseSet.OptionsPickerListener(parallel_flag, flagOptions, 0);
        flagPicker = createOptionsPicker(flagOptions, R.string.parallel_flag, parallelFlagSelector);

        ArrayList<String> addrOptions = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.parallel_addr)));
        parallelAddrSelector = new AbstractBaseSet.OptionsPickerListener(parallel_addr, addrOptions, 1);
        addrPicker = createOptionsPicker(addrOptions, R.string.parallel_addr, parallelAddrSelector);

    }

    @Override
    public void fillForm(RemoteSetEntity entity) {
        // Integer.valueOf throws NumberFormatException on a null or non-numeric string, so the
        // entity must carry all three values as integer text.
        parallelTypeSelector.setSelectOptions(Integer.valueOf(entity.getParallelType()));
        parallelFlagSelector.setSelectOptions(Integer.valueOf(entity.getParallelFlag()));
        parallelAddrSelector.setSelectOptions(Integer.valueOf(entity.getParallelAddr()));
    }

    @Override
    public void updateVisibility(int type) {

    }


    @Override
    public void initData() {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
