package app.common;

import android.content.Context;
import android.util.Log;

/**
 * Logs an uncaught exception with the app's version, then hands it to the handler that was set
 * before, so the process still ends as it would have.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler previous;
    private Context context;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Chained once: a second init must not make the handler set before it point back here.
        if (current != this && previous == null) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        String version = "?";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception ignored) {
        }
        Log.e("CrashHandler", "uncaught exception in " + thread.getName() + ", app version " + version, throwable);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
