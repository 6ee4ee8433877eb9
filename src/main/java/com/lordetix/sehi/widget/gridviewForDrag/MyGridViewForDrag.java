package com.lordetix.sehi.widget.gridviewForDrag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;

import drag.DragAdapter;
import drag.DragListener;

/**
 * A full-height grid whose items can be dragged to another place. startDrag(position) (called on a
 * long press) picks the item up; the finger's position when it is lifted is where it goes: the
 * adapter, a DragAdapter, reorders its items, and the drag callback hears of the start and end.
 */
public class MyGridViewForDrag extends MyGridViewForScrollView {
    private DragListener dragCallback;
    private int dragPosition = INVALID_POSITION;

    public MyGridViewForDrag(Context context) {
        super(context);
    }

    public MyGridViewForDrag(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridViewForDrag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDragCallback(DragListener dragCallback) {
        this.dragCallback = dragCallback;
    }

    public void startDrag(int position) {
        dragPosition = position;
        View item = getChildAt(position - getFirstVisiblePosition());
        if (item != null) {
            item.setAlpha(0.5f);
        }
        if (dragCallback != null) {
            dragCallback.startDrag(position);
        }
    }

    public boolean isDragging() {
        return dragPosition != INVALID_POSITION;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isDragging()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                endDrag(pointToPosition((int) ev.getX(), (int) ev.getY()));
                break;
            case MotionEvent.ACTION_CANCEL:
                endDrag(INVALID_POSITION);
                break;
            default:
                break;
        }
        return true;
    }

    private void endDrag(int dropPosition) {
        int from = dragPosition;
        dragPosition = INVALID_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(1f);
        }
        int to = dropPosition == INVALID_POSITION ? from : dropPosition;
        ListAdapter adapter = getAdapter();
        if (to != from && adapter instanceof DragAdapter) {
            ((DragAdapter) adapter).reOrder(from, to);
        }
        if (dragCallback != null) {
            dragCallback.endDrag(to);
        }
    }
}
