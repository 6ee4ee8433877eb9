/*
 * Fragment screen for editing grid voltage and frequency protection settings on a remote device
 * and sending them as command type 26. fillForm copies a RemoteSetEntity into two switches and
 * sixteen unit edit fields, then makes the submit button read-only or not from the entity's elec
 * code. Pressing btn_sure hands sendCommand two lambdas: a check made of per-field range
 * validation followed by checkCompare's pairwise ordering rules, and an action that reads the
 * fields back into a new RemoteSetEntity and passes it to presenter.sendAll. The view fields are
 * assigned by the matching ViewBinding class, so they hold null before binding and after unbind.
 */
package com.lordetix.sehi.ui.fragment.remote.remoteset;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.httpEntity.remote.RemoteSetEntity;
import com.lordetix.sehi.widget.MyUnitEditText;

import app.helper.ViewClicks;

import java.util.Locale;

/**
 * Extends AbstractRemoteSet, from which it uses toolbar_title, dtuInfo, presenter, sendCommand,
 * validateValueRange, trimToString, alert, setBtnCenterReadOnly and getTipResId.
 */
public class RemoteSetGridProtectionValue extends AbstractRemoteSet {

    /**
     * Attaches the bundle as arguments only when it is non-null; with null the fragment is
     * returned with no arguments set.
     */
    public static RemoteSetGridProtectionValue newInstance(Bundle bundle) {
        RemoteSetGridProtectionValue fragment = new RemoteSetGridProtectionValue();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Empty override, so the visibility value passed in has no effect on this screen.
     */
    @Override
    public void updateVisibility(int visibility) {
    }

    /**
     * Master switch: its listener shows or hides view_whether_visible, and its checked state is
     * sent as the grid protection enable flag.
     */
    @BindView(R.id.btn_enable)
    public SwitchCompat btn_enable;

    @BindView(R.id.btn_10MinAVG_enable)
    public SwitchCompat btn_10MinAVG_enable;

    /**
     * Section shown only while btn_enable is checked; it is hidden with GONE, so it takes no
     * layout space when off.
     */
    @BindView(R.id.view_whether_visible)
    public View view_whether_visible;

    /**
     * Four voltage thresholds; checkCompare requires data1 >= data2 and data3 >= data4.
     */
    @BindView(R.id.edit_grid_vol_protect_data1)
    public MyUnitEditText edit_grid_vol_protect_data1;
    @BindView(R.id.edit_grid_vol_protect_data2)
    public MyUnitEditText edit_grid_vol_protect_data2;
    @BindView(R.id.edit_grid_vol_protect_data3)
    public MyUnitEditText edit_grid_vol_protect_data3;
    @BindView(R.id.edit_grid_vol_protect_data4)
    public MyUnitEditText edit_grid_vol_protect_data4;

    /**
     * Four voltage times; checkCompare requires time2 >= time1, which is the reverse of the first
     * threshold pair, and time3 >= time4.
     */
    @BindView(R.id.edit_grid_vol_protect_time1)
    public MyUnitEditText edit_grid_vol_protect_time1;
    @BindView(R.id.edit_grid_vol_protect_time2)
    public MyUnitEditText edit_grid_vol_protect_time2;
    @BindView(R.id.edit_grid_vol_protect_time3)
    public MyUnitEditText edit_grid_vol_protect_time3;
    @BindView(R.id.edit_grid_vol_protect_time4)
    public MyUnitEditText edit_grid_vol_protect_time4;

    /**
     * Four frequency thresholds, ordered like the voltage ones: data1 >= data2 and data3 >= data4.
     */
    @BindView(R.id.edit_grid_frequency_protect_data1)
    public MyUnitEditText edit_grid_frequency_protect_data1;
    @BindView(R.id.edit_grid_frequency_protect_data2)
    public MyUnitEditText edit_grid_frequency_protect_data2;
    @BindView(R.id.edit_grid_frequency_protect_data3)
    public MyUnitEditText edit_grid_frequency_protect_data3;
    @BindView(R.id.edit_grid_frequency_protect_data4)
    public MyUnitEditText edit_grid_frequency_protect_data4;

    /**
     * Four frequency times, ordered like the voltage times: time2 >= time1 and time3 >= time4.
     */
    @BindView(R.id.edit_grid_frequency_protect_time1)
    public MyUnitEditText edit_grid_frequency_protect_time1;
    @BindView(R.id.edit_grid_frequency_protect_time2)
    public MyUnitEditText edit_grid_frequency_protect_time2;
    @BindView(R.id.edit_grid_frequency_protect_time3)
    public MyUnitEditText edit_grid_frequency_protect_time3;
    @BindView(R.id.edit_grid_frequency_protect_time4)
    public MyUnitEditText edit_grid_frequency_protect_time4;
    /**
     * Submit button, bound as a plain View; fillForm casts it to TextView, so the layout view must
     * be a TextView or a subclass of it.
     */
    @BindView(R.id.btn_sure)
    public View btn_sure;


    /**
     * Connection-state indicator in the toolbar, which this screen hides.
     */
    @BindView(R.id.toolbar_connect_state)
    public View toolbar_connect_state;

    @Override
    public void initView() {
        super.initView();
        toolbar_title.setText(R.string.title_no_power_set);
        // INVISIBLE rather than GONE keeps the view's space, so the toolbar layout does not shift.
        toolbar_connect_state.setVisibility(View.INVISIBLE);
    }

    /**
     * Left empty because the form is filled through fillForm with a RemoteSetEntity.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        // setChecked also fires this listener when the state changes, so fillForm updates the
        // section's visibility as well as taps do; a setChecked that leaves the state unchanged
        // does not fire it.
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
        // The click handler flips the switch's checked state; the value is read only when the send
        // action builds the entity.
        ViewClicks.bind(btn_10MinAVG_enable, c -> btn_10MinAVG_enable.setChecked(!btn_10MinAVG_enable.isChecked()));
        // The first lambda is the check: the sixteen validateValueRange calls are joined with &&,
        // so they run in field order and stop at the first one returning false, and checkCompare
        // runs only when all sixteen return true. The second lambda builds and sends the request.
        ViewClicks.bind(btn_sure, c -> sendCommand(26, () ->
                        (validateValueRange(edit_grid_vol_protect_data1,
                                R.string.label_grid_vol_protect_data1, R.string.hint_grid_vol_protect_data1)
                                && validateValueRange(edit_grid_vol_protect_data2,
                                R.string.label_grid_vol_protect_data2, R.string.hint_grid_vol_protect_data2)
                                && validateValueRange(edit_grid_vol_protect_data3,
                                R.string.label_grid_vol_protect_data3, R.string.hint_grid_vol_protect_data3)
                                && validateValueRange(edit_grid_vol_protect_data4,
                                R.string.label_grid_vol_protect_data4, R.string.hint_grid_vol_protect_data4)

                                && validateValueRange(edit_grid_vol_protect_time1,
                                R.string.label_grid_vol_protect_time1, R.string.hint_grid_vol_protect_time1)
                                && validateValueRange(edit_grid_vol_protect_time2,
                                R.string.label_grid_vol_protect_time2, R.string.hint_grid_vol_protect_time2)
                                && validateValueRange(edit_grid_vol_protect_time3,
                                R.string.label_grid_vol_protect_time3, R.string.hint_grid_vol_protect_time3)
                                && validateValueRange(edit_grid_vol_protect_time4,
                                R.string.label_grid_vol_protect_time4, R.string.hint_grid_vol_protect_time4)

                                && validateValueRange(edit_grid_frequency_protect_data1,
                                R.string.label_grid_frequency_protect_data1, R.string.hint_grid_frequency_protect_data1)
                                && validateValueRange(edit_grid_frequency_protect_data2,
                                R.string.label_grid_frequency_protect_data2, R.string.hint_grid_frequency_protect_data2)
                                && validateValueRange(edit_grid_frequency_protect_data3,
                                R.string.label_grid_frequency_protect_data3, R.string.hint_grid_frequency_protect_data3)
                                && validateValueRange(edit_grid_frequency_protect_data4,
                                R.string.label_grid_frequency_protect_data4, R.string.hint_grid_frequency_protect_data4)

                                && validateValueRange(edit_grid_frequency_protect_time1,
                                R.string.label_grid_frequency_protect_time1, R.string.hint_grid_frequency_protect_time1)
                                && validateValueRange(edit_grid_frequency_protect_time2,
                                R.string.label_grid_frequency_protect_time2, R.string.hint_grid_frequency_protect_time2)
                                && validateValueRange(edit_grid_frequency_protect_time3,
                                R.string.label_grid_frequency_protect_time3, R.string.hint_grid_frequency_protect_time3)
                                && validateValueRange(edit_grid_frequency_protect_time4,
                                R.string.label_grid_frequency_protect_time4, R.string.hint_grid_frequency_protect_time4)
                        )
                                && checkCompare(),
                () -> {
                    // Switch states are read at send time rather than cached, so the entity
                    // reflects the latest taps or fillForm values.
                    boolean isEnable = btn_enable.isChecked();
                    boolean isMinAVG10 = btn_10MinAVG_enable.isChecked();
                    // Text comes from getUnitText and passes through trimToString, and the values
                    // travel as strings; numeric parsing happens only in checkCompare.
                    String vol1 = trimToString(edit_grid_vol_protect_data1.getUnitText().toString());
                    String vol2 = trimToString(edit_grid_vol_protect_data2.getUnitText().toString());
                    String vol3 = trimToString(edit_grid_vol_protect_data3.getUnitText().toString());
                    String vol4 = trimToString(edit_grid_vol_protect_data4.getUnitText().toString());
                    String volTime1 = trimToString(edit_grid_vol_protect_time1.getUnitText().toString());
                    String volTime2 = trimToString(edit_grid_vol_protect_time2.getUnitText().toString());
                    String volTime3 = trimToString(edit_grid_vol_protect_time3.getUnitText().toString());
                    String volTime4 = trimToString(edit_grid_vol_protect_time4.getUnitText().toString());
                    String freq1 = trimToString(edit_grid_frequency_protect_data1.getUnitText().toString());
                    String freq2 = trimToString(edit_grid_frequency_protect_data2.getUnitText().toString());
                    String freq3 = trimToString(edit_grid_frequency_protect_data3.getUnitText().toString());
                    String freq4 = trimToString(edit_grid_frequency_protect_data4.getUnitText().toString());
                    String freqTime1 = trimToString(edit_grid_frequency_protect_time1.getUnitText().toString());
                    String freqTime2 = trimToString(edit_grid_frequency_protect_time2.getUnitText().toString());
                    String freqTime3 = trimToString(edit_grid_frequency_protect_time3.getUnitText().toString());
                    String freqTime4 = trimToString(edit_grid_frequency_protect_time4.getUnitText().toString());

                    // A new entity is built on every send, so nothing from an earlier submit or
                    // from fillForm's entity carries over.
                    RemoteSetEntity remoteSetEntity = new RemoteSetEntity();
                    remoteSetEntity.setGridProtectionEnable(isEnable);
                    remoteSetEntity.setGrid10MinAvg(isMinAVG10);
                    remoteSetEntity.setVol1(vol1);
                    remoteSetEntity.setVol2(vol2);
                    remoteSetEntity.setVol3(vol3);
                    remoteSetEntity.setVol4(vol4);
                    remoteSetEntity.setVolTime1(volTime1);
                    remoteSetEntity.setVolTime2(volTime2);
                    remoteSetEntity.setVolTime3(volTime3);
                    remoteSetEntity.setVolTime4(volTime4);
                    remoteSetEntity.setFreq1(freq1);
                    remoteSetEntity.setFreq2(freq2);
                    remoteSetEntity.setFreq3(freq3);
                    remoteSetEntity.setFreq4(freq4);
                    remoteSetEntity.setFreqTime1(freqTime1);
                    remoteSetEntity.setFreqTime2(freqTime2);
                    remoteSetEntity.setFreqTime3(freqTime3);
                    remoteSetEntity.setFreqTime4(freqTime4);
                    // dtuInfo and its getReqDtu() must be non-null at click time, or this line
                    // throws NullPointerException before anything is sent.
                    remoteSetEntity.setDtuId(dtuInfo.getReqDtu().getId());
                    // Command type 26 appears in sendCommand, on the entity, and in both the
                    // sendAll and getTipResId arguments; all four uses must change together.
                    remoteSetEntity.setCmdTypeId(26);
                    presenter.sendAll(26, remoteSetEntity, getTipResId(26));
                }));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * The layout must contain every id bound in the ViewBinding class, because a missing one makes
     * binding throw.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_set_grid_protection_value;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fills the same two switches and sixteen fields that the send action reads, so loading then
     * sending without edits sends back the loaded values after trimToString.
     */
    @Override
    public void fillForm(RemoteSetEntity entity) {
        btn_enable.setChecked(entity.getGridProtectionEnable());
        btn_10MinAVG_enable.setChecked(entity.getGrid10MinAvg());
        edit_grid_vol_protect_data1.setText(entity.getVol1());
        edit_grid_vol_protect_data2.setText(entity.getVol2());
        edit_grid_vol_protect_data3.setText(entity.getVol3());
        edit_grid_vol_protect_data4.setText(entity.getVol4());

        edit_grid_vol_protect_time1.setText(entity.getVolTime1());
        edit_grid_vol_protect_time2.setText(entity.getVolTime2());
        edit_grid_vol_protect_time3.setText(entity.getVolTime3());
        edit_grid_vol_protect_time4.setText(entity.getVolTime4());

        edit_grid_frequency_protect_data1.setText(entity.getFreq1());
        edit_grid_frequency_protect_data2.setText(entity.getFreq2());
        edit_grid_frequency_protect_data3.setText(entity.getFreq3());
        edit_grid_frequency_protect_data4.setText(entity.getFreq4());

        edit_grid_frequency_protect_time1.setText(entity.getFreqTime1());
        edit_grid_frequency_protect_time2.setText(entity.getFreqTime2());
        edit_grid_frequency_protect_time3.setText(entity.getFreqTime3());
        edit_grid_frequency_protect_time4.setText(entity.getFreqTime4());

        // Only elec codes 22 and 26 may submit these settings
        Integer networkType = entity.getElecCode();
        // getElecCode must not return null here, because the Integer is unboxed for each ==
        // comparison. Example: elec code 26 gives setBtnCenterReadOnly(false, ...) and the button
        // stays usable, while elec code 30 gives true.
        if (networkType == 22 || networkType == 26) {
            setBtnCenterReadOnly(false, (TextView) btn_sure);
        } else {
            setBtnCenterReadOnly(true, (TextView) btn_sure);
        }
    }

    /**
     * Returns false and shows one alert at the first pair out of order, or true once all eight
     * pairs pass. All sixteen fields are parsed with Double.parseDouble before any check, so a
     * non-numeric field throws NumberFormatException instead of returning false; it is called only
     * after every range validation has passed.
     */
    private boolean checkCompare() {
        double d1 = Double.parseDouble(edit_grid_vol_protect_data1.getUnitText().toString());
        double d2 = Double.parseDouble(edit_grid_vol_protect_data2.getUnitText().toString());
        double d3 = Double.parseDouble(edit_grid_vol_protect_data3.getUnitText().toString());
        double d4 = Double.parseDouble(edit_grid_vol_protect_data4.getUnitText().toString());
        double t1 = Double.parseDouble(edit_grid_vol_protect_time1.getUnitText().toString());
        double t2 = Double.parseDouble(edit_grid_vol_protect_time2.getUnitText().toString());
        double t3 = Double.parseDouble(edit_grid_vol_protect_time3.getUnitText().toString());
        double t4 = Double.parseDouble(edit_grid_vol_protect_time4.getUnitText().toString());

        double f1 = Double.parseDouble(edit_grid_frequency_protect_data1.getUnitText().toString());
        double f2 = Double.parseDouble(edit_grid_frequency_protect_data2.getUnitText().toString());
        double f3 = Double.parseDouble(edit_grid_frequency_protect_data3.getUnitText().toString());
        double f4 = Double.parseDouble(edit_grid_frequency_protect_data4.getUnitText().toString());
        double ft1 = Double.parseDouble(edit_grid_frequency_protect_time1.getUnitText().toString());
        double ft2 = Double.parseDouble(edit_grid_frequency_protect_time2.getUnitText().toString());
        double ft3 = Double.parseDouble(edit_grid_frequency_protect_time3.getUnitText().toString());
        double ft4 = Double.parseDouble(edit_grid_frequency_protect_time4.getUnitText().toString());

        // Each tip fills tip_edit_compare with two labels in the same order as the operands of the
        // < that follows, naming first the value that must not be smaller. Example: data1 = 250
        // and data2 = 260 give 250 < 260, so the tip names data1 then data2 and the method returns
        // false.
        String tip = String.format(Locale.CHINA, getString(R.string.tip_edit_compare),
                getString(R.string.label_grid_vol_protect_data1), getString(R.string.label_grid_vol_protect_data2));
        // Equal values pass, since only a strict < fails.
        if (d1 < d2) {
            alert(R.string.label_tip, tip, true);
            return false;
        }

        tip = String.format(Locale.CHINA, getString(R.string.tip_edit_compare),
                getString(R.string.label_grid_vol_protect_data3), getString(R.string.label_grid_vol_protect_data4));
        if (d3 < d4) {
            alert(R.string.label_tip, tip, true);
            return false;
        }

        // Time pairs start the other way round: time2 must be at least time1. Example: t1 = 0.5
        // and t2 = 0.2 fail, and the tip names time2 first.
        tip = String.format(Locale.CHINA, getString(R.string.tip_edit_compare),
                getString(R.string.label_grid_vol_protect_time2), getString(R.string.label_grid_vol_protect_time1));
        if (t2 < t1) {
            alert(R.string.label_tip, tip, true);
            return false;
        }
        // The second time pair returns to the threshold direction, so time3 must be at least
        // time4.
        tip = String.format(Locale.CHINA, getString(R.string.tip_edit_compare),
                getString(R.string.label_grid_vol_protect_time3), getString(R.string.label_grid_vol_protect_time4));
        if (t3 < t4) {
            alert(R.string.label_tip, tip, true);
            return false;
        }

        // Frequency checks repeat the voltage pattern in the same order on f1 to f4 and then ft1
        // to ft4.
        tip = String.format(Locale.CHINA, getString(R.string.tip_edit_compare),
                getString(R.string.label_grid_frequency_protect_data1), getString(R.string.label_grid_frequency_protect_data2));
        if (f1 < f2) {
            alert(R.string.label_tip, tip, true);
            return false;
        }
        tip = String.format(Locale.CHINA, getString(R.string.tip_edit_compare),
                getString(R.string.label_grid_frequency_protect_data3), getString(R.string.label_grid_frequency_protect_data4));
        if (f3 < f4) {
            alert(R.string.label_tip, tip, true);
            return false;
        }

        tip = String.format(Locale.CHINA, getString(R.string.tip_edit_compare),
                getString(R.string.label_grid_frequency_protect_time2), getString(R.string.label_grid_frequency_protect_time1));
        if (ft2 < ft1) {
            alert(R.string.label_tip, tip, true);
            return false;
        }

        tip = String.format(Locale.CHINA, getString(R.string.tip_edit_compare),
                getString(R.string.label_grid_frequency_protect_time3), getString(R.string.label_grid_frequency_protect_time4));
        if (ft3 < ft4) {
            alert(R.string.label_tip, tip, true);
            return false;
        }
        // Reached only when all eight ordering rules hold.
        return true;
    }
}
