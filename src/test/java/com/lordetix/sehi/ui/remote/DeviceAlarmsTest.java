/*
 * Tests the alarm screen of one device, reached from cabinet 102's toolbar through openAlarms.
 * addAlarm adds copies of an existing alarm to the server's table under its lock, before the
 * screen opens, so that the lists span several pages. waitAtTheEnd plays a user holding the list
 * at its end, so pages load one after another. pull fires the refresh listener the way a swipe
 * would. The paging test ends by removing the device, so that a refresh fails and the list
 * empties.
 */
package com.lordetix.sehi.ui.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lordetix.inverter.R;
import com.lordetix.sehi.base.mvvm.baseQuick.MyBaseQiuickAdapter;
import com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215A;
import com.lordetix.sehi.ui.remote.warn.RemoteDtuWarnA;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;

/** Job C14: a device's active and past alarms, page by page, with pull to refresh. */
public class DeviceAlarmsTest extends RemoteDeviceTest {

    RemoteDtuWarnA openAlarms() throws Exception {
        RemoteCabinet215A cabinet = openDevice("general", "General@123", 1, "CB21500000000102", RemoteCabinet215A.class);
        toolbarButton(cabinet, 3).performClick();
        return follow(cabinet, RemoteDtuWarnA.class);
    }

    void addAlarm(int id, String begin) throws Exception {
        synchronized (server.state) {
            // Copies alarm 2 so the new row keeps that alarm's other fields. Only the id, signal
            // name and begin time change, and deepCopy leaves the original row as it was.
            JsonObject alarm = record("alarms", "almId", 2).deepCopy();
            alarm.addProperty("almId", id);
            alarm.addProperty("signalName", "Signal " + id);
            alarm.addProperty("begin", begin);
            table("alarms").add(alarm);
        }
    }

    /** The user keeps the list scrolled to its end until the condition holds (checked before each scroll, so a page is seen before the next one loads). */
    static void waitAtTheEnd(RecyclerView list, java.util.function.BooleanSupplier condition) throws Exception {
        waitFor(() -> {
            if (condition.getAsBoolean()) return true;
            // Reaching the last item is what asks the adapter for the next page; the 50 ms idle
            // lets the request start.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return false;
        });
    }

    /** The user's pull on the list. */
    static void pull(RecyclerView list) throws Exception {
        // The swipe layout keeps its listener in a private field. Calling it directly refreshes
        // without a gesture, provided the list's parent is that layout.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.getParent())).onRefresh();
    }

    /** C14: the active tab lists the device's open alarms, the history tab its ended ones. */
    @Test
    public void tabsListTheDevicesActiveAndPastAlarms() throws Exception {
        RemoteDtuWarnA alarms = openAlarms();
        TabLayout tabs = alarms.findViewById(R.id.view_tab);
        assertEquals(alarms.getString(R.string.alarm_ActiveInfo), tabs.getTabAt(0).getText().toString());
        RecyclerView active = alarms.viewModel.activeWarn.adapter.getRecyclerView();
        waitFor(() -> screenText(active).contains("|Signal: Cell temperature high|"));
        // That alarm has ended, so it shows only under the history tab.
        assertFalse(screenText(active).contains("Grid frequency out of range"));

        tabs.getTabAt(1).select();
        RecyclerView history = alarms.viewModel.historyWarn.adapter.getRecyclerView();
        waitFor(() -> screenText(history).contains("|Signal: Grid frequency out of range|"));
        assertEquals(1, alarms.viewModel.historyWarn.adapter.getData().size());
        // Each tab holds one alarm, so neither list picked up the other's.
        assertEquals(1, alarms.viewModel.activeWarn.adapter.getData().size());
    }

    /** C14: the next page loads as the list reaches its end, until the last; a pull starts again at page one. */
    @Test
    public void pagesLoadAtTheEndAndAPullStartsOver() throws Exception {
        // With the 23 added alarms and the one already active there are 24 in all, so pages of 10
        // grow the list to 10, 20 and then 24.
        for (int i = 1; i <= 23; i++) addAlarm(100 + i, String.format("2024-04-%02d 10:00:00", i));
        RemoteDtuWarnA alarms = openAlarms();
        MyBaseQiuickAdapter<?> adapter = alarms.viewModel.activeWarn.getActiveWarnAdapter();
        RecyclerView list = adapter.getRecyclerView();
        waitFor(() -> adapter.getData().size() == 10);
        for (int size : new int[]{20, 24}) {
            waitAtTheEnd(list, () -> adapter.getData().size() == size);
        }
        // After the last page the adapter shows its load-end text, and further scrolling asks for
        // nothing more.
        waitAtTheEnd(list, () -> screenText(list).contains("|" + alarms.getString(com.chad.library.R.string.brvah_load_end) + "|"));

        addAlarm(200, "2024-06-01 10:00:00");
        pull(list);
        // The refreshing flag is already set before the reply arrives, then cleared once the list
        // is back at its first page of 10.
        assertTrue(alarms.viewModel.refreshingField.get());
        waitFor(() -> adapter.getData().size() == 10 && !alarms.viewModel.refreshingField.get());
        assertTrue(screenText(list).contains("|Signal: Signal 200|"));

        synchronized (server.state) {
            table("devices").remove(record("devices", "id", 102));
        }
        pull(list);
        waitFor(() -> !alarms.viewModel.refreshingField.get());
        // With the device gone the refresh fails, the flag clears and the list is left empty.
        assertEquals(0, adapter.getData().size());
    }
}
