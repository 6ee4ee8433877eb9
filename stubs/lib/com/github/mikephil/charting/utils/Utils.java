// Stand-in for MPAndroidChart's Utils (com.github.PhilJay:MPAndroidChart, not served): text and
// density helpers, written from this app's callers.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Paint;

public final class Utils {
    private Utils() {
    }

    public static int calcTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text);
    }

    public static float calcTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
