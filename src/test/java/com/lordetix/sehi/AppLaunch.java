package com.lordetix.sehi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.cloud.CloudServer;
import standin.device.DeviceServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: the body of RunApp.main(), run under Robolectric through JUnit's runner (Surefire
 * does not pick it up by name). It does the host's part: starts the cloud stand-in and the device
 * stand-in (local mode) on loopback, points the device host setting at 127.0.0.1,
 * launches the manifest's launcher activity with the app's own App, lets the clock run, follows
 * the screens the app opens and prints what each shows; the last one is drawn into a PNG. The
 * user's part can be given as steps, each done once its view shows: "tap:Text" clicks the view
 * showing that text, "type:id_name=value" types into the view with that id (or picks that position
 * of a list), "back" presses the back key,
 * "on:ActivityName" waits for that screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h780dp")
public class AppLaunch {
    Activity activity;
    int toasts;
    boolean finished;

    @Test
    public void run() throws Exception {
        CloudServer server = CloudServer.start(18080);
        // the device of local mode: its stand-in on this machine, where the device host setting points
        DeviceServer device = DeviceServer.start(DeviceServer.DEFAULT_PORT);
        RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", android.content.Context.MODE_PRIVATE).edit()
                .putString(com.lordetix.sehi.localControl.ConnectionManager.KEY_DEVICE_HOST, "127.0.0.1").commit();
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
            System.out.println("[RunApp] app=" + RuntimeEnvironment.getApplication().getClass().getName());
            activity = Robolectric.buildActivity(Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class), launcher)
                    .setup().visible().get();
            String steps = System.getProperty("runapp.steps", "");
            Deque<String> todo = new ArrayDeque<>(steps.isEmpty() ? new ArrayList<>() : Arrays.asList(steps.split("\n")));
            long end = System.currentTimeMillis() + Long.getLong("runapp.seconds", 6) * 1000;
            while (System.currentTimeMillis() < end) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    show();
                    activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                            .setup().visible().get();
                    finished = false;
                } else if (!todo.isEmpty() && step(todo.peek())) {
                    System.out.println("[RunApp] did " + todo.poll());
                }
                if (activity.isFinishing() && !finished) {
                    finished = true;
                    System.out.println("[RunApp] " + activity.getClass().getName() + " finished");
                }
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

    /** The window the user sees: a showing dialog, else the activity. */
    View front() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    boolean step(String step) {
        if (step.startsWith("tap:")) {
            View v = findText(front(), step.substring(4));
            // a tap on a text lands on the view that takes it: the text, or the card it is on
            while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            return v != null && (v.performClick() || true);
        }
        if (step.startsWith("type:")) {
            String[] kv = step.substring(5).split("=", 2);
            int id = activity.getResources().getIdentifier(kv[0], "id", activity.getPackageName());
            View v = front().findViewById(id);
            if (v instanceof android.widget.AdapterView && v.isShown()) {
                ((android.widget.AdapterView<?>) v).setSelection(Integer.parseInt(kv[1]));
                return true;
            }
            if (v instanceof TextView && v.isShown()) {
                ((TextView) v).setText(kv[1]);
                return true;
            }
        }
        if (step.startsWith("on:")) {
            return activity.getClass().getSimpleName().equals(step.substring(3));
        }
        if (step.equals("back")) {
            activity.onBackPressed();
            return true;
        }
        return false;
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
