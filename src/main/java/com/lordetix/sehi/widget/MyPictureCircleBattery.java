/*
 * Draws a square gauge clipped to a circle. It shows a percentage label and a rounded button
 * outline, then two filled sine waves from the bottom, then the label and button again in a light
 * colour inside the front wave, so the submerged part changes colour. onMeasure rebuilds sizes,
 * paints and paths from the measured side, and onDraw rebuilds both wave paths each frame from the
 * shared wave fields. As a LifecycleObserver, ON_START launches a 10 ms timer that shifts
 * amplitude, phase and wave level and posts redraws, and ON_STOP cancels it. Touches are tracked
 * on a 10×10 grid to tell a tap on the button (toast) from a 500 ms long press (log).
 */
package com.lordetix.sehi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.lordetix.inverter.R;

import java.util.Timer;
import java.util.TimerTask;

public class MyPictureCircleBattery extends View implements LifecycleObserver {
    /**
     * lastX holds the previous touch row (cellY) and lastY the previous column (cellX);
     * ACTION_MOVE compares against them.
     */
    public int lastY;
    public int lastX;
    /**
     * Recreated on every single-finger ACTION_DOWN; UP, CANCEL and a cell-changing MOVE cancel
     * them.
     */
    public  Timer timer ;
    public  TimerTask timerTask;
    private static final int MOHUFANWEI = 10;
    /**
     * Volatile because the long-press timer thread clears it while the UI thread reads it on
     * ACTION_UP; true from DOWN until the long press fires, the finger changes cell, or the
     * gesture is cancelled.
     */
    public volatile boolean isCick ;



    private Path circlePath;
    public Path btnPath;
    private RectF btnRectF;
    private float btnTextBaseLine;


    private Paint circlePaint;
    private Paint wavePaint1;
    private Paint wavePaint2;
    public Paint btnPaint ;
    private Paint textPaint1;
    private Paint textPaint2;
    private Paint btnBgPaint1;
    private Paint btnBgPaint2;
    private Paint btnTextPaint1;
    private Paint btnTextPaint2;

    private Timer runTimer;
    private TimerTask runTimerTask;

    private float baseLine1;
    private int mWidth;
    private int mHeight;
    private final int DEFAULT_WIDTH = 400;
    private final int DEFAULT_HEIGHT = 400;

    /**
     * Y coordinate of the wave's rest line, measured from the top; the filled area lies below it,
     * so a smaller value shows more fill.
     */
    private float waveLine1;

    private float waveOffset1;
    private float waveOffset2;

    /**
     * Amplitudes are in pixels, and waveCycle is the wavelength in pixels.
     */
    private float waveAmplitude1;
    private float waveAmplitude2;
    private float waveCycle;

    private boolean mIsCharging = true;


    private static final int LONGPRESSTIME = 500;

    public boolean isIncrease = false;
    /**
     * Direction of the level sweep in the run timer: true moves waveLine1 down (larger y), false
     * moves it up.
     */
    public boolean in;

    private String socText = "50%";
    private String btnText = "hello world";

    public MyPictureCircleBattery(Context context) {
        this(context, null);
    }

    public MyPictureCircleBattery(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPictureCircleBattery(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();

        int width = getWidth(); // 控件的宽度
        // Cells are a tenth of the width, e.g. width 400 gives 40 px cells, so a touch at (85,
        // 130) lands in cellX 2, cellY 3.
        int every = width / 10;
        final int cellY = (int) (y / every);
        final int cellX = (int) (x / every);
        if(event.getAction() == MotionEvent.ACTION_DOWN && event.getPointerCount() == 1){
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    isCick = false;
                    doLongPress(cellY, cellX);
                }
            };
            isCick = true;
            // The task first runs 500 ms after the press; the repeat period is 86 400 000 ms (one
            // day).
            timer.schedule(timerTask, LONGPRESSTIME, 86400000);


        }
        if(event.getAction() == MotionEvent.ACTION_UP && event.getPointerCount() == 1){
            // A click counts only if the long press has not fired and the finger never left its
            // starting cell.
            if(isCick){
                doClick(x,y);
            }
            timerTask.cancel();
            timer.cancel();
        }
        if(event.getAction() == MotionEvent.ACTION_CANCEL){
            isCick = false;
            timerTask.cancel();
            timer.cancel();
        }
        if(event.getAction() == MotionEvent.ACTION_MOVE){
            // Moving into any other cell ends the gesture as neither click nor long press.
            if(lastX != cellY || lastY != cellX){
                isCick = false;
                timerTask.cancel();
                timer.cancel();
            }
        }
        // Stored after every event, so the next MOVE compares with this one.
        lastY = cellX;
        lastX = cellY;
        return true;
    }

    private void doClick(float x, float y){
        // btnRectF is in view pixels and is rebuilt by initPaint on each measure pass.
        if(btnRectF.contains(x,y)){
            Toast.makeText(getContext(), "点击了Btn", Toast.LENGTH_LONG).show();
        }
    }


    private void doLongPress(int cellY, int cellX) {
        Log.e("CAM", "长按了" + cellY + "   " + cellX);
    }

    /**
     * UNSPECIFIED falls back to the default; AT_MOST and EXACTLY both take the spec's size.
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

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //获得宽和高的测量模式和大小
        int defaultSize = Math.min(DEFAULT_WIDTH, DEFAULT_HEIGHT);
        int size;
        // The view is forced square at the smaller side, e.g. width EXACTLY 600 and height AT_MOST
        // 500 gives 500×500.
        size = Math.min(getMySize(defaultSize, widthMeasureSpec), getMySize(defaultSize, heightMeasureSpec));
        setMeasuredDimension(size, size);
        // initSize must run first because initPaint and initPath read mHeight; all three run on
        // every measure pass and replace the paints and paths.
        initSize();
        initPaint();
        initPath();
    }

    public void setPower(float power) {
        // Example: power 0.25 with width 400 puts the rest line at y = 100; the running timer then
        // keeps shifting it by 0.05 per tick.
        waveLine1 = (int) (mWidth * power);
        invalidate();

    }

    private void initSize() {
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();

        // Integer division, e.g. height 400 gives a wavelength of 133*2 = 266 and a start level of
        // 133+20 = 153.
        waveCycle = mHeight / 3 * 2;

        waveAmplitude1 = 12;
        waveAmplitude2 = 13;
        waveLine1 = mHeight / 3 + 20;
    }

    //波动
    private void waveRun() {
        // Amplitude1 bounces between about 8 and 13 at 0.02 per tick; amplitude2 moves 0.03 per
        // tick in the same direction, which is decided by amplitude1 alone.
        if (isIncrease) {
            waveAmplitude1 += 0.02;;
            waveAmplitude2 += 0.03;;
        } else {
            waveAmplitude1 -= 0.02;;
            waveAmplitude2 -= 0.03;;
        }
        if( waveAmplitude1 < 8){
            isIncrease = true;
        }
        if(waveAmplitude1 >= 13){
            isIncrease = false;
        }

        // Advancing the phase by 0.02 rad per tick makes both waves travel sideways.
        waveOffset1 += 0.02;;
        waveOffset2 += 0.02;;
    }

    private Path getWavePath1() {
        Path path = new Path();
        // Starts at the left middle, adds one vertex per pixel across the square (width equals
        // height), then drops to the bottom corners, so the FILL paint covers everything under the
        // wave.
        path.moveTo(0, mHeight / 2);
        for (float x = 0; x <= mHeight; x++) {
            double y = waveAmplitude1 * Math.sin(2 * Math.PI / waveCycle * x + waveOffset1) + waveLine1;
            path.lineTo(x, (float) y);
        }
        path.lineTo(mHeight, mHeight);
        path.lineTo(0, mHeight);
        return path;
    }
    private Path getWavePath2() {
        Path path = new Path();
        path.moveTo(0, mHeight / 2);
        for (float x = 0; x <= mHeight; x++) {
            // Cosine shifts this wave a quarter cycle from wave 1, and the +2 sits it 2 px lower.
            double y = waveAmplitude2 * Math.cos(2 * Math.PI / waveCycle * x + waveOffset2) + waveLine1 + 2 ;
            path.lineTo(x, (float) y);
        }
        path.lineTo(mHeight, mHeight);
        path.lineTo(0, mHeight);
        path.close();
        return path;
    }

    private void initPaint() {
        int colorStart;
        int colorEnd;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            colorStart = ContextCompat.getColor(getContext(), R.color.fit_wave_front);
            colorEnd = ContextCompat.getColor(getContext(), R.color.fit_wave_back);
        } else{
            colorStart = ContextCompat.getColor(getContext(), R.color.fit_wave_front);
            colorEnd = ContextCompat.getColor(getContext(), R.color.fit_wave_back);
        }


        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(colorEnd);
        circlePaint.setStrokeWidth(2);
        circlePaint.setStyle(Paint.Style.STROKE);

        wavePaint1 = new Paint();
        wavePaint1.setAntiAlias(true);
        wavePaint1.setColor(colorStart);
        wavePaint1.setStyle(Paint.Style.FILL);

        wavePaint2 = new Paint();
        wavePaint2.setAntiAlias(true);
        wavePaint2.setColor(colorEnd);
        wavePaint2.setStyle(Paint.Style.FILL);

        textPaint1 = new Paint();
        textPaint1.setAntiAlias(true);
        textPaint1.setStyle(Paint.Style.FILL);
        textPaint1.setStrokeWidth(16);
        textPaint1.setTextSize(60);
        textPaint1.setColor(colorStart);
        textPaint1.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics DrawTextFontMetrics = textPaint1.getFontMetrics();
        // Centres the text's line box on y = 0.4*mHeight; top is negative, so (bottom - top)/2 is
        // half the line height, and subtracting bottom converts the centre to a baseline.
        baseLine1 = mHeight * 0.4f + (DrawTextFontMetrics.bottom - DrawTextFontMetrics.top) / 2 - DrawTextFontMetrics.bottom;

        // Copies every setting of textPaint1 and changes only the colour; it is used for the text
        // under the wave.
        textPaint2 = new Paint(textPaint1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textPaint2.setColor(ContextCompat.getColor(getContext(), R.color.fit_text_light));
        } else{
            textPaint2.setColor(ContextCompat.getColor(getContext(), R.color.fit_text_light));
        }

        btnTextPaint1 = new Paint(textPaint1);
        btnTextPaint1.setTextSize(35);
        btnTextPaint1.setStrokeWidth(8);
        DrawTextFontMetrics = btnTextPaint1.getFontMetrics();
        // Same centring as baseLine1, but on y = 0.6*mHeight for the button text.
        btnTextBaseLine = mHeight * 0.6f + (DrawTextFontMetrics.bottom - DrawTextFontMetrics.top) / 2 - DrawTextFontMetrics.bottom;

        float btn_text_width = btnTextPaint1.measureText(btnText);
        int top = mHeight;
        float bottom = DrawTextFontMetrics.bottom;
        float top1 = DrawTextFontMetrics.top;
        float left = mHeight / 2 - btn_text_width / 2;
        float v = mHeight / 2 + btn_text_width / 2;

        btnPath = new Path();
        // The box spans the button text width plus 10 px on each side and the line height plus 2
        // px above and below, centred on 0.6*mHeight, with 8 px corner radii.
        btnRectF = new RectF(left - 10, top * 0.6f - (bottom - top1) / 2 - 2, v + 10, top * 0.6f + (bottom - top1) / 2 + 2);
        btnPath.addRoundRect(btnRectF, new float[]{8,8,  8,8,  8,8,  8,8}, Path.Direction.CW);

        btnTextPaint2 = new Paint(btnTextPaint1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            btnTextPaint2.setColor(ContextCompat.getColor(getContext(), R.color.fit_text_light));
        } else{
            btnTextPaint2.setColor(ContextCompat.getColor(getContext(), R.color.fit_text_light));
        }

        btnBgPaint1 = new Paint();
        btnBgPaint1.setAntiAlias(true);
        btnBgPaint1.setColor(colorStart);
        btnBgPaint1.setStrokeWidth(4);
        btnBgPaint1.setStyle(Paint.Style.STROKE);

        btnBgPaint2 = new Paint(btnBgPaint1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            btnBgPaint2.setColor(ContextCompat.getColor(getContext(), R.color.fit_text_light));
        } else{
            btnBgPaint2.setColor(ContextCompat.getColor(getContext(), R.color.fit_text_light));
        }


    }

    private void initPath() {
        circlePath = new Path();
        circlePath.addCircle(mHeight / 2, mHeight / 2, mHeight / 2, Path.Direction.CW);
        circlePath.close();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

            // The first clip keeps every later draw inside the circle.
            canvas.clipPath(circlePath);
            canvas.drawText(socText, mHeight / 2, baseLine1, textPaint1);
            canvas.drawText(btnText, mHeight / 2, btnTextBaseLine, btnTextPaint1);
            canvas.drawPath(btnPath, btnBgPaint1);

            canvas.drawPath(circlePath, circlePaint);

            Path path1 = getWavePath1();
            Path path2 = getWavePath2();
            // Wave 2 is painted over wave 1 where they overlap.
            canvas.drawPath(path1, wavePaint1);//水波层
            canvas.drawPath(path2, wavePaint2);//水波层
            // This clip intersects the circle with wave 1's area, so the light-coloured redraw
            // shows only below wave 1's surface.
            canvas.clipPath(path1);
            canvas.drawText(socText, mHeight / 2, baseLine1, textPaint2);
            canvas.drawText(btnText, mHeight / 2, btnTextBaseLine, btnTextPaint2);
            canvas.drawPath(btnPath, btnBgPaint2);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void start() {
        // Cancels any running timer so a repeated ON_START does not leave two tasks running; a
        // cancelled Timer cannot be rescheduled, so a new one is made.
        if (runTimer != null)
            runTimer.cancel();
        runTimer = new Timer();
        runTimerTask = new TimerTask() {
            @Override
            public void run() {
                waveRun();
                // postInvalidate is used because this runs on the Timer thread, not the UI thread.
                postInvalidate();
                if (in) {
                    waveLine1 += 0.05f;
                } else {
                    waveLine1 -= 0.05f;
                }
                // The level sweeps between a quarter and three quarters of the height, e.g. 100 to
                // 300 at height 400. At 0.05 px per 10 ms tick, one sweep takes about 40 s.
                if (waveLine1 > mHeight / 4 * 3)
                    in = false;
                if (waveLine1 <= mHeight / 4)
                    in = true;
            }
        };
        runTimer.scheduleAtFixedRate(runTimerTask, 0, 10);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stop() {
        // Only cancels the timer; start builds a new one on the next ON_START.
        if (runTimer != null)
            runTimer.cancel();
    }

}
