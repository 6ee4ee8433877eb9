package app.helper;

import android.content.Context;

/**
 * Screen size and dp conversion.
 */
public class DisplayUtils {

    /**
     * dp to whole pixels, rounded.
     */
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Width of the screen in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
