/*
 * Screen for reading and writing the inverter's overvoltage power reduction settings: three
 * voltage points u1 to u3 and a value x. doQueryParams asks the presenter for the settings and
 * fills the switch and fields from the register map on mapSubject2, keeping the flag register in
 * settingFlags. The confirm button checks the connection, range-checks all four fields, then
 * requires u1 ≤ u2 ≤ u3 before the write command goes out. The write sends settingFlags back with
 * the edited values, so it relies on a prior query.
 */
package com.lordetix.sehi.ui.fragment.local.localset;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.helper.ViewClicks;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.localControl.InverterDataHandler;
import com.lordetix.sehi.widget.MyUnitEditText;

import io.reactivex.functions.Consumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LocalSetOvervoltage extends AbstractlocalSet {
    /**
     * Register 0x4053 as last read, 0 until a query result arrives.
     */
    public int settingFlags;


    @BindView(R.id.btn_enable)
    public SwitchCompat btn_enable;

    @BindView(R.id.view_whether_visible)
    public View view_whether_visible;

    @BindView(R.id.btn_sure)
    public View btn_sure;

    @BindView(R.id.edit_overvol_u1)
    public MyUnitEditText edit_overvol_u1;

    @BindView(R.id.edit_overvol_u2)
    public MyUnitEditText edit_overvol_u2;

    @BindView(R.id.edit_overvol_u3)
    public MyUnitEditText edit_overvol_u3;

    @BindView(R.id.edit_overvol_x)
    public MyUnitEditText edit_overvol_x;


    /**
     * Requires u1 ≤ u2 ≤ u3, with equal values allowed, and alerts on the first pair out of order.
     * Example: u1 = 230 and u2 = 225 alert with the u2/u1 message and return false before u3 is
     * compared.
     */
    private boolean checkCompare() {
        double u1 = Double.parseDouble(edit_overvol_u1.getUnitText().toString());
        double u2 = Double.parseDouble(edit_overvol_u2.getUnitText().toString());
        double u3 = Double.parseDouble(edit_overvol_u3.getUnitText().toString());

        // This first message is built on every call, even when the order is fine; the second is
        // built only on its own failing branch. The labels go in as (higher, lower) for
        // tip_edit_compare.
        String tip = String.format(Locale.CHINA, getString(R.string.tip_edit_compare), getString(R.string.label_overvol_power_u2), getString(R.string.label_overvol_power_u1));
        if (u1 > u2) {
            alert(R.string.label_tip, tip, true);
            return false;
        }
        if (u2 > u3) {
            alert(R.string.label_tip, String.format(Locale.CHINA, getString(R.string.tip_edit_compare), getString(R.string.label_overvol_power_u3), getString(R.string.label_overvol_power_u2)), true);
            return false;
        }
        return true;
    }



    public static LocalSetOvervoltage newInstance(Bundle args) {
        LocalSetOvervoltage fragment = new LocalSetOvervoltage();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }




    @Override
    public void onElecCodeChanged(int elecCode) {
        // 0x16 (22) makes the same call as the default; only 0x1a (26) passes false. The
        // overfrequency screen unlocks on both 22 and 26.
        switch (elecCode) {
            case 0x16: {
                setBtnCenterReadOnly(true, (TextView) btn_sure);
                break;
            }
            case 0x1a: {
                setBtnCenterReadOnly(false, (TextView) btn_sure);
                break;
            }
            default:{
                setBtnCenterReadOnly(true, (TextView) btn_sure);
                break;
            }
        }
    }


    @Override
    public void doQueryParams(QueryListener queryListener) {
        presenter.readOverVoltagePowerReductionSetting();

        InverterDataHandler.mapSubject2.observeOn(AndroidSchedulers.mainThread()).compose(bindUntilNextQuery()).subscribe(new Consumer<Map<Integer, Integer>>() {
            @Override
            public void accept(Map<Integer, Integer> result) throws Exception {

                settingFlags = result.get(0x4053);

                // Bit 0 of the flag register enables overvoltage power reduction
                btn_enable.setChecked((settingFlags & 0x1) == 1);
                // The voltages are stored in tenths, so a raw 2530 shows as "253.0".
                edit_overvol_u1.setText(result.get(0x4119) / 10.0 + "");
                edit_overvol_u2.setText(result.get(0x411a) / 10.0 + "");
                edit_overvol_u3.setText(result.get(0x411b) / 10.0 + "");
                // x is shown as the raw integer, and it is written back through Integer.parseInt.
                edit_overvol_x.setText(String.valueOf(result.get(0x411d)));

                queryListener.onSuccess1(queryHandler, null, result);
            }
        });
    }


    /**
     * Returns one command only for internal protocol version 500 or higher, otherwise an empty
     * list. Unlike the overfrequency screen, the voltages are scaled by 10 with a plain (int) cast
     * and no rounding, so "253.35" becomes about 2533.5 and then 2533. x must be whole-number
     * text, or Integer.parseInt throws NumberFormatException.
     */
    public List<Command> getOvervoltageCommands(){
        List<Command> result = new ArrayList<>();
        if (connectionManager.getProtocol().getVersion().getInternalVersion() >= 500){
            result.add(()->presenter.overVoltagePowerReductionSetting(btn_enable.isChecked(), (int) (Double.parseDouble(edit_overvol_u1.getUnitText().toString()) * 10),
                    (int) (Double.parseDouble(edit_overvol_u2.getUnitText().toString()) * 10),
                    (int) (Double.parseDouble(edit_overvol_u3.getUnitText().toString()) * 10),
                    Integer.parseInt(edit_overvol_x.getUnitText().toString()),settingFlags));
        }
        return result;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_set_overvoltage;
    }

    @Override
    public void initListener() {
        super.initListener();
        // setChecked in the query callback triggers this only when the state changes, so the panel
        // follows the read value only in that case.
        btn_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    view_whether_visible.setVisibility(View.VISIBLE);
                }else {
                    view_whether_visible.setVisibility(View.GONE);
                }
            }
        });

        ViewClicks.bind(btn_sure, view -> {
            // With no connection it only shows the connect dialog and sends nothing.
            if (!connectionManager.isConnected()) {
                showConnectDialog();
            } else {
                // checkCompare comes last in the && chain, so it parses u1–u3 only after
                // validateValueRange has accepted every field.
                sendCommands(this::getOvervoltageCommands, false, () ->
                        validateValueRange(edit_overvol_u1, R.string.label_overvol_power_u1, R.string.hint_overvol_power_u1) &&
                                validateValueRange(edit_overvol_u2, R.string.label_overvol_power_u2, R.string.hint_overvol_power_u2) &&
                                validateValueRange(edit_overvol_u3, R.string.label_overvol_power_u3, R.string.hint_overvol_power_u3) &&
                                validateValueRange(edit_overvol_x, R.string.label_overvol_power_x, R.string.hint_overvol_power_x) && checkCompare());
            }

        });


    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        super.initView();
        // Unlike the overfrequency screen, the title gets no single-line or marquee settings.
        toolbar_title.setText(R.string.title_overvol_power_set);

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
