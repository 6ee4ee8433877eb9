// Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart, not served): draws
// each data set as a line through its entries (straight, or a horizontal bezier that bends at
// mid-steps), optionally filled down to the x axis with the set's fill drawable or a faded set
// colour, with optional circles; the selection is a vertical (and, if enabled, horizontal) line
// in the highlight colour. Written from this app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Utils;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas c) {
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet iset = mData.getDataSetByIndex(s);
            int n = iset.getEntryCount();
            if (n == 0) {
                continue;
            }
            LineDataSet set = (LineDataSet) iset;
            float[] pts = new float[n * 2];
            for (int i = 0; i < n; i++) {
                pts[i * 2] = set.getEntryForIndex(i).getX();
                pts[i * 2 + 1] = set.getEntryForIndex(i).getY();
            }
            mLeftAxisTransformer.pointValuesToPixel(pts);
            Path line = new Path();
            line.moveTo(pts[0], pts[1]);
            for (int i = 1; i < n; i++) {
                float px = pts[i * 2 - 2], py = pts[i * 2 - 1], x = pts[i * 2], y = pts[i * 2 + 1];
                // Any mode but HORIZONTAL_BEZIER is drawn as straight segments here, while the
                // library draws STEPPED as steps and CUBIC_BEZIER as a smoothed curve.
                if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float mid = px + (x - px) / 2f;
                    line.cubicTo(mid, py, mid, y, x, y);
                } else {
                    line.lineTo(x, y);
                }
            }
            if (set.isDrawFilledEnabled()) {
                float base = Math.max(mAxisLeft.mAxisMinimum, Math.min(mAxisLeft.mAxisMaximum, 0f));
                float basePx = (float) mLeftAxisTransformer.getPixelForValues(0f, base).y;
                Path fill = new Path(line);
                fill.lineTo(pts[n * 2 - 2], basePx);
                fill.lineTo(pts[0], basePx);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    int saveId = c.save();
                    c.clipPath(fill);
                    Rect bounds = new Rect();
                    mViewPortHandler.getContentRect().roundOut(bounds);
                    drawable.setBounds(bounds);
                    drawable.draw(c);
                    c.restoreToCount(saveId);
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getColor());
                    mPaint.setAlpha(85);
                    c.drawPath(fill, mPaint);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(set.getLineWidth());
            mPaint.setColor(set.getColor());
            c.drawPath(line, mPaint);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < n; i++) {
                    // Circles take the line colour and have no hole in this stub, unlike the
                    // library, which uses the set's circle colours and draws a hole by default.
                    c.drawCircle(pts[i * 2], pts[i * 2 + 1], Utils.convertDpToPixel(4f), mPaint);
                }
            }
            mPaint.setStrokeWidth(0f);
        }
    }

    @Override
    protected void drawHighlighted(Canvas c) {
        for (Highlight h : mIndicesToHighlight) {
            ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            MPPointD p = mLeftAxisTransformer.getPixelForValues(h.getX(), h.getY());
            mPaint.setStyle(Paint.Style.STROKE);
            // Fixed at 1 dp in this stub; the library takes the set's highlight line width, 0.5 dp
            // by default, and can dash it.
            mPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
            mPaint.setColor(set.getHighLightColor());
            c.drawLine((float) p.x, mViewPortHandler.contentTop(), (float) p.x, mViewPortHandler.contentBottom(), mPaint);
            if (((LineDataSet) set).isHorizontalHighlightIndicatorEnabled()) {
                c.drawLine(mViewPortHandler.contentLeft(), (float) p.y, mViewPortHandler.contentRight(), (float) p.y, mPaint);
            }
            mPaint.setStrokeWidth(0f);
        }
    }
}
