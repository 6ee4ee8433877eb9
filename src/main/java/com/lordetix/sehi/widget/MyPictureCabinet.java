/*
 * Draws an animated energy diagram: a cabinet holding an inverter circle and a battery with a
 * moving liquid wave, linked through a meter circle to a grid tower, with two dots running along
 * the link. onMeasure rebuilds every rectangle, paint, shader and path from the measured size, so
 * onDraw relies on a measure pass having run first. Data comes from a MutableLiveData of
 * CabinetData attached by bindObservable; getCurData falls back to an empty CabinetData when
 * nothing is bound. One infinite ValueAnimator steps the wave and the dot position on each frame
 * and then requests a redraw. Touch input is split into taps, which are routed by hit region to a
 * CabinetClickListener, and long presses, which a Timer detects.
 */
package com.lordetix.sehi.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lordetix.inverter.R;

import app.helper.DecimalUtils;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Also a lifecycle observer: onStart restarts the animator, onStop cancels it and onDestroy resets
 * the shared wave levels. None of this happens unless the host registers the view with a
 * lifecycle.
 */
public class MyPictureCabinet extends View implements DefaultLifecycleObserver {

    /**
     * Receives taps on the battery, the inverter circle or the meter; while it is null, doClick
     * ignores taps.
     */
    public CabinetClickListener touchOnClick;
    private static final int MOHUFANWEI = 10;
    private Bitmap logoBitmap;
    private int mWidth;
    private int mHeight;
    /**
     * Margin in pixels on every side, set to 50 in initSizeAndRectF.
     */
    private float padding;
    private RectF cabinetRectF;
    private Drawable cabinetWindowDrawable;
    private RectF cabinetWindowRectF;
    private Drawable logoContainerDrawable;
    private RectF logoContainerRectF;
    private RectF logoRectF;
    private RectF batContainerRectF;
    private RectF pcsCircleRectF;
    private float pcsCircleRadius;
    private RectF pcsContainerRectF;
    /**
     * Height of the filled strip drawn under the cabinet outline; it is assigned (22) inside the
     * expression that builds cabinetRectF.
     */
    private float cabinetBottomHeight;
    private RectF gridContainerRectF;
    private RectF gridTowerRectF;
    private Drawable gridLightningDrawable;
    private RectF gridLightningContainerRectF;
    private RectF gridLightningRectF;
    private RectF meterContainerRectF;
    private RectF meterRectF;
    /**
     * Wavelength in pixels shared by both battery waves, 1.2 times the battery width.
     */
    private float waveCycle;
    /**
     * Changed by doWaveRun on every frame; the front amplitude starts at 7 and turns around below
     * 2 or at 7.
     */
    private float waveFrontAmplitude;
    private float waveBackAmplitude;
    /**
     * Phase offsets of the front and back waves, advanced on every frame so the waves appear to
     * travel.
     */
    private float waveOffset1;
    private float waveOffset2;
    private Path batPath;
    private Path batHeadPath;
    private Paint baseStrokePaint;
    private Paint boldStrokePaint;
    private Paint baseFillPaint;
    private Paint baseBlurOuterPaint;
    private Paint wavePaint;
    private Paint gridPaint;
    private Path gridPath;
    private Paint gridBottomPaint;
    private Path gridBottomLinePath;
    private Drawable pcsDrawable;
    private RectF pcsDrawableRectF;
    private Drawable meterDrawable;
    private Shader cabinetShader;
    private int cabinetWindowAndLogoColor;
    private int waveFrontColor;
    private Shader batShader;
    private int waveBackColor;
    private int flowDotColor;
    private Paint flowDotPaint;
    private Paint flowPathPaint;
    private Paint gridLinePaint;
    /**
     * Measures gridFlowPathTop so doFlowRun can turn animator progress into a point on it; it is
     * null until initFlow runs.
     */
    private PathMeasure flowPathMeasure;
    private Path gridLeftLine;
    private Path gridRightLine;
    private Paint batTextPaint;
    private Paint batTextUnitPaint;
    private int batTextNoWaveColor;
    private float batTextBaseLine;
    private RectF batTextBaseRectF;
    private float batTextUnitBaseLine;
    private RectF batTextUnitRectF;
    private Shader pcsShader;
    private int pcsColor;
    private Shader meterShader;
    private int meterColor;
    private Shader gridShader;
    private int gridColor;
    private int gridCicrlSecondColor;
    private Path gridFlowPathTop;
    private Paint defaultKeyTextPaint;
    private Paint valueTextPaintDefault;
    private Paint valueTextPaintLess;
    private int batTextWaveColor;
    private Point gridLeftTopDot;
    private Point gridLeftBottomDot;
    private Point gridRightTopDot;
    private Point gridRightBottomDot;
    private float gridCircleRadius;
    private Paint gridCirclePaint;
    private Paint gridLightningPaint;
    private Paint textBgPaint;
    private float pcsValueBaseLine;
    private RectF pcsValueRectF;
    private float meterValueBaseLine;
    private RectF meterValueRectF;
    private int textBgColor;
    private int offlineColor;
    /**
     * Row 0 is the dot on gridFlowPathTop and row 1 is its mirror across the meter's centre line;
     * an x of -30 puts a dot off screen.
     */
    private float[][] mPos = new float[3][2];
    private float[] mTan = new float[2];
    /**
     * Alpha for the inverter, meter and lightning icons; it pulses between 155 and 255 while dots
     * flow and is 255 otherwise.
     */
    private int curAnimatorAlpha = 255;
    private Shader bgShader;
    public Shader flowShader;
    private float flowPathLen;
    /**
     * Last animator value in 0..1; onDraw uses it for the tower dot colour and getFlowCircleRadius
     * uses it for the dot size.
     */
    private float curAnimatorProgress;
    private Path gridFlowPathBottom;
    private static final int LONGPRESSTIME = 500;

    public MyPictureCabinet(Context context) {
        this(context, null);
    }

    public MyPictureCabinet(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPictureCabinet(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Built once by startAnimator and then only started or cancelled, never replaced.
     */
    private ValueAnimator mAnimator;


    private MutableLiveData<CabinetData> dataField;
    /**
     * Static, so every instance shares it: the y coordinate of the battery's liquid surface, eased
     * toward waveLineLast by getWaveLine.
     */
    public static float waveLine;
    /**
     * Target surface y, computed from the battery rectangle and the latest state of charge.
     */
    public static float waveLineLast;
    /**
     * Direction in which doWaveRun changes the amplitudes; it flips at the amplitude limits.
     */
    public boolean isIncrease = false;
    /**
     * getMySize uses these only when the parent passes MeasureSpec.UNSPECIFIED.
     */
    private final int DEFAULT_WIDTH = 400; // 默认宽度
    private final int DEFAULT_HEIGHT = 400; // 默认高度

    public void setTouchOnClick(CabinetClickListener touchOnClick) {
        this.touchOnClick = touchOnClick;
    }

    /**
     * Checks the battery first, then the inverter circle's bounding square, then the meter's; the
     * first hit wins and a point outside all three does nothing. Because the checks use
     * rectangles, the corners just outside each circle still count as hits.
     */
    private void doClick(float x, float y) {
        if (touchOnClick == null) {
            return;
        }
        if (batContainerRectF.contains(x, y)) {
            touchOnClick.clickBat();
        } else if (pcsCircleRectF.contains(x, y)) {
            touchOnClick.clickPcs();
        } else if (meterContainerRectF.contains(x, y)) {
            touchOnClick.clickMeter();
        }
    }

    /**
     * Sets the icon alpha from the progress as 155 + |value - 0.5| * 300, capped at 255: value 0
     * gives 305, capped to 255; 0.25 gives 230; 0.5 gives 155. The icons therefore dim at
     * mid-cycle. A zero flowValue hides both dots and skips this step.
     */
    private void doFlowRun(float value) {
        CabinetData cur = getCurData();
        if (cur.flowValue == 0) {
            mPos[0][0] = -30;
            mPos[1][0] = -30;
            curAnimatorAlpha = 255;
            return;
        }
        curAnimatorProgress = value;
        curAnimatorAlpha = (int) Math.min(255f, 155 + Math.abs(value - 0.5f) * 2 * 150);

        // Null until initFlow has run from the first onMeasure.
        if (flowPathMeasure == null) {
            return;
        }
        float co = curAnimatorProgress;
        // 正向能流时点沿路径反向移动
        if (cur.flowValue > 0) {
            co = 1 - co;
        }
        // getPosTan writes x and y into mPos[0]. When it returns false the mirror dot keeps its
        // old position.
        boolean b = flowPathMeasure.getPosTan(co * flowPathLen, mPos[0], mTan);
        if (b) {
            mPos[1][0] = mPos[0][0];
            // Reflects y across the meter centre as 2*cy - y0. For example, cy 300 and y0 280 give
            // 320. Both straight runs of the path lie at cy, so the two dots overlap there and
            // separate only around the meter circle.
            mPos[1][1] = (meterRectF.centerY() - mPos[0][1]) * 2 + mPos[0][1];
        }
    }

    /**
     * Creates a LiveData holding a default CabinetData when none is bound, so calls made before
     * bindObservable see every flag false and every text "0". A null value also produces a fresh
     * default, but that one is not stored.
     */
    private CabinetData getCurData() {
        if (dataField == null) {
            dataField = new MutableLiveData<>(new CabinetData());
        }
        return dataField.getValue() == null ? new CabinetData() : dataField.getValue();
    }

    /**
     * Each frame moves the front amplitude by 0.04 and the back amplitude by 0.05, so over the
     * same frames the back wave swings through a wider range. The checks come after the step,
     * which lets the front amplitude cross 2 or 7 by at most one step before the direction flips.
     */
    private void doWaveRun() {
        if (isIncrease) {
            waveFrontAmplitude += 0.04;
            waveBackAmplitude += 0.05;
        } else {
            waveFrontAmplitude -= 0.04;
            waveBackAmplitude -= 0.05;
        }
        if (waveFrontAmplitude < 2) {
            isIncrease = true;
        }
        if (waveFrontAmplitude >= 7) {
            isIncrease = false;
        }
        waveOffset1 += 0.03;
        waveOffset2 += 0.04;
    }

    /**
     * The observer is tied to owner, so LiveData delivers values only while owner is active. Each
     * non-null value calls startAnimator, which starts or cancels the animation depending on
     * onOffLine, and sets the target level as bottom - height * soc. For example, bottom 500,
     * height 200 and soc 0.6 give 380. The first value after each onMeasure jumps waveLine
     * straight to that target instead of easing toward it.
     */
    public void bindObservable(LifecycleOwner owner, MutableLiveData<CabinetData> dataField) {
        this.dataField = dataField;
        dataField.observe(owner, new Observer<CabinetData>() {
            @Override
            public void onChanged(CabinetData data) {
                if (data != null) {
                    startAnimator();
                    // The target cannot be computed before the first measure, so an early value
                    // only affects the animator.
                    if (batContainerRectF != null) {
                        waveLineLast = batContainerRectF.bottom - batContainerRectF.height() * data.getBatSoc();
                        if (hasAddignWaveLine.compareAndSet(false, true)) {
                            waveLine = waveLineLast;
                        }
                    }
                }

            }
        });
    }

    /**
     * onMeasure clears this flag; the first data change after it sets it again and snaps the wave
     * level to the target.
     */
    public AtomicBoolean hasAddignWaveLine = new AtomicBoolean(false);

    /**
     * Moves 0.0001 px toward the target on each call. Both wave builders call it once per x
     * column, so each frame moves the level by about 2 * (columns) * 0.0001. With 1000 columns
     * that is about 0.2 px per frame.
     */
    public float getWaveLine() {
        if (waveLine < waveLineLast) {
            waveLine += 0.0001;
        } else if (waveLine > waveLineLast) {
            waveLine -= 0.0001;
        }
        return waveLine;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        // Zeroing the statics makes the next initSizeAndRectF reset them to the battery bottom,
        // which shows an empty battery.
        waveLine = 0;
        waveLineLast = 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //背景
        baseFillPaint.setShader(bgShader);
        canvas.drawRect(0, 0, mWidth, mHeight, baseFillPaint);

        //机柜
        baseStrokePaint.setShader(getCurData().isMeterOn() ? cabinetShader : null);
        baseBlurOuterPaint.setShader(getCurData().isMeterOn() ? cabinetShader : null);
        canvas.drawRoundRect(cabinetRectF, 10, 10, baseStrokePaint);
        canvas.drawRoundRect(cabinetRectF, 10, 10, baseBlurOuterPaint);
        baseFillPaint.setShader(getCurData().isMeterOn() ? cabinetShader : null);
        // A filled base strip under the cabinet, inset 10 px on each side and cabinetBottomHeight
        // tall.
        canvas.drawRect(cabinetRectF.left + 10, cabinetRectF.bottom, cabinetRectF.right - 10, cabinetRectF.bottom + cabinetBottomHeight, baseFillPaint);

        //机柜窗框
        cabinetWindowDrawable.setTint(getCurData().isMeterOn() ? cabinetWindowAndLogoColor : offlineColor);
        cabinetWindowDrawable.draw(canvas);

        //logo
        logoContainerDrawable.setTint(getCurData().isMeterOn() ? cabinetWindowAndLogoColor : offlineColor);
        logoContainerDrawable.draw(canvas);
        canvas.drawBitmap(logoBitmap, null, logoRectF, baseStrokePaint);

        //电池
        baseStrokePaint.setShader(getCurData().isBatOn() ? batShader : null);
        baseBlurOuterPaint.setShader(getCurData().isBatOn() ? batShader : null);
        boldStrokePaint.setShader(getCurData().isBatOn() ? batShader : null);

        canvas.drawPath(batPath, baseBlurOuterPaint);
        canvas.drawPath(batPath, baseStrokePaint);
        canvas.drawPath(batHeadPath, boldStrokePaint);

        // Saves the canvas so that both battery clips are removed by restore before the inverter
        // is drawn.
        canvas.save();
        canvas.clipPath(batPath);
        batTextPaint.setColor(getCurData().isBatOn() ? batTextNoWaveColor : offlineColor);
        batTextUnitPaint.setColor(getCurData().isBatOn() ? batTextNoWaveColor : offlineColor);
        // The number is centre-aligned on the battery. The "%" uses left alignment and starts at
        // the number's right edge, half the measured width from the centre.
        canvas.drawText(getCurData().batSocText + "", batContainerRectF.centerX(), batTextBaseLine, batTextPaint);
        float measureText = batTextPaint.measureText(getCurData().batSocText + "");
        canvas.drawText("%", batContainerRectF.centerX() + measureText / 2, batTextBaseLine, batTextUnitPaint);

        // The back wave is drawn first so the front wave covers it. Each builder call also moves
        // the shared wave level a little.
        Path path = getWaveBackPath();
        Path path1 = getWaveFrontPath();
        wavePaint.setColor(getCurData().isBatOn() ? waveBackColor : offlineColor);
        canvas.drawPath(path, wavePaint);
        wavePaint.setColor(getCurData().isBatOn() ? waveFrontColor : offlineColor);
        canvas.drawPath(path1, wavePaint);
        // Narrows the clip to the front wave's fill. The redrawn text then appears in the wave
        // colour only where the liquid covers it, while the part above keeps the first colour.
        canvas.clipPath(path1);
        batTextPaint.setColor(getCurData().isBatOn() ? batTextWaveColor : offlineColor);
        batTextUnitPaint.setColor(getCurData().isBatOn() ? batTextWaveColor : offlineColor);
        canvas.drawText(getCurData().batSocText + "", batContainerRectF.centerX(), batTextBaseLine, batTextPaint);
        canvas.drawText("%", batContainerRectF.centerX() + measureText / 2, batTextBaseLine, batTextUnitPaint);
        canvas.restore();

        //变流器
        baseStrokePaint.setShader(getCurData().isPcsOn() ? pcsShader : null);
        baseBlurOuterPaint.setShader(getCurData().isPcsOn() ? pcsShader : null);
        // The OUTER blur paint draws only a glow outside the circle; the thin stroke is drawn on
        // top of it.
        canvas.drawCircle(pcsCircleRectF.centerX(), pcsCircleRectF.centerY(), pcsCircleRadius, baseBlurOuterPaint);
        canvas.drawCircle(pcsCircleRectF.centerX(), pcsCircleRectF.centerY(), pcsCircleRadius, baseStrokePaint);
        pcsDrawable.setTint(getCurData().isPcsOn() ? pcsColor : offlineColor);
        // Applies the pulsing alpha from doFlowRun; it stays at 255 when there is no flow or the
        // animator is cancelled.
        pcsDrawable.setAlpha(curAnimatorAlpha);
        pcsDrawable.draw(canvas);

        //电表
        baseStrokePaint.setShader(getCurData().isMeterOn() ? meterShader : null);
        baseBlurOuterPaint.setShader(getCurData().isMeterOn() ? meterShader : null);
        canvas.drawCircle(meterContainerRectF.centerX(), meterContainerRectF.centerY(), meterContainerRectF.width() / 2, baseBlurOuterPaint);
        canvas.drawCircle(meterContainerRectF.centerX(), meterContainerRectF.centerY(), meterContainerRectF.width() / 2, baseStrokePaint);
        meterDrawable.setTint(getCurData().isMeterOn() ? meterColor : offlineColor);
        meterDrawable.setAlpha(curAnimatorAlpha);
        meterDrawable.draw(canvas);

        //网格
        gridPaint.setShader(getCurData().isMeterOn() ? gridShader : null);
        gridBottomPaint.setShader(getCurData().isMeterOn() ? gridShader : null);
        canvas.drawPath(gridPath, gridPaint);
        canvas.drawPath(gridBottomLinePath, gridBottomPaint);
        gridLinePaint.setShader(getCurData().isMeterOn() ? batShader : null);
        canvas.drawPath(gridLeftLine, gridLinePaint);
        canvas.drawPath(gridRightLine, gridLinePaint);

        if (getCurData().isMeterOn()) {
            // During progress 0.1–0.3 and 0.7–0.9 the four tower dots take the second colour, so
            // they blink twice in each 2-second cycle.
            if ((curAnimatorProgress >= 0.1 && curAnimatorProgress <= 0.3) || (curAnimatorProgress >= 0.7 && curAnimatorProgress <= 0.9)) {
                gridCirclePaint.setColor(gridCicrlSecondColor);
            } else {
                gridCirclePaint.setColor(gridColor);
            }
        } else {
            gridCirclePaint.setColor(offlineColor);
        }
        flowPathPaint.setShader(getCurData().isMeterOn() ? flowShader : null);
        canvas.drawPath(gridFlowPathTop, flowPathPaint);
        canvas.drawPath(gridFlowPathBottom, flowPathPaint);

        //两点
        flowDotPaint.setColor(flowDotColor);
        // Both flow dots shrink near the ends of each cycle, following getFlowCircleRadius.
        canvas.drawCircle(mPos[0][0], mPos[0][1], getFlowCircleRadius(), flowDotPaint);
        canvas.drawCircle(mPos[1][0], mPos[1][1], getFlowCircleRadius(), flowDotPaint);
        canvas.drawCircle(gridLeftTopDot.x, gridLeftTopDot.y, gridCircleRadius, gridCirclePaint);
        canvas.drawCircle(gridRightTopDot.x, gridRightTopDot.y, gridCircleRadius, gridCirclePaint);
        canvas.drawCircle(gridLeftBottomDot.x, gridLeftBottomDot.y, gridCircleRadius, gridCirclePaint);
        canvas.drawCircle(gridRightBottomDot.x, gridRightBottomDot.y, gridCircleRadius, gridCirclePaint);

        //闪电
        baseStrokePaint.setShader(getCurData().isMeterOn() ? gridShader : null);
        baseBlurOuterPaint.setShader(getCurData().isMeterOn() ? gridShader : null);
        // The badge is first filled with the background colour so the tower lines under it are
        // hidden, and its ring is stroked afterwards.
        canvas.drawCircle(gridLightningContainerRectF.centerX(), gridLightningContainerRectF.centerY(), gridLightningContainerRectF.height() / 2, gridLightningPaint);
        canvas.drawCircle(gridLightningContainerRectF.centerX(), gridLightningContainerRectF.centerY(), gridLightningContainerRectF.height() / 2, baseStrokePaint);
        gridLightningDrawable.setTint(getCurData().isMeterOn() ? gridColor : offlineColor);
        gridLightningDrawable.setAlpha(curAnimatorAlpha);
        gridLightningDrawable.draw(canvas);

        textBgPaint.setColor(getCurData().isPcsOn() ? textBgColor : offlineColor);
        canvas.drawRoundRect(pcsValueRectF, 10, 10, textBgPaint);
        // The inverter value is centred in the circle on a baseline below the centre; the meter
        // value uses the smaller paint.
        canvas.drawText(getCurData().getPcsData() + "", pcsCircleRectF.centerX(), pcsValueBaseLine, valueTextPaintDefault);

        textBgPaint.setColor(getCurData().isMeterOn() ? textBgColor : offlineColor);
        canvas.drawRoundRect(meterValueRectF, 10, 10, textBgPaint);
        canvas.drawText(getCurData().getMeterData() + "", meterContainerRectF.centerX(), meterValueBaseLine, valueTextPaintLess);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = getMySize(DEFAULT_WIDTH, widthMeasureSpec);
        int heightSize = getMySize(DEFAULT_HEIGHT, heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
        initSizeAndRectF();
        initPaint();
        initPath();
        initFlow();
        startAnimator();
        hasAddignWaveLine.set(false);
    }

    /**
     * The top path runs from the cabinet's right edge at the meter's centre height to the meter's
     * left, over the upper half of the meter circle (start 180°, sweep +180°), and then to the
     * tower's lower-left dot. The meter's centre y equals that dot's y, so both straight runs are
     * horizontal at the same height. The bottom path is only drawn; it sweeps -180° around the
     * lower half.
     */
    private void initFlow() {
        gridFlowPathTop = new Path();
        gridFlowPathTop.moveTo(cabinetRectF.right, meterRectF.centerY());
        gridFlowPathTop.lineTo(meterContainerRectF.left, meterContainerRectF.centerY());
        gridFlowPathTop.arcTo(new RectF(meterContainerRectF.left, meterContainerRectF.top, meterContainerRectF.right, meterContainerRectF.bottom), 180, 180);
        gridFlowPathTop.lineTo(gridLeftBottomDot.x, gridLeftBottomDot.y);

        gridFlowPathBottom = new Path();
        gridFlowPathBottom.moveTo(meterContainerRectF.left, meterContainerRectF.centerY());
        gridFlowPathBottom.arcTo(new RectF(meterContainerRectF.left, meterContainerRectF.top, meterContainerRectF.right, meterContainerRectF.bottom), 180, -180);

        // Only the top path is measured; the second dot is its mirror image and is never placed by
        // measuring the bottom path.
        flowPathMeasure = new PathMeasure(gridFlowPathTop, false);
        flowPathLen = flowPathMeasure.getLength();
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        startAnimator();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    public void unbind(LifecycleOwner owner) {
        dataField.removeObservers(owner);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * AT_MOST and EXACTLY both take the parent's size, so wrap_content fills the space on offer;
     * only UNSPECIFIED falls back to the 400 px default.
     */
    private int getMySize(int defaultSize, int measureSpec) {
        int mySize = defaultSize;

        int mode = MeasureSpec.getMode(measureSpec); //得到模式
        int size = MeasureSpec.getSize(measureSpec); //得到尺寸

        switch (mode) {
            /**
             * mode共有三种情况，取值分别为MeasureSpec.UNSPECIFIED,MeasureSpec.EXACTLY,MeasureSpec.AT_MOST。
             *
             * MeasureSpec.EXACTLY是精确尺寸，
             * 当我们将控件的layout_width或layout_height指定为具体数值时如andorid:layout_width="50dip"，
             * 或者为FILL_PARENT是，都是控件大小已经确定的情况，都是精确尺寸。
             *
             * MeasureSpec.AT_MOST是最大尺寸，
             * 当控件的layout_width或layout_height指定为WRAP_CONTENT时，控件大小一般随着控件的子空间或内容进行变化，
             * 此时控件尺寸只要不超过父控件允许的最大尺寸即可。
             * 因此，此时的mode是AT_MOST，size给出了父控件允许的最大尺寸。
             *
             * MeasureSpec.UNSPECIFIED是未指定尺寸，
             * 这种情况不多，一般都是父控件是AdapterView，
             * 通过measure方法传入的模式。
             */
            case MeasureSpec.UNSPECIFIED:
                mySize = defaultSize;
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                mySize = size;
                break;
        }
        return mySize;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int height = getWidth() / 10;
        int onItemX = (int) (x / height);
        int onItemY = (int) (y / height);
        // Only a single-finger press starts the 500 ms long-press timer and marks the gesture as a
        // possible click.
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getPointerCount() == 1) {
            timer = new Timer();
            TimerTask task = new TimerTask() {
                int row = onItemY;
                int col = onItemX;

                @Override
                public void run() {
                    // Runs on the Timer's thread, which is why isCick is volatile. Once the task
                    // has fired, the following ACTION_UP no longer counts as a click.
                    isCick = false;
                    doLongPress(row, col);
                }
            };
            timerTask = task;
            isCick = true;
            // The one-day period means the task repeats only if the press is held that long;
            // cancelling on up or move stops it.
            timer.schedule(task, LONGPRESSTIME, 24 * 60 * 60 * 1000L);
        }
        if (event.getAction() == MotionEvent.ACTION_UP && event.getPointerCount() == 1) {
            if (isCick) {
                doClick(x, y);
            }
            timerTask.cancel();
            timer.cancel();
        }
        // A cancelled gesture stops the timer without a click, provided a timer has ever been
        // created.
        if (event.getAction() == MotionEvent.ACTION_CANCEL && timer != null) {
            timerTask.cancel();
            timer.cancel();
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (lastX == onItemY && lastY == onItemX) {
                return true;
            } else {
                isCick = false;
                timerTask.cancel();
                timer.cancel();
            }
        }
        lastY = onItemX;
        lastX = onItemY;
        return true;
    }

    /**
     * Each method is called by doClick for a tap inside the matching region.
     */
    public interface CabinetClickListener {
        void clickBat();

        void clickPcs();

        void clickMeter();
    }

    /**
     * Only logs. The task passes the row first, so onItemX receives the row and onItemY the
     * column.
     */
    private void doLongPress(int onItemX, int onItemY) {
        Log.e("CAM", "长按了" + onItemX + "   " + onItemY);

    }

    public Timer timer;
    public TimerTask timerTask;
    public int count;
    /**
     * Written by both the UI thread and the Timer thread.
     */
    public volatile boolean isCick = true;
    public int lastX = 0;
    public int lastY = 0;


    /**
     * The battery outline is a rounded rectangle with corner radius 25. The head is a single
     * horizontal segment over the middle half of the top edge; for width 200 it runs from
     * centerX-50 to centerX+50 and is drawn with the thick blurred stroke.
     */
    private void initPath() {
        batPath = new Path();
        batPath.addRoundRect(batContainerRectF, 25, 25, Path.Direction.CW);
        batHeadPath = new Path();
        batHeadPath.moveTo(batContainerRectF.centerX() - batContainerRectF.width() / 4, batContainerRectF.top);
        batHeadPath.rLineTo(batContainerRectF.width() / 2, 0);
    }


    /**
     * Builds every region from the measured size. For example, at 1000x600: padding 50, cabinet
     * width 900/2.4 = 375, cabinet 50,50 to 425,528 (600-50-22), window the left third (50 to
     * 175), and grid container right edge 930 with left 930 - 375*0.75 = 648.75. Later regions
     * depend on earlier ones, so the order of the steps matters.
     */
    private void initSizeAndRectF() {
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();

        //边距
        padding = 50;
        //机柜
        float width = (mWidth - 2 * padding) / 2.4f;
        cabinetRectF = new RectF(padding, padding, padding + width, mHeight - padding - (cabinetBottomHeight = 22));
        //机柜窗框
        cabinetWindowRectF = new RectF(cabinetRectF.left, cabinetRectF.top, cabinetRectF.left + cabinetRectF.width() / 3, cabinetRectF.bottom);
        logoContainerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_cabinet_logo_container);
        float logoConitainerWidth = logoContainerDrawable.getIntrinsicWidth();
        float logoConitainerHeight = logoContainerDrawable.getIntrinsicHeight();
        // The logo box is 40% of the cabinet height, and its width keeps the drawable's intrinsic
        // aspect ratio.
        float height = cabinetRectF.height() / 10 * 4;
        float width1 = height / logoConitainerHeight * logoConitainerWidth;
        //logo框
        logoContainerRectF = new RectF(cabinetWindowRectF.right, cabinetRectF.top, cabinetWindowRectF.right + width1, cabinetRectF.top + height);
        Rect rect = new Rect();
        logoContainerRectF.round(rect);
        logoContainerDrawable.setBounds(rect);
        //logo
        float logoWidth = width1 - 4;
        logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_cabinet_logo);
        float ratio = logoWidth / logoBitmap.getWidth();//计算缩放比例
        float logoHeight = logoBitmap.getHeight() * ratio;
        logoRectF = new RectF(logoContainerRectF.left + 2, logoContainerRectF.top, logoContainerRectF.left + 2 + logoWidth, logoContainerRectF.top + logoHeight);

        // 变流器
        pcsContainerRectF = new RectF(logoContainerRectF.right + 20, cabinetRectF.top + 30 + 20, cabinetRectF.right - 30, cabinetRectF.centerY() - 25);
        pcsCircleRadius = Math.min(pcsContainerRectF.height(), pcsContainerRectF.width()) / 2;
        pcsCircleRectF = new RectF(pcsContainerRectF.centerX() - pcsCircleRadius, pcsContainerRectF.centerY() - pcsCircleRadius, pcsContainerRectF.centerX() + pcsCircleRadius, pcsContainerRectF.centerY() + pcsCircleRadius);
        pcsDrawableRectF = new RectF(pcsCircleRectF.left + pcsCircleRectF.width() * 0.25f, pcsCircleRectF.top + pcsCircleRectF.width() * 0.25f,
                pcsCircleRectF.right - pcsCircleRectF.width() * 0.25f, pcsCircleRectF.bottom - pcsCircleRectF.width() * 0.25f);
        //电池
        batContainerRectF = new RectF(pcsContainerRectF.left, cabinetRectF.centerY() + 25 / 2f, cabinetRectF.right - 30, cabinetRectF.bottom - 30);
        //网格
        float x = mWidth - padding - 20;
        gridContainerRectF = new RectF(x - width / 4 * 3, padding, x, mHeight - padding);
        // The tower drops the left sixth and the top tenth of the grid container.
        gridTowerRectF = new RectF(gridContainerRectF.left + gridContainerRectF.width() / 6,
                gridContainerRectF.top + gridContainerRectF.height() / 10, gridContainerRectF.right, gridContainerRectF.bottom);

        //闪电
        float v = pcsCircleRectF.width() / 2;
        gridLightningContainerRectF = new RectF(gridContainerRectF.right - v, gridContainerRectF.bottom - v, gridContainerRectF.right, gridContainerRectF.bottom);
        float offset = v / 5;
        gridLightningRectF = new RectF(
                gridLightningContainerRectF.left + offset,
                gridLightningContainerRectF.top + offset,
                gridLightningContainerRectF.right - offset,
                gridLightningContainerRectF.bottom - offset);

        gridCircleRadius = 6;

        // Must run before the meter layout, which is centred vertically on gridLeftBottomDot.
        initGridSizeAndPath();

        //电表
        float width1a = pcsCircleRectF.width() / 2;
        // The meter's diameter equals the inverter radius. It is centred horizontally in the gap
        // between the cabinet and the tower, and its inner icon is inset by an eighth of the
        // diameter.
        float meterContainerLeft = cabinetRectF.right + (gridTowerRectF.left - cabinetRectF.right) / 2 - width1a / 2;
        float meterContainerRight = meterContainerLeft + width1a;
        float meterContainerTop = gridLeftBottomDot.y - width1a / 2;
        float meterContainerBottom = meterContainerTop + width1a;
        meterContainerRectF = new RectF(meterContainerLeft, meterContainerTop, meterContainerRight, meterContainerBottom);
        float o = width1a * 0.125f;
        meterRectF = new RectF(meterContainerLeft + o, meterContainerTop + o, meterContainerRight - o, meterContainerBottom - o);

        //波纹
        waveCycle = batContainerRectF.width() * 1.2f;
        waveFrontAmplitude = 7;
        waveBackAmplitude = 8;

        // A zero here means the level has not been set yet, as at start or after onDestroy, so the
        // wave starts at the battery bottom.
        if (waveLine == 0) {
            waveLine = batContainerRectF.bottom;
        }
        if (waveLineLast == 0) {
            waveLineLast = batContainerRectF.bottom;
        }
    }

    /**
     * Each quarter of the tower height (yJu) sets one rung: the dots sit at top + yJu + 10 and top
     * + 2*yJu + 10 on both tower edges. The loop runs twice, and the second pass negates every
     * horizontal offset to draw the mirror half about the tower's centre x. The dots and side
     * lines are rebuilt on each pass with the same values.
     */
    private void initGridSizeAndPath() {
        gridBottomLinePath = new Path();
        gridBottomLinePath.moveTo(gridTowerRectF.left, gridTowerRectF.bottom);
        gridBottomLinePath.lineTo(gridContainerRectF.right, gridTowerRectF.bottom);

        float yJu = gridTowerRectF.height() / 4;
        float railBaseGap = yJu / 3;
        float sideRailYJu = gridTowerRectF.height() - yJu * 2;
        float xJu = gridTowerRectF.width() / 3f;

        float v = (gridTowerRectF.width() - xJu) / 2;
        gridPath = new Path();
        float halfXju = xJu / 2;
        float ra20 = 20f;
        // 34 px: twice the 20 px corner less 6.
        float ra34 = ra20 * 2 - 6;
        float ra17 = 17f;
        float ra17b = 17f;
        for (int i = 0; i < 2; i++) {
            if (i == 1) {
                halfXju = -halfXju;
                ra34 = -ra34;
                ra17 = -ra17;
                ra17b = -ra17b;
                v = -v;
                ra20 = -ra20;
            }
            gridLeftTopDot = new Point((int) (gridTowerRectF.left), (int) (gridTowerRectF.top + yJu + 10));
            gridLeftBottomDot = new Point((int) (gridTowerRectF.left), (int) (gridTowerRectF.top + yJu * 2 + 10));
            gridRightTopDot = new Point((int) (gridTowerRectF.right), (int) (gridTowerRectF.top + yJu + 10));
            gridRightBottomDot = new Point((int) (gridTowerRectF.right), (int) (gridTowerRectF.top + yJu * 2 + 10));

            gridPath.moveTo(gridTowerRectF.centerX(), gridTowerRectF.top);
            gridPath.rLineTo(halfXju - ra20, 0);
            // Rounds the top corner with a quadratic curve of radius 20, then the leg slopes back
            // down toward the centre.
            gridPath.rQuadTo(ra20, 0, ra20, Math.abs(ra20));
            gridPath.rLineTo(-halfXju * 2, yJu - Math.abs(ra20));
            gridPath.rLineTo(halfXju * 2, yJu);
            gridPath.rLineTo(-halfXju * 2 - ra17, sideRailYJu / 2);
            gridPath.lineTo(gridTowerRectF.centerX() + ra17 + ra17b + halfXju, gridTowerRectF.bottom);
            gridPath.rLineTo(-ra34, -sideRailYJu);
            gridPath.lineTo(gridTowerRectF.centerX() + halfXju, gridTowerRectF.top + Math.abs(ra20));
            gridPath.moveTo(gridTowerRectF.centerX() - halfXju, gridTowerRectF.top + yJu - railBaseGap);
            gridPath.rLineTo(-v, railBaseGap - 8);
            gridPath.rLineTo(0, 18f);
            gridPath.moveTo(gridTowerRectF.centerX() - halfXju, gridTowerRectF.top + yJu * 2 - railBaseGap);
            gridPath.rLineTo(-v, railBaseGap - 8);
            gridPath.rLineTo(0, 18f);

            gridPath.moveTo(gridTowerRectF.centerX() - halfXju - v, gridTowerRectF.top + yJu);
            gridPath.lineTo(gridTowerRectF.centerX(), gridTowerRectF.top + yJu);
            gridPath.moveTo(gridTowerRectF.centerX() - halfXju - v, gridTowerRectF.top + yJu * 2);
            gridPath.lineTo(gridTowerRectF.centerX(), gridTowerRectF.top + yJu * 2);
            // close affects only the last subpath, the lower crossbar.
            gridPath.close();

            gridLeftLine = new Path();
            gridLeftLine.moveTo(gridLeftTopDot.x, gridLeftTopDot.y);
            // The two side lines are quadratic curves from the upper tower dots out to the view's
            // right edge, and they sag below their starting height.
            gridLeftLine.quadTo(gridTowerRectF.centerX(), gridLeftTopDot.y + yJu / 2 - 5, mWidth, gridLeftTopDot.y + yJu / 2);

            gridRightLine = new Path();
            gridRightLine.moveTo(gridRightTopDot.x, gridRightTopDot.y);
            gridRightLine.quadTo(gridTowerRectF.right + 10, gridRightTopDot.y + railBaseGap, mWidth, gridLeftTopDot.y + railBaseGap);
        }
    }

    /**
     * Reads rectangles from initSizeAndRectF and the meter and grid positions, so it must run
     * after that method. Derived paints are made with the Paint copy constructor and inherit
     * anti-aliasing, cap, path effect and offline colour from their source.
     */
    private void initPaint() {
        int fitTextDefaultColor = ContextCompat.getColor(getContext(), R.color.fit_text_light);
        offlineColor = ContextCompat.getColor(getContext(), R.color.grey_color12);
        int fitBgFirst = ContextCompat.getColor(getContext(), R.color.fit_bg_first);
        int cyan1 = ContextCompat.getColor(getContext(), R.color.cyan_1);
        int cyan2 = ContextCompat.getColor(getContext(), R.color.cyan_2);
        int cyan3 = ContextCompat.getColor(getContext(), R.color.cyan_3);
        int cyan4 = ContextCompat.getColor(getContext(), R.color.cyan_4);
        int cyan1Trans65 = ContextCompat.getColor(getContext(), R.color.cyan_1_trans65);
        // The cabinet glow radiates from its bottom-left corner with a radius equal to the cabinet
        // height.
        cabinetShader = new RadialGradient(cabinetRectF.left, cabinetRectF.bottom, cabinetRectF.height(),
                new int[]{cyan1, cyan2, cyan3, cyan4}, null, Shader.TileMode.CLAMP);
        cabinetWindowAndLogoColor = cyan1;
        flowDotColor = cyan3;
        textBgColor = cyan1Trans65;

        int greenTrans = ContextCompat.getColor(getContext(), R.color.green_1_trans);
        int greenTrans2 = ContextCompat.getColor(getContext(), R.color.green_2_trans);
        batShader = new LinearGradient(batContainerRectF.centerX(), batContainerRectF.bottom, batContainerRectF.centerX(), batContainerRectF.top,
                new int[]{greenTrans, greenTrans2}, null, Shader.TileMode.CLAMP);
        waveFrontColor = greenTrans;
        waveBackColor = greenTrans2;
        batTextNoWaveColor = greenTrans;
        batTextWaveColor = fitTextDefaultColor;

        meterShader = new LinearGradient(meterContainerRectF.centerX(), meterContainerRectF.bottom, meterContainerRectF.centerX(), meterContainerRectF.top,
                new int[]{greenTrans, greenTrans2}, null, Shader.TileMode.CLAMP);
        meterColor = greenTrans2;

        int blue4 = ContextCompat.getColor(getContext(), R.color.blue_4);
        int blue5 = ContextCompat.getColor(getContext(), R.color.blue_5);
        pcsShader = new LinearGradient(pcsCircleRectF.centerX(), pcsCircleRectF.bottom, pcsCircleRectF.centerX(), pcsCircleRectF.top,
                new int[]{blue4, blue5}, null, Shader.TileMode.CLAMP);
        pcsColor = blue5;


        gridShader = new LinearGradient(gridContainerRectF.centerX(), gridContainerRectF.bottom, gridContainerRectF.centerX(), gridContainerRectF.top,
                new int[]{blue4, blue5}, null, Shader.TileMode.CLAMP);
        gridColor = blue5;
        gridCicrlSecondColor = ContextCompat.getColor(getContext(), R.color.red_1);

        // The flow gradient runs from the cabinet's right edge at the meter's height to the
        // tower's lower-left dot, along the flow path.
        flowShader = new LinearGradient(cabinetRectF.right, meterContainerRectF.centerY(), gridLeftBottomDot.x, gridLeftBottomDot.y,
                new int[]{cabinetWindowAndLogoColor, meterColor, meterColor, gridColor}, null, Shader.TileMode.CLAMP);

        // The background stays in fit_bg_second out to 40% of the radius, then blends into
        // fit_bg_first at the edge.
        bgShader = new RadialGradient(mWidth / 2f, mHeight / 2f, Math.min(mWidth / 2f, mHeight / 2f),
                new int[]{ContextCompat.getColor(getContext(), R.color.fit_bg_second), ContextCompat.getColor(getContext(), R.color.fit_bg_first)}
                , new float[]{0.4f, 1.0f}, Shader.TileMode.CLAMP);

        baseStrokePaint = new Paint();
        baseStrokePaint.setAntiAlias(true);
        baseStrokePaint.setStrokeWidth(0.8f);
        baseStrokePaint.setColor(offlineColor);
        baseStrokePaint.setStyle(Paint.Style.STROKE);
        //设置笔尖为圆角
        baseStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        baseStrokePaint.setPathEffect(new CornerPathEffect(1));

        boldStrokePaint = new Paint(baseStrokePaint);
        boldStrokePaint.setStrokeWidth(6);
        boldStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        // A SOLID blur draws the shape itself plus a soft glow around it.
        boldStrokePaint.setMaskFilter(new BlurMaskFilter(20f, BlurMaskFilter.Blur.SOLID));

        baseFillPaint = new Paint(baseStrokePaint);
        baseFillPaint.setStyle(Paint.Style.FILL);

        baseBlurOuterPaint = new Paint(baseStrokePaint);
        baseBlurOuterPaint.setStyle(Paint.Style.FILL);
        // An OUTER blur draws only the glow outside the shape, leaving its inside empty.
        baseBlurOuterPaint.setMaskFilter(new BlurMaskFilter(15f, BlurMaskFilter.Blur.OUTER));

        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setStyle(Paint.Style.FILL);

        flowPathPaint = new Paint();
        flowPathPaint.setAntiAlias(true);
        flowPathPaint.setStrokeWidth(2.0f);
        flowPathPaint.setColor(offlineColor);
        flowPathPaint.setStyle(Paint.Style.STROKE);
        flowPathPaint.setMaskFilter(new BlurMaskFilter(15f, BlurMaskFilter.Blur.SOLID));

        gridLinePaint = new Paint(flowPathPaint);

        flowDotPaint = new Paint(baseFillPaint);
        flowDotPaint.setStyle(Paint.Style.FILL);
        flowDotPaint.setMaskFilter(new BlurMaskFilter(20f, BlurMaskFilter.Blur.SOLID));
        flowDotPaint.setShader(flowShader);

        gridPaint = new Paint(baseStrokePaint);
        gridPaint.setStrokeWidth(2.0f);
        gridPaint.setMaskFilter(new BlurMaskFilter(15f, BlurMaskFilter.Blur.SOLID));

        gridCirclePaint = new Paint(flowDotPaint);
        // Clears the shader copied from flowDotPaint so that the solid colours set in onDraw take
        // effect.
        gridCirclePaint.setShader(null);
        gridCirclePaint.setMaskFilter(new BlurMaskFilter(20f, BlurMaskFilter.Blur.SOLID));

        gridBottomPaint = new Paint(baseStrokePaint);
        gridBottomPaint.setStrokeWidth(7f);

        gridLightningPaint = new Paint(baseStrokePaint);
        gridLightningPaint.setColor(fitBgFirst);
        gridLightningPaint.setStyle(Paint.Style.FILL);

        textBgPaint = new Paint(baseFillPaint);
        textBgPaint.setAlpha(150);

        //机柜窗口Drawable
        cabinetWindowDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_cabinet_window);
        // This Rect is reused for the next drawables. setBounds copies the coordinates, so
        // rounding new values into it later does not move drawables bounded earlier.
        Rect rect = new Rect();
        cabinetWindowRectF.round(rect);
        cabinetWindowDrawable.setBounds(rect);
        //pcsDrawable
        pcsDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_cabinet_pcs);
        pcsDrawableRectF.round(rect);
        pcsDrawable.setBounds(rect);
        //电表Drawable
        meterDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_cabinet_meter);
        meterRectF.round(rect);
        meterDrawable.setBounds(rect);
        //网格闪电Drawable
        gridLightningDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_cabinet_grid);
        Rect rect1 = new Rect();
        gridLightningRectF.round(rect1);
        gridLightningDrawable.setBounds(rect1);
        float textSizeBig = 30f;
        float textSizeSmall = 26f;
        //电池Text
        batTextPaint = new Paint();
        batTextPaint.setAntiAlias(true);
        batTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        batTextPaint.setTextSize(65f);
        batTextPaint.setColor(waveFrontColor);
        batTextPaint.setTextAlign(Paint.Align.CENTER);
        //电池 text 单位
        batTextUnitPaint = new Paint(batTextPaint);
        batTextUnitPaint.setTextAlign(Paint.Align.LEFT);
        batTextUnitPaint.setTextSize(textSizeSmall);

        defaultKeyTextPaint = new Paint(batTextPaint);
        defaultKeyTextPaint.setTextSize(textSizeBig);
        defaultKeyTextPaint.setColor(batTextNoWaveColor);
        valueTextPaintDefault = new Paint(batTextPaint);
        valueTextPaintDefault.setTextSize(textSizeBig - 5);
        valueTextPaintDefault.setColor(batTextWaveColor);
        valueTextPaintLess = new Paint(valueTextPaintDefault);
        valueTextPaintLess.setTextSize(textSizeSmall - 10);

        Paint.FontMetrics batTextMetrics = batTextPaint.getFontMetrics();
        // Centres text vertically on the battery as centreY + (bottom - top)/2 - bottom. For
        // example, font metrics top -60 and bottom 15 give a baseline 22.5 px below the centre.
        batTextBaseLine = (batTextMetrics.bottom - batTextMetrics.top) / 2 - batTextMetrics.bottom + batContainerRectF.centerY();
        Paint.FontMetrics batTextUnitMetrics = batTextUnitPaint.getFontMetrics();
        batTextUnitBaseLine = batTextBaseLine - (batTextUnitMetrics.bottom - batTextUnitMetrics.top) / 2 - batTextMetrics.bottom;

        Paint.FontMetrics pcsTextMetrics = valueTextPaintDefault.getFontMetrics();
        Paint.FontMetrics meterTextMetrics = valueTextPaintLess.getFontMetrics();

        // Puts the inverter value's baseline half a text height below the circle centre. Its
        // background spans the text's top and bottom plus 4 px and is inset by an eighth of the
        // circle width.
        pcsValueBaseLine = pcsCircleRectF.centerY() + (pcsTextMetrics.bottom - pcsTextMetrics.top) / 2;
        float ju = pcsCircleRectF.width() / 8;
        float offsetTop = 4;
        pcsValueRectF = new RectF(pcsCircleRectF.left + ju, pcsValueBaseLine + pcsTextMetrics.top - offsetTop,
                pcsCircleRectF.right - ju, pcsValueBaseLine + pcsTextMetrics.bottom + offsetTop);
        // The meter value is centred vertically on the meter icon, with a background inset by a
        // sixteenth of the meter width.
        meterValueBaseLine = (meterTextMetrics.bottom - meterTextMetrics.top) / 2 - meterTextMetrics.bottom + meterRectF.centerY();
        float ju1 = meterContainerRectF.width() / 16;
        meterValueRectF = new RectF(meterContainerRectF.left + ju1, meterValueBaseLine + meterTextMetrics.top - offsetTop,
                meterContainerRectF.right - ju1, meterValueBaseLine + meterTextMetrics.bottom + offsetTop);

    }

    /**
     * Called from onMeasure, onStart and each data change. The first call builds a 2-second,
     * endlessly repeating animator whose ease in/out makes the dots slow near the path ends. Later
     * calls only start it (when the current data is online and it is not already running) or
     * cancel it (when offline).
     */
    public void startAnimator() {
        if (mAnimator == null) {
            mAnimator = ValueAnimator.ofFloat(0, 1.0f);
            mAnimator.setDuration(2000);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            mAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animation) {

                }

                @Override
                public void onAnimationEnd(@NonNull Animator animation) {

                }

                @Override
                public void onAnimationCancel(@NonNull Animator animation) {
                    // Cancelling moves both dots off screen and restores full icon alpha, then
                    // redraws so the scene shows that state at once.
                    mPos[0][0] = -30;
                    mPos[1][0] = -30;
                    curAnimatorAlpha = 255;
                    postInvalidate();
                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animation) {

                }
            });

            // Each frame advances the wave, places the dots for the new progress and requests a
            // redraw.
            mAnimator.addUpdateListener(animation -> {
                doWaveRun();
                doFlowRun((float) animation.getAnimatedValue());
                postInvalidate();
            });
        }
        if (getCurData().onOffLine) {
            if (!mAnimator.isRunning()) {
                mAnimator.start();
            }
        } else {
            mAnimator.cancel();
        }
    }

    /**
     * The radius is 8 in the middle of the cycle and ramps linearly near the ends, using p = 0.1
     * against thresholds of 0.06 and 0.94. For example, progress 0.03 gives 2.4, 0.06 gives 4.8
     * and 0.07 gives 8, and the same happens in reverse near 1.
     */
    public float getFlowCircleRadius() {
        float max = 8;
        float p = 0.1f;
        if (curAnimatorProgress <= 0.06) {
            return max * (curAnimatorProgress / p);
        }
        if (curAnimatorProgress > 0.94) {
            return max * ((1f - curAnimatorProgress) / p);
        }
        return max;
    }

    /**
     * Builds a filled shape with one vertex per integer x from 0 to waveRight, at y = amplitude *
     * sin(2π x / waveCycle + offset) + surface level. The shape then drops to the view bottom and
     * closes. For example, amplitude 7, waveCycle 240 and offset 0 give, at x = 60, a point 7 px
     * below the surface. onDraw clips it to the battery.
     */
    private Path getWaveFrontPath() {
        Path path1 = new Path();
        float v1 = batContainerRectF.centerY();
        path1.moveTo(padding, v1);
        float waveRight = Math.max(mHeight, batContainerRectF.right);
        for (int x = 0; x <= waveRight; x++) {
            float y = (float) (waveFrontAmplitude * Math.sin((Math.PI * 2 / waveCycle) * x + waveOffset1) + getWaveLine());
            path1.lineTo(x, y);
        }
        path1.lineTo(waveRight, mHeight);
        path1.lineTo(0, mHeight);
        path1.close();
        return path1;
    }

    /**
     * Uses cosine instead of sine, so it runs a quarter cycle out of phase with the front wave. It
     * also has its own amplitude and phase and sits 4 px higher.
     */
    private Path getWaveBackPath() {
        Path path1 = new Path();
        float v1 = mHeight / 2;
        path1.moveTo(0, v1);
        int off = 4;
        float waveRight = Math.max(mHeight, batContainerRectF.right);
        for (int x = 0; x <= waveRight; x++) {
            float y = (float) (waveBackAmplitude * Math.cos((Math.PI * 2 / waveCycle) * x + waveOffset2) + getWaveLine() - off);
            path1.lineTo(x, y);
        }
        path1.lineTo(waveRight, mHeight);
        path1.lineTo(0, mHeight);
        path1.close();
        return path1;
    }

    /**
     * The full constructor forces the three part flags false when offline. It divides batSoc by
     * 100 so the field holds a fraction, while batSocText is formatted by DecimalUtils from the
     * original percentage.
     */
    public static class CabinetData {
        /**
         * Decides in startAnimator whether the animation runs.
         */
        public boolean onOffLine;
        public boolean pcsOn;
        public boolean batOn;
        public boolean meterOn;
        public String pcsData = "0";
        public float batSoc;
        public String batSocText = "0";
        public String meterData = "0";
        /**
         * The sign sets the direction the dots travel, and zero hides them.
         */
        public float flowValue;

        public CabinetData() {
        }

        public CabinetData(boolean onOffLine, boolean pcsOn, boolean batOn, boolean meterOn,
                           String pcsData, float batSoc, String meterData, float flowValue) {
            this.onOffLine = onOffLine;
            if (onOffLine) {
                this.pcsOn = pcsOn;
                this.batOn = batOn;
                this.meterOn = meterOn;
            } else {
                this.pcsOn = false;
                this.batOn = false;
                this.meterOn = false;
            }
            this.pcsData = pcsData;
            this.batSoc = batSoc / 100f;
            this.meterData = meterData;
            this.flowValue = flowValue;
            batSocText = DecimalUtils.getStringNoFractionZero(batSoc);
        }

        public boolean isOnOffLine() {
            return onOffLine;
        }

        /**
         * Unlike the full constructor, this setter leaves the three part flags as they are.
         */
        public void setOnOffLine(boolean onOffLine) {
            this.onOffLine = onOffLine;
        }

        public boolean isPcsOn() {
            return pcsOn;
        }

        public void setPcsOn(boolean pcsOn) {
            this.pcsOn = pcsOn;
        }

        public boolean isBatOn() {
            return batOn;
        }

        public void setBatOn(boolean batOn) {
            this.batOn = batOn;
        }

        public boolean isMeterOn() {
            return meterOn;
        }

        public void setMeterOn(boolean meterOn) {
            this.meterOn = meterOn;
        }

        public String getPcsData() {
            return pcsData;
        }

        public void setPcsData(String pcsData) {
            this.pcsData = pcsData;
        }

        public float getBatSoc() {
            return batSoc;
        }

        /**
         * Stores the value unchanged. bindObservable treats it as a fraction from 0 to 1, so
         * percentages must be divided by 100 first.
         */
        public void setBatSoc(float batSoc) {
            this.batSoc = batSoc;
        }


        public String getMeterData() {
            return meterData;
        }

        public void setMeterData(String meterData) {
            this.meterData = meterData;
        }
    }

}
