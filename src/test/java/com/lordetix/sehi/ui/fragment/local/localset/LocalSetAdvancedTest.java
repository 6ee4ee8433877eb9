package com.lordetix.sehi.ui.fragment.local.localset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lordetix.inverter.R;
import com.lordetix.sehi.LocalScreenTest;
import com.lordetix.sehi.localControl.ConnectionManager;
import com.lordetix.sehi.localControl.protocol.Crc16Utils;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Jobs B11 to B13 and B19 to B21: the advanced settings and the pages they open. */
public class LocalSetAdvancedTest extends LocalScreenTest {
    LocalSetAdvanced advanced() throws Exception {
        return page(setHome().advancedSetting, LocalSetAdvanced.class);
    }

    boolean dialogSays(int text) {
        return showingDialog() != null && texts(showingDialog().getWindow().getDecorView()).contains(local.getString(text).split("%")[0]);
    }

    /** B11: the access point password must be 8-16 characters and confirmed; then it goes out as 94. */
    @Test
    public void accessPointPassword() throws Exception {
        advanced().view_change_wifi_pwd.performClick();
        LocalSetWifiPwd page = top(local, LocalSetWifiPwd.class);
        page.new_wifi_password.setText("short");
        page.ensure_new_wifi_password.setText("short");
        page.changWifiPwdOk.performClick();
        assertTrue(dialogSays(R.string.wifiTip));
        showingDialog().dismiss();
        waitOutClickWindow();
        page.new_wifi_password.setText("NewPass#88");
        page.changWifiPwdOk.performClick();
        assertTrue(dialogSays(R.string.password_validate_fail));
        showingDialog().dismiss();
        waitOutClickWindow();
        page.ensure_new_wifi_password.setText("NewPass#88");
        page.changWifiPwdOk.performClick();
        runUntil(() -> device.writes.contains("94"));
        assertEquals("NewPass#88", device.values("ap").getString("passwd"));
    }

    /** B12: anti-reflux (66), three-phase output (6A), voltage sag (BA 0x4054) and Italy remote control (bit 7 of 0x4053). */
    @Test
    public void advancedSwitchesWriteTheDevice() throws Exception {
        device.values("95").put("elecCode", 26);
        device.values("9D").put("socDiff", 8);
        LocalSetAdvanced page = advanced();
        assertTrue(page.mBtnInfluxOpen.isChecked());
        page.mBtnInfluxOpen.performClick();
        runUntil(() -> "2".equals(device.values("95").getString("refluxs")) && settled(page));
        assertFalse(page.mBtnInfluxOpen.isChecked());

        page.three_phrase_out.performClick();
        runUntil(() -> "1".equals(device.values("9D").getString("threePhase")) && settled(page));
        // the other fields of the full 6A form go back as they were read
        assertEquals("5000", device.values("9D").getString("cPowerLimit"));
        assertEquals("8", device.values("9D").getString("socDiff"));

        page.text_vol_sag.performClick();
        pick(1);
        runUntil(() -> device.register(0x4054) == 2 && settled(page));

        assertFalse(page.btn_italy_remoteControl.isChecked());
        page.btn_italy_remoteControl.performClick();
        runUntil(() -> device.register(0x4053) == 0x80 && settled(page));
        runUntil(() -> settled(page) && page.btn_italy_remoteControl.isChecked());
    }

    /** B13: factory reset (70), then the reboot notice; the device is back at its defaults. */
    @Test
    public void factoryReset() throws Exception {
        device.values("95").put("refluxs", 2);
        LocalSetAdvanced page = advanced();
        page.btn_reset.performClick();
        runUntil(() -> device.writes.contains("70"));
        assertEquals("1", device.values("95").getString("refluxs"));
        runUntil(() -> dialogSays(R.string.tip_device_reboot));
    }

    /** B19: the forced charge/discharge plan from A2 and 9D, sent back as 71 and 6A; charge and discharge days stay apart. */
    @Test
    public void forcedChargePlan() throws Exception {
        LocalSetForceCharge page = page(advanced().view_500_force_charge, LocalSetForceCharge.class);
        assertEquals(5, page.fcEffectDateAdapter.getData().size());
        assertEquals(2, page.fdEffectDateAdapter.getData().size());
        assertFalse(page.fcOpen.isChecked());
        page.fcOpen.performClick();
        page.fcSocLimit.setText("95");
        page.cPowerLimit.setText("4000");
        page.btn_cdsetting.performClick();
        runUntil(() -> device.writes.contains("6A"));
        assertEquals("1", device.values("A2").getString("fcOpen"));
        assertEquals("95", device.values("A2").getString("fcSocLimit"));
        assertEquals("1", device.values("A2").getString("fcMonEnable"));
        assertEquals("0", device.values("A2").getString("fdMonEnable"));
        assertEquals("1", device.values("A2").getString("fdSunEnable"));
        assertEquals("01:00", device.values("A2").getJSONArray("fcTimeGap").getJSONObject(0).getString("startTime"));
        assertEquals("4000", device.values("9D").getString("cPowerLimit"));
    }

    /** B20: the parallel type, flag and address picked and sent in the 6A full form. */
    @Test
    public void parallelSetup() throws Exception {
        LocalSetParallel page = page(advanced().view_500_parallel_config, LocalSetParallel.class);
        page.parallel_addr.performClick();
        pick(2);
        page.btn_send_parallel_config.performClick();
        runUntil(() -> device.writes.contains("6A"));
        assertEquals("3", device.values("9D").getString("parallelAddr"));
        assertEquals("0", device.values("9D").getString("parallelType"));
    }

    /** Picks the image file in the system's file chooser the upgrade button opens, and confirms it. */
    void upgrade(android.widget.TextView button, String name, byte[] bytes) throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(image.toPath(), bytes);
        button.performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(local).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        shadowOf(local).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        runUntil(() -> showingDialog() != null && texts(showingDialog().getWindow().getDecorView()).contains(name));
        showingDialog().findViewById(R.id.positiveBtn).performClick();
    }

    /** B21: a PCU image picked as a file goes out in packets; the device checks length and CRC and acknowledges. */
    @Test
    public void pcuUpgrade() throws Exception {
        LocalSetAdvanced page = advanced();
        byte[] bytes = new byte[1000];
        new Random(7).nextBytes(bytes);
        upgrade(page.btn_update_pcu, "pcu-v604.bin", bytes);
        runUntil(() -> dialogSays(R.string.upgrade_success));
        assertEquals("[2000]", device.upgrades.toString());
        // the device restarts: the app drops the connection
        runUntil(() -> !ConnectionManager.getInstance().isConnected());
    }

    /** B21, DSP: the program CRC in the image head (bytes 8-9) must match the program, or the upgrade stops before its end. */
    @Test
    public void dspUpgradeChecksTheImageCrc() throws Exception {
        LocalSetAdvanced page = advanced();
        byte[] bytes = new byte[16 + 600];
        new Random(9).nextBytes(bytes);
        int crc = Crc16Utils.getCrc16(Arrays.copyOfRange(bytes, 16, bytes.length), 0);
        bytes[8] = (byte) ~crc;
        bytes[9] = (byte) (crc >> 8);
        upgrade(page.updateDspOk, "dsp-bad.bin", bytes);
        runUntil(() -> showingDialog() != null && texts(showingDialog().getWindow().getDecorView()).contains("validate fail"));
        assertTrue(device.upgrades.isEmpty());
        assertTrue(ConnectionManager.getInstance().isConnected());

        showingDialog().dismiss();
        waitOutClickWindow();
        bytes[8] = (byte) crc;
        upgrade(page.updateDspOk, "dsp-v312.bin", bytes);
        runUntil(() -> dialogSays(R.string.upgrade_success));
        assertEquals("[1000]", device.upgrades.toString());
    }
}
