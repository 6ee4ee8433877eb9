// Stand-in for SuperTextView (com.github.chenBingX:SuperTextView, not served): a TextView whose
// background is filled with a solid colour. Written from this app's callers.
package com.coorchice.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {
    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SuperTextView setSolid(int color) {
        GradientDrawable solid = new GradientDrawable();
        solid.setColor(color);
        setBackground(solid);
        return this;
    }
}
