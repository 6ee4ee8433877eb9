/*
 * Fragment screen that reads the grid reconnection settings from a connected inverter, shows them
 * for editing and writes them back. doQueryParams asks the presenter for the settings and fills
 * the switch and five number fields from the register map published on
 * InverterDataHandler.mapSubject6, scaling the raw integers into decimals. Pressing the confirm
 * button validates all five fields through validateValueRange, then passes
 * getGridReconnectionCommands to sendCommands, which turns the field text back into scaled
 * integers. The enable switch controls whether the editable block is visible. onElecCodeChanged
 * decides whether the confirm button is read-only.
 */
package com.lordetix.sehi.ui.fragment.local.localset;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.helper.ViewClicks;
import io.reactivex.functions.Consumer;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.localControl.InverterDataHandler;
import com.lordetix.sehi.widget.MyUnitEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LocalSetGridReconnection extends AbstractlocalSet {


    @BindView(R.id.btn_enable)
    public SwitchCompat btn_enable;
    @BindView(R.id.view_whether_visible)
    public View view_whether_visible;
    @BindView(R.id.edit_grid_vol_reconnect_upper)
    public MyUnitEditText edit_grid_vol_reconnect_upper;
    @BindView(R.id.edit_grid_vol_reconnect_lower)
    public MyUnitEditText edit_grid_vol_reconnect_lower;
    @BindView(R.id.edit_grid_frequency_reconnect_upper)
    public MyUnitEditText edit_grid_frequency_reconnect_upper;
    @BindView(R.id.edit_grid_frequency_reconnect_lower)
    public MyUnitEditText edit_grid_frequency_reconnect_lower;
    @BindView(R.id.edit_grid_reconnect_ensure_time)
    public MyUnitEditText edit_grid_reconnect_ensure_time;
    @BindView(R.id.btn_sure)
    public View btn_sure;

    /**
     * Arguments are attached only when non-null, so newInstance(null) yields a fragment with no
     * arguments bundle.
     */
    public static LocalSetGridReconnection newInstance(Bundle args) {
        LocalSetGridReconnection fragment = new LocalSetGridReconnection();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_set_grid_reconnection;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        super.initView();
        toolbar_title.setText(R.string.title_grid_reconnection_set);
    }

    @Override
    public void initListener() {
        super.initListener();

        // Shows the edit block when the switch is on and removes it from the layout (GONE) when it
        // is off. setChecked in doQueryParams fires this listener whenever the state changes, so
        // loaded values also drive visibility.
        btn_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    view_whether_visible.setVisibility(View.VISIBLE);
                } else {
                    view_whether_visible.setVisibility(View.GONE);
                }
            }
        });

        ViewClicks.bind(btn_sure, (v) -> {
            // Without a connection, only the connect dialog appears; nothing is validated or sent.
            if (!connectionManager.isConnected()) {
                showConnectDialog();
            } else {
                // The validator chain uses &&, so it stops at the first field out of range and
                // leaves the rest unchecked. The command list is supplied lazily through
                // this::getGridReconnectionCommands.
                sendCommands(this::getGridReconnectionCommands, false, () ->
                        validateValueRange(edit_grid_vol_reconnect_upper, R.string.label_grid_vol_reconnect_upper, R.string.hint_grid_vol_reconnect_upper)
                                && validateValueRange(edit_grid_vol_reconnect_lower, R.string.label_grid_vol_reconnect_lower, R.string.hint_grid_vol_reconnect_lower)
                                && validateValueRange(edit_grid_frequency_reconnect_upper, R.string.label_grid_frequency_reconnect_upper, R.string.hint_grid_frequency_reconnect_upper)
                                && validateValueRange(edit_grid_frequency_reconnect_lower, R.string.label_grid_frequency_reconnect_lower, R.string.hint_grid_frequency_reconnect_lower)
                                && validateValueRange(edit_grid_reconnect_ensure_time, R.string.label_grid_reconnect_ensure_time, R.string.hint_grid_reconnect_ensure_time)
                );
            }
        });
    }

    @Override
    public void onElecCodeChanged(int elecCode) {
        // Only the codes 0x16 and 0x1A leave the confirm button usable; every other code makes it
        // read-only.
        if (elecCode == 0x16 || elecCode == 0x1A) {
            setBtnCenterReadOnly(false, (TextView) btn_sure);
        } else {
            setBtnCenterReadOnly(true, (TextView) btn_sure);
        }
    }

    @Override
    public void doQueryParams(QueryListener cb) {
        presenter.readGridReconnectSetting();
        // Results are observed on the main thread because the handler writes to views.
        InverterDataHandler.mapSubject6.observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilNextQuery())
                .subscribe(new Consumer<Map<Integer, Integer>>() {
                    @Override
                    public void accept(Map<Integer, Integer> map) throws Exception {
                        // The switch is on only when register 0x410D holds exactly -256; any other
                        // value shows it off. Each map.get result is unboxed, so all six keys from
                        // 0x410D to 0x4112 are expected in the map.
                        btn_enable.setChecked(map.get(0x410D) == -256);
                        // Voltages are stored in tenths and frequencies in hundredths. A raw 2530
                        // shows as 253.0 and a raw 5000 shows as 50.0; the double division always
                        // yields a decimal point.
                        edit_grid_vol_reconnect_upper.setText(map.get(0x410E) / 10. + "");
                        edit_grid_vol_reconnect_lower.setText(map.get(0x410F) / 10. + "");
                        edit_grid_frequency_reconnect_upper.setText(map.get(0x4110) / 100. + "");
                        edit_grid_frequency_reconnect_lower.setText(map.get(0x4111) / 100. + "");
                        // The ensure time is shown as the raw integer, with no scaling.
                        edit_grid_reconnect_ensure_time.setText(String.valueOf(map.get(0x4112)));
                        // The callback receives the whole map only after the views are filled.
                        cb.onSuccess1(queryHandler, null, map);
                    }
                });
    }

    public List<Command> getGridReconnectionCommands() {
        List<Command> list = new ArrayList<>();
        // Commands are built only when the protocol's internal version is at least 500; for lower
        // versions the returned list is empty.
        if (connectionManager.getProtocol().getVersion().getInternalVersion() >= 500) {
            // Wrapped in a Command lambda, so the field text is parsed when the command runs, not
            // when the list is built. Each value reverses the display scaling, and the int cast
            // truncates toward zero: 253.0 becomes 2530 and 50.0 becomes 5000. Text that
            // Double.parseDouble cannot read throws NumberFormatException at that moment.
            Command commandSupplier = () ->
                    presenter.gridReconnectSetting(btn_enable.isChecked(),
                            (int) (Double.parseDouble(edit_grid_vol_reconnect_upper.getUnitText().toString()) * 10),
                            (int) (Double.parseDouble(edit_grid_vol_reconnect_lower.getUnitText().toString()) * 10),
                            (int) (Double.parseDouble(edit_grid_frequency_reconnect_upper.getUnitText().toString()) * 100),
                            (int) (Double.parseDouble(edit_grid_frequency_reconnect_lower.getUnitText().toString()) * 100),
                            (int) (Double.parseDouble(edit_grid_reconnect_ensure_time.getUnitText().toString()))
                    );
            list.add(commandSupplier);
        }
        return list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }
}
