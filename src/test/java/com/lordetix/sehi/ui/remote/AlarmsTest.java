/*
 * Drives the account-wide alarm lists against the test cloud server. messages() logs in, switches
 * the bottom bar to the messages tab and returns that tab's fragment, whose buttons open
 * RemoteAlarmActivity for active or past alarms. One test first grows the server's alarm list by
 * ten rows and then pages through the active list; the other opens the past list and expands a
 * row. moreActiveAlarms has to run before the list screen opens, so that the first page request
 * already sees the added rows.
 */
package com.lordetix.sehi.ui.remote;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lordetix.inverter.R;
import com.lordetix.sehi.ui.activity.RemoteAlarmActivity;
import com.lordetix.sehi.ui.fragment.MessageFragment;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import standin.cloud.CloudState;

/** Job C15: the account's active and past alarms, a page of 8 at a time. */
public class AlarmsTest extends RemoteTest {

    MessageFragment messages() throws Exception {
        openHome("admin", "Admin@1234");
        main.bottomNav.setSelectedItemId(R.id.messageFragment);
        // Lets the tab switch run before the fragment is looked up.
        ShadowLooper.idleMainLooper();
        return (MessageFragment) main.navigator.getFragment(1);
    }

    /** Ten more active alarms on device 101, so that they fill two pages. */
    void moreActiveAlarms() throws Exception {
        // The alarm list is a private field of the server state, so it is read by reflection; rows
        // added to the returned array are served from then on.
        Field field = CloudState.class.getDeclaredField("alarms");
        field.setAccessible(true);
        JsonArray alarms = (JsonArray) field.get(server.state);
        for (int i = 0; i < 10; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("almId", 100 + i);
            a.addProperty("dtuId", 101);
            a.addProperty("almTypeId", 1);
            a.addProperty("deviceName", "Inverter");
            a.addProperty("signalName", "Fan speed low " + i);
            a.addProperty("desc", "Fan below its rated speed");
            a.addProperty("prior", 1);
            // The minute digit comes from i, so i = 9 gives "10:09:00"; this keeps the time
            // well-formed only because i stays below 10.
            a.addProperty("begin", "2024-05-10 10:0" + i + ":00");
            alarms.add(a);
        }
    }

    /** C15: active alarms come a page at a time, newest first, until the last page. */
    @Test
    public void activeAlarmsArePaged() throws Exception {
        moreActiveAlarms();
        messages().activeAlarm.performClick();
        RemoteAlarmActivity alarms = follow(main, RemoteAlarmActivity.class);
        assertEquals(alarms.getString(R.string.alarm_ActiveInfo), alarms.toolbar_title.getText().toString());
        // With the ten added rows the active list totals 13, so the first page holds 8 and the
        // second the remaining 5, hence two pages.
        waitFor(() -> alarms.alarmAdapter.getData().size() == 8);
        assertEquals(2, alarms.totalPages);
        assertEquals("Cell temperature high", alarms.alarmAdapter.getData().get(0).getSignalName());
        // Scrolling to the end asks for the next page, which is added a moment later.
        alarms.alarmAdapter.getLoadMoreModule().loadMoreToLoading();
        // The next page is appended later on the main looper, so each check first lets 100 ms of
        // it run.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return alarms.alarmAdapter.getData().size() == 13;
        });
        assertEquals(2, alarms.pageNum);
        // Asking again after the last page adds no rows and leaves the load-more footer in its End
        // state.
        alarms.alarmAdapter.getLoadMoreModule().loadMoreToLoading();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(13, alarms.alarmAdapter.getData().size());
        assertEquals(LoadMoreStatus.End, alarms.alarmAdapter.getLoadMoreModule().getLoadMoreStatus());
    }

    /** C15: past alarms show when they ended; a tap opens an alarm's details. */
    @Test
    public void pastAlarmsShowTheirEndAndDetails() throws Exception {
        messages().hisAlarm.performClick();
        RemoteAlarmActivity alarms = follow(main, RemoteAlarmActivity.class);
        assertEquals(alarms.getString(R.string.alarm_HistoryInfo), alarms.toolbar_title.getText().toString());
        waitFor(() -> alarms.alarmAdapter.getData().size() == 3 && alarms.alarmRecycler.findViewHolderForAdapterPosition(0) != null);
        View row = alarms.alarmRecycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(alarms.getString(R.string.label_endTime) + "2024-05-20 19:00:00", ((TextView) row.findViewById(R.id.tv_end)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.sub_info).getVisibility());
        // The tap expands the row in place, showing its details, which were hidden before it.
        row.performClick();
        ShadowLooper.idleMainLooper();
        waitFor(() -> alarms.alarmRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sub_info).getVisibility() == View.VISIBLE);
    }
}
