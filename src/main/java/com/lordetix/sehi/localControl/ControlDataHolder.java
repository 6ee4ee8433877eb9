package com.lordetix.sehi.localControl;

import android.content.Context;

import com.lordetix.sehi.ui.data.ViewModelInverter;

import java.lang.ref.WeakReference;

/**
 * The screen that shows one device's data, and the view model that its data goes into, for code
 * that has neither at hand. The screen is held weakly, so a closed one can be collected.
 */
public class ControlDataHolder {
    private static WeakReference<Context> context = new WeakReference<>(null);
    private static ViewModelInverter data;

    public static void setContext(Context context) {
        ControlDataHolder.context = new WeakReference<>(context);
    }

    /**
     * The last screen set, or null when it has been collected.
     */
    public static Context getContext() {
        return context.get();
    }

    public static void setData(ViewModelInverter data) {
        ControlDataHolder.data = data;
    }

    public static ViewModelInverter getData() {
        return data;
    }
}
