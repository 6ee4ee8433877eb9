package com.lordetix.sehi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lordetix.sehi.ui.scan.CaptureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.cloud.CloudServer;
import standin.device.DeviceServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: the body of RunApp.main(), run under Robolectric through JUnit's runner (Surefire
 * does not pick it up by name). It does the host's part: starts the cloud stand-in and the device
 * stand-in (local mode) on loopback, points the device host setting at 127.0.0.1,
 * launches the manifest's launcher activity with the app's own App, lets the clock run, follows
 * the screens the app opens and closes (a finished screen gives way to the one below it, with its
 * result) and prints what each shows; the last one is drawn into a PNG. The user's part can be given
 * as steps, each done once its view shows: "tap:Text" clicks the view showing that text (a list's
 * item), "tap:@id/name" the view with that id, "type:id_name=value" types into the view with that
 * id (or picks that position of a list), "back" presses the back key (or leaves a system screen),
 * "on:ActivityName" (or "on:Text") waits for that screen (or text), "file:path" gives a file (the
 * scanner's camera frame, or the answer of the system's file picker), "wifi:SSID" joins the phone
 * to that Wi-Fi network, and "restart" starts the app again from its launcher with its data kept.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h780dp")
public class AppLaunch {
    Activity activity;
    int toasts;
    final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    final java.util.Map<ActivityController<?>, Activity> callers = new java.util.HashMap<>();
    /** A screen of the system (file picker, Wi-Fi settings) the app opened, and the screen that opened it. */
    Intent system;
    Activity systemCaller;

    @Test
    public void run() throws Exception {
        CloudServer server = CloudServer.start(18080);
        // the device of local mode: its stand-in on this machine, where the device host setting points
        DeviceServer device = DeviceServer.start(DeviceServer.DEFAULT_PORT);
        RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", android.content.Context.MODE_PRIVATE).edit()
                .putString(com.lordetix.sehi.localControl.ConnectionManager.KEY_DEVICE_HOST, "127.0.0.1").commit();
        // the user allows the app what its manifest asks for, as the system's prompts would
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        try {
            System.out.println("[RunApp] app=" + RuntimeEnvironment.getApplication().getClass().getName());
            launch();
            String steps = System.getProperty("runapp.steps", "");
            Deque<String> todo = new ArrayDeque<>(steps.isEmpty() ? new ArrayList<>() : Arrays.asList(steps.split("\n")));
            long end = System.currentTimeMillis() + Long.getLong("runapp.seconds", 6) * 1000;
            while (System.currentTimeMillis() < end) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                if (!stack.isEmpty()) activity = stack.peek().get(); // a recreated screen (a new theme) stands in its controller
                // the screen's frame: drawing runs what slides in as it is drawn (a drawer)
                View decor = activity.getWindow().getDecorView();
                if (decor.getWidth() > 0) decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null) {
                    open(next);
                } else if (!todo.isEmpty() && step(todo.peek())) {
                    System.out.println("[RunApp] did " + todo.poll());
                }
                dropFinished();
                if (org.robolectric.shadows.ShadowToast.shownToastCount() > toasts) {
                    toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
                    System.out.println("[RunApp] toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                }
            }
            show();
            String png = System.getProperty("runapp.png");
            if (png != null) draw(png);
        } finally {
            server.stop();
            device.stop();
        }
    }

    /** Starts the manifest's launcher activity, as the launcher does. */
    void launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        open(launcher.setClassName(launcher.getPackage(), found.get(0).activityInfo.name));
    }

    /** Opens the screen an intent names on top of the others; a screen of the system is left to the user's steps. */
    void open(Intent next) throws Exception {
        if (activity != null) show();
        Class<? extends Activity> type;
        try {
            type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (NullPointerException | ClassNotFoundException e) {
            system = next;
            systemCaller = activity;
            System.out.println("[RunApp] system screen: " + next);
            return;
        }
        boolean clearTask = (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        boolean clearTop = (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && stack.stream().anyMatch(c -> type.isInstance(c.get()));
        while ((clearTask || clearTop) && !stack.isEmpty()) {
            ActivityController<?> below = stack.pop();
            close(below);
            if (clearTop && type.isInstance(below.get())) break;
        }
        if (!stack.isEmpty()) stack.peek().pause().stop();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next);
        callers.put(controller, activity);
        stack.push(controller);
        activity = controller.setup().visible().get();
    }

    /** Finished screens go; the one below comes back with the result the finished one left for it. */
    void dropFinished() {
        boolean top = false;
        for (ActivityController<?> c : new ArrayList<>(stack)) {
            if (!c.get().isFinishing()) continue;
            System.out.println("[RunApp] " + c.get().getClass().getName() + " finished");
            top |= c == stack.peek();
            stack.remove(c);
            close(c);
            Activity caller = callers.remove(c);
            if (caller != null && !caller.isFinishing()) result(caller, c.get().getIntent(), shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
        }
        if (top && !stack.isEmpty()) {
            show();
            activity = stack.peek().restart().resume().get();
        }
    }

    static void close(ActivityController<?> controller) {
        for (Runnable end : new Runnable[] {controller::pause, controller::stop, controller::destroy}) {
            try {
                end.run();
            } catch (RuntimeException ignored) {
                // already past that state
            }
        }
    }

    /** Hands a result to the screen that asked for it (and to none that did not). */
    static void result(Activity caller, Intent request, int code, Intent data) {
        try {
            shadowOf(caller).receiveResult(request, code, data);
        } catch (NullPointerException notForResult) {
            // started without asking for a result
        }
    }

    /** The window the user sees: a showing dialog, else the activity. */
    View front() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    boolean step(String step) throws Exception {
        if (step.startsWith("tap:")) {
            String what = step.substring(4);
            View v = what.startsWith("@id/") ? front().findViewById(id(what.substring(4))) : findText(front(), what);
            if (v != null && !v.isShown()) return false;
            // a tap lands on the view that takes it: the view, the card it is on, or the list's item
            while (v != null && !v.isClickable() && !(v.getParent() instanceof AdapterView) && v.getParent() instanceof View) v = (View) v.getParent();
            if (v != null && !v.isClickable() && v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                return list.performItemClick(v, position, list.getItemIdAtPosition(position)) || true;
            }
            return v != null && (v.performClick() || true);
        }
        if (step.startsWith("type:")) {
            String[] kv = step.substring(5).split("=", 2);
            View v = front().findViewById(id(kv[0]));
            if (v instanceof AdapterView && v.isShown()) {
                ((AdapterView<?>) v).setSelection(Integer.parseInt(kv[1]));
                return true;
            }
            if (v instanceof TextView && v.isShown()) {
                ((TextView) v).setText(kv[1]);
                return true;
            }
        }
        if (step.startsWith("on:")) {
            return activity.getClass().getSimpleName().equals(step.substring(3)) || findText(front(), step.substring(3)) != null;
        }
        if (step.startsWith("file:")) {
            // the file the user gives: the scanner's camera frame, or the answer of the system's file picker
            File file = new File(step.substring(5)).getAbsoluteFile();
            if (activity instanceof CaptureActivity) {
                System.out.println("[RunApp] frame read: " + ((CaptureActivity) activity).onFrame(BitmapFactory.decodeFile(file.getPath())));
                return true;
            }
            if (system == null) return false;
            result(systemCaller, system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            system = null;
            return true;
        }
        if (step.startsWith("wifi:")) {
            // the phone joins a Wi-Fi network, as the user does in the system settings
            WifiInfo info = ShadowWifiInfo.newInstance();
            shadowOf(info).setSSID(step.substring(5));
            shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
            return true;
        }
        if (step.equals("restart")) {
            // the app is closed and started again from the launcher; its stored data stays
            while (!stack.isEmpty()) close(stack.pop());
            system = null;
            launch();
            return true;
        }
        if (step.equals("back")) {
            if (system != null) {
                result(systemCaller, system, Activity.RESULT_CANCELED, null);
                system = null;
            } else {
                activity.onBackPressed();
            }
            return true;
        }
        return false;
    }

    int id(String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    static View findText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = findText(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    void show() {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("[RunApp] activity=" + activity.getClass().getName() + " texts=" + texts);
        View front = front();
        if (front != activity.getWindow().getDecorView()) {
            List<String> dialogTexts = new ArrayList<>();
            collect(front, dialogTexts);
            System.out.println("[RunApp] dialog texts=" + dialogTexts);
        }
    }

    static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The activity, with a showing dialog drawn over it in the middle. */
    void draw(String png) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        decor.draw(canvas);
        View front = front();
        if (front != decor && front.getWidth() > 0) {
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            canvas.save();
            canvas.translate((decor.getWidth() - front.getWidth()) / 2f, Math.max(0, (decor.getHeight() - front.getHeight()) / 2f));
            front.draw(canvas);
            canvas.restore();
        }
        try (OutputStream os = new FileOutputStream(png)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("[RunApp] wrote " + png);
    }
}
