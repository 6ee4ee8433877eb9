/*
 * Draws an animated battery gauge: a rounded outline with a cap, the charge as percentage text,
 * and two filled waves whose level follows the ratio in bound LiveData. Each reading sets a target
 * level and starts or cancels the animator. The animator's updates change the wave phase and
 * amplitude, then request a redraw. onMeasure must run before onDraw because it builds the
 * rectangle, paints and paths that drawing reads. The static waveLine and waveLineLast are shared
 * by every instance. A tap inside the battery calls the listener, while a held touch runs a timer
 * task.
 */
package com.lordetix.sehi.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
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

import com.lordetix.inverter.R;

import app.helper.DecimalUtils;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Registered as a lifecycle observer, it starts the wave on onStart and cancels it on onStop,
 * matching its attach and detach handling.
 */
public class MyPictureBigua extends View implements DefaultLifecycleObserver {

    public MyPictureBigua(Context context) {
        this(context,null);
    }

    public MyPictureBigua(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPictureBigua(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        startAnimator();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        if(mAnimator != null) mAnimator.cancel();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        // Zeroing the shared levels makes the next initSizeAndRectF treat them as unset and
        // restart them at the battery's bottom edge, an empty battery.
        waveLine = 0;
        waveLineLast = 0;
    }

    public interface BatClickListener {
        void clickBat();
    }

    private static final int LONGPRESSTIME = 500;//长按判断时间
    private static final int MOHUFANWEI = 10;
    private final int DEFAULT_WIDTH = 400;
    private final int DEFAULT_HEIGHT = 400;
    /**
     * The offsets are wave phases that grow on each animation tick. The amplitudes are wave
     * heights in pixels, and waveCycle is the wavelength in pixels.
     */
    private float waveOffset1,waveOffset2, waveFrontAmplitude,waveBackAmplitude ,waveCycle;//波形其他参数
    private int textBgColor,offlineColor,waveFrontColor,waveBackColor,batTextNoWaveColor,batTextWaveColor;//波形颜色
    private Paint baseStrokePaint,baseFillPaint,baseBlurOuterPaint,boldStrokePaint;
    private Paint valueTextPaintDefault,defaultKeyTextPaint;
    private Paint wavePaint,textBgPaint, batTextPaint,batTextUnitPaint;//各种pain
    private float padding,batTextBaseLine,batTextUnitBaseLine;//内边距，底部文字、指示灯底部文字基线，某个视图单独使用的变量
    private RectF batRectF;//电池div
    private Path batPath,batHeadPath;//各种Path
    private int mWidth,mHeight;//视图真实宽高
    private Shader batShader,bgShader;
    private ValueAnimator mAnimator;
    /**
     * Set by bindObservable, or by getCurData with a default offline reading when nothing is bound
     * yet.
     */
    private MutableLiveData<BatteryData> dataField;
    public TimerTask timerTask; //长按判断
    public Timer timer; //长按判断
    public boolean isIncrease = false;
    /**
     * Records whether waveLine has already been snapped to a reading since the last measure. Later
     * readings only move the target.
     */
    public AtomicBoolean hasAddignWaveLine = new AtomicBoolean(false);
    public volatile boolean isCick = true; //是否是点击事件
    public int lastX = 0, lastY = 0; //记录点击的坐标
    public BatClickListener touchOnClick;//点击事件
    /**
     * waveLine is the drawn water level in pixels from the top, and waveLineLast is the level it
     * moves toward. Both are static, so several gauges share one level.
     */
    public static float waveLine;
    public static float waveLineLast;
    public Shader flowShader;

    public void setTouchOnClick(BatClickListener touchOnClick) {
        this.touchOnClick = touchOnClick;
    }

    /**
     * Coordinates are in view pixels, so only touches inside the battery outline count, not the
     * padding around it.
     */
    private void doClick(float x, float y) {
        if(touchOnClick == null) return;
        if(batRectF.contains(x,y))
            touchOnClick.clickBat();
    }

    private void doLongPress(int x, int y) {
        Log.e("CAM","长按了"+x+"   "+y);
    }

    /**
     * The front amplitude falls by 0.04 per tick from 7 until it drops below 2, then rises until
     * it reaches 7. The back wave moves 0.05 per tick in the same direction, so the two heights
     * drift apart over time.
     */
    private void doWaveRun() {
        if(isIncrease){
            waveFrontAmplitude+=0.04;
            waveBackAmplitude+=0.05;
        }else{
            waveFrontAmplitude-=0.04;
            waveBackAmplitude-=0.05;
        }
        if(waveFrontAmplitude<2){
            isIncrease = true;
        }
        if(waveFrontAmplitude>=7){
            isIncrease = false;
        }
        // The two phases advance at different rates, so the waves slide relative to each other.
        // Unbounded growth only shifts the periodic sin and cos.
        waveOffset1+=0.03;
        waveOffset2+=0.04;
    }

    /**
     * Never returns null. Without a bound value, a fresh BatteryData is offline with ratio 0 and
     * text "0".
     */
    private BatteryData getCurData(){
        if(dataField == null){
            dataField = new MutableLiveData<>(new BatteryData());
        }
        return dataField.getValue() == null ? new BatteryData() :  dataField.getValue();
    }

    /**
     * With a default of 400: UNSPECIFIED gives 400, while AT_MOST 600 or EXACTLY 600 gives 600.
     */
    private int getMySize(int defaultSize, int measureSpec) {
        int mySize = defaultSize;

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        switch (mode) {
            case MeasureSpec.UNSPECIFIED://如果没有指定大小，就设置为默认大小
                mySize = defaultSize;
                break;
            case MeasureSpec.AT_MOST://如果测量模式是最大取值为size
                //我们将大小取最大值,你也可以取其他值
                mySize = size;
                break;
            case MeasureSpec.EXACTLY://如果是固定的大小，那就不要去改变它
                mySize = size;
                break;
        }
        return mySize;
    }

    private Path getWaveBackPath() {
        Path path = new Path();
        path.moveTo(0,mHeight/2);
        for(int i = 0; i <= mWidth; i++){
            // getWaveLine is called once per x, so each path advances the level by up to 0.0001
            // per pixel column. For a 400-pixel width, about 401 steps per path gives roughly 0.08
            // pixels per frame for both paths. The back wave sits 4 pixels higher than the front.
            path.lineTo(i, (float) (waveBackAmplitude * Math.cos((Math.PI * 2 / waveCycle * i) + waveOffset2) + getWaveLine() - 4));
        }
        path.lineTo(mWidth,mHeight);
        path.lineTo(0,mHeight);
        path.close();
        return path;
    }

    private Path getWaveFrontPath() {
        Path path = new Path();
        // Points run from x=0 to mWidth across the whole view. onDraw's clip to batPath keeps only
        // the part inside the battery.
        float yVal = batRectF.centerY();
        path.moveTo(padding,yVal);
        for(int i = 0; i <= mWidth; i++) {
            path.lineTo(i, (float) (waveFrontAmplitude * Math.sin((Math.PI * 2 / waveCycle * i) + waveOffset1) + getWaveLine()));
        }
        path.lineTo(mWidth,mHeight);
        path.lineTo(0,mHeight);
        path.close();
        return path;
    }

    private void initPaint() {
        int fitTextColor = ContextCompat.getColor(getContext(), R.color.fit_text_light);//浅色文本
        offlineColor = ContextCompat.getColor(getContext(), R.color.grey_color12);//离线灰色
        ContextCompat.getColor(getContext(), R.color.fit_bg_first);//菜单，第一背景色
        ContextCompat.getColor(getContext(), R.color.cyan_1);
        ContextCompat.getColor(getContext(), R.color.cyan_2);
        ContextCompat.getColor(getContext(), R.color.cyan_3);
        ContextCompat.getColor(getContext(), R.color.cyan_4);
        int blue_trans = ContextCompat.getColor(getContext(), R.color.cyan_1_trans65);//底部文字蓝色背景

        // Centred on the view, with a radius of half the smaller side. The inner 40% uses the
        // second background colour, blending to the first at the edge.
        bgShader = new RadialGradient(mWidth/2f,mHeight/2f,Math.min(mWidth/2f,mHeight/2f),
                new int[]{ContextCompat.getColor(getContext(), R.color.fit_bg_second),ContextCompat.getColor(getContext(), R.color.fit_bg_first)}, new float[]{0.4f,1}, Shader.TileMode.CLAMP);

        textBgColor = blue_trans;

        int waveColor1 = ContextCompat.getColor(getContext(), R.color.green_1_trans);
        int waveColor2 = ContextCompat.getColor(getContext(), R.color.green_2_trans);
        // Runs vertically from the battery's bottom to its top, so outlines drawn with it shade
        // from the first green to the second.
        batShader = new LinearGradient(batRectF.centerX(),batRectF.bottom,batRectF.centerX(),batRectF.top
                ,new int[]{waveColor1, waveColor2},null, Shader.TileMode.CLAMP);
        waveFrontColor = waveColor1;
        waveBackColor = waveColor2;

        batTextNoWaveColor = waveColor1;
        batTextWaveColor = fitTextColor;

        baseStrokePaint = new Paint();//计算机线
        baseStrokePaint.setAntiAlias(true);
        baseStrokePaint.setStrokeWidth(0.8f);
        baseStrokePaint.setColor(offlineColor);
        baseStrokePaint.setStyle(Paint.Style.STROKE);
        baseStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        baseStrokePaint.setPathEffect(new CornerPathEffect(1));

        // These paints copy baseStrokePaint, so they inherit its anti-aliasing, grey colour and
        // corner effect before their own changes.
        boldStrokePaint = new Paint(baseStrokePaint); //爆炸光效
        boldStrokePaint.setStrokeWidth(6);
        boldStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        boldStrokePaint.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.SOLID));

        baseFillPaint = new Paint(baseStrokePaint); //模糊填充
        baseFillPaint.setStyle(Paint.Style.FILL);

        baseBlurOuterPaint = new Paint(baseStrokePaint); //模糊填充
        baseBlurOuterPaint.setStyle(Paint.Style.FILL);
        baseBlurOuterPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.OUTER));

        wavePaint = new Paint();//波形
        wavePaint.setAntiAlias(true);
        wavePaint.setStyle(Paint.Style.FILL);

        textBgPaint = new Paint(baseFillPaint);//底部指示灯背景
        textBgPaint.setAlpha(150);

        batTextPaint = new Paint();//文本系列三个Paint
        batTextPaint.setAntiAlias(true);
        batTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        batTextPaint.setTextSize(65f);
        batTextPaint.setColor(waveFrontColor);
        batTextPaint.setTextAlign(Paint.Align.CENTER);

        batTextUnitPaint = new Paint(batTextPaint);
        batTextUnitPaint.setTextAlign(Paint.Align.LEFT);
        batTextUnitPaint.setTextSize(26f);

        defaultKeyTextPaint = new Paint(batTextPaint);
        defaultKeyTextPaint.setTextSize(30f);
        defaultKeyTextPaint.setColor(batTextNoWaveColor);

        valueTextPaintDefault = new Paint(batTextPaint);
        valueTextPaintDefault.setTextSize(25f);
        valueTextPaintDefault.setColor(batTextWaveColor);

        Paint.FontMetrics fontMetrics1 = batTextPaint.getFontMetrics();
        // With top negative and bottom positive, this offset puts the glyphs' vertical middle on
        // batRectF.centerY().
        float baselineY1 = ((fontMetrics1.bottom-fontMetrics1.top)/2 - fontMetrics1.bottom);//上下居中公式
        batTextBaseLine = baselineY1+batRectF.centerY();

        Paint.FontMetrics fontMetrics2 = batTextUnitPaint.getFontMetrics();
        batTextUnitBaseLine = batTextBaseLine - (fontMetrics2.bottom-fontMetrics2.top)/2 - fontMetrics1.bottom;//对齐百分号与顶排齐平

    }

    private void initPath() { //这些Path直接在draw那边用，直接在这一次性处理完
        batPath = new Path();
        // The corner radius is fixed at 25 px, whatever the battery size.
        batPath.addRoundRect(batRectF,25,25, Path.Direction.CW);

        batHeadPath = new Path();
        // The cap is a horizontal segment half the battery width, centred on its top edge.
        // boldStrokePaint's thick rounded blurred stroke gives it height.
        batHeadPath.moveTo(batRectF.centerX() - batRectF.width()/4,batRectF.top);
        batHeadPath.rLineTo(batRectF.width()/2,0);
    }

    /**
     * For a 400×400 view: padding 50, height 300, width 210, left = 200 − 105 = 95, so the
     * rectangle is (95, 50, 305, 350) and waveCycle is 252.
     */
    private void initSizeAndRectF() {
        mWidth = getMeasuredWidth(); //获取真实宽度
        mHeight = getMeasuredHeight();

        //电池容器长宽
        padding = 50;
        float batHeight = mHeight - 2*padding;
        float batWidth = batHeight * 0.7f;
        float left = mWidth/2 - batWidth/2f;
        batRectF = new RectF(left,padding,left+batWidth, padding + batHeight);
        waveCycle = batRectF.width()*1.2f;
        waveFrontAmplitude = 7f;
        waveBackAmplitude = 8f;
        // Zero marks an unset level, so a first measure starts the water at the bottom edge
        // (empty) instead of at the top of the view.
        if(waveLine==0) waveLine = batRectF.bottom;
        if(waveLineLast==0) waveLineLast = batRectF.bottom;
    }

    /**
     * dataField must already be set by bindObservable or getCurData.
     */
    public void unbind(LifecycleOwner lifecycleOwner) {
        dataField.removeObservers(lifecycleOwner);
    }

    /**
     * Each non-null reading restarts or cancels the animator using its online flag. The target
     * level is the bottom minus the ratio's share of the height; for the 300-px battery above,
     * ratio 0.5 gives 350 − 150 = 200.
     */
    public void bindObservable(LifecycleOwner lifecycleOwner, MutableLiveData<BatteryData> data) {
        dataField = data;
        dataField.observe(lifecycleOwner, batteryData -> {
            if(batteryData == null) return;
            startAnimator();
            if (batRectF != null) {
                waveLineLast = batRectF.bottom - batRectF.height() * batteryData.ratio;
                // Only the first reading after a measure snaps the level straight to the target.
                // Later readings leave waveLine to ease over through getWaveLine. onMeasure clears
                // this flag, or snaps to the current reading itself when one is already bound.
                if (hasAddignWaveLine.compareAndSet(false, true))
                    waveLine = waveLineLast;
            }
        });
    }

    /**
     * Moves the shared level 0.0001 px toward the target on each call and returns it, so the water
     * eases to a new reading instead of jumping.
     */
    public float getWaveLine() {
        if (waveLine < waveLineLast) {
            waveLine += 0.0001;
        } else if (waveLine > waveLineLast) {
            waveLine -= 0.0001;
        }
        return waveLine;
    }

    /**
     * Layers are drawn in order: background, glow, outline and cap, then inside the battery clip
     * the text, back wave and front wave. Finally the text is drawn again, clipped to the front
     * wave.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        baseFillPaint.setShader(bgShader);
        canvas.drawRect(0,0,mWidth,mHeight,baseFillPaint);

        // Online readings use the green gradient. Offline readings drop the shader, so the paint's
        // grey colour shows.
        baseStrokePaint.setShader(getCurData().onOffLine?batShader:null);
        baseBlurOuterPaint.setShader(getCurData().onOffLine?batShader:null);
        boldStrokePaint.setShader(getCurData().onOffLine?batShader:null);

        canvas.drawPath(batPath,baseBlurOuterPaint);
        canvas.drawPath(batPath,baseStrokePaint);
        canvas.drawPath(batHeadPath,boldStrokePaint);

        // Saved so the two clips below can be undone together by restore, leaving later drawing
        // unclipped.
        canvas.save();
        canvas.clipPath(batPath);
        batTextPaint.setColor(getCurData().onOffLine?batTextNoWaveColor:offlineColor);
        batTextUnitPaint.setColor(getCurData().onOffLine?batTextNoWaveColor:offlineColor);
        canvas.drawText(getCurData().displayText + "",batRectF.centerX(), batTextBaseLine,batTextPaint);
        float textWidth = batTextPaint.measureText(getCurData().displayText + "");
        canvas.drawText("%",batRectF.centerX()+textWidth/2, batTextBaseLine,batTextUnitPaint);

        // Both paths are rebuilt on every frame because the phase, amplitude and level change on
        // each tick.
        Path waveBackPath = getWaveBackPath();
        Path waveFrontPath = getWaveFrontPath();
        wavePaint.setColor(getCurData().onOffLine?waveBackColor:offlineColor);
        canvas.drawPath(waveBackPath,wavePaint);
        wavePaint.setColor(getCurData().onOffLine?waveFrontColor:offlineColor);
        canvas.drawPath(waveFrontPath,wavePaint);

        // Drawing the text again inside the front wave's area gives the covered part of the digits
        // a contrasting colour. The part above the water keeps the colour from the first pass.
        canvas.clipPath(waveFrontPath);
        batTextPaint.setColor(getCurData().onOffLine?batTextWaveColor:offlineColor);
        batTextUnitPaint.setColor(getCurData().onOffLine?batTextWaveColor:offlineColor);
        canvas.drawText(getCurData().displayText + "",batRectF.centerX(), batTextBaseLine,batTextPaint);
        canvas.drawText("%",batRectF.centerX()+textWidth/2, batTextBaseLine,batTextUnitPaint);

        canvas.restore();

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimator();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(mAnimator != null) mAnimator.cancel();
    }

    /**
     * Paints, shaders and paths are rebuilt on every measure because they depend on the measured
     * size.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = getMySize(DEFAULT_WIDTH, widthMeasureSpec);
        int heightSize = getMySize(DEFAULT_HEIGHT, heightMeasureSpec);

        setMeasuredDimension(widthSize, heightSize);
        initSizeAndRectF();
        initPaint();
        initPath();

        startAnimator();
        // An already bound value snaps the level straight to its reading here. Otherwise the flag
        // stays cleared, so the first reading that arrives will snap it.
        hasAddignWaveLine.set(false);
        BatteryData cur = dataField == null ? null : dataField.getValue();
        if (cur != null) {
            waveLineLast = batRectF.bottom - batRectF.height() * cur.ratio;
            hasAddignWaveLine.set(true);
            waveLine = waveLineLast;
        }

    }

    /**
     * The animator is created only once and only repeats its updates; the 0-to-1 value itself is
     * never read. It runs only while the current reading is online, so without data it stays
     * cancelled.
     */
    public void startAnimator() {
        if(mAnimator == null) {
            mAnimator = ValueAnimator.ofFloat(0, 1);
            mAnimator.setDuration(2000);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            mAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {}

                @Override
                public void onAnimationCancel(Animator animation) {
                    // A cancel triggers one more redraw so the gauge repaints in offline grey
                    // after the wave stops.
                    postInvalidate();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {}

            });
            mAnimator.addUpdateListener(animation -> {
                this.doWaveRun();
                this.postInvalidate();
            });
        }
        if(getCurData().onOffLine) {
            if(!mAnimator.isRunning()) mAnimator.start();
        } else mAnimator.cancel();
    }


    /**
     * ratio is a fraction from 0 to 1 used for the level, and displayText is the number drawn
     * before the percent sign.
     */
    public static class BatteryData {
        public boolean onOffLine; //在离线
        public float ratio; //电量比
        public String displayText = "0";

        public BatteryData() {
        }

        /**
         * rate is a percentage: 45 gives ratio 0.45, and displayText is built from 45 by
         * DecimalUtils.
         */
        public BatteryData(boolean isOnOffLine, float rate) {
            onOffLine = isOnOffLine;
            ratio = rate/100f;
            displayText = DecimalUtils.getStringNoFractionZero(rate);
        }

        public boolean isOnOffLine() {
            return onOffLine;
        }

        public void setOnOffLine(boolean onOffLine) {
            this.onOffLine = onOffLine;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        // The view is split into a grid of cells one tenth of the width wide, with i from y and j
        // from x. For width 400, a move that stays inside the same 40-px cell still counts as a
        // click.
        int i = (int) (y / (getWidth() / 10));
        int j = (int) (x / (getWidth() / 10));

        // A single-finger press starts a timer. If it fires after LONGPRESSTIME ms, the touch is
        // marked as not a click and doLongPress runs on the timer thread.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if(ev.getPointerCount() == 1) {
                timer = new Timer();
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        isCick = false;
                        doLongPress(i,j);
                    }
                };
                isCick = true;
                timer.schedule(timerTask,LONGPRESSTIME,86400000);
            }
        }
        // On release, a touch still marked as a click goes to doClick, and the long-press timer is
        // stopped.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (ev.getPointerCount() == 1) {
                if(isCick)
                doClick(x,y);
                    timerTask.cancel();
                    timer.cancel();
            }
        }
        if (ev.getAction() == MotionEvent.ACTION_CANCEL && timer != null) {
            timerTask.cancel();
            timer.cancel();
        }
        // The cell is compared with the one stored on the previous event. Leaving it turns the
        // touch into a drag, so no click or long press follows.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if(lastX == i && lastY == j){
                //只移动了一点点
            }else{
                //移动太大
                isCick = false;
                timerTask.cancel();
                timer.cancel();
            }
        }
        lastY = j;
        lastX = i;
        return true;
    }

}
