/*
 * Draws a battery-shaped view whose outline clips a filled wave region standing for the charge
 * level, with three lines of text and a rounded button outline on top. Each measure pass sizes the
 * view, then rebuilds geometry, paints, the wave animator, text baselines and button path in that
 * order, since each step reads values the previous one set. setPower moves the vertical wave line
 * sideways, and the animator scrolls the wave downward by updating offset, which onDraw reads to
 * rebuild the wave path every frame. Attach and detach callbacks pause and resume that animator.
 */
package com.lordetix.sehi.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

/**
 * Power battery
 */
public class MyPictureBatteryPCS2 extends View {


    //画笔
    private Paint textPaint;
    /**
     * Large text paint, used for socText and btnText; p2 is the smaller one for desText.
     */
    public Paint p1;
    public Paint p2;
    private Paint batPaint;
    private Paint wavePaint;
    public Paint btnPaint;
    //path
    public Path batPath;
    public Path btnPath;
    //动画
    private ValueAnimator waveAnimator;
    //分离时是否在播放动画
    private boolean resumeWaveOnAttach = false;
    //控件的宽高
    private int mWidth;
    private int mHeight;
    /**
     * Fallback size in pixels, used only when the parent leaves a dimension UNSPECIFIED.
     */
    private final int DEFAULT_WIDTH = 400;
    private final int DEFAULT_HEIGHT = 400;
    //半径
    private int mRadius;
    //电池头半径
    private int headRadius;
    //电池头实际宽
    private int realHeadWidth;
    //电池头实际高
    private int realHeadHeight;
    //电池左高
    private int realLeftHeight;
    //电池右高
    private int realRightHeight;
    //电池身体实际宽度
    private int realWidth;
    //基准线
    public float baseline;
    //波形图基准线
    private int baseLine = 0;
    //波长
    private int waveLength;
    //波宽
    private int waveWidth = 40;
    //偏移量
    private float offset = 0;
    //是否在充电
    private boolean mIsCharging = true;

    public String socText = "50%";
    public String desText = "正在充电";
    public String btnText = "点击";
    /**
     * Text baselines for socText, desText and btnText, set by initText from the measured height.
     */
    public float b1;
    public float b2;
    public float b3;

    public MyPictureBatteryPCS2(Context context) {
        this(context, null);
    }

    public MyPictureBatteryPCS2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPictureBatteryPCS2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Traces the outline clockwise from the top-left corner: the rounded body, a head bump on the
     * right, and back, with close drawing the left edge. Widths add up to the view width and
     * heights to its height; for 400x400, mRadius is 33, realWidth 314 and realRightHeight 107, so
     * 33+314+33+10+10=400 across and 33+107+10+100+10+107+33=400 down.
     */
    private void getBatPath() {
        batPath = new Path();
        batPath.moveTo(0, mRadius);
        batPath.rQuadTo(0, 0 - mRadius, mRadius, 0 - mRadius);
        batPath.rLineTo(realWidth, 0);
        batPath.rQuadTo(mRadius, 0, mRadius, mRadius);

        batPath.rLineTo(0, realRightHeight);
        batPath.rLineTo(realHeadWidth, 0);
        batPath.rQuadTo(headRadius, 0, headRadius, headRadius);
        batPath.rLineTo(0, realHeadHeight);
        batPath.rQuadTo(0, headRadius, 0 - headRadius, headRadius);
        batPath.rLineTo(0 - realHeadWidth, 0);
        batPath.rLineTo(0, realRightHeight);
        batPath.rQuadTo(0, mRadius, 0 - mRadius, mRadius);

        batPath.rLineTo(0 - realWidth, 0);
        batPath.rQuadTo(0 - mRadius, 0, 0 - mRadius, 0 - mRadius);
        batPath.close();
    }


    /**
     * 计算指定的尺寸，因为可能是wrap_content之类的东西
     *
     * @param defaultSize 默认大小
     * @param measureSpec 测量规格
     * @return 计算后的大小
     */
    private int getMySize(int defaultSize, int measureSpec) {
        int mySize = defaultSize;

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        switch (mode) {
            case MeasureSpec.UNSPECIFIED: {//如果没有指定大小，就设置为默认大小
                mySize = defaultSize;
                break;
            }
            // AT_MOST (wrap_content) takes the whole available size, the same as EXACTLY, so the
            // default is used only for UNSPECIFIED.
            case MeasureSpec.AT_MOST: {//如果测量模式是最大取值为size
                //我们将大小取最大值,你也可以取其他值
                mySize = size;
                break;
            }
            case MeasureSpec.EXACTLY: {//如果是固定的大小，那就不要去改变它
                mySize = size;
                break;
            }
        }
        return mySize;
    }


    /**
     * Builds a vertical wavy edge at x = baseLine and fills everything to its left. Segments
     * alternate bulging right and left by waveWidth, each one waveLength tall, and the pattern
     * repeats every two segments, so the animator's 0 to 2*waveLength offset loops without a jump.
     * With waveLength equal to the view height, the segments reach from -2*waveLength+offset to
     * 2*waveLength+offset, which covers the whole height for any offset in that range.
     */
    private Path getWavePath() {
        int startY = -waveLength * 3;
        //半波长
        int wHalfWave = waveLength / 2;

        Path wavePath = new Path();
        wavePath.moveTo(baseLine, startY);

        int pointY = 0;
        int i = -3;
        for (; i < 2; i++) {
            //依次确定波峰和波峰值
            pointY = (i * waveLength);
            wavePath.quadTo((getWaveWidth(i)), pointY + wHalfWave + offset, baseLine, pointY + waveLength + offset);
        }
        //向下、左顶点画线
        wavePath.lineTo(0, mHeight);
        wavePath.lineTo(0, 0);
        wavePath.close();
        return wavePath;
    }

    /**
     * 根据奇偶性输出弧的凹凸情况
     *
     * @param num 弧的序号
     * @return 控制点的横坐标
     */
    private int getWaveWidth(int num) {
        int width = 0;
        // Checking == 0 keeps negative indices right: -3 % 2 is -1 in Java, so segment -3 bends
        // left and -2 bends right.
        if (num % 2 == 0) {
            width = baseLine + waveWidth;
        } else {
            width = baseLine - waveWidth;
        }
        return width;
    }

    /**
     * 初始化尺寸
     */
    private void initSize() {
        //控件宽度
        mWidth = this.getMeasuredWidth();
        //控件高度
        mHeight = this.getMeasuredHeight();
        // Must run after setMeasuredDimension. headRadius and realHeadWidth are fixed at 10 px,
        // which is the 2 * 10 subtracted in realWidth and realRightHeight.
        mRadius = mHeight / 12;
        headRadius = 10;
        realHeadWidth = 10;
        realHeadHeight = mHeight / 4;
        realWidth = mWidth - 2 * mRadius - 2 * 10;
        realLeftHeight = mHeight - 2 * mRadius;
        realRightHeight = (realLeftHeight - realHeadHeight - 2 * 10) / 2;
        waveLength = mHeight;
        // Resets the fill level to half the width on every measure pass, replacing any value
        // setPower set.
        baseLine = mWidth / 2;
    }

    private void initText() {
        p1 = new Paint();
        p1.setAntiAlias(true);
        p1.setStyle(Paint.Style.FILL);
        p1.setStrokeWidth(12);
        p1.setTextSize(50);
        p1.setTextAlign(Paint.Align.CENTER);


        p2 = new Paint();
        p2.setAntiAlias(true);
        p2.setStyle(Paint.Style.FILL);
        p2.setStrokeWidth(12);
        p2.setTextSize(30);
        p2.setTextAlign(Paint.Align.CENTER);

        Paint.FontMetrics bigFontMetrics = p1.getFontMetrics();
        Paint.FontMetrics smallFontMetrics = p2.getFontMetrics();
        // Subtracting the font's bottom puts each line's lowest pixel at 40%, 60% and 100% of the
        // height rather than its baseline.
        b1 = mHeight * 0.4f - bigFontMetrics.bottom;
        b2 = mHeight * 0.6f - smallFontMetrics.bottom;
        b3 = mHeight - bigFontMetrics.bottom;


    }

    private void initView() {
        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setColor(Color.parseColor("#92C8FA"));
        wavePaint.setStyle(Paint.Style.FILL);
        batPaint = new Paint();
        batPaint.setAntiAlias(true);
        batPaint.setColor(Color.parseColor("#caeaff"));
        batPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The animator is rebuilt on each measure because its range depends on waveLength; the old
        // one is cancelled so its listener stops writing offset, and the new one starts only if
        // the old one was running.
        boolean wasRunning = waveAnimator != null && waveAnimator.isRunning();
        if (waveAnimator != null) {
            waveAnimator.cancel();
        }
        waveAnimator = ValueAnimator.ofInt(0, waveLength * 2);
        waveAnimator.setInterpolator(new LinearInterpolator());
        waveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int value = (int) animator.getAnimatedValue();
                offset = value;
                // postInvalidate rather than invalidate, so the redraw request works from any
                // thread.
                postInvalidate();
            }
        });
        waveAnimator.setDuration(5000);
        waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        if (wasRunning) {
            waveAnimator.start();
        }
        getBatPath();

    }

    public void initBtn() {
        btnPaint = new Paint();
        btnPaint.setAntiAlias(true);
        btnPaint.setColor(Color.RED);
        btnPaint.setStyle(Paint.Style.STROKE);

        btnPath = new Path();
        // A 200 px wide box centred horizontally, from 50 px above the button text baseline to 20
        // px below it; all eight radii are 8, so every corner is rounded equally.
        RectF rect = new RectF(mWidth / 2 - 100, b3 - 50, mWidth / 2 + 100, b3 + 20);
        float[] radii = {8, 8, 8, 8, 8, 8, 8, 8};
        btnPath.addRoundRect(rect, radii, Path.Direction.CW);

    }

    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // Clipping first keeps the wave fill, text and button inside the battery outline. batPath,
        // btnPath and the paints exist only after onMeasure, which the framework runs before
        // drawing.
        canvas.clipPath(batPath);//裁剪
        canvas.drawPath(batPath, batPaint);
        Path wavePath = getWavePath();
        canvas.drawPath(wavePath, wavePaint);
        canvas.drawText(socText, mWidth / 2, b1, p1);
        canvas.drawText(desText, mWidth / 2, b2, p2);
        canvas.drawText(btnText, mWidth / 2, b3, p1);
        canvas.drawPath(btnPath, btnPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The order of the init calls matters: initView needs the sizes, initText needs mHeight,
        // and initBtn needs b3 from initText.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMySize(DEFAULT_WIDTH, widthMeasureSpec)
                , getMySize(DEFAULT_HEIGHT, heightMeasureSpec));
        initSize();
        initView();
        initText();
        initBtn();
    }

    /**
     * 设置电量百分比
     *
     * @param power power
     */
    public void setPower(float power) {
        // power is a fraction of the width, e.g. 0.25 on a 400 px view puts the wave line at x =
        // 100. Requires a prior measure pass, since waveAnimator is created there; mIsCharging
        // starts true and nothing here changes it.
        baseLine = (int) (mWidth * power);
        if (mIsCharging && !waveAnimator.isRunning()) {
            waveAnimator.start();
        }
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only an animation that onDetachedFromWindow paused; the flag is cleared either
        // way.
        if (resumeWaveOnAttach && waveAnimator != null && !waveAnimator.isRunning()) {
            waveAnimator.start();
        }
        resumeWaveOnAttach = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels a running animation so it stops invalidating a detached view, and records that
        // it should restart on the next attach.
        if (waveAnimator != null && waveAnimator.isRunning()) {
            resumeWaveOnAttach = true;
            waveAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

}
