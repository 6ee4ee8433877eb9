// Stand-in for MPAndroidChart's XAxisRenderer (com.github.PhilJay:MPAndroidChart, not served):
// draws the x axis line, grid lines and labels at the positions the axis computed. Written from
// this app's callers (FitXAxisRenderer extends it and overrides drawLabels and the line).
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer {
    protected ViewPortHandler mViewPortHandler;
    protected Transformer mTrans;
    protected XAxis mXAxis;
    protected Paint mAxisLabelPaint;
    protected Paint mAxisLinePaint;
    protected Paint mGridPaint;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisLabelPaint.setTextSize(xAxis.getTextSize());
        mAxisLinePaint = new Paint();
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
        mGridPaint = new Paint();
        mGridPaint.setStyle(Paint.Style.STROKE);
    }

    public Transformer getTransformer() {
        return mTrans;
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
            drawLabels(c, mViewPortHandler.contentTop() - mXAxis.getYOffset(), new MPPointF(0.5f, 1f));
        } else if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE) {
            drawLabels(c, mViewPortHandler.contentBottom() - mXAxis.getYOffset(), new MPPointF(0.5f, 1f));
        } else {
            drawLabels(c, mViewPortHandler.contentBottom() + mXAxis.getYOffset(), new MPPointF(0.5f, 0f));
        }
    }

    public void renderAxisLine(Canvas c) {
        // Only the colour comes from the axis, so the stroke stays at Paint's default width of 0,
        // a hairline. MPAndroidChart also applies the axis line width and dash effect.
        if (!mXAxis.isDrawAxisLineEnabled() || !mXAxis.isEnabled()) {
            return;
        }
        mAxisLinePaint.setColor(mXAxis.getAxisLineColor());
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                ? mViewPortHandler.contentTop() : mViewPortHandler.contentBottom();
        c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mAxisLinePaint);
    }

    public void renderGridLines(Canvas c) {
        if (!mXAxis.isDrawGridLinesEnabled() || !mXAxis.isEnabled()) {
            return;
        }
        // As with the axis line, the grid line width and dash effect that MPAndroidChart applies
        // are left out here.
        mGridPaint.setColor(mXAxis.getGridColor());
        float[] pts = new float[mXAxis.mEntryCount * 2];
        for (int i = 0; i < pts.length; i += 2) {
            pts[i] = mXAxis.isCenterAxisLabelsEnabled() ? mXAxis.mCenteredEntries[i / 2] : mXAxis.mEntries[i / 2];
        }
        mTrans.pointValuesToPixel(pts);
        for (int i = 0; i < pts.length; i += 2) {
            if (mViewPortHandler.isInBoundsX(pts[i])) {
                c.drawLine(pts[i], mViewPortHandler.contentTop(), pts[i], mViewPortHandler.contentBottom(), mGridPaint);
            }
        }
    }

    /** Draws each label that falls inside the content width at height pos. */
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        // The avoid-first-last-clipping switch is ignored here. MPAndroidChart shifts the first
        // and last labels inward when it is on.
        float[] pts = new float[mXAxis.mEntryCount * 2];
        for (int i = 0; i < pts.length; i += 2) {
            pts[i] = mXAxis.isCenterAxisLabelsEnabled() ? mXAxis.mCenteredEntries[i / 2] : mXAxis.mEntries[i / 2];
        }
        mTrans.pointValuesToPixel(pts);
        for (int i = 0; i < pts.length; i += 2) {
            if (mViewPortHandler.isInBoundsX(pts[i])) {
                String label = mXAxis.getValueFormatter().getAxisLabel(mXAxis.mEntries[i / 2], mXAxis);
                drawLabel(c, label, pts[i], pos, anchor, mXAxis.getLabelRotationAngle());
            }
        }
    }

    /**
     * Draws text so that the point (x, y) sits at the fraction anchor.x of its width and anchor.y
     * of its height (0, 0 = top left), turned by angleDegrees around that point.
     */
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        float width = Utils.calcTextWidth(mAxisLabelPaint, formattedLabel);
        float height = fm.descent - fm.ascent;
        int saveId = c.save();
        if (angleDegrees != 0f) {
            c.rotate(angleDegrees, x, y);
        }
        c.drawText(formattedLabel, x - width * anchor.x, y - height * anchor.y - fm.ascent, mAxisLabelPaint);
        c.restoreToCount(saveId);
    }
}
