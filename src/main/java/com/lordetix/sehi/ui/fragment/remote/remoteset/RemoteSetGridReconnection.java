/*
 * Edits the grid reconnection settings of a remote device: an enable switch, upper and lower
 * voltage limits, upper and lower frequency limits, and a confirmation time. fillForm copies a
 * loaded RemoteSetEntity into the widgets and uses its elecCode to decide whether the confirm
 * button is made read-only. The confirm click validates the five fields, reads them back into a
 * new entity and hands it to presenter.sendAll under command 27. The switch shows or hides the
 * block of limit fields, and the inherited dtuInfo and presenter must be set before confirm is
 * pressed.
 */
package com.lordetix.sehi.ui.fragment.remote.remoteset;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.httpEntity.remote.RemoteSetEntity;
import com.lordetix.sehi.widget.MyUnitEditText;

import app.helper.ViewClicks;

public class RemoteSetGridReconnection extends AbstractRemoteSet {

    @BindView(R.id.toolbar_connect_state)//隐藏的，但是初始化用到
    public View toolbar_connect_state;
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
     * When args is null, setArguments is skipped, so getArguments() on the new fragment returns
     * null.
     */
    public static RemoteSetGridReconnection newInstance(Bundle args) {
        RemoteSetGridReconnection fragment = new RemoteSetGridReconnection();
        if (args != null)
            fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Every id that RemoteSetGridReconnection_ViewBinding looks up must exist in this layout,
        // because each lookup there is required.
        return R.layout.fragment_local_set_grid_reconnection;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only the limit block changes visibility; its fields keep their text while hidden, and
        // the confirm action below still validates, reads and sends all five whatever the switch
        // state.
        btn_enable.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                view_whether_visible.setVisibility(View.VISIBLE);
            else
                view_whether_visible.setVisibility(View.GONE);
        });
        ViewClicks.bind(btn_sure, v -> {
            // The && chain checks the fields in on-screen order and stops at the first
            // validateValueRange that returns false, so later fields are not checked on that
            // press.
            sendCommand(27, () ->
                            validateValueRange(edit_grid_vol_reconnect_upper, R.string.label_grid_vol_reconnect_upper, R.string.hint_grid_vol_reconnect_upper)
                                    && validateValueRange(edit_grid_vol_reconnect_lower, R.string.label_grid_vol_reconnect_lower, R.string.hint_grid_vol_reconnect_lower)
                                    && validateValueRange(edit_grid_frequency_reconnect_upper, R.string.label_grid_frequency_reconnect_upper, R.string.hint_grid_frequency_reconnect_upper)
                                    && validateValueRange(edit_grid_frequency_reconnect_lower, R.string.label_grid_frequency_reconnect_lower, R.string.hint_grid_frequency_reconnect_lower)
                                    && validateValueRange(edit_grid_reconnect_ensure_time, R.string.label_grid_reconnect_ensure_time, R.string.hint_grid_reconnect_ensure_time)
                    , () -> {
                        boolean  enable = btn_enable.isChecked();
                        // Each field's unit text is turned into a String and passed through
                        // trimToString, then stored as a String in the entity; no numeric
                        // conversion happens here.
                        String volMaxReconnectValue = trimToString(edit_grid_vol_reconnect_upper.getUnitText().toString());
                        String volMinReconnectValue = trimToString(edit_grid_vol_reconnect_lower.getUnitText().toString());
                        String freqMaxReconnectValue = trimToString(edit_grid_frequency_reconnect_upper.getUnitText().toString());
                        String freqMinReconnectValue = trimToString(edit_grid_frequency_reconnect_lower.getUnitText().toString());
                        String ensureTimeValue = trimToString(edit_grid_reconnect_ensure_time.getUnitText().toString());

                        RemoteSetEntity entity = new RemoteSetEntity();
                        entity.setGridReconnectEnable(enable);
                        entity.setVolUpLimit(volMaxReconnectValue);
                        entity.setVolDownLimit(volMinReconnectValue);
                        entity.setFreqUpLimit(freqMaxReconnectValue);
                        entity.setFreqDownLimit(freqMinReconnectValue);
                        entity.setEnsureTime(ensureTimeValue);
                        // The command id 27 is written into the entity and also passed to
                        // sendCommand, sendAll and getTipResId, so all of these uses must change
                        // together.
                        entity.setDtuId(dtuInfo.getReqDtu().getId());
                        entity.setCmdTypeId(27);
                        presenter.sendAll(27, entity, getTipResId(27));
                    });
        });
    }

    @Override
    public void initView() {
        super.initView();
        // toolbar_title is not declared in this class, so this is the field inherited from the
        // superclass, not one set by this page's binding.
        toolbar_title.setText(R.string.title_grid_reconnection_set);
        // INVISIBLE rather than GONE, so the connection-state view keeps its layout space while
        // not being shown.
        toolbar_connect_state.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void fillForm(RemoteSetEntity remoteSetEntity) {
        // setChecked fires the listener from initListener only when the checked state changes, so
        // the limit block follows the loaded flag through that listener only when the flag differs
        // from the current switch state.
        btn_enable.setChecked(remoteSetEntity.getGridReconnectEnable());
        edit_grid_vol_reconnect_upper.setText(remoteSetEntity.getVolUpLimit());
        edit_grid_vol_reconnect_lower.setText(remoteSetEntity.getVolDownLimit());
        edit_grid_frequency_reconnect_upper.setText(remoteSetEntity.getFreqUpLimit());
        edit_grid_frequency_reconnect_lower.setText(remoteSetEntity.getFreqDownLimit());
        edit_grid_reconnect_ensure_time.setText(remoteSetEntity.getEnsureTime());

        Integer elecCode = remoteSetEntity.getElecCode();

        // The Integer is unboxed for == against int literals, so the comparison is by value. Only
        // 22 or 26 passes false to setBtnCenterReadOnly: for example 26 gives false and 23 gives
        // true.
        if (elecCode == 22 || elecCode == 26) {
            setBtnCenterReadOnly(false, (TextView) btn_sure);
        } else {
            setBtnCenterReadOnly(true, (TextView) btn_sure);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void updateVisibility(int version) {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }
}
