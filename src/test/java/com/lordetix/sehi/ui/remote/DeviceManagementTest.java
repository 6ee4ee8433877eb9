package com.lordetix.sehi.ui.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lordetix.inverter.R;
import com.lordetix.sehi.ui.activity.DtuAddActivity;
import com.lordetix.sehi.ui.activity.DtuEditActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs C6 (add a device by hand), C7 (edit a device) and C8 (delete a device). */
public class DeviceManagementTest extends RemoteTest {

    /** The plant's device with this serial number on the server, or null. */
    JsonObject device(int plantId, String sn) {
        for (JsonElement d : data("energy/getDtusOfPlant?plantId=" + plantId).getAsJsonArray()) {
            if (d.getAsJsonObject().get("sn").getAsString().equals(sn)) return d.getAsJsonObject();
        }
        return null;
    }

    /** The "add device" row, then the kind of device in the list that it shows. */
    void addDeviceOfKind(int kind) throws Exception {
        waitFor(() -> home.inverterRecyclerView.findViewHolderForAdapterPosition(2) != null);
        home.inverterRecyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> showingDialog() instanceof AlertDialog);
        ((AlertDialog) showingDialog()).getListView().performItemClick(null, kind, kind);
    }

    /**
     * C6: an inverter added by hand (guide declined) is registered with the picked type, its
     * serial number and address in the current plant; a missing field or a serial number that is
     * already registered is refused with the reason.
     */
    @Test
    public void inverterIsAddedByHand() throws Exception {
        openHome("admin", "Admin@1234");
        addDeviceOfKind(0);
        waitFor(() -> showingDialog() != null && showingDialog().findViewById(R.id.negativeBtn) != null);
        assertEquals(main.getString(R.string.guide_tip), ((TextView) showingDialog().findViewById(R.id.ensureTitle)).getText().toString());
        showingDialog().findViewById(R.id.negativeBtn).performClick();
        DtuAddActivity add = follow(main, DtuAddActivity.class);

        add.device_sn.setText("ST00000000000999");
        add.submit.performClick();
        assertEquals(add.getString(R.string.label_dtuType) + ": " + add.getString(R.string.tip_param_loss), ShadowToast.getTextOfLatestToast());
        add.text_device_type.performClick();
        pick(4);
        assertEquals(add.getString(R.string.device_type_10k), add.text_device_type.getText().toString());
        add.device_address.setText("Barn");
        waitOutClickWindow();
        add.submit.performClick();
        waitFor(() -> add.getString(R.string.tip_add_device_success).equals(ShadowToast.getTextOfLatestToast()));
        JsonObject added = device(1, "ST00000000000999");
        assertEquals(3, added.get("type").getAsInt());
        assertEquals(2, added.get("deviceTypeId").getAsInt());
        assertEquals("Barn", added.get("address").getAsString());

        waitOutClickWindow();
        add.submit.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast().contains("already registered"));
    }

    /** C6: the cabinet entry comes with the cabinet type picked and registers a type-7 device. */
    @Test
    public void cabinetIsAddedWithItsTypePicked() throws Exception {
        openHome("super", "Super@1234");
        addDeviceOfKind(1);
        DtuAddActivity add = follow(main, DtuAddActivity.class);
        assertEquals(add.getString(R.string.label_cabinet215), add.text_device_type.getText().toString());
        add.device_sn.setText("CB21500000000777");
        add.device_address.setText("Dock");
        add.submit.performClick();
        waitFor(() -> device(1, "CB21500000000777") != null);
        assertEquals(7, device(1, "CB21500000000777").get("deviceTypeId").getAsInt());
    }

    /** C7: each change on the edit screen is saved at once: address, type, then the plant. */
    @Test
    public void deviceEditsAreSavedAtOnce() throws Exception {
        openHome("admin", "Admin@1234");
        row(0).findViewById(R.id.edit).performClick();
        DtuEditActivity edit = follow(main, DtuEditActivity.class);
        waitFor(() -> "Sunny Hill".equals(edit.text_station.getText().toString()));
        assertEquals("ST00000000000101", edit.mTvDeviceSn.getText().toString());

        edit.mTvCollectorAddress.performClick();
        enter("Cellar");
        waitFor(() -> "Cellar".equals(device(1, "ST00000000000101").get("address").getAsString()));

        edit.text_device_type.performClick();
        pick(5);
        waitFor(() -> device(1, "ST00000000000101").get("type").getAsInt() == 5);

        edit.mLlStation.performClick();
        pick(1);
        waitFor(() -> device(2, "ST00000000000101") != null);
        assertEquals("Lakeside Storage", edit.text_station.getText().toString());
        assertNull(device(1, "ST00000000000101"));
    }

    /**
     * C8: a confirmed delete takes the row away at once and the device off the server; when the
     * server refuses, its reason shows and the list is read again.
     */
    @Test
    public void deviceIsDeletedAfterConfirmation() throws Exception {
        openHome("admin", "Admin@1234");
        waitFor(() -> row(1) != null);
        row(0).findViewById(R.id.delete).performClick();
        waitFor(() -> showingDialog() != null);
        assertEquals(main.getString(R.string.collectorDeleteTip), ((TextView) showingDialog().findViewById(R.id.ensureTitle)).getText().toString());
        showingDialog().findViewById(R.id.positiveBtn).performClick();
        assertEquals(1, home.dtuList.size());
        waitFor(() -> main.getString(R.string.CollectorDeletedSuccessfully).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(device(1, "ST00000000000101"));

        // Meanwhile the device went away and another came; the refused delete reloads the list.
        api("energy/deleteDtu?dtuId=102");
        api("energy/updateDtus", "{\"id\":0,\"plantId\":1,\"sn\":\"ST00000000000555\",\"type\":3}");
        waitFor(() -> row(0) != null);
        waitOutClickWindow();
        row(0).findViewById(R.id.delete).performClick();
        waitFor(() -> showingDialog() != null && showingDialog().isShowing());
        showingDialog().findViewById(R.id.positiveBtn).performClick();
        waitFor(() -> "no device 102".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> home.dtuList.size() == 1 && "ST00000000000555".equals(home.dtuList.get(0).getReqDtu().getSn()));
    }
}
