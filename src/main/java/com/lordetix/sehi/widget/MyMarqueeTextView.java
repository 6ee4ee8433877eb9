/*
 * A TextView that always reports itself as focused and ignores focus changes, so a marquee keeps
 * scrolling without real focus.
 */
package com.lordetix.sehi.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 始终视为获得焦点的TextView，使跑马灯效果持续滚动
 */
public class MyMarqueeTextView extends AppCompatTextView {

    public MyMarqueeTextView(Context context) {
        this(context, null);
    }

    public MyMarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isFocused() {
        // TextView runs its marquee while the view is focused or selected, so always returning
        // true keeps it scrolling.
        return true;
    }

    // 忽略焦点变化，保持跑马灯滚动
    @Override
    @SuppressLint("MissingSuperCall")
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
    }

    /**
     * Window focus changes are dropped without calling super, so losing window focus does not stop
     * the marquee.
     */
    @Override
    public void onWindowFocusChanged(boolean focused) {
    }
}
