/*
 * Fragment screen for the three parallel-operation settings (type, flag and address), each shown
 * in a TextView and chosen from a picker built from a string-array resource. initView creates the
 * pickers and their listeners, and initListener opens a picker when its TextView is clicked.
 * doQueryParams asks the presenter for the current values and, when pcuVersion is at least 500,
 * copies each reply into the presenter and the pickers. The send button turns the selected
 * TextView tags into one workModeSet2_500 command, which is sent only when connected and when all
 * three fields pass validation.
 */
package com.lordetix.sehi.ui.fragment.local.localset;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.WorkParam2;
import com.lordetix.sehi.localControl.InverterDataHandler;
import com.lordetix.sehi.ui.fragment.AbstractBaseSet;

import io.reactivex.functions.Consumer;

import app.helper.ViewClicks;

import io.netty.channel.ChannelFuture;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.bigkoo.pickerview.view.OptionsPickerView;

import app.localcontrol.settings.LocalSettingCommands;

public class LocalSetParallel extends AbstractlocalSet {

    @BindView(R.id.parallel_type)
    public TextView parallel_type;
    @BindView(R.id.parallel_flag)
    public TextView parallel_flag;
    @BindView(R.id.parallel_addr)
    public TextView parallel_addr;

    @BindView(R.id.btn_send_parallel_config)
    public TextView btn_send_parallel_config;

    public OptionsPickerView<String> parallelTypePicker;
    public OptionsPickerView<String> parallelFlagPicker;
    public OptionsPickerView<String> parallelAddrPicker;

    public AbstractBaseSet.OptionsPickerListener parallelTypeOption;
    public AbstractBaseSet.OptionsPickerListener parallelFlagOption;
    public AbstractBaseSet.OptionsPickerListener parallelAddrOption;

    /**
     * Arguments are attached only when a bundle is given, so a null bundle leaves the fragment
     * with no arguments.
     */
    public static LocalSetParallel newInstance(Bundle bundle) {
        LocalSetParallel fragment = new LocalSetParallel();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_set_parallel;
    }


    @Override
    public void initData() {
    }

    @Override
    public void doQueryParams(QueryListener callback) {
        // The query is issued for every pcuVersion, but only a pcuVersion of 500 or more listens
        // for the reply here.
        presenter.query("95");
        if (pcuVersion >= 500) {
            // The subscription ends at the next query or DESTROY_VIEW, so a late reply cannot reach
            // views that are gone. Every emission overwrites the presenter's workParam2 and
            // reselects all three pickers.
            InverterDataHandler.workParam2Subject
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilNextQuery())
                    .subscribe(new Consumer<WorkParam2>() {
                        @Override
                        public void accept(WorkParam2 workParam2) throws Exception {
                            ((LocalSettingCommands) presenter).workParam2 = workParam2;
                            // The listeners created in initView are reused, so this works only
                            // after initView has run.
                            parallelTypeOption.setSelectOptions(workParam2.getParallelType());
                            parallelFlagOption.setSelectOptions(workParam2.getParallelFlag());
                            parallelAddrOption.setSelectOptions(workParam2.getParallelAddr());
                            // The callback receives the stored workParam2 as its third argument,
                            // with null in the first two.
                            callback.onSuccess1(null, null, ((LocalSettingCommands) presenter).workParam2);
                        }
                    });
        }
    }

    /**
     * Each field's tag holds its current selection, and an unset tag becomes null. The three
     * values are read when this method runs, not when the returned command later runs.
     */
    public List<Command> getParallelCommands() {
        String parallelType = parallel_type.getTag() != null ? parallel_type.getTag().toString() : null;
        String parallelFlag = parallel_flag.getTag() != null ? parallel_flag.getTag().toString() : null;
        String parallelAddr = parallel_addr.getTag() != null ? parallel_addr.getTag().toString() : null;
        // Of the 23 arguments, only positions 20 to 22 carry values (type, flag, address), and
        // every other position is null. The lambda defers the presenter call until the command is
        // executed.
        Command command = () -> presenter.workModeSet2_500(null, null, null, null,
                null, null, null, null, null, null, null,
                null, null, null, null, null,
                null, null, null,
                parallelType,
                parallelFlag,
                parallelAddr,
                null);
        List<Command> subCommands = new ArrayList<>();
        subCommands.add(command);
        return subCommands;
    }

    @Override
    public void initListener() {
        super.initListener();
        // The connection check comes first, so a disconnected device gets the connect dialog
        // whatever its pcuVersion.
        ViewClicks.bind(btn_send_parallel_config, (v) -> {
            if (!connectionManager.isConnected()) {
                showConnectDialog();
            } else if (pcuVersion < 500) {

            } else {
                //验证后发送
                sendCommands(() -> getParallelCommands(),
                        false, () -> {
                            // Because && short-circuits, the flag and address fields are not
                            // validated once the type field fails.
                            boolean result = validateTextField(parallel_type) && validateTextField(parallel_flag) && validateTextField(parallel_addr);
                            return result;
                        });
            }
        });
        // The pickers are dereferenced only at click time, so they only need to exist by the first
        // click.
        ViewClicks.bind(parallel_type, (v) -> parallelTypePicker.show());
        ViewClicks.bind(parallel_flag, (v) -> parallelFlagPicker.show());
        ViewClicks.bind(parallel_addr, (v) -> parallelAddrPicker.show());
    }

    @Override
    public void initView() {
        super.initView();
        toolbar_title.setText(R.string.title_parallel_config);
        // The resource array is copied into a mutable ArrayList, which is shared by the listener
        // and the picker for the same field.
        List<String> paralleltypes = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.parallel_type)));
        parallelTypeOption = new AbstractBaseSet.OptionsPickerListener(parallel_type, paralleltypes, 0);
        parallelTypePicker = createOptionsPicker(paralleltypes, R.string.parallel_type, parallelTypeOption);
        List<String> parallelflags = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.parallel_flag)));
        parallelFlagOption = new AbstractBaseSet.OptionsPickerListener(parallel_flag, parallelflags, 0);
        parallelFlagPicker = createOptionsPicker(parallelflags, R.string.parallel_flag, parallelFlagOption);
        List<String> paralleladdrs = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.parallel_addr)));
        parallelAddrOption = new AbstractBaseSet.OptionsPickerListener(parallel_addr, paralleladdrs, 1);
        parallelAddrPicker = createOptionsPicker(paralleladdrs, R.string.parallel_addr, parallelAddrOption);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
