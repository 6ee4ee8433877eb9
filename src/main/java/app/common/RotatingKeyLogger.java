package app.common;

import android.util.Log;

import com.orhanobut.logger.LogStrategy;

/**
 * Writes log lines to logcat under the given tag with a key that changes on every line (tag-0 ..
 * tag-9), so that logcat does not fold identical consecutive lines into one.
 */
public class RotatingKeyLogger implements LogStrategy {
    private int key;

    @Override
    public synchronized void log(int priority, String tag, String message) {
        key = (key + 1) % 10;
        Log.println(priority, (tag == null ? "LOGGER" : tag) + "-" + key, message);
    }
}
