package app.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.XAxis;
import com.lordetix.inverter.R;

import k1.d;

import q1.q_2;

import s1.e_2;
import s1.g_2;
import s1.i_2;
import s1.j_2;

import util.Utils;

public class FitXAxisRenderer extends q_2 {

    public s1.d highlightPoint;
    public Context context;

    public Path axisPath;

    public d highlight;
    public Paint axisPaint;
    public float labelHeight;
    public float fontHeight;
    public float yOffset;
    public Path circlePath;
    public Paint circlePaint;

    public float axisLineY;
    public float labelBaseY;

    public FitXAxisRenderer(j_2 viewPortHandler, XAxis xAxis, g_2 trans, Context context) {
        super(viewPortHandler, xAxis, trans);

        this.context = context;

        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axisPaint.setColor(ContextCompat.getColor(this.context, R.color.fit_bg_first));
        axisPaint.setStrokeWidth(0.5f);
        axisPaint.setStyle(Paint.Style.FILL);

        circlePaint = new Paint(axisPaint);
        circlePaint.setColor(ContextCompat.getColor(this.context, R.color.fit_bg_second));

        yOffset = h.getYOffset();
        labelHeight = fontHeight = Utils.getFontHeight(e);
        // This is recomputed on every renderAxisLabels pass, because contentBottom may change
        // after construction.
        labelBaseY = a_5.contentBottom() + yOffset + labelHeight;

    }

    @Override
    public void e(Canvas canvas, float pos, e_2 anchor) {

        final float labelRotationAngleDegrees = h.getLabelRotationAngle();
        boolean centeringEnabled = h.isCenterAxisLabelsEnabled();

        // Holds interleaved (x, y) pairs. Only the even x slots are filled, and the y slots stay 0
        // before conversion.
        float[] positions = new float[h.n * 2];

        for (int i = 0; i < positions.length; i += 2) {

            // only fill x values
            if (centeringEnabled) {
                positions[i] = h.m[i / 2];
            } else {
                positions[i] = h.l[i / 2];
            }
        }



        // Converts the pairs to pixels in place, so positions[i] is a screen x from here on.
        c.pointValuesToPixel(positions);

        highlightPoint = getTransformer().getPixelForValues(highlight.getX(), highlight.getY());

        for (int i = 0; i < positions.length; i += 2) {

            float x = positions[i];

            if (a_5.isInBoundsX(x)) {

                String label = h.getValueFormatter().getAxisLabel(h.l[i / 2], h);

                if (h.isAvoidFirstLastClippingEnabled()) {

                    // avoid clipping of the last
                    if (i / 2 == h.n - 1 && h.n > 1) {

                        // Moves the last label left by half its width, but only when it is wider
                        // than twice the right offset and runs past the chart width.
                        float width = i_2.calcTextWidth(e, label);

                        if (width > a_5.offsetRight() * 2
                                && x + width > a_5.getChartWidth()) {
                            x -= width / 2;
                        }

                    } else if (i == 0) { // avoid clipping of the first
                        // The first label always moves right by half its width when clipping
                        // avoidance is on.
                        float width = i_2.calcTextWidth(e, label);
                        x += width / 2;
                    }
                }

                // labels near the highlighted position are raised and drawn fully opaque
                float posY = pos;
                int alpha = 170;
                if (positions.length > 2) {
                    float nextX;
                    float lastX;
                    if (i < positions.length - 2) {
                        nextX = positions[i + 2];
                        lastX = positions[i];
                    } else {
                        nextX = positions[i];
                        lastX = positions[i - 2];
                    }
                    // Half the pixel spacing to the next label, or to the previous one for the
                    // last label. Example: labels at 100 and 160 give half = 30. A highlight at
                    // 110 is 10 away, so posY = pos - labelHeight * (1 - 10/30), which lifts the
                    // label by two thirds of a label height. The distance uses positions[i], not
                    // the clipping-shifted x. Equal positions give half = 0, and then nothing is
                    // raised.
                    double half = (nextX - lastX) / 2;

                    if (Math.abs(highlightPoint.g - positions[i]) < half) {
                        posY = (float) (pos - labelHeight * (1 - Math.abs(highlightPoint.g - positions[i]) / half));
                        // Alpha is set on the shared label paint and carries over to later labels.
                        // With a single label this block is skipped, and the paint keeps whatever
                        // alpha it had.
                        e.setAlpha(255);
                    } else {
                        e.setAlpha(alpha);
                    }
                }

                d(canvas, label, x, posY, anchor,
                        labelRotationAngleDegrees);
            }
        }
    }

    /**
     * draws the x-labels on the specified y-position
     */
    @Override
    public void renderAxisLabels(Canvas c) {

        if (!h.isEnabled() || !h.isDrawLabelsEnabled()) {
            return;
        }
        labelBaseY = a_5.contentBottom() + yOffset + labelHeight;

        e.setTypeface(h.getTypeface());
        e.setTextSize(h.getTextSize());
        e.setColor(h.getTextColor());

        // The point comes from a pool and is returned by recycleInstance below. Labels are drawn
        // only for the BOTTOM position.
        e_2 pointF = e_2.getInstance(0, 0);

        if (h.getPosition() == XAxis.XAxisPosition.BOTTOM) {

            pointF.g = 0.5f;
            pointF.h = 0.0f;
            e(c, labelBaseY, pointF);

        }

        e_2.recycleInstance(pointF);
    }

    @Override
    public void renderAxisLine(Canvas c) {

        if (!h.isDrawAxisLineEnabled() || !h.isEnabled()) {
            return;
        }


        // Places the line 15 px below a label height plus a font height under the labels. It is
        // updated even when no highlight is set.
        axisLineY = a_5.contentBottom() + h.getYOffset() + labelHeight + fontHeight + 15;

        // Nothing is drawn until setHighlight has supplied a value.
        if(highlight==null){
            return;
        }
        if (h.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            highlightPoint = getTransformer().getPixelForValues(highlight.getX(), highlight.getY());

            axisPath = new Path();

            // This builds a filled shape. It starts with a 20 px rounded left corner, then runs
            // flat to 2 * labelHeight before the highlight. Two cubics form a bump that peaks
            // labelHeight above the line at the highlight x. The path then runs flat to a rounded
            // right corner and down to the chart bottom. Example: labelHeight 30 with the
            // highlight at 200 gives a bump from 140 to 260.
            axisPath.moveTo(0, (int) axisLineY - 20);
            axisPath.rQuadTo(0, 20, 20, 20);
            axisPath.lineTo((int) highlightPoint.g - labelHeight * 2, (int) axisLineY);
            axisPath.cubicTo((int) highlightPoint.g - labelHeight, (int) axisLineY, (int) highlightPoint.g - labelHeight, (int) axisLineY - labelHeight, (int) highlightPoint.g, (int) axisLineY - labelHeight);
            axisPath.cubicTo((int) highlightPoint.g + labelHeight, (int) axisLineY - labelHeight, (int) highlightPoint.g + labelHeight, (int) axisLineY, (int) highlightPoint.g + labelHeight * 2, (int) axisLineY);

            axisPath.lineTo(a_5.getChartWidth() - 20, (int) axisLineY);
            axisPath.rQuadTo(20, 0, 20, -20);

            axisPath.lineTo(a_5.getChartWidth(), a_5.getChartHeight());

            axisPath.lineTo(0, a_5.getChartHeight());

            c.drawPath(axisPath, axisPaint);

            circlePath = new Path();
            // The circle sits on the line at the highlight x with radius fontHeight minus 5 dp. It
            // is drawn over the shape in the second colour.
            circlePath.addCircle((int) highlightPoint.g, (int) axisLineY, fontHeight - Utils.dipToPx(5), Path.Direction.CW);

            c.drawPath(circlePath, circlePaint);

        }
    }


    public void setHighlight(d highlight) {
        this.highlight = highlight;
    }

}
