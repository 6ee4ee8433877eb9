/*
 * Paints divider lines in onDrawOver below each attached child, to the right of each child, or
 * both, depending on the mode. Each line is a drawable loaded from a color resource at
 * construction. Its extent comes from the child's edges plus its margins, and its thickness is
 * size pixels, or one dp in pixels when size is 0. getItemOffsets adds nothing, so no space is
 * reserved and the lines are painted over whatever lies just past each child. The mode must be
 * set, by constructor or by setMode, before the first draw.
 */
package com.lordetix.sehi.base.mvvm.baseRecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lordetix.inverter.R;

/***
 * divider for RecyclerView
 */
public class DividerLine extends RecyclerView.ItemDecoration {
    public Context context;
    /**
     * Line thickness in pixels; 0 falls back to dip2px(context, 1f).
     */
    public int size;
    /**
     * Stays null with the one-argument constructor, and onDrawOver throws until setMode assigns a
     * mode.
     */
    public LineDrawMode mode=null;

    public enum LineDrawMode {
        HORIZONTAL, VERTICAL, BOTH
    }


    public Drawable divider;

    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    public DividerLine(Context context) {
        this.context = context;
        // Loaded once and reused for every line; setBounds is called before each draw because the
        // same drawable moves from child to child.
        divider = context.getDrawable(R.color.fit_line);
    }

    public DividerLine(Context context, LineDrawMode mode) {
        this(context);
        this.mode = mode;
    }

    public DividerLine(Context context, int size, LineDrawMode mode) {
        this(context,mode);
        this.size = size;
    }


    /**
     * Draws a line under each attached child, spanning the child's width plus its side margins.
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            final int top = child.getBottom() + params.bottomMargin;
            final int right = child.getRight() + params.rightMargin;
            // With size 0 at density 3.0, the line runs from the child's bottom margin edge to 3
            // px below it.
            final int bottom = top + (getDividerSize() == 0 ? dip2px(context, 1f) : getDividerSize());
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            // The strip starts at the child's right margin edge and spans the child's full height,
            // including its top and bottom margins.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + (getDividerSize() == 0 ? dip2px(context, 1f) : getDividerSize());
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (getMode() == null) {
            throw new IllegalStateException("assign LineDrawMode,please!");
        }
        // BOTH paints all bottom lines first and then the right-hand lines, so where they cross
        // the right-hand lines lie on top.
        switch (getMode()) {
            case HORIZONTAL:
                drawHorizontal(c, parent, state);
                break;
            case VERTICAL:
                drawVertical(c, parent, state);
                break;
            case BOTH:
                drawHorizontal(c, parent, state);
                drawVertical(c, parent, state);
                break;
        }
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 1 dp at density 2.75 gives
        // 3.25, so 3 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public int getDividerSize() {
        return size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // No offsets are added here, so items keep their normal positions and the dividers overlap
        // neighbouring content instead of pushing it apart.
        super.getItemOffsets(outRect, view, parent, state);


    }

    public LineDrawMode getMode() {
        return mode;
    }

    public void setDividerSize(int size) {
        this.size = size;
    }

    public void setMode(LineDrawMode mode) {
        this.mode = mode;
    }
}
