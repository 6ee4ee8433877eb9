package com.lordetix.sehi;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lordetix.inverter.R;
import com.lordetix.sehi.localControl.ConnectionManager;
import com.lordetix.sehi.localControl.InverterDataHandler;
import com.lordetix.sehi.ui.activity.LocalActivity;
import com.lordetix.sehi.ui.fragment.local.LocalHomeF;
import com.lordetix.sehi.ui.fragment.local.localset.AbstractlocalSet;
import com.lordetix.sehi.ui.fragment.local.localset.LocalSetHomeF;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.helper.SpUtils;
import me.yokeyword.fragmentation.SupportFragment;
import standin.device.DeviceServer;

/**
 * Base of the local-mode screen tests: besides the cloud stand-in, the device stand-in on
 * 127.0.0.1:8899, where the device host setting points; the app's connection is dropped after each
 * test.
 */
public abstract class LocalScreenTest extends ScreenTest {
    protected DeviceServer device;
    protected LocalActivity local;

    @Before
    public void startDevice() throws Exception {
        device = DeviceServer.start(DeviceServer.DEFAULT_PORT);
        RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit()
                .putString(ConnectionManager.KEY_DEVICE_HOST, "127.0.0.1").commit();
    }

    @After
    public void stopDevice() throws Exception {
        ConnectionManager.getInstance().cancelConnect();
        device.stop();
        long end = System.currentTimeMillis() + 3000;
        while (InverterDataHandler.deviceConnection != null && System.currentTimeMillis() < end) Thread.sleep(20);
    }

    /**
     * Lets the app run until the condition holds (20 s at most): its background threads in real
     * time, the main looper's clock four times as fast, so that its delayed steps come sooner.
     */
    public static void runUntil(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** Opens local mode and connects from the drawer; returns once live data has arrived. */
    protected LocalActivity connected() throws Exception {
        LocalActivity opened = local = open(LocalActivity.class);
        opened.findViewById(R.id.btn_connect).performClick();
        runUntil(() -> ConnectionManager.getInstance().isConnected() && !opened.viewModel.inputCurrent.get().isEmpty());
        return opened;
    }

    /** Local mode connected, on the settings home. */
    protected LocalSetHomeF setHome() throws Exception {
        connected();
        top(local, LocalHomeF.class).toolbat_set.performClick();
        return top(local, LocalSetHomeF.class);
    }

    /** Opens a settings page by its entry (the installer password given before); returns it once it has read the device. */
    protected <T extends AbstractlocalSet> T page(android.view.View entry, Class<T> type) throws Exception {
        SpUtils.writeAppFile("advanced_pwd", true);
        entry.performClick();
        T page = top(local, type);
        runUntil(() -> settled(page));
        return page;
    }

    /** Nothing being sent, and the values (read again after the last write) all in. */
    public static boolean settled(AbstractlocalSet page) {
        return !page.executing && page.queryResults != null && !page.progressHud2.isShowing();
    }

    /** The fragment on top of the local screen once it shows, of the given type. */
    protected <T extends SupportFragment> T top(LocalActivity local, Class<T> type) throws Exception {
        runUntil(() -> type.isInstance(top(local)) && top(local).getView() != null);
        return type.cast(top(local));
    }

    /** Picks an option of the showing list dialog (the app's option pickers) and confirms it. */
    public static void pick(int index) {
        android.app.AlertDialog dialog = (android.app.AlertDialog) showingDialog();
        dialog.getListView().performItemClick(null, index, index);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** All texts the view and its children show, in order, with " | " between them. */
    public static String texts(android.view.View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof android.widget.TextView) sb.append(((android.widget.TextView) view).getText()).append(" | ");
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) sb.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    static androidx.fragment.app.Fragment top(LocalActivity local) {
        java.util.List<androidx.fragment.app.Fragment> list = local.getSupportFragmentManager().getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).isAdded() && !list.get(i).isHidden()) return list.get(i);
        }
        return null;
    }
}
