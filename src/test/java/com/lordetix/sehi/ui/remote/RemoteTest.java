package com.lordetix.sehi.ui.remote;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lordetix.inverter.R;
import com.lordetix.sehi.ScreenTest;
import com.lordetix.sehi.ui.activity.RemoteDtuHomeA;
import com.lordetix.sehi.ui.activity.RemoteMainA;
import com.lordetix.sehi.ui.remote.plant.home.RemotePlantHomeF;
import com.lordetix.sehi.widget.DialogEdit;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.helper.SpUtils;

/** Remote-mode screens: log in, the plant home, a device's row, and the server's answers. */
public abstract class RemoteTest extends ScreenTest {
    protected RemoteMainA main;
    protected RemotePlantHomeF home;

    /** Logs in and waits until the plant home shows the current plant's devices and the role. */
    protected RemotePlantHomeF openHome(String user, String password) throws Exception {
        main = follow(logIn(user, password), RemoteMainA.class);
        home = (RemotePlantHomeF) main.navigator.getFragment(0);
        waitFor(() -> home.dtuList != null && !home.dtuList.isEmpty() && home.userRoleType != null && row(0) != null);
        return home;
    }

    /** The device row at this position once it is laid out, else null. */
    protected View row(int position) {
        RecyclerView.ViewHolder holder = home.inverterRecyclerView.findViewHolderForAdapterPosition(position);
        return holder == null || holder.itemView.findViewById(R.id.click_item) == null ? null : holder.itemView;
    }

    /** Opens the home of the device in this row. */
    protected RemoteDtuHomeA openDevice(int position) throws Exception {
        row(position).findViewById(R.id.click_item).performClick();
        return follow(main, RemoteDtuHomeA.class);
    }

    /** Picks the option at this index in the showing option picker and confirms it. */
    protected static void pick(int index) {
        android.app.AlertDialog dialog = (android.app.AlertDialog) showingDialog();
        dialog.getListView().performItemClick(null, index, index);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The server's reply to a GET with the session's token: {code, msg, data}. */
    protected JsonObject api(String path) {
        return api(path, null);
    }

    /** The same for a POST of this JSON body when it is not null. */
    protected JsonObject api(String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "asia/" + path).openConnection();
            c.setRequestProperty("token", (String) SpUtils.readLoginFile("token", ""));
            if (body != null) {
                c.setDoOutput(true);
                c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The data of a reply whose data is a JSON text ("S"), parsed. */
    protected com.google.gson.JsonElement data(String path) {
        return JsonParser.parseString(api(path).get("data").getAsString());
    }

    /** Types the text into the showing edit dialog and confirms it. */
    static void enter(String text) throws Exception {
        waitFor(() -> showingDialog() instanceof DialogEdit);
        DialogEdit dialog = (DialogEdit) showingDialog();
        dialog.mDialogEdit.setText(text);
        dialog.editdialog_confirm.performClick();
    }
}
