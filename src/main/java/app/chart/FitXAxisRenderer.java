/*
 * Draws a chart's x-axis so that it stresses one highlighted entry. After setHighlight supplies a
 * Highlight, renderAxisLine fills the area below the axis with a shape that bulges up under the
 * highlight and marks that point with a circle. drawLabels lifts the labels near the highlight and
 * draws them fully opaque, while it dims the rest. Both methods convert the highlight to pixels on
 * each draw and store the result in highlightPoint, and both draw only when the axis is at the
 * bottom.
 */
package app.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.XAxis;
import com.lordetix.inverter.R;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.renderer.XAxisRenderer;

import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import util.Utils;

public class FitXAxisRenderer extends XAxisRenderer {

    public com.github.mikephil.charting.utils.MPPointD highlightPoint;
    public Context context;

    public Path axisPath;

    public Highlight highlight;
    public Paint axisPaint;
    /**
     * Both heights are measured once, from the label paint as it is at construction. labelHeight
     * sets the label lift and the size of the bump, and fontHeight sets the circle radius and part
     * of the axis line offset.
     */
    public float labelHeight;
    public float fontHeight;
    public float yOffset;
    public Path circlePath;
    public Paint circlePaint;

    public float axisLineY;
    public float labelBaseY;

    public FitXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, Context context) {
        super(viewPortHandler, xAxis, trans);

        this.context = context;

        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axisPaint.setColor(ContextCompat.getColor(this.context, R.color.fit_bg_first));
        axisPaint.setStrokeWidth(0.5f);
        axisPaint.setStyle(Paint.Style.FILL);

        circlePaint = new Paint(axisPaint);
        circlePaint.setColor(ContextCompat.getColor(this.context, R.color.fit_bg_second));

        yOffset = mXAxis.getYOffset();
        labelHeight = fontHeight = Utils.getFontHeight(mAxisLabelPaint);
        labelBaseY = mViewPortHandler.contentBottom() + yOffset + labelHeight;

    }

    @Override
    public void drawLabels(Canvas canvas, float pos, MPPointF anchor) {

        final float labelRotationAngleDegrees = mXAxis.getLabelRotationAngle();
        boolean centeringEnabled = mXAxis.isCenterAxisLabelsEnabled();

        // Holds x,y pairs for pointValuesToPixel. Only the x slots are filled, and y stays 0
        // because only horizontal pixel positions are used.
        float[] positions = new float[mXAxis.mEntryCount * 2];

        for (int i = 0; i < positions.length; i += 2) {

            // only fill x values
            if (centeringEnabled) {
                positions[i] = mXAxis.mCenteredEntries[i / 2];
            } else {
                positions[i] = mXAxis.mEntries[i / 2];
            }
        }



        mTrans.pointValuesToPixel(positions);

        if (highlight != null) {
            // This is recomputed here so that drawLabels does not depend on renderAxisLine having
            // set it first.
            highlightPoint = getTransformer().getPixelForValues(highlight.getX(), highlight.getY());
        }

        for (int i = 0; i < positions.length; i += 2) {

            float x = positions[i];

            if (mViewPortHandler.isInBoundsX(x)) {

                String label = mXAxis.getValueFormatter().getAxisLabel(mXAxis.mEntries[i / 2], mXAxis);

                if (mXAxis.isAvoidFirstLastClippingEnabled()) {

                    // avoid clipping of the last
                    if (i / 2 == mXAxis.mEntryCount - 1 && mXAxis.mEntryCount > 1) {

                        float width = com.github.mikephil.charting.utils.Utils.calcTextWidth(mAxisLabelPaint, label);

                        if (width > mViewPortHandler.offsetRight() * 2
                                && x + width > mViewPortHandler.getChartWidth()) {
                            // x is the label's center, so moving it left by half the width pulls
                            // the right edge back inside the chart.
                            x -= width / 2;
                        }

                    } else if (i == 0) { // avoid clipping of the first
                        float width = com.github.mikephil.charting.utils.Utils.calcTextWidth(mAxisLabelPaint, label);
                        x += width / 2;
                    }
                }

                // labels near the highlighted position are raised and drawn fully opaque
                float posY = pos;
                int alpha = 170;
                // With a single entry there is no spacing to measure, so the alpha stays as the
                // text colour set in renderAxisLabels.
                if (positions.length > 2) {
                    float nextX;
                    float lastX;
                    // Spacing is measured to the next entry, or to the previous entry for the last
                    // label, so every label has a neighbour distance.
                    if (i < positions.length - 2) {
                        nextX = positions[i + 2];
                        lastX = positions[i];
                    } else {
                        nextX = positions[i];
                        lastX = positions[i - 2];
                    }
                    // half is how far the emphasis reaches. For example, entries at 100, 200 and
                    // 300 px give half 50, so a highlight at 120 px lifts the label at 100 by 0.6
                    // of labelHeight. The label at 200 is 80 px away, so it stays at alpha 170.
                    double half = (nextX - lastX) / 2;

                    if (highlight != null && Math.abs(highlightPoint.x - positions[i]) < half) {
                        posY = (float) (pos - labelHeight * (1 - Math.abs(highlightPoint.x - positions[i]) / half));
                        mAxisLabelPaint.setAlpha(255);
                    } else {
                        mAxisLabelPaint.setAlpha(alpha);
                    }
                }

                drawLabel(canvas, label, x, posY, anchor,
                        labelRotationAngleDegrees);
            }
        }
    }

    /**
     * draws the x-labels on the specified y-position
     */
    @Override
    public void renderAxisLabels(Canvas c) {

        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        // This is recomputed on each pass so the labels follow the current content bottom, not the
        // value it had at construction.
        labelBaseY = mViewPortHandler.contentBottom() + yOffset + labelHeight;

        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());

        MPPointF pointF = MPPointF.getInstance(0, 0);

        if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {

            pointF.x = 0.5f;
            pointF.y = 0.0f;
            drawLabels(c, labelBaseY, pointF);

        }

        MPPointF.recycleInstance(pointF);
    }

    @Override
    public void renderAxisLine(Canvas c) {

        if (!mXAxis.isDrawAxisLineEnabled() || !mXAxis.isEnabled()) {
            return;
        }


        axisLineY = mViewPortHandler.contentBottom() + mXAxis.getYOffset() + labelHeight + fontHeight + 15;

        // Without a highlight, neither the axis shape nor the circle is drawn.
        if(highlight==null){
            return;
        }
        if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            highlightPoint = getTransformer().getPixelForValues(highlight.getX(), highlight.getY());

            axisPath = new Path();

            // The outline starts 20 px above the line at the left edge and curves down into the
            // line. It runs straight to 2·labelHeight before the highlight, then two cubic curves
            // rise labelHeight to a peak at the highlight x and come back down. It then turns up
            // at the right corner and runs down the chart edges, so the fill covers everything
            // below. With labelHeight 30 and the highlight at x 400, the bump spans 340 to 460.
            axisPath.moveTo(0, (int) axisLineY - 20);
            axisPath.rQuadTo(0, 20, 20, 20);
            axisPath.lineTo((int) highlightPoint.x - labelHeight * 2, (int) axisLineY);
            axisPath.cubicTo((int) highlightPoint.x - labelHeight, (int) axisLineY, (int) highlightPoint.x - labelHeight, (int) axisLineY - labelHeight, (int) highlightPoint.x, (int) axisLineY - labelHeight);
            axisPath.cubicTo((int) highlightPoint.x + labelHeight, (int) axisLineY - labelHeight, (int) highlightPoint.x + labelHeight, (int) axisLineY, (int) highlightPoint.x + labelHeight * 2, (int) axisLineY);

            axisPath.lineTo(mViewPortHandler.getChartWidth() - 20, (int) axisLineY);
            axisPath.rQuadTo(20, 0, 20, -20);

            axisPath.lineTo(mViewPortHandler.getChartWidth(), mViewPortHandler.getChartHeight());

            axisPath.lineTo(0, mViewPortHandler.getChartHeight());

            c.drawPath(axisPath, axisPaint);

            circlePath = new Path();
            // The circle is centred on the axis line at the highlight x, below the bump's peak,
            // and its radius is fontHeight minus 5 dp.
            circlePath.addCircle((int) highlightPoint.x, (int) axisLineY, fontHeight - Utils.dipToPx(5), Path.Direction.CW);

            c.drawPath(circlePath, circlePaint);

        }
    }


    /**
     * Passing null removes the axis shape and the label emphasis on the next draw.
     */
    public void setHighlight(Highlight highlight) {
        this.highlight = highlight;
    }

}
