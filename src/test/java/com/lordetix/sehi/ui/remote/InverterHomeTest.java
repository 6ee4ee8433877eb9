/*
 * Drives the inverter device screens in Robolectric against the server that the RemoteTest helpers
 * reach. Each test logs in with one role, opens a device row into RemoteDtuHomeA, and takes the
 * fragment on top of its fragment list with top(). It then waits on that fragment's view model,
 * charts or toasts until they match values read straight from the server with data(). drawnTexts
 * lets the tests check labels that the power-flow view paints onto its canvas.
 */
package com.lordetix.sehi.ui.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.Chart;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lordetix.inverter.R;
import com.lordetix.sehi.ui.activity.RemoteDtuHomeA;
import com.lordetix.sehi.ui.fragment.ReportBatSoc;
import com.lordetix.sehi.ui.fragment.ReportPower;
import com.lordetix.sehi.ui.remote.inverter.RemoteInverterHomeF;
import com.lordetix.sehi.widget.DialogOffline;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.helper.SpUtils;

/** Jobs C9 (inverter home), C10 (its reports) and C16 (saving a chart as a picture). */
public class InverterHomeTest extends RemoteTest {

    /**
     * The last fragment in the manager's list is taken as the one on screen; on an empty list
     * get(-1) throws IndexOutOfBoundsException.
     */
    static Fragment top(RemoteDtuHomeA a) {
        List<Fragment> list = a.getSupportFragmentManager().getFragments();
        return list.get(list.size() - 1);
    }

    /** The texts the view draws. */
    static List<String> drawnTexts(View view) {
        // Bitmap.createBitmap throws when width or height is zero, so the view must already be
        // laid out when this is called.
        List<String> texts = new ArrayList<>();
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    /** C9: an online inverter shows its power flow, status panels and, for an admin, settings. */
    @Test
    public void inverterHomeShowsFlowAndPanels() throws Exception {
        openHome("admin", "Admin@1234");
        RemoteDtuHomeA device = openDevice(0);
        RemoteInverterHomeF f = (RemoteInverterHomeF) top(device);
        // The wait covers the view model fields and the painted picture together, so the
        // assertions below run only after both have taken in the server's reply.
        waitFor(() -> "Running".equals(f.viewModel.osimStatus.get()) && "-2100.0".equals(f.viewModel.powerTotal.get())
                && "5230.4".equals(f.viewModel.pvCumulativeEnergy.get()) && "68.0".equals(f.viewModel.batterySoc.get())
                && drawnTexts(f.main_pacture).contains("On-grid"));
        assertEquals("ST00000000000101", f.toolbar_title.getText().toString());
        assertEquals(View.VISIBLE, f.toolbat_right.getVisibility());
        assertEquals(View.GONE, f.card_view_disconnect.getVisibility());
        List<String> texts = drawnTexts(f.main_pacture);
        // The full list is the failure message, so a miss shows every label that was actually
        // painted.
        assertTrue(texts.toString(), texts.contains("5400w") && texts.contains("2100w") && texts.contains("1200w"));
    }

    /** C9 role gate: a general user gets no settings button. */
    @Test
    public void generalUserHasNoDeviceSettings() throws Exception {
        openHome("general", "General@123");
        RemoteInverterHomeF f = (RemoteInverterHomeF) top(openDevice(0));
        assertEquals(View.GONE, f.toolbat_right.getVisibility());
    }

    /** C9: an offline device says since when, once asks what to do, and can still show its data. */
    @Test
    public void offlineDeviceOffersHistoryOrReturn() throws Exception {
        // Storing plant id 2 before login makes home open on the second plant, whose row 1 is the
        // offline device used here.
        SpUtils.writeLoginFile("plant_id", 2);
        openHome("super", "Super@1234");
        waitFor(() -> row(1) != null);
        RemoteDtuHomeA device = openDevice(1);
        RemoteInverterHomeF f = (RemoteInverterHomeF) top(device);
        waitFor(() -> f.card_view_disconnect.getVisibility() == View.VISIBLE);
        // The disconnect text is the format string filled with the device's last-seen time from
        // the server.
        assertEquals(device.getString(R.string.co_device_disconnect, "2024-05-20 18:32:10"), f.text_view_disconnect.getText().toString());
        DialogOffline dialog = f.offlineDialog;
        assertTrue(dialog.isShowing());
        dialog.btn_query_history.performClick();
        waitFor(() -> "Offline".equals(f.viewModel.osimStatus.get()) && "2210.9".equals(f.viewModel.pvCumulativeEnergy.get()));
        dialog.btn_return_home.performClick();
        // Return home finishes the whole device activity, not just the fragment.
        assertTrue(device.isFinishing());
    }

    /**
     * C10: the battery chart shows today's SOC and steps a day back; the power report opens on
     * the tapped curve and switches between them.
     */
    @Test
    public void reportsShowDayCurves() throws Exception {
        openHome("admin", "Admin@1234");
        RemoteDtuHomeA device = openDevice(0);
        RemoteInverterHomeF home = (RemoteInverterHomeF) top(device);
        home.chart_bat_layout_1.performClick();
        waitFor(() -> top(device) instanceof ReportBatSoc);
        ReportBatSoc soc = (ReportBatSoc) top(device);
        Chart<?> socChart = soc.view_chartContainer.findViewById(R.id.view_myLineChart);
        waitFor(() -> socChart.getData() != null);
        String today = soc.view_chartContainer.getCurDateView().getText().toString();
        // The expected curve is read for the same date text the chart shows, so the check does not
        // depend on the test machine's clock.
        JsonArray socCurve = data("minsys/fetchBatterySoc?dtuId=101&date=" + today).getAsJsonArray();
        assertEquals(96, socChart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(socCurve.get(40).getAsJsonObject().get("value").getAsFloat(), socChart.getData().getDataSetByIndex(0).getEntryForIndex(40).getY(), 0.01);
        soc.view_chartContainer.findViewById(R.id.view_lastDay).performClick();
        // Comparing date strings only matches date order for a fixed-width, year-first format; a
        // step back must give a smaller string.
        assertTrue(today.compareTo(soc.view_chartContainer.getCurDateView().getText().toString()) > 0);

        // Leaving while that day's data loads: the late reply finds no screen and is dropped.
        List<Throwable> errors = new ArrayList<>();
        // RxJava sends errors that no subscriber handles to this handler; collecting them lets the
        // test prove that the reply arriving after pop() raised nothing.
        RxJavaPlugins.setErrorHandler(errors::add);
        soc.pop();
        waitFor(() -> top(device) == home);
        home.chart_load_layout_1.performClick();
        waitFor(() -> top(device) instanceof ReportPower);
        ReportPower power = (ReportPower) top(device);
        Chart<?> powerChart = power.view_chartContainer.findViewById(R.id.view_myLineChart);
        JsonObject curves = data("minsys/fetchPowersHistory?dtuId=101&date=" + today).getAsJsonObject();
        waitFor(() -> powerChart.getData() != null);
        // The handler is reset before the asserts, so a failing assert does not leave it installed
        // for later tests.
        RxJavaPlugins.reset();
        assertEquals(new ArrayList<>(), errors);
        // Tapping the load tile must open the report on config 2, and that curve's point 50 must
        // match the server's loadPowers.
        assertEquals(power.chartConfigs.get(2), power.view_chartContainer.getCurChartConfig());
        assertEquals(value(curves, "loadPowers", 50), powerChart.getData().getDataSetByIndex(0).getEntryForIndex(50).getY(), 0.01);
        RecyclerView titles = power.view_chartContainer.findViewById(R.id.recycler_switchChart);
        // Switching titles redraws the same chart, so the wait polls point 50 until it carries the
        // gridPowers value.
        titles.findViewHolderForAdapterPosition(3).itemView.performClick();
        waitFor(() -> Math.abs(value(curves, "gridPowers", 50) - powerChart.getData().getDataSetByIndex(0).getEntryForIndex(50).getY()) < 0.01);
    }

    /**
     * Reads the value of entry i in the named array; a missing array or index throws rather than
     * returning a default.
     */
    static float value(JsonObject curves, String name, int i) {
        return curves.getAsJsonArray(name).get(i).getAsJsonObject().get("value").getAsFloat();
    }

    /** C16: a saved chart is a JPEG in the gallery's Pictures/sehi folder. */
    @Test
    public void chartIsSavedToTheGallery() throws Exception {
        openHome("admin", "Admin@1234");
        RemoteDtuHomeA device = openDevice(0);
        ((RemoteInverterHomeF) top(device)).chart_bat_layout_1.performClick();
        waitFor(() -> top(device) instanceof ReportBatSoc);
        ReportBatSoc soc = (ReportBatSoc) top(device);
        soc.view_chartContainer.findViewById(R.id.view_screenshot).performClick();
        // Any toast ends the wait; the next line checks that it is the saved-path message.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith(device.getString(R.string.chartSavedPathIs) + "Pictures/sehi/"));
        // The label ends in a space, so the startsWith above joins label and path exactly.
        assertTrue(device.getString(R.string.chartSavedPathIs).endsWith(" "));
        // Robolectric records every insert into the content resolver; the first one is the picture
        // the screenshot saved.
        ContentValues saved = shadowOf(device.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("Pictures/sehi", saved.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals("image/jpeg", saved.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        // The stored width equals the chart view's width, showing the whole chart is saved at its
        // on-screen size.
        assertEquals(soc.view_chartContainer.findViewById(R.id.view_myLineChart).getWidth(), (int) saved.getAsInteger(MediaStore.Images.Media.WIDTH));
    }
}
