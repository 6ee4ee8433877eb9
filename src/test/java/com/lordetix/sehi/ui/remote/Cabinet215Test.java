/*
 * Tests the cabinet-215 screens against the test cloud server. openCabinet logs in and opens the
 * cabinet with serial SN, and homeShown waits until the first poll has filled the home. Each test
 * then drives the home, the packs, a chart or the alarms from there. Server data is changed only
 * inside synchronized(server.state), as the server answers from its own threads. The chart tests
 * compare the drawn points (drawn) with what the server returns for the same request (served), so
 * they hold for whatever curves the server holds. Thread.sleep followed by a main-looper idle lets
 * replies from other threads land before the next step.
 */
package com.lordetix.sehi.ui.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.httpEntity.RepReportBean;
import com.lordetix.sehi.core.entity.httpEntity.RespDtuDeepInfo;
import com.lordetix.sehi.databinding.FragmentRemoteCabinet215HomeBindingImpl;
import com.lordetix.sehi.databinding.IncludeLazyCabinet215BmsBindingImpl;
import com.lordetix.sehi.databinding.IncludeLazyCabinet215TmeterBindingImpl;
import com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215A;
import com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215HomeF;
import com.lordetix.sehi.ui.remote.cabinet215.chart.RemoteCabinet215ChartF;
import com.lordetix.sehi.ui.remote.cabinet215.packs.RemoteCabinet215PackF;
import com.lordetix.sehi.ui.remote.warn.RemoteDtuWarnA;
import com.lordetix.sehi.widget.mpChart.MyLineChart;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.helper.SpUtils;

/** Jobs C12 (cabinet-215 home, its polling, offline card and packs) and C13 (its charts). */
public class Cabinet215Test extends RemoteDeviceTest {
    static final String SN = "CB21500000000102";

    RemoteCabinet215A openCabinet() throws Exception {
        return openDevice("general", "General@123", 1, SN, RemoteCabinet215A.class);
    }

    FragmentRemoteCabinet215HomeBindingImpl homeShown(RemoteCabinet215A cabinet) throws Exception {
        RemoteCabinet215HomeF home = shown(cabinet, RemoteCabinet215HomeF.class);
        // both replies of the first poll land first (the status sets a time), so neither can overtake a later poll's
        waitFor(() -> !valueBeside(home.getView(), home.getString(R.string.label_pcsState)).isEmpty()
                && home.viewModel.cabinetData.dtuInfo.get().getTime() != null);
        // Cast to the generated binding to reach its mboundView fields, which lead to the packs
        // and chart pages.
        return (FragmentRemoteCabinet215HomeBindingImpl) home.binding;
    }

    /** C12: a tap on the cabinet shows its live summary, its packs, and leads on to its alarms. */
    @Test
    public void cabinetShowsItsLiveSummaryPacksAndAlarms() throws Exception {
        RemoteCabinet215A cabinet = openCabinet();
        FragmentRemoteCabinet215HomeBindingImpl home = homeShown(cabinet);
        // The third toolbar view shows the cabinet's serial.
        assertEquals(SN, ((TextView) toolbarButton(cabinet, 2)).getText().toString());
        assertEquals("Running", valueBeside(home.getRoot(), cabinet.getString(R.string.label_pcsState)));
        assertEquals("72.0", valueBeside(home.getRoot(), cabinet.getString(R.string.label_soc)));
        // The card is hidden while the device is online; the polling test shows it appearing once
        // the device goes offline.
        assertEquals(View.GONE, home.cardView.getVisibility());

        home.mboundView36.performClick();
        RemoteCabinet215PackF packs = shown(cabinet, RemoteCabinet215PackF.class);
        waitFor(() -> screenText(packs.getView()).contains("|Pack 4|"));
        // Four packs of 16 cells each give 64 voltage labels, one per cell.
        assertEquals(4 * 16, texts(packs.getView(), cabinet.getString(R.string.lbl_cell_vol)).size());
        assertTrue(screenText(packs.getView()).contains("|3.28V|"));

        toolbarButton(cabinet, 3).performClick();
        assertEquals(RemoteDtuWarnA.class.getName(), next(cabinet));
        RespDtuDeepInfo device = (RespDtuDeepInfo) shadowOf(cabinet).peekNextStartedActivity().getSerializableExtra("INTENT_DTU_ENTITY");
        // The alarm screen receives the device as a serializable extra, and its id 102 matches the
        // cabinet's server record.
        assertEquals(102, device.getReqDtu().getId());
    }

    /** C12: the screen asks again every 15 s while it is in front, and once more on its return. */
    @Test
    public void pollingShowsTheOfflineCardAndStopsWhilePaused() throws Exception {
        RemoteCabinet215A cabinet = openCabinet();
        // The last controller belongs to the cabinet just opened, and it is kept so the activity
        // can be paused and resumed.
        ActivityController<?> controller = opened.get(opened.size() - 1);
        FragmentRemoteCabinet215HomeBindingImpl home = homeShown(cabinet);
        JsonObject device = record("devices", "id", 102);
        // changed under the server's lock, so its threads see the whole change
        synchronized (server.state) {
            device.addProperty("online", false);
            device.addProperty("lastReport", "2024-05-20 18:32:10");
        }

        // Advancing the main looper by one 15 s interval fires the next poll, which now finds the
        // device offline.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        waitFor(() -> home.cardView.getVisibility() == View.VISIBLE);
        // The card's text names the device's last report time.
        assertEquals(cabinet.getString(R.string.co_device_disconnect, "2024-05-20 18:32:10"), home.statusText.getText().toString());

        controller.pause();
        synchronized (server.state) {
            device.addProperty("online", true);
        }
        // Thirty seconds is two poll intervals. The one-second sleep and the idle that follow
        // would let any reply land, so a card still visible proves no poll ran while paused.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, home.cardView.getVisibility());
        controller.resume();
        // Resuming asks once more, finds the device online and hides the card.
        waitFor(() -> home.cardView.getVisibility() == View.GONE);
    }

    /** The points the chart draws as "time=value", or null while it has none. */
    static List<String> drawn(MyLineChart chart) {
        // Until data arrives this returns null, which equals no served list, so a waitFor
        // comparing the two keeps waiting.
        if (chart.getData() == null) return null;
        List<String> points = new ArrayList<>();
        // Only the first data set is read. Each entry carries its RepReportBean, whose time is
        // paired with the plotted y value.
        IDataSet<? extends Entry> set = chart.getData().getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++) {
            points.add(((RepReportBean) set.getEntryForIndex(i).getData()).getTime() + "=" + set.getEntryForIndex(i).getY());
        }
        return points;
    }

    /** A day curve as the cloud serves it for cabinet 102: the series under key, or the whole list. */
    List<String> served(String path, String key) throws Exception {
        // Asks the same server directly, with the token saved at login, so the expected series is
        // exactly what the app receives.
        HttpURLConnection call = (HttpURLConnection) new URL(server.url() + "asia/" + path).openConnection();
        call.setRequestProperty("token", (String) SpUtils.readLoginFile("token", ""));
        try (InputStreamReader in = new InputStreamReader(call.getInputStream(), StandardCharsets.UTF_8)) {
            // The reply's data field holds JSON as a string, so it is parsed a second time.
            String data = JsonParser.parseReader(in).getAsJsonObject().get("data").getAsString();
            // With no key the day's data is a bare array; otherwise it is an object whose array
            // sits under that key.
            JsonArray points = key == null ? JsonParser.parseString(data).getAsJsonArray()
                    : JsonParser.parseString(data).getAsJsonObject().getAsJsonArray(key);
            List<String> values = new ArrayList<>();
            // The value is read as a float to match Entry.getY(), so time 1000 with value 5 gives
            // "1000=5.0" on both sides.
            points.forEach(p -> values.add(p.getAsJsonObject().get("time").getAsLong() + "=" + p.getAsJsonObject().get("value").getAsFloat()));
            return values;
        }
    }

    /** C13: each card's chart action opens the chart of its own series for the day, and the chart steps back a day. */
    @Test
    public void chartsShowTheSeriesOfTheTappedCard() throws Exception {
        RemoteCabinet215A cabinet = openCabinet();
        FragmentRemoteCabinet215HomeBindingImpl home = homeShown(cabinet);
        ((IncludeLazyCabinet215BmsBindingImpl) home.mboundView84).mboundView1.performClick();
        RemoteCabinet215ChartF chart = shown(cabinet, RemoteCabinet215ChartF.class);
        MyLineChart line = chart.getView().findViewById(R.id.view_myLineChart);
        TextView day = chart.getView().findViewById(R.id.view_curDate);
        // The request uses the date the chart shows, so both sides refer to the same day.
        List<String> soc = served("minsys/fetchBatterySoc?dtuId=102&date=" + day.getText(), null);
        waitFor(() -> soc.equals(drawn(line)));
        assertEquals(cabinet.getString(R.string.label_socStat), line.getData().getDataSetByIndex(0).getLabel());

        cabinet.onBackPressed();
        // Going back rebuilds the home, so it is waited on again before its meter card is tapped.
        home = homeShown(cabinet);
        ((IncludeLazyCabinet215TmeterBindingImpl) home.mboundView85).mboundView1.performClick();
        RemoteCabinet215ChartF meterChart = shown(cabinet, RemoteCabinet215ChartF.class);
        MyLineChart meterLine = meterChart.getView().findViewById(R.id.view_myLineChart);
        TextView meterDay = meterChart.getView().findViewById(R.id.view_curDate);
        String curves = "minsys/fetchPowerHistoryBetweenTime?type=1&dtuId=102&currentDate=";
        List<String> meter = served(curves + meterDay.getText(), "meterPowers");
        waitFor(() -> meter.equals(drawn(meterLine)));
        assertEquals(cabinet.getString(R.string.label_tMeterStat), meterLine.getData().getDataSetByIndex(0).getLabel());
        // the chart asks for the day twice as it opens: let both replies land first
        Thread.sleep(1000);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        meterChart.getView().findViewById(R.id.view_lastDay).performClick();
        // The chart opens on today, and one tap moves it to the day before.
        assertEquals(LocalDate.now().minusDays(1).toString(), meterDay.getText().toString());
        List<String> before = served(curves + meterDay.getText(), "meterPowers");
        waitFor(() -> before.equals(drawn(meterLine)));
        // A different series proves the chart redrew for the new day, not that it kept the old
        // points.
        assertFalse(before.equals(meter));
    }

    /** C13: the PCS chart takes its series from the reply it shares with the meter; a failed reply empties it. */
    @Test
    public void pcsChartShowsItsSeriesAndAFailedReplyEmptiesIt() throws Exception {
        RemoteCabinet215A cabinet = openCabinet();
        // The table row of this included binding opens the PCS chart.
        homeShown(cabinet).mboundView83.tableRow.performClick();
        RemoteCabinet215ChartF chart = shown(cabinet, RemoteCabinet215ChartF.class);
        MyLineChart line = chart.getView().findViewById(R.id.view_myLineChart);
        TextView day = chart.getView().findViewById(R.id.view_curDate);
        List<String> pcs = served("minsys/fetchPowerHistoryBetweenTime?type=1&dtuId=102&currentDate=" + day.getText(), "pcsPowers");
        waitFor(() -> pcs.equals(drawn(line)));
        assertEquals(cabinet.getString(R.string.label_pcaActiveStat), line.getData().getDataSetByIndex(0).getLabel());
        // the chart asks for the day twice as it opens: let both replies land first
        Thread.sleep(1000);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        synchronized (server.state) {
            // Without the device record the server's next reply for this chart fails.
            table("devices").remove(record("devices", "id", 102));
        }
        chart.getView().findViewById(R.id.view_lastDay).performClick();
        // The failed reply clears the chart's data and leaves no progress indicator showing.
        waitFor(() -> line.getData() == null);
        assertFalse(cabinet.progressHud.isShowing());
    }
}
