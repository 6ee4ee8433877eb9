/*
 * A RecyclerView meant to sit inside a scroll container that measures itself at the full height of
 * its content, so the outer view does the scrolling.
 */
package com.lordetix.sehi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 内嵌于 ScrollView 中的 RecyclerView
 */
public class MyRecyclerViewInScroll extends RecyclerView {


    public MyRecyclerViewInScroll(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, since its top two
        // bits carry the mode; AT_MOST with it lets the list grow to fit every item.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }

    public MyRecyclerViewInScroll(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerViewInScroll(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
