package com.lordetix.sehi.ui.fragment.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.lordetix.inverter.R;
import com.lordetix.sehi.LocalScreenTest;
import com.lordetix.sehi.ui.activity.LocalActivity;
import com.lordetix.sehi.ui.activity.LocalWarnActivity;
import com.lordetix.sehi.ui.fragment.local.localdata.LocalDataPvF;
import com.lordetix.sehi.ui.fragment.local.localdata.LocalDataSysF;

import java.util.Calendar;

import org.junit.Test;

/** Jobs B1 to B4 from the local home screen against the device stand-in. */
public class LocalHomeTest extends LocalScreenTest {
    /** B1 and B2: the drawer connects; the handshake names the device and aligns its clock; live data shows. */
    @Test
    public void connectsAndShowsLiveData() throws Exception {
        LocalActivity local = connected();
        LocalHomeF home = top(local, LocalHomeF.class);
        // "ST…" serial numbers lose their last character
        assertEquals("ST000A1B2C3D4E5F", home.toolbar_title.getText().toString());
        assertEquals(local.getString(R.string.connected), home.btn_connect.getText().toString());
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), device.values("time").getString("year"));
        assertEquals(603, local.viewModel.pcuVersion.get());
        // the picture shows the PV power of 0B; a new value on the device comes with the normal schedule
        assertEquals(1786.0, local.viewModel.pvPower.get(), 0);
        device.values("0B").put("pv1Power", 2100);
        runUntil(() -> local.viewModel.pvPower.get() == 2100.0);
    }

    /** B3: 1E/1F codes counted on the badge and listed per tab, through the model's offsets and R.raw.alarm. */
    @Test
    public void alarmsAreCountedAndListed() throws Exception {
        LocalActivity local = connected();
        LocalHomeF home = top(local, LocalHomeF.class);
        runUntil(() -> home.text_warn_count.getVisibility() == View.VISIBLE && "2".contentEquals(home.text_warn_count.getText()));

        home.toolbar_warn.performClick();
        LocalWarnActivity warn = follow(local, LocalWarnActivity.class);
        LocalWarnSys sys = null, bat = null;
        for (androidx.fragment.app.Fragment f : warn.getSupportFragmentManager().getFragments()) {
            if (f instanceof LocalWarnBat) bat = (LocalWarnBat) f;
            else if (f instanceof LocalWarnSys) sys = (LocalWarnSys) f;
        }
        LocalWarnSys sysPage = sys, batPage = bat;
        runUntil(() -> sysPage.alarmAdapter.getData().size() == 1);
        // word 5 code 2 -> id 67
        assertEquals("System warning", sysPage.alarmAdapter.getData().get(0).getSignalName());
        device.values("1F").put("faultWord1", JSONArray.parseArray("[0,15]"));
        runUntil(() -> sysPage.alarmAdapter.getData().size() == 3);
        assertEquals("System fault, word 1", sysPage.alarmAdapter.getData().get(0).getSignalName());

        warn.view_pager.setCurrentItem(1);
        // battery code 3 of model 2 -> id 84
        runUntil(() -> batPage.alarmAdapter != null && batPage.alarmAdapter.getData().size() == 1);
        assertEquals("Battery", batPage.alarmAdapter.getData().get(0).getDeviceName());
    }

    /** B4: a detail page polls its own frames while it shows, and back returns to the home screen. */
    @Test
    public void detailPagesPollTheirFrames() throws Exception {
        LocalActivity local = connected();
        LocalHomeF home = top(local, LocalHomeF.class);
        home.btn_pv_data.performClick();
        LocalDataPvF pv = top(local, LocalDataPvF.class);
        assertTrue(texts(pv.getView()).contains("350.2"));
        device.values("0B").put("pv1Vol", 361.5);
        runUntil(() -> texts(pv.getView()).contains("361.5"));

        pv.toolbar_back.performClick();
        top(local, LocalHomeF.class).btn_sys_data.performClick();
        LocalDataSysF sys = top(local, LocalDataSysF.class);
        device.values("95").put("status", 6);
        runUntil(() -> local.viewModel.offline.get());
    }
}
