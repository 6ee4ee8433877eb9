// Stand-in for MPAndroidChart's BarLineChartBase (com.github.PhilJay:MPAndroidChart, not served):
// a chart with x and y axes that draws, in order, the y grid and labels, its data inside the
// content rectangle, the selection, the limit lines, the x axis (through its XAxisRenderer) and
// the legend. A tap (or a drag, when enabled) selects the nearest entry. Only the left y axis is
// drawn; dragging, zooming and pinching are not done, their switches are kept. Written from this
// app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected XAxisRenderer mXAxisRenderer;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] mOffsets = new float[4];
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mDrawGridBackground = false;
    private boolean mPinchZoom = false;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        // Fixed margins of 40, 15, 15 and 30 dp (left, top, right, bottom) apply from the start,
        // whereas the library works out its offsets from label and legend sizes until
        // setViewPortOffsets is called.
        float dp = Utils.convertDpToPixel(1f);
        setViewPortOffsets(40 * dp, 15 * dp, 15 * dp, 30 * dp);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** The one value-to-pixel transformer of this chart, whichever axis is asked for. */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return mLeftAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer xAxisRenderer) {
        mXAxisRenderer = xAxisRenderer;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mOffsets[0] = left;
        mOffsets[1] = top;
        mOffsets[2] = right;
        mOffsets[3] = bottom;
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        invalidate();
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
        mViewPortHandler.restrainViewPort(mOffsets[0], mOffsets[1], mOffsets[2], mOffsets[3]);
    }

    /** The x range the data needs when the x axis has no limits of its own. */
    protected float[] getDataXRange() {
        return new float[]{mData.getXMin(), mData.getXMax()};
    }

    /** Draws the data sets inside the content rectangle. */
    protected abstract void drawData(Canvas c);

    /** Draws the marks of the selected values. */
    protected abstract void drawHighlighted(Canvas c);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (mData == null) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(Utils.convertDpToPixel(12f));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            mPaint.setTextAlign(Paint.Align.LEFT);
            return;
        }
        // y from 0 (or below, for negative values) to 10 % above the largest value
        float yMin = Math.min(0f, mData.getYMin());
        float yMax = mData.getYMax();
        mAxisLeft.calculate(yMin, yMax + (yMax - yMin) * 0.1f);
        float[] xRange = getDataXRange();
        mXAxis.calculate(xRange[0], xRange[1]);
        mAxisLeft.computeEntries();
        mXAxis.computeEntries();
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum - mXAxis.mAxisMinimum,
                mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMinimum);

        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, mPaint);
        }
        drawYAxis(canvas);
        mXAxisRenderer.renderGridLines(canvas);
        if (mAxisLeft.isDrawLimitLinesBehindDataEnabled()) {
            drawLimitLines(canvas);
        }
        int saveId = canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        if (mIndicesToHighlight != null) {
            drawHighlighted(canvas);
        }
        canvas.restoreToCount(saveId);
        if (!mAxisLeft.isDrawLimitLinesBehindDataEnabled()) {
            drawLimitLines(canvas);
        }
        mXAxisRenderer.renderAxisLine(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        drawLegend(canvas);
    }

    private void drawYAxis(Canvas c) {
        if (!mAxisLeft.isEnabled()) {
            return;
        }
        float left = mViewPortHandler.contentLeft();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(0f);
        if (mAxisLeft.isDrawAxisLineEnabled()) {
            mPaint.setColor(mAxisLeft.getAxisLineColor());
            c.drawLine(left, mViewPortHandler.contentTop(), left, mViewPortHandler.contentBottom(), mPaint);
        }
        float[] pts = new float[mAxisLeft.mEntryCount * 2];
        for (int i = 0; i < pts.length; i += 2) {
            pts[i + 1] = mAxisLeft.mEntries[i / 2];
        }
        mLeftAxisTransformer.pointValuesToPixel(pts);
        mPaint.setTextSize(mAxisLeft.getTextSize());
        mPaint.setTypeface(mAxisLeft.getTypeface());
        mPaint.setTextAlign(Paint.Align.RIGHT);
        // Leaving out the top label also leaves out the top grid line, because both are drawn in
        // one loop; the library still draws that grid line.
        int last = mAxisLeft.isDrawTopYLabelEntryEnabled() ? mAxisLeft.mEntryCount : mAxisLeft.mEntryCount - 1;
        for (int i = 0; i < last; i++) {
            float y = pts[i * 2 + 1];
            if (mAxisLeft.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                // The grid line colour is fixed here and the axis's own grid colour and width are
                // never read, unlike the library, which draws grid lines with them.
                mPaint.setColor(Color.argb(60, 128, 128, 128));
                c.drawLine(left, y, mViewPortHandler.contentRight(), y, mPaint);
            }
            if (mAxisLeft.isDrawLabelsEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mAxisLeft.getTextColor());
                String label = mAxisLeft.getValueFormatter().getAxisLabel(mAxisLeft.mEntries[i], mAxisLeft);
                c.drawText(label, left - mAxisLeft.getXOffset(), y + Utils.calcTextHeight(mPaint) / 3f, mPaint);
            }
        }
        mPaint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawLimitLines(Canvas c) {
        for (LimitLine l : mAxisLeft.getLimitLines()) {
            if (!l.isEnabled()) {
                continue;
            }
            float y = (float) mLeftAxisTransformer.getPixelForValues(0f, l.getLimit()).y;
            if (l.getLineWidth() > 0f) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(l.getLineWidth());
                mPaint.setColor(l.getLineColor());
                mPaint.setPathEffect(l.getDashPathEffect());
                c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mPaint);
                mPaint.setPathEffect(null);
                mPaint.setStrokeWidth(0f);
            }
            if (l.getLabel() != null && !l.getLabel().isEmpty()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(l.getTextColor());
                mPaint.setTextSize(l.getTextSize());
                float h = Utils.calcTextHeight(mPaint);
                if (l.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_BOTTOM) {
                    c.drawText(l.getLabel(), mViewPortHandler.contentLeft() + l.getXOffset(), y + l.getYOffset() + h, mPaint);
                } else {
                    mPaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(l.getLabel(), mViewPortHandler.contentRight() - l.getXOffset(), y - l.getYOffset(), mPaint);
                    mPaint.setTextAlign(Paint.Align.LEFT);
                }
            }
        }
    }

    /** One colour square and label per data set, left to right along the bottom edge. */
    private void drawLegend(Canvas c) {
        if (!mLegend.isEnabled()) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(mLegend.getTextSize());
        float box = mLegend.getTextSize();
        float x = mViewPortHandler.contentLeft();
        float y = getHeight() - mLegend.getYOffset();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            mPaint.setColor(set.getColor());
            c.drawRect(x, y - box, x + box, y, mPaint);
            x += box + mLegend.getXOffset();
            String label = set.getLabel() == null ? "" : set.getLabel();
            mPaint.setColor(mLegend.getTextColor());
            c.drawText(label, x, y, mPaint);
            x += mPaint.measureText(label) + 2 * mLegend.getXOffset();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        // Any lift, even at the end of a drag, selects the nearest entry, and a second tap on the
        // selected entry selects it again, whereas a tap on it in the library clears the
        // selection.
        if (action == MotionEvent.ACTION_UP
                || (action == MotionEvent.ACTION_MOVE && mHighlightPerDragEnabled)) {
            highlightNearest(event.getX(), event.getY());
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
        }
        return true;
    }

    /** Selects, with the listener told, the entry nearest in x (then in y) to a touched point. */
    private void highlightNearest(float px, float py) {
        MPPointD v = mLeftAxisTransformer.getValuesByTouchPoint(px, py);
        int bestSet = -1;
        Entry best = null;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                double dx = Math.abs(e.getX() - v.x);
                double bestDx = best == null ? Double.MAX_VALUE : Math.abs(best.getX() - v.x);
                if (dx < bestDx || (dx == bestDx && Math.abs(e.getY() - v.y) < Math.abs(best.getY() - v.y))) {
                    best = e;
                    bestSet = s;
                }
            }
        }
        if (best != null) {
            highlightValue(best.getX(), best.getY(), bestSet, true);
        }
    }
}
