/*
 * Tests the plant manager list and the plant details screen in Robolectric, checking each UI step
 * against the server through data() and api(). openManager logs in, taps the home toolbar box to
 * start RemotePlantManagerA and waits until two plant rows are bound; plantRow then reads rows
 * from that list. confirm presses the positive button of the showing dialog and runs the main
 * looper, so stored settings can be read right after it. plant() re-reads every plant from the
 * server and finds one by name, which lets tests verify what a screen saved. The admin, super and
 * general accounts are used to check which controls each role gets.
 */
package com.lordetix.sehi.ui.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lordetix.inverter.R;
import com.lordetix.sehi.ui.activity.PlantInfoActivity;
import com.lordetix.sehi.ui.activity.RemotePlantManagerA;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.helper.SpUtils;

/** Jobs C4 (plant list management) and C5 (create, edit and view a plant). */
public class PlantManagementTest extends RemoteTest {

    /** The plant with this name on the server, or null. */
    JsonObject plant(String name) {
        // Scans the whole list in server order and returns the first plant whose name matches
        // exactly; with none it gives null, which the delete test relies on.
        for (JsonElement p : data("energy/getAllPlant").getAsJsonArray()) {
            if (p.getAsJsonObject().get("name").getAsString().equals(name)) return p.getAsJsonObject();
        }
        return null;
    }

    RemotePlantManagerA openManager(String user, String password) throws Exception {
        openHome(user, password);
        home.rightBox.performClick();
        RemotePlantManagerA manager = follow(main, RemotePlantManagerA.class);
        // Waiting for position 1 means callers rely on the account seeing at least two plants.
        waitFor(() -> manager.mRvStation.findViewHolderForAdapterPosition(1) != null);
        return manager;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not bound, so this must only
     * be called after the row has been waited for.
     */
    View plantRow(RemotePlantManagerA manager, int position) {
        return manager.mRvStation.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The cast holds only for android.app.AlertDialog; idling the looper runs the work the click
     * posts before the caller asserts.
     */
    static void confirm() {
        ((AlertDialog) showingDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * C4: the manager lists the plants with the current one marked; another is chosen after a
     * confirmation, and a plant is deleted after one.
     */
    @Test
    public void plantsAreChosenAndDeleted() throws Exception {
        RemotePlantManagerA manager = openManager("admin", "Admin@1234");
        assertEquals(View.VISIBLE, manager.mBtnStationCreate.getVisibility());
        assertEquals(View.VISIBLE, plantRow(manager, 0).findViewById(R.id.ivSelect).getVisibility());
        assertEquals(View.INVISIBLE, plantRow(manager, 1).findViewById(R.id.ivSelect).getVisibility());

        // Confirming the switch stores plant id and time zone at once, so the reads below need no
        // wait.
        plantRow(manager, 1).findViewById(R.id.swipe_station).performClick();
        confirm();
        assertEquals(2, SpUtils.readLoginFile("plant_id", -1));
        assertEquals("UTC+1", SpUtils.readLoginFile("plant_time_zone", ""));

        // Row 0 is still the first seeded plant; after the confirmed delete the local list and the
        // server both lose it.
        plantRow(manager, 0).findViewById(R.id.delete).performClick();
        confirm();
        waitFor(() -> manager.getString(R.string.station_detele_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, manager.plantList.size());
        assertNull(plant("Sunny Hill"));
    }

    /** C4: a plant saved without a type is listed, its type left empty. */
    @Test
    public void plantWithoutTypeIsListed() throws Exception {
        openHome("admin", "Admin@1234");
        // A plant posted with only a name lands after the two seeded plants, at position 2, with
        // an empty type text.
        assertEquals("ok", api("energy/updatePlant", "{\"name\":\"No Type\"}").get("code").getAsString());
        home.rightBox.performClick();
        RemotePlantManagerA manager = follow(main, RemotePlantManagerA.class);
        waitFor(() -> manager.mRvStation.findViewHolderForAdapterPosition(2) != null);
        assertEquals("", ((TextView) plantRow(manager, 2).findViewById(R.id.text_plant_type)).getText().toString());
    }

    /** C4/C5 role gate: a general user cannot create or change plants, only view their details. */
    @Test
    public void generalUserOnlyViewsPlantDetails() throws Exception {
        openHome("general", "General@123");
        home.rightBox.performClick();
        RemotePlantManagerA manager = follow(main, RemotePlantManagerA.class);
        // A general user may see a single plant, so this waits for row 0 instead of using
        // openManager.
        waitFor(() -> manager.plantList != null && manager.mRvStation.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.GONE, manager.mBtnStationCreate.getVisibility());
        View row = plantRow(manager, 0);
        assertEquals(View.GONE, row.findViewById(R.id.edit).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.delete).getVisibility());
        row.findViewById(R.id.details).performClick();
        PlantInfoActivity details = follow(manager, PlantInfoActivity.class);
        assertEquals(details.getString(R.string.title_plant_details), details.toolbar_title.getText().toString());
        assertEquals("Sunny Hill", details.text_plant_name.getText().toString());
        assertEquals("[Grace General, Sam Super]", details.text_plant_belong_users.getText().toString());
        assertEquals(View.GONE, details.mBtnStationSure.getVisibility());
        details.text_plant_name.performClick();
        assertNull(showingDialog());
    }

    /**
     * C5: a new plant takes its place from the phone's position, a name, address, time zone and owner;
     * it is refused until an owner is picked, then created on the server.
     */
    @Test
    public void plantIsCreatedAtThePhonesPosition() throws Exception {
        // Permissions are granted and a GPS fix simulated before the create screen starts, so it
        // reads 48.2 and 16.37 when it asks for a position.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.2);
        here.setLongitude(16.37);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);

        RemotePlantManagerA manager = openManager("admin", "Admin@1234");
        manager.mBtnStationCreate.performClick();
        PlantInfoActivity create = follow(manager, PlantInfoActivity.class);
        // No place name is known for the fix, so the address asks to be typed.
        waitFor(() -> "48.2".equals(create.text_plant_latitude.getText().toString()));
        assertEquals(create.getString(R.string.station_hint_address), create.text_plant_address.getText().toString());
        create.text_plant_address.performClick();
        enter("Vienna");

        create.text_plant_name.performClick();
        enter("Danube Works");
        create.text_plant_power.performClick();
        enter("30");
        // With no time zone picked the first save is refused with station_update_tip.
        create.mBtnStationSure.performClick();
        assertEquals(create.getString(R.string.station_update_tip), ShadowToast.getTextOfLatestToast());
        create.text_plant_time_zone.performClick();
        // The zone at list position 9 must equal entry 9 of the time_zone array, as the server
        // check below confirms.
        pick(9);
        waitOutClickWindow();
        create.mBtnStationSure.performClick();
        // With a zone set, the save is now refused only for the missing owner.
        assertEquals(create.getString(R.string.tip_checkOneUser), ShadowToast.getTextOfLatestToast());

        // The owner picker is opened only after the user list has arrived.
        waitFor(() -> create.allUsers != null);
        create.text_plant_belong_users.performClick();
        AlertDialog owners = (AlertDialog) showingDialog();
        // Item 1 ticks the second user, and confirm accepts the choice, giving "[Sam Super]".
        owners.getListView().performItemClick(null, 1, 1);
        confirm();
        assertEquals("[Sam Super]", create.text_plant_belong_users.getText().toString());
        waitOutClickWindow();
        create.mBtnStationSure.performClick();
        waitFor(create::isFinishing);
        JsonObject created = plant("Danube Works");
        assertEquals("30", created.get("designPower").getAsString());
        assertEquals("Vienna", created.get("position").getAsString());
        assertEquals("16.37", created.get("longitude").getAsString());
        assertEquals(create.getResources().getStringArray(R.array.time_zone)[9], created.get("timeZone").getAsString());
        // Owner ids are sent as a JSON array; the picked user is id 2.
        assertEquals("[2]", created.get("f0102_Ids").toString());
    }

    /** C5: on the edit page each accepted change is saved at once; a bad latitude is refused. */
    @Test
    public void plantEditsAreSavedAtOnce() throws Exception {
        RemotePlantManagerA manager = openManager("super", "Super@1234");
        plantRow(manager, 1).findViewById(R.id.edit).performClick();
        PlantInfoActivity edit = follow(manager, PlantInfoActivity.class);
        // On the edit page the owner row is hidden, so owners cannot be changed here.
        assertEquals(View.GONE, edit.view_belong_to_user.getVisibility());
        assertEquals("Lakeside Storage", edit.text_plant_name.getText().toString());
        edit.text_plant_name.performClick();
        enter("Lakeside North");
        // The new name reaches the server with no save button pressed.
        waitFor(() -> plant("Lakeside North") != null);

        edit.text_plant_latitude.performClick();
        // Latitude 95 is out of range: the toast shows, the server keeps 50.08 and the page stays
        // open.
        enter("95");
        assertEquals(edit.getString(R.string.tip_latitudeOutOfRange), ShadowToast.getTextOfLatestToast());
        assertEquals("50.08", plant("Lakeside North").get("latitude").getAsString());
        assertTrue(!edit.isFinishing());
    }
}
