package com.lordetix.sehi.ui.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.google.gson.JsonArray;
import com.lordetix.inverter.R;
import com.lordetix.sehi.ui.fragment.MessageFragment;
import com.lordetix.sehi.ui.fragment.remote.RemoteMineF;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import app.helper.SpUtils;

/** Jobs C1 (main tabs), C2 (plant home) and C3 (statistic tiles and their history chart). */
public class PlantHomeTest extends RemoteTest {

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** C1: each bottom tab shows its own page and hides the other two. */
    @Test
    public void tabsShowOnePageAtATime() throws Exception {
        openHome("general", "General@123");
        main.bottomNav.setSelectedItemId(R.id.messageFragment);
        ShadowLooper.idleMainLooper();
        assertTrue(main.navigator.getFragment(1) instanceof MessageFragment);
        assertFalse(main.navigator.getFragment(1).isHidden());
        assertTrue(home.isHidden());
        main.bottomNav.setSelectedItemId(R.id.mineFragment);
        ShadowLooper.idleMainLooper();
        assertTrue(main.navigator.getFragment(2) instanceof RemoteMineF);
        assertFalse(main.navigator.getFragment(2).isHidden());
        assertTrue(main.navigator.getFragment(1).isHidden());
        main.bottomNav.setSelectedItemId(R.id.stationFragment);
        ShadowLooper.idleMainLooper();
        assertFalse(home.isHidden());
        assertEquals(0, main.currentTab);
    }

    /**
     * C2: the first plant becomes current and is stored, its devices show with their live
     * values, the list follows the server every 15 s, and another plant is picked in the popup.
     */
    @Test
    public void plantHomeShowsTheCurrentPlantsDevices() throws Exception {
        openHome("admin", "Admin@1234");
        assertEquals("Sunny Hill", home.toolbar_plant.getText().toString());
        assertEquals(1, SpUtils.readLoginFile("plant_id", -1));
        assertEquals("UTC+8", SpUtils.readLoginFile("plant_time_zone", ""));
        waitFor(() -> row(1) != null);
        assertEquals("ST00000000000101", text(row(0), R.id.tv_dtu_sn));
        assertEquals(main.getString(R.string.tip_dev_online), text(row(0), R.id.tv_dtu_online));
        assertEquals(main.getString(R.string.batSoc, "68%"), text(row(0), R.id.tv_dtu_battery_soc));
        assertEquals(main.getString(R.string.powerGeneration, 5400), text(row(0), R.id.tv_dtu_pv_power));
        assertEquals("CB21500000000102", text(row(1), R.id.tv_dtu_sn));
        // the row's values stand one under the other
        assertTrue(row(0).findViewById(R.id.tv_dtu_sn).getTop() >= row(0).findViewById(R.id.tv_dtu_name).getBottom());
        // An admin manages devices: the list ends in "add device" and tells how to edit rows.
        assertEquals(3, home.dtuListAdapter.getItemCount());
        assertEquals(main.getString(R.string.tip_leftSwipManageDtu), home.text_tip_left_swipe.getText().toString());

        // The device leaves the plant on the server; the next refresh shows it gone.
        assertEquals("ok", api("energy/deleteDtu?dtuId=102").get("code").getAsString());
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        waitFor(() -> home.dtuList.size() == 1 && row(0) != null);

        home.toolbar_plant_container.performClick();
        waitFor(() -> home.stationPopup.isShowing() && home.stationList.findViewHolderForAdapterPosition(1) != null);
        home.stationList.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> home.dtuList != null && home.dtuList.size() == 2 && home.currentPlantId == 2);
        assertEquals("Lakeside Storage", home.toolbar_plant.getText().toString());
        assertEquals(2, SpUtils.readLoginFile("plant_id", -1));
        assertEquals("UTC+1", SpUtils.readLoginFile("plant_time_zone", ""));
    }

    /** C2 role gate: a general user only views; no "add device" row. */
    @Test
    public void generalUserOnlyViews() throws Exception {
        openHome("general", "General@123");
        waitFor(() -> row(1) != null);
        assertEquals(2, home.dtuListAdapter.getItemCount());
        assertEquals(main.getString(R.string.tip_click_to_dtu_details), home.text_tip_left_swipe.getText().toString());
    }

    /**
     * C3: the plant's applied tiles show the server's values; a tile opens its statistic for the
     * last eight days (PV as a line, charge as bars), and closing folds the chart away.
     */
    @Test
    public void statisticTileOpensItsHistoryChart() throws Exception {
        openHome("admin", "Admin@1234");
        waitFor(() -> home.statModelAdapter.getCount() == 4);
        JsonArray models = api("minsys/getPlantData?plantId=1").getAsJsonArray("data");
        View pvTile = home.statModelAdapter.getView(0, null, home.gridView_module);
        assertEquals(models.get(0).getAsJsonObject().get("value").getAsString(), text(pvTile, R.id.tv_value));
        assertEquals("Daily PV yield (kWh)", text(pvTile, R.id.tv_desc));

        Chart<?> line = home.view_chartContainerLayout.findViewById(R.id.view_myLineChart);
        Chart<?> bar = home.view_chartContainerLayout.findViewById(R.id.view_myBarChart);
        assertEquals(View.GONE, home.view_chartContainerCardView.getVisibility());
        pvTile.performClick();
        waitFor(() -> line.getData() != null);
        assertEquals(View.VISIBLE, home.view_chartContainerCardView.getVisibility());
        assertEquals(8, line.getData().getDataSetByIndex(0).getEntryCount());
        assertTrue(home.view_chartContainerLayout.getDisplayValueView().getText().toString().endsWith("kWh"));

        home.statModelAdapter.getView(2, null, home.gridView_module).performClick();
        waitFor(() -> bar.getData() != null);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.GONE, line.getVisibility());
        assertEquals(8, bar.getData().getDataSetByIndex(0).getEntryCount());

        home.view_chartContainerLayout.findViewById(R.id.view_close).performClick();
        waitFor(() -> home.view_chartContainerCardView.getVisibility() == View.GONE);
    }
}
