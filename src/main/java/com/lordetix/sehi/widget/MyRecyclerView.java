/*
 * Measures the list with the parent's width spec but an almost unbounded height limit. Its height
 * therefore grows to fit every item, and the list itself does not scroll.
 */
package com.lordetix.sehi.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {

        // Integer.MAX_VALUE >> 2 is 536870911, the largest size that fits in the 30 bits
        // MeasureSpec leaves after its two mode bits. AT_MOST lets the list report its full
        // content height up to that size.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);

    }
}
