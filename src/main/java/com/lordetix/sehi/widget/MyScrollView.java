/*
 * A NestedScrollView that adds two public fields for other code to set and read; all constructors
 * chain to the three-argument one.
 */
package com.lordetix.sehi.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * 基于 NestedScrollView 的滚动容器
 */
public class MyScrollView extends NestedScrollView {
    public MyFoldCardViewContainer foldCardViewContainer;
    /**
     * Boxed, so it stays null until assigned.
     */
    public Integer baseBottom ;
    public MyScrollView(@NonNull Context context) {
        this(context, null);
    }

    public MyScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
