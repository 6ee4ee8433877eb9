package com.lordetix.sehi.ui.remote;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lordetix.inverter.R;
import com.lordetix.sehi.ScreenTest;
import com.lordetix.sehi.base.mvvm.BaseActivity;
import com.lordetix.sehi.ui.activity.LoginActivity;
import com.lordetix.sehi.ui.activity.RemoteMainA;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.helper.SpUtils;
import standin.cloud.CloudState;

/** Base of the device screen tests: opens a device's screen the way the user does, from the plant's device list. */
public abstract class RemoteDeviceTest extends ScreenTest {

    /** Logs in, shows the plant's devices and taps the one with this serial number. */
    protected <T extends Activity> T openDevice(String user, String password, int plantId, String sn, Class<T> screen) throws Exception {
        LoginActivity login = logIn(user, password);
        SpUtils.writeLoginFile("plant_id", plantId);
        RemoteMainA main = follow(login, RemoteMainA.class);
        View root = main.getWindow().getDecorView();
        waitFor(() -> texts(root, sn).size() > 0);
        View row = texts(root, sn).get(0);
        while (row.getId() != R.id.click_item) row = (View) row.getParent();
        row.performClick();
        return follow(main, screen);
    }

    /** The text views showing exactly this text. */
    protected static List<TextView> texts(View view, String text) {
        List<TextView> found = new ArrayList<>();
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) found.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(texts(((ViewGroup) view).getChildAt(i), text));
        }
        return found;
    }

    /** Every text the views under root show, each between bars: "|a|b|". */
    protected static String screenText(View view) {
        StringBuilder text = new StringBuilder("|");
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /** The value shown beside the first label with this text. */
    protected static String valueBeside(View root, String label) {
        TextView labelView = texts(root, label).get(0);
        ViewGroup row = (ViewGroup) labelView.getParent();
        return ((TextView) row.getChildAt(row.indexOfChild(labelView) + 1)).getText().toString();
    }

    /** The fragment the screen's navigation graph shows, once it is of this type. */
    protected static <F extends Fragment> F shown(BaseActivity<?, ?> screen, Class<F> type) throws Exception {
        Fragment host = screen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
        waitFor(() -> type.isInstance(host.getChildFragmentManager().getPrimaryNavigationFragment())
                && host.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null);
        return type.cast(host.getChildFragmentManager().getPrimaryNavigationFragment());
    }

    /** A button of the toolbar of activity_toolbar_default (1 back, 2 title, 3 alarms, 4 menu). */
    protected static View toolbarButton(BaseActivity<?, ?> screen, int slot) {
        return ((ViewGroup) ((ViewGroup) screen.binding.getRoot()).getChildAt(0)).getChildAt(slot - 1);
    }

    /** A record of the cloud stand-in's state, to change what the cloud holds between calls. */
    protected JsonObject record(String table, String key, int id) throws Exception {
        for (JsonElement e : table(table)) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    protected JsonArray table(String table) throws Exception {
        Field field = CloudState.class.getDeclaredField(table);
        field.setAccessible(true);
        return (JsonArray) field.get(server.state);
    }
}
