package com.lordetix.sehi.widget.gridviewForDrag;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A grid inside a scroll view: it measures to the full height of all its rows, so the outer view
 * does the scrolling.
 */
public class MyGridViewForScrollView extends GridView {

    public MyGridViewForScrollView(Context context) {
        super(context);
    }

    public MyGridViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridViewForScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
