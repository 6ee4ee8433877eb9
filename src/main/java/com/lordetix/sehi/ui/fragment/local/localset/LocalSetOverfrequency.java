/*
 * Screen for reading and writing the inverter's over- and underfrequency power reduction settings.
 * doQueryParams asks the presenter for the settings, then fills the switch and three fields from
 * the register map published on mapSubject3, keeping the flag register in settingFlags. The
 * confirm button checks the connection, then passes sendCommands a supplier of the write command
 * plus a range check over the three fields. The write sends settingFlags back with the edited
 * values, so it depends on a prior query to carry the device's other flag bits.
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
import java.util.Map;

public class LocalSetOverfrequency extends AbstractlocalSet {
    /**
     * Last value read from register 0x4053. It stays 0, the int default, until the first query
     * result arrives.
     */
    public int settingFlags;

    @BindView(R.id.btn_enable)
    public SwitchCompat btn_enable;

    @BindView(R.id.view_whether_visible)
    public View view_whether_visible;

    @BindView(R.id.btn_sure)
    public View btn_sure;

    @BindView(R.id.edit_underfrequency_start_data)
    public MyUnitEditText edit_underfrequency_start_data;

    @BindView(R.id.edit_overfrequency_start_data)
    public MyUnitEditText edit_overfrequency_start_data;

    @BindView(R.id.edit_overfrequency_underfrequency_slope)
    public MyUnitEditText edit_overfrequency_underfrequency_slope;


    /**
     * Arguments are attached only when args is non-null, so a null bundle leaves the fragment with
     * no arguments at all.
     */
    public static LocalSetOverfrequency newInstance(Bundle args) {
        LocalSetOverfrequency fragment = new LocalSetOverfrequency();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }




    @Override
    public void onElecCodeChanged(int elecCode) {
        // Only codes 22 and 26 pass false to setBtnCenterReadOnly; every other code passes true.
        // The cast requires btn_sure's layout view to be a TextView, or it throws
        // ClassCastException.
        switch (elecCode) {
            case 22:
            case 26:{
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
        // The read request goes out before the subscription below is made.
        presenter.readFreqPowerReductionSetting();

        // Results arrive on the main thread because they update views. The subscription ends at
        // the next query or DESTROY_VIEW, so no result reaches views after the view is destroyed.
        InverterDataHandler.mapSubject3.observeOn(AndroidSchedulers.mainThread()).compose(bindUntilNextQuery()).subscribe(new Consumer<Map<Integer, Integer>>() {
            @Override
            public void accept(Map<Integer, Integer> result) throws Exception {

                // Keys are register addresses and values are raw register contents.
                settingFlags = result.get(0x4053);

                // Bit 5 of the flag register enables frequency power reduction
                btn_enable.setChecked((settingFlags >> 5 & 0x1) == 1);
                // Both frequencies are stored in hundredths: a raw 4750 shows as "47.5" and 5000
                // as "50.0".
                edit_underfrequency_start_data.setText("" + result.get(0x409d) / 100.0);
                edit_overfrequency_start_data.setText("" + result.get(0x40a0) / 100.0);
                // The slope is shown as the raw integer with no scaling, matching the plain (int)
                // cast used when it is written back.
                edit_overfrequency_underfrequency_slope.setText(String.valueOf(result.get(0x40a2)));

                // The listener receives the whole register map, not only the keys read above.
                queryListener.onSuccess1(queryHandler, null, result);


            }
        });

    }

    /**
     * Returns one command when the protocol's internal version is 500 or higher and an empty list
     * below that. Example: "50.2" times 100 is 5020.000000000001, which Math.round turns into
     * 5020.
     */
    public List<Command> getOverFrequencyCommands(){
        List<Command> result = new ArrayList<>();
        if (connectionManager.getProtocol().getVersion().getInternalVersion() >= 500){
            // The fields are parsed only when the command runs, not when the list is built. The
            // frequencies are rounded to hundredths, and the (int) cast truncates a slope of "1.9" to 1.
            result.add(()->presenter.freqPowerReductionSetting(btn_enable.isChecked(), (int) Math.round(Double.parseDouble(edit_underfrequency_start_data.getUnitText().toString()) * 100),
                    (int) Math.round(Double.parseDouble(edit_overfrequency_start_data.getUnitText().toString()) * 100),
                    (int) Double.parseDouble(edit_overfrequency_underfrequency_slope.getUnitText().toString()),settingFlags));
        }
        return result;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_set_overfrequency;
    }




    @Override
    public void initListener() {
        super.initListener();
        // Shows the detail panel only while the switch is on. setChecked in the query callback
        // fires this only if the state actually changes, so a read that matches the current state
        // leaves the panel's visibility as it was.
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
                // The method reference makes sendCommands call getOverFrequencyCommands itself, so
                // the version check and field parsing use values from that moment. The && chain
                // stops at the first field that fails validateValueRange.
                sendCommands(this::getOverFrequencyCommands, false, () ->
                                validateValueRange(edit_underfrequency_start_data, R.string.label_underfrequency_start_data, R.string.hint_underfrequency_start_data)
                                        && validateValueRange(edit_overfrequency_start_data, R.string.label_overfrequency_start_data, R.string.hint_overfrequency_start_data)
                                        && validateValueRange(edit_overfrequency_underfrequency_slope, R.string.label_overfrequency_underfrequency_slope, R.string.hint_overfrequency_underfrequency_slope));




            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        super.initView();
        // The title stays on one line and scrolls sideways; -1 makes the marquee repeat forever.
        toolbar_title.setText(R.string.title_overfrequency_underfrequency_power_set);
        toolbar_title.setSingleLine(true);
        toolbar_title.setHorizontallyScrolling(true);
        toolbar_title.setMarqueeRepeatLimit(-1);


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
