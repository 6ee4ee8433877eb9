package com.lordetix.sehi.ui.fragment.local.localset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lordetix.inverter.R;
import com.lordetix.sehi.LocalScreenTest;
import com.lordetix.sehi.widget.DialogEdit;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.helper.SpUtils;

/** Jobs B5 to B10: the settings reached from the local settings home. */
public class LocalSetHomeTest extends LocalScreenTest {
    /** B5: the switch shows the device's state (0C) and sends 64. */
    @Test
    public void powerSwitchTurnsTheDeviceOff() throws Exception {
        LocalSetHomeF set = setHome();
        runUntil(() -> settled(set));
        assertTrue(set.btn_on_off.isChecked());
        set.btn_on_off.performClick();
        runUntil(() -> "0".equals(device.values("0C").getString("onOff")));
        runUntil(() -> local.getString(R.string.tip_command_success).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(set.btn_on_off.isChecked());
    }

    /** B1 from a settings page: not connected, a setting asks to connect first, and the page then reads the device. */
    @Test
    public void settingsOfferToConnectFirst() throws Exception {
        com.lordetix.sehi.ui.activity.LocalActivity local = open(com.lordetix.sehi.ui.activity.LocalActivity.class);
        top(local, com.lordetix.sehi.ui.fragment.local.LocalHomeF.class).toolbat_set.performClick();
        LocalSetHomeF set = top(local, LocalSetHomeF.class);
        set.btn_on_off.performClick();
        showingDialog().findViewById(R.id.positiveBtn).performClick();
        runUntil(() -> settled(set) && set.btn_on_off.isChecked());
        assertTrue(set.toolbar_connect_state.isSelected());
        assertFalse(device.writes.contains("64"));
    }

    /** B6: the installer password gate; a wrong one is refused, the right one is remembered. */
    @Test
    public void installerPasswordGatesTheAdvancedPages() throws Exception {
        LocalSetHomeF set = setHome();
        set.advancedSetting.performClick();
        DialogEdit dialog = (DialogEdit) showingDialog();
        dialog.mDialogEdit.setText("installer");
        dialog.editdialog_confirm.performClick();
        assertEquals(local.getString(R.string.tip_please_input_true_pwd), ShadowToast.getTextOfLatestToast());
        assertEquals(false, SpUtils.readAppFile("advanced_pwd", false));

        waitOutClickWindow();
        set.advancedSetting.performClick();
        dialog = (DialogEdit) showingDialog();
        dialog.mDialogEdit.setText(" INSTALLER_PASSWORD ");
        dialog.editdialog_confirm.performClick();
        LocalSetAdvanced advanced = top(local, LocalSetAdvanced.class);
        assertEquals(true, SpUtils.readAppFile("advanced_pwd", false));
        runUntil(() -> settled(advanced));

        // remembered: the work-mode page opens with no question
        local.onBackPressed();
        top(local, LocalSetHomeF.class).btn_work_mode_set.performClick();
        top(local, LocalSetWorkMode.class);
        assertFalse(showingDialog() instanceof DialogEdit);
    }

    /** B7: work parameters read from 95 and 9D, sent as 66, 6A (500+ form) and 69, 2 s apart. */
    @Test
    public void workParametersAreReadAndWritten() throws Exception {
        LocalSetWorkParam page = page(setHome().btn_work_param_set, LocalSetWorkParam.class);
        assertEquals("100Ah", page.etAh.getText().toString());
        page.on_grid_soc_limit.setText("35");
        page.off_grid_soc_limit.setText("15");
        page.etAh.setText("200");
        page.workModeOk.performClick();
        runUntil(() -> device.writes.contains("69"));
        assertEquals("[68, 66, 6A, 69]", device.writes.toString());
        assertEquals("35", device.values("95").getString("soc"));
        assertEquals("200", device.values("95").getString("ah"));
        assertEquals("15", device.values("9D").getString("offGridSoc"));
        // the screen reads the values back after the writes
        runUntil(() -> page.queryResults == null);
        runUntil(() -> settled(page));
        assertEquals("200Ah", page.etAh.getText().toString());
    }

    /** B8: time-of-use mode with its tariff periods from 95, one period retyped in the picker, sent as 66. */
    @Test
    public void workModeWithTariffPeriods() throws Exception {
        LocalSetWorkMode page = page(setHome().btn_work_mode_set, LocalSetWorkMode.class);
        assertTrue(page.view_mode_default.isSelected());
        assertEquals(3, page.timeTypeAdapter.getData().size());
        page.view_mode_fenggu.performClick();
        page.btnSure.performClick();
        runUntil(() -> page.view_workmode_time.isShown());
        // the evening period (18:00-24:00) becomes type 3
        runUntil(() -> page.time_type_container.getChildCount() == 3);
        page.time_type_container.getChildAt(2).performClick();
        runUntil(() -> page.getChildFragmentManager().findFragmentByTag("timePicker") != null);
        com.lordetix.sehi.ui.fragment.TimePickerDialogWrap picker =
                (com.lordetix.sehi.ui.fragment.TimePickerDialogWrap) page.getChildFragmentManager().findFragmentByTag("timePicker");
        picker.typePicker.setValue(2);
        picker.getDialog().findViewById(R.id.positiveBtn).performClick();
        waitOutClickWindow();
        page.btnSure.performClick();
        runUntil(() -> device.writes.contains("66"));
        assertEquals("4", device.values("95").getString("style"));
        com.alibaba.fastjson.JSONObject evening = device.values("95").getJSONArray("elecPrice").getJSONObject(2);
        assertEquals("18:00", evening.getString("startTime"));
        assertEquals("24:00", evening.getString("endTime"));
        assertEquals("3", evening.getString("electricityTypeValue"));
    }

    /** B9: the router setting read from B1, a network picked from the Wi-Fi scan, sent as 9E. */
    @Test
    public void routerFromTheWifiScan() throws Exception {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.WIFI_SERVICE);
        org.robolectric.Shadows.shadowOf(wifi).setScanResults(java.util.Arrays.asList(
                org.robolectric.shadows.ShadowScanResult.newInstance("Office", "00:11:22:33:44:55", "", -50, 2412),
                org.robolectric.shadows.ShadowScanResult.newInstance("HomeNet", "00:11:22:33:44:56", "", -60, 2412)));
        LocalSetRouterF page = page(setHome().routerSetting, LocalSetRouterF.class);
        assertEquals("HomeNet", page.edit_ssid.getText().toString());
        assertEquals("HomePass123", page.edit_pwd.getText().toString());
        assertTrue(page.btn_platform_connect.isChecked());

        page.img_edit_text_right.performClick();
        pick(0);
        page.edit_pwd.setText("Office#2024");
        page.btn_set.performClick();
        runUntil(() -> device.writes.contains("9E"));
        assertEquals("Office", device.values("B1").getString("ssid"));
        assertEquals("Office#2024", device.values("B1").getString("password"));
        // the device restarts with the new setting: the app says so
        runUntil(() -> showingDialog() != null && texts(showingDialog().getWindow().getDecorView()).contains(local.getString(R.string.tip_device_reboot).split("%")[0]));
    }

    /** B10: the cloud server picked from R.array.serverList goes out as the arry_ip entry of the same index (9F). */
    @Test
    public void cloudServerByRegion() throws Exception {
        LocalSetServer page = page(setHome().serverSetting, LocalSetServer.class);
        page.text_server_ip.performClick();
        pick(1);
        assertEquals("Europe", page.text_server_ip.getText().toString());
        page.serverOk.performClick();
        runUntil(() -> device.writes.contains("9F"));
        assertEquals("203.0.113.20", device.values("B1").getString("ip"));
        assertEquals("19042", device.values("B1").getString("port"));
    }
}
