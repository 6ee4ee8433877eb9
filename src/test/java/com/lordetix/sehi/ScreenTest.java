package com.lordetix.sehi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.cloud.CloudServer;

/**
 * Base of the screen tests: the cloud stand-in on loopback (where the app's setting points) for
 * each test, screens opened through Robolectric and destroyed after the test, so that none of
 * their timers fires into the next one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    protected CloudServer server;
    protected final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = CloudServer.start(18080);
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        server.stop();
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().visible().get();
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, null);
    }

    /** Waits out the 500 ms in which a button drops repeat clicks (ViewClicks), with room for its timer to run late. */
    public static void waitOutClickWindow() throws InterruptedException {
        Thread.sleep(800);
    }

    /** Lets the main looper and the app's background threads run until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    public static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The class name of the next screen the activity opens, once it does. */
    public static String next(Activity activity) throws Exception {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).peekNextStartedActivity().getComponent().getClassName();
    }

    /** Logs in through the Login screen; returns it once it has opened the main screen. */
    protected com.lordetix.sehi.ui.activity.LoginActivity logIn(String user, String password) throws Exception {
        com.lordetix.sehi.ui.activity.LoginActivity login = open(com.lordetix.sehi.ui.activity.LoginActivity.class);
        ((android.widget.EditText) login.findViewById(com.lordetix.inverter.R.id.username)).setText(user);
        ((android.widget.EditText) login.findViewById(com.lordetix.inverter.R.id.password)).setText(password);
        login.findViewById(com.lordetix.inverter.R.id.login).performClick();
        next(login);
        return login;
    }

    /** Opens the screen that the activity started. */
    protected <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
        next(from);
        return open(type, shadowOf(from).getNextStartedActivity());
    }
}
