/*
 * Smoothly scrolls a ScrollView so that a given view inside it lands near the top of the visible
 * area, working from both views' on-screen positions.
 */
package app.helper;

import android.view.View;
import android.widget.ScrollView;

public class ScrollUtils {
    public static void doScrollTo(View needViewTop, ScrollView scrollView)
    {
        if(needViewTop==null|| scrollView==null) return;
        int[] v_location=new int[2];
        int[] scrl_location=new int[2];
        needViewTop.getLocationOnScreen(v_location);
        scrollView.getLocationOnScreen(scrl_location);
        // Example: with scrollY 100, the view at y 600, the ScrollView at y 200 and no padding,
        // the target is 100+400-80 = 420 px.
        int nowLocation=scrollView.getScrollY()+v_location[1]-scrl_location[1]-scrollView.getPaddingTop()-80;
        if(nowLocation<0) nowLocation=0;
        else
        {
            // Clamps to the largest possible scroll, which is the content height minus the
            // viewport height; this reads the ScrollView's first child, so one must be present.
            if(nowLocation>scrollView.getChildAt(0).getHeight()-scrollView.getHeight()) nowLocation=scrollView.getChildAt(0).getHeight()-scrollView.getHeight();
        }
        scrollView.smoothScrollTo(0,nowLocation);
    }
}
