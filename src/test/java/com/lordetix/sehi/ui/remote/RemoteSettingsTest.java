package com.lordetix.sehi.ui.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.lordetix.inverter.R;
import com.lordetix.sehi.ui.activity.RemoteDtuHomeA;
import com.lordetix.sehi.ui.fragment.remote.remoteset.AbstractRemoteSet;
import com.lordetix.sehi.ui.fragment.remote.remoteset.RemoteSetGridProtectionValue;
import com.lordetix.sehi.ui.fragment.remote.remoteset.RemoteSetHome;
import com.lordetix.sehi.ui.fragment.remote.remoteset.RemoteSetWorkParam;
import com.lordetix.sehi.ui.remote.inverter.RemoteInverterHomeF;

import java.util.List;

import org.junit.Test;

/** Job C11: the remote settings of an inverter, loaded from and sent to the cloud. */
public class RemoteSettingsTest extends RemoteTest {
    RemoteDtuHomeA device;

    static Fragment top(RemoteDtuHomeA a) {
        List<Fragment> list = a.getSupportFragmentManager().getFragments();
        return list.get(list.size() - 1);
    }

    /** Opens the settings of the admin's first inverter, once they are loaded. */
    RemoteSetHome openSettings() throws Exception {
        openHome("admin", "Admin@1234");
        device = openDevice(0);
        ((RemoteInverterHomeF) top(device)).toolbat_right.performClick();
        waitFor(() -> top(device) instanceof RemoteSetHome && ((RemoteSetHome) top(device)).setEntity != null);
        return (RemoteSetHome) top(device);
    }

    /** Opens a settings page from the settings home, once its form is filled. */
    <T extends AbstractRemoteSet> T openPage(RemoteSetHome home, int entry) throws Exception {
        home.getView().findViewById(entry).performClick();
        waitFor(() -> top(device) != home && ((AbstractRemoteSet) top(device)).setEntity != null);
        @SuppressWarnings("unchecked") T page = (T) top(device);
        return page;
    }

    JsonObject settings() {
        return data("minsys/fetchNowCommandStatus?dtuId=101").getAsJsonObject();
    }

    /**
     * C11: the work parameters page shows the device's values; the changed grid code and SOC are
     * sent as command 17, the page reloads them after the countdown, and the grid code opens the
     * grid protection page, which is read-only for other grid codes.
     */
    @Test
    public void workParametersAreSentAndGateTheGridPages() throws Exception {
        RemoteSetHome home = openSettings();
        RemoteSetGridProtectionValue protection = openPage(home, R.id.view_grid_protect_set);
        assertFalse(protection.btn_sure.isClickable());
        protection.pop();
        waitFor(() -> top(device) == home);

        RemoteSetWorkParam page = openPage(home, R.id.view_work_param_set);
        assertEquals("China", page.text_grid_code.getText().toString());
        assertEquals("20", page.on_grid_soc_limit.getUnitText().toString());
        page.text_grid_code.performClick();
        pick(25);
        assertEquals("Italy (2022)", page.text_grid_code.getText().toString());
        page.on_grid_soc_limit.setText("30");
        // A tap flips the meter monitor switch once.
        page.btn_meter_monitor.performClick();
        assertFalse(page.btn_meter_monitor.isChecked());
        page.workModeOk.performClick();
        waitFor(() -> page.messageView.getText().toString().startsWith(device.getString(R.string.tip_remote_command_query).split("%")[0]));
        assertEquals(26, settings().get("elecCode").getAsInt());
        assertEquals("30", settings().get("soc").getAsString());
        assertEquals(2, settings().get("meterMonitor").getAsInt());
        assertEquals(device.getString(R.string.title_set_work_param), page.titleView.getText().toString());
        // After the 8 s countdown the dialog closes and the form is read again.
        page.setEntity = null;
        waitFor(() -> page.setEntity != null && !page.alertDialog.isShowing());
        assertEquals(26, (int) page.setEntity.getElecCode());
        page.pop();
        waitFor(() -> top(device) == home);

        protection = openPage(home, R.id.view_grid_protect_set);
        assertTrue(protection.btn_sure.isClickable());
    }

    /** C11: the switch stops the device (start/stop command 2) and the device reports stopped. */
    @Test
    public void switchStopsTheDevice() throws Exception {
        RemoteSetHome home = openSettings();
        assertTrue(home.btn_on_off.isChecked());
        home.btn_on_off.performClick();
        waitFor(() -> home.messageView.getText().toString().startsWith(device.getString(R.string.tip_remote_command_query).split("%")[0]));
        assertEquals(device.getString(R.string.tip_off), home.titleView.getText().toString());
        assertEquals(2, settings().get("startOrStop").getAsInt());
        assertEquals("Stopped", data("minsys/fetchOSIMInfo?dtuId=101").getAsJsonObject().get("osmiStatus").getAsString());
        home.countdownDisposable.dispose();
    }

    /**
     * C11 failures: a value out of its range is named and nothing is sent; a command the cloud
     * refuses shows the cloud's reason.
     */
    @Test
    public void invalidOrRefusedSettingsChangeNothing() throws Exception {
        RemoteSetHome home = openSettings();
        RemoteSetWorkParam page = openPage(home, R.id.view_work_param_set);
        page.on_grid_soc_limit.setText("5");
        page.workModeOk.performClick();
        waitFor(() -> page.alertDialog.isShowing());
        assertEquals(device.getString(R.string.tip_edit_scope, device.getString(R.string.label_on_grid_soc_lower),
                device.getString(R.string.hint_parallel_grid_soc_lower)), page.messageView.getText().toString());
        assertFalse(page.commandPending);
        assertEquals("20", settings().get("soc").getAsString());
        page.alertDialog.dismiss();

        page.on_grid_soc_limit.setText("30");
        assertEquals("ok", api("energy/deleteDtu?dtuId=101").get("code").getAsString());
        waitOutClickWindow();
        page.workModeOk.performClick();
        waitFor(() -> page.messageView.getText().toString().equals("no device 101"));
        assertFalse(page.commandPending);
        waitFor(() -> !page.alertDialog.isShowing());
    }
}
