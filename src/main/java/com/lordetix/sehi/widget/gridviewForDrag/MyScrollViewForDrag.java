package com.lordetix.sehi.widget.gridviewForDrag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * The scroll view around a drag grid: while an item is dragged it keeps still and leaves the
 * finger's moves to the grid.
 */
public class MyScrollViewForDrag extends ScrollView {
    private boolean dragging;

    public MyScrollViewForDrag(Context context) {
        super(context);
    }

    public MyScrollViewForDrag(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollViewForDrag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startDrag(int position) {
        dragging = true;
        requestDisallowInterceptTouchEvent(true);
    }

    public void endDrag(int position) {
        dragging = false;
        requestDisallowInterceptTouchEvent(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !dragging && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !dragging && super.onTouchEvent(ev);
    }
}
