package util;

import android.content.res.Resources;
import android.graphics.Paint;
import android.util.TypedValue;

/**
 * Measuring helpers for drawing code that has no Context at hand.
 */
public class Utils {

    /**
     * dp to pixels with the system display density.
     */
    public static float dipToPx(float dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Height of one line of text drawn with the paint, from its font metrics.
     */
    public static float getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }
}
