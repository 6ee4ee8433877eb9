package com.lordetix.sehi.ui.fragment.local.localset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lordetix.sehi.LocalScreenTest;

import org.junit.Test;

/**
 * Jobs B14 to B18: the grid-code register pages, each read with one BB request (routed by its
 * marker register) and written with BA, against a device whose grid code (26) lets them write.
 */
public class LocalSetRegistersTest extends LocalScreenTest {
    <T extends AbstractlocalSet> T registerPage(Class<T> type, java.util.function.Function<LocalSetAdvanced, View> entry) throws Exception {
        device.values("95").put("elecCode", 26);
        LocalSetAdvanced advanced = page(setHome().advancedSetting, LocalSetAdvanced.class);
        return page(entry.apply(advanced), type);
    }

    /** B14: fixed Q point, then Q(U) switched on (bit 2 of 0x4053), then cos-phi(P) (bit 1 on, bit 2 off). */
    @Test
    public void reactivePower() throws Exception {
        LocalSetReactiveScheduling page = registerPage(LocalSetReactiveScheduling.class, a -> a.view_reactive_power_set);
        assertEquals("1.0", page.edit_no_power_factor.getText().toString());
        page.edit_reactive_power_value.setText("20");
        page.btn_set_qpoint.performClick();
        runUntil(() -> device.register(0x4065) == 20 && settled(page));

        assertFalse(page.btn_onoff_qu.isChecked());
        page.btn_onoff_qu.performClick();
        page.edit_curve_x1.setText("92.5");
        page.btn_set_qu.performClick();
        runUntil(() -> device.register(0x4053) == 4 && settled(page));
        assertEquals(925, device.register(0x4116));
        assertTrue(page.btn_onoff_qu.isChecked());

        page.btn_onoff_cosp.performClick();
        page.btn_set_cosp.performClick();
        runUntil(() -> device.register(0x4053) == 2 && settled(page));
        assertFalse(page.btn_onoff_qu.isChecked());
        assertEquals(900, device.register(0x4118));
    }

    /** B15: over-voltage power reduction switched on (bit 0 of 0x4053) with its thresholds in tenths of a volt. */
    @Test
    public void overVoltageReduction() throws Exception {
        LocalSetOvervoltage page = registerPage(LocalSetOvervoltage.class, a -> a.view_overvol_power_set);
        assertFalse(page.btn_enable.isChecked());
        page.btn_enable.performClick();
        assertEquals("253.0V", page.edit_overvol_u1.getText().toString());
        page.edit_overvol_u1.setText("250");
        page.btn_sure.performClick();
        runUntil(() -> device.register(0x4053) == 1);
        assertEquals(2500, device.register(0x4119));
        assertEquals(2630, device.register(0x411B));
    }

    /** B16: frequency power reduction switched on (bit 5) with its start values in hundredths of a hertz. */
    @Test
    public void frequencyReduction() throws Exception {
        LocalSetOverfrequency page = registerPage(LocalSetOverfrequency.class, a -> a.view_overfrequency_power_set);
        page.btn_enable.performClick();
        page.edit_overfrequency_start_data.setText("50.5");
        page.btn_sure.performClick();
        runUntil(() -> device.register(0x4053) == 0x20);
        assertEquals(5050, device.register(0x40A0));
        assertEquals(4980, device.register(0x409D));
    }

    /** B17: grid protection read in two parts, enabled (0x410C = 0xFF00) with the 10-minute average (0x4077 = 0xEE00), written in two BA frames. */
    @Test
    public void gridProtection() throws Exception {
        LocalSetGridProtectionValue page = registerPage(LocalSetGridProtectionValue.class, a -> a.view_grid_protect_set);
        assertFalse(page.btn_enable.isChecked());
        assertEquals("52.0Hz", page.edit_grid_frequency_protect_data1.getText().toString());
        page.btn_enable.performClick();
        // A tap flips the 10-minute average switch once.
        page.btn_10MinAVG_enable.performClick();
        assertTrue(page.btn_10MinAVG_enable.isChecked());
        page.edit_grid_vol_protect_data1.setText("280");
        page.edit_grid_frequency_protect_data2.setText("51");
        page.btn_sure.performClick();
        runUntil(() -> device.register(0x4089) == 5100);
        assertEquals((short) 0xFF00, device.register(0x410C));
        assertEquals((short) 0xEE00, device.register(0x4077));
        assertEquals(2800, device.register(0x4080));
    }

    /** B18: reconnection limits read from 0x410D-0x4112 and written back. */
    @Test
    public void gridReconnection() throws Exception {
        LocalSetGridReconnection page = registerPage(LocalSetGridReconnection.class, a -> a.view_grid_reconnect_set);
        assertTrue(page.btn_enable.isChecked());
        page.edit_grid_vol_reconnect_upper.setText("255");
        page.btn_sure.performClick();
        runUntil(() -> device.register(0x410E) == 2550);
        assertEquals((short) 0xFF00, device.register(0x410D));
        assertEquals(60, device.register(0x4112));
    }
}
