/*
 * A custom View draws a glowing rounded battery outline, a circle one battery-width to its right,
 * and an optional caller-supplied drawable. It also keeps wave and button state. onMeasure must
 * run first: it sizes everything from the measured width and height (initSize), then builds
 * paints, the button rectangle and the tinted drawable (initPaint), then the outline paths
 * (initPath). Touch handling uses a per-press Timer to tell a tap inside the button from a 500 ms
 * long press or a move across a touch cell. Lifecycle ON_START and ON_STOP start and cancel a 10
 * ms timer that animates the wave fields and requests redraws.
 */
package com.lordetix.sehi.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.PathParser;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.lordetix.inverter.R;

import java.util.Timer;
import java.util.TimerTask;

public class MyPictureBatteryPCSRect extends View implements LifecycleObserver {


    /**
     * Used only when the measure spec mode is UNSPECIFIED; see getMySize.
     */
    private final int DEFAULT_WIDTH = 400;
    private final int DEFAULT_HEIGHT = 400;

    /**
     * SVG path data parsed in initPath; it is scaled by batWidth / 1024 so a 1024-unit extent maps
     * onto one battery width.
     */
    private String gridPathStrSolid = "M626.6,0l6.7,35.6 15.6,111.3h182.5l-2.2,77.9 -151.4,75.7 20,106.9h236L933.8,512l-22.3,11.1L729,614.4l44.5,278.3h146.9L920.4,1024L105.7,1024L105.7,892.7h162.5l35.6,-276L90.2,483.1v-73.5h251.5L355.1,305 197,227.1l-2.2,-80.1L384,147l15.6,-111.3L406.3,0h220.3zM648.9,652.2l-202.6,93.5h222.6l-20,-93.5zM668.9,803.6l-236,86.8h264.9l-24.5,-93.5 -4.4,6.7zM343.9,877.1l251.5,-102.4L357.3,774.7l-13.4,102.4zM370.6,732.4l238.2,-118L386.2,614.4l-15.6,118zM653.4,189.2l15.6,57.9 118,-57.9L653.4,189.2zM372.9,249.3v-60.1h-118l118,60.1zM475.3,146.9h89L564.3,86.8h-89v60.1zM579.9,307.2L446.3,307.2l-15.6,102.4h178.1l-28.9,-102.4zM564.3,189.2h-89l-15.6,73.5h120.2l-15.6,-73.5zM713.5,454.1v102.4l146.9,-102.4L713.5,454.1zM328.3,556.5L328.3,454.1L181.4,454.1l146.9,102.4zM624.4,454.1h-207l-15.6,115.8h236l-13.4,-115.8zM624.4,454.1";
    private String gridPathStrOuter = "m626.6,0l6.7,35.6l15.6,111.3l182.5,0l-2.2,77.9l-151.4,75.7l20,106.9l236,0l0,104.6l-22.3,11.1l-182.5,91.3l44.5,278.3l146.9,0l0,131.3l-814.7,0l0,-131.3l162.5,0l35.6,-276l-213.6,-133.6l0,-73.5l251.5,0l13.4,-104.6l-158.1,-77.9l-2.2,-80.1l189.2,0l15.6,-111.3l6.7,-35.7l220.3,0z";

    /**
     * Set from the measured size in initSize; every other geometry value derives from these two.
     */
    private int mWidth, mHeight;     // 控件尺寸
    private float cabinetWidth, cabinetHeight;// 机柜尺寸
    private float gridWidth; // 电网尺寸
    private float meterWidth;       // 电表尺寸
    private float batHeadWidth, batHeadHeight;     // 电池头的宽与高
    private float batHeadRadius;    //电池头圆角半径
    private float batWidth, batHeight;      // 电池的宽与高
    private float batRadius;        // 电池圆角半径
    private int internalPadding;        // 机柜内部边框宽度
    private int padding;            // 控件内边距
    private float spaceCabinet;     // 机柜间距
    private float spaceBeforeMeter; // 电表前间距
    private float spaceAfterMeter ; //电表后间距

    /**
     * waveRun varies this up and down, reversing when waveAmplitude1 drops below 8 or reaches 13.
     */
    private float waveAmplitude1;    // 浪的高度
    private float waveAmplitude2;    // 浪的高度
    private float waveCycle;    //浪的间距
    /**
     * Vertical baseline of the waves; it is reset in initSize, set by setPower and drifted by the
     * run timer.
     */
    private float waveLine1;    // 浪的基准线
    private float waveOffset1;     //浪的偏移
    private float waveOffset2;     //浪的偏移
    private static final int MOHUFANWEI = 10;  // 模糊范围
    /**
     * Delay in milliseconds before the press timer treats a held touch as a long press.
     */
    private static final int LONGPRESSTIME = 500; // 长按时间
    private boolean mIsCharging = true;     //充电状态
    /**
     * Direction flag for the run timer: true moves waveLine1 down by 0.05 per tick, false moves it
     * up.
     */
    public boolean in;

    private Paint batPaint, gridPaint,batPaintBlur;        // 电池相关画笔
    private Paint wavePaint1, wavePaint2;     // 浪的画笔
    private Paint textPaint1, textPaint2; // socText画笔
    private Paint btnTextPaint1 ,btnTextPaint2;     // btnText画笔
    private Paint btnBgPaint1 ,btnBgPaint2;    // btnBg的画笔
    public Paint btnPaint;
    private Path batPath, gridPath ,gridPath2; // 电池形状 网格路径
    private Path pcsPath, cabinetPath;
    private float baseLine1, btnTextBaseLine;//字体从中心线到基准线的距离
    public Path btnPath,outerPath;
    public boolean isIncrease; // 浪的高度是否在增加
    private String socText="50%" ;     // 剩余电量文字
    private String btnText="hello world";// 按钮文字
    /**
     * Hit area for doClick, built in initPaint, so it stays null until the first onMeasure.
     */
    private RectF btnRectF;     // btn的Rect值
    /**
     * Volatile because the press Timer thread writes it while the UI thread reads it on ACTION_UP.
     */
    public volatile boolean isCick=true;     // 是否是点击事件
    /**
     * lastX holds the touch row and lastY the column of the previous event, as stored at the end
     * of onTouchEvent.
     */
    public int lastX=0,lastY=0;

    public Timer timer;
    public TimerTask timerTask;
    /**
     * Animation timer owned by start and stop; a cancelled Timer cannot be rescheduled, so start
     * always builds a new one.
     */
    private Timer runTimer;
    private TimerTask runTimerTask;
    public Drawable drawable,gridDrawable;

    public MyPictureBatteryPCSRect(Context context) {
        this(context, null);
    }

    public MyPictureBatteryPCSRect(Context context,
                                   @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPictureBatteryPCSRect(Context context,
                                   @Nullable AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called on ACTION_UP only when no long press fired and the finger did not leave its cell; it
     * shows a toast only if the point lies inside btnRectF.
     */
    private void doClick(float x, float y) {
        if (btnRectF.contains(x,y)) {
            Toast.makeText(getContext(), "点击了Btn", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * AT_MOST and EXACTLY both return the spec size, so wrap_content takes all the space offered:
     * AT_MOST 1080 gives 1080. Only UNSPECIFIED falls back to defaultSize.
     */
    private int getMySize(int defaultSize, int measureSpec) {
        int mySize = defaultSize;

        int mode = MeasureSpec.getMode(measureSpec);        //获取测量模式
        int size = MeasureSpec.getSize(measureSpec);        //获取从 MeasureSpec 中解析出的测量大小值

        if(mode == MeasureSpec.AT_MOST||mode == MeasureSpec.EXACTLY)
            mySize = size;

        return mySize;//最后返回我们要设置的大小
    }

    /**
     *  获得wavePath1路径
     */
    private Path getWavePath1() {
        // Samples a sine at each integer x from 0 to mHeight, then runs down to the bottom corners
        // so the shape can be filled. With mHeight 600, waveCycle is 400, so one period spans 400
        // px.
        Path path = new Path();
        path.moveTo(0, mHeight / 2);
        for (int x = 0; x <= mHeight; x++) {
            path.lineTo(x, (float) (waveAmplitude1 * Math.sin(2 * Math.PI / waveCycle * x + waveOffset1) + waveLine1));
        }
        path.lineTo(mHeight, mHeight);
        path.lineTo(0, mHeight);
        return path;
    }

    /**
     *  获得wavePath2路径
     */
    private Path getWavePath2() {
        // Same outline as getWavePath1 but with a cosine, which shifts it a quarter period, and it
        // sits 2 px lower so both layers stay visible.
        Path path = new Path();
        path.moveTo(0, mHeight / 2);
        for (int x = 0; x <= mHeight; x++) {
            path.lineTo(x, (float) (waveAmplitude2 * Math.cos(2 * Math.PI / waveCycle * x + waveOffset2) + waveLine1 + 2));
        }
        path.lineTo(mHeight, mHeight);
        path.lineTo(0, mHeight);
        path.close();
        return path;
    }

    /**
     * 初始化Paint
     */
    private void initPaint() {
        //获得颜色
        int colorFront = ContextCompat.getColor(getContext(), R.color.fit_wave_front);
        int colorBack = ContextCompat.getColor(getContext(), R.color.fit_wave_back);
        int colorFill = ContextCompat.getColor(getContext(), R.color.fit_shadow_picture);

        //电池paint
        batPaint = new Paint();
        batPaint.setAntiAlias(true);
        batPaint.setStrokeWidth(2);
        batPaint.setColor(colorFront);
        batPaint.setStyle(Paint.Style.STROKE);
        batPaint.setStrokeCap(Paint.Cap.ROUND);

        // A copy of the stroke paint turned into a fill with an OUTER blur, so it paints only the
        // glow outside the shape. onDraw draws it before the stroke.
        batPaintBlur = new Paint(batPaint);
        batPaintBlur.setStyle(Paint.Style.FILL);
        // 外发光的效果
        batPaintBlur.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.OUTER));
        // 加载电池的网格
        gridPaint = new Paint(batPaint);
        gridPaint.setColor(colorFront);
        gridPaint.setStyle(Paint.Style.FILL);

        //浪的画笔
        wavePaint1 = new Paint();
        wavePaint1.setAntiAlias(true);
        wavePaint1.setColor(colorFront);
        wavePaint1.setStyle(Paint.Style.FILL);

        wavePaint2 = new Paint();
        wavePaint2.setAntiAlias(true);
        wavePaint2.setColor(colorBack);
        wavePaint2.setStyle(Paint.Style.FILL);

        //textPaint1
        textPaint1 = new Paint();
        // 消除锯齿
        textPaint1.setAntiAlias(true);
        textPaint1.setStyle(Paint.Style.FILL);
        textPaint1.setStrokeWidth(16);
        textPaint1.setTextSize(60);
        textPaint1.setColor(colorFront);
        textPaint1.setTextAlign(Paint.Align.CENTER);
        // 文字y的位置没有对准中心位置，下面就是获得中心位置baseLine1
        Paint.FontMetrics fontMetrics = textPaint1.getFontMetrics();
        // Subtracting bottom from half the text height moves the centre of the text box onto the
        // baseline; adding 0.4 * mHeight centres the text at 40% of the height.
        baseLine1 = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + mHeight * 0.4f;
        //textPaint2
        textPaint2 = new Paint(textPaint1);
        // Both branches set the same colour.
        if (Build.VERSION.SDK_INT >= 23) {
            textPaint2.setColor(ContextCompat.getColor(getContext(), R.color.fit_text_light));
        } else {
            textPaint2.setColor(ContextCompat.getColor(getContext(), R.color.fit_text_light));
        }
        //btnTextPaint1
        btnTextPaint1 = new Paint(textPaint1);
        btnTextPaint1.setTextSize(35);
        btnTextPaint1.setStrokeWidth(8);
        fontMetrics = btnTextPaint1.getFontMetrics();
        // Same centring formula as baseLine1, placing the button text centre at 60% of the height.
        btnTextBaseLine = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + mHeight * 0.6f;
        float textLengh = btnTextPaint1.measureText(btnText);   // btnText在paint下的长度
        // 下面的数字都是离btnText的间距
        float left = mHeight / 2 - textLengh / 2 -10;   // mHeight/2：代表中心线，
        float top = mHeight * 0.6f - (fontMetrics.bottom - fontMetrics.top) / 2 - 2;
        float right = mHeight / 2 + textLengh / 2 + 10;
        float bottom = mHeight * 0.6f + (fontMetrics.bottom - fontMetrics.top) / 2 + 2;
        // 生成底部 btn 的Path
        btnPath = new Path();
        btnRectF = new RectF(left, top, right, bottom);
        // Eight values give an x and y radius of 8 for each of the four corners.
        btnPath.addRoundRect(btnRectF, new float[]{8, 8, 8, 8, 8, 8, 8, 8}, Path.Direction.CW);

        //btnTextPaint2
        btnTextPaint2 = new Paint(btnTextPaint1);
        if (Build.VERSION.SDK_INT >= 23) {
            btnTextPaint2.setColor(ContextCompat.getColor(getContext(), R.color.fit_text_light));
        } else {
            btnTextPaint2.setColor(ContextCompat.getColor(getContext(), R.color.fit_text_light));
        }
        //btnBgPaint
        btnBgPaint1 = new Paint();
        btnBgPaint1.setAntiAlias(true);
        btnBgPaint1.setColor(colorFront);
        btnBgPaint1.setStrokeWidth(4);
        btnBgPaint1.setStyle(Paint.Style.STROKE);
        //btnBgPaint2
        btnBgPaint2 = new Paint(btnBgPaint1);
        if (Build.VERSION.SDK_INT >= 23) {
            btnBgPaint2.setColor(ContextCompat.getColor(getContext(), R.color.fit_text_light));
        } else {
            btnBgPaint2.setColor(ContextCompat.getColor(getContext(), R.color.fit_text_light));
        }

        drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_pcs);
        drawable.setTint(colorFront);
        // The bounds use padding from initSize and cover the right half of the view inside the
        // padding, so initSize must run before this.
        drawable.setBounds(mWidth/2,padding,mWidth-padding,mHeight-padding);
    }

    /**
     * 生成电池的Path
     */
    private void initPath() {
        //电池轮廓路径
        batPath = new Path();
        // Starts on the left edge just below the top-left corner. batHeadHeight is left free above
        // the body for the terminal cap.
        batPath.moveTo(padding, padding + batHeadHeight + batRadius);
        batPath.rQuadTo(0, -batRadius, batRadius, -batRadius);
        // Half of the top edge not used by corners or the head, which centres the head. With
        // mWidth 1080: batWidth ≈ 126.19, batRadius ≈ 10.52 and batHeadWidth ≈ 42.06, so each run
        // is (126.19 − 21.03 − 42.06) / 2 ≈ 31.55.
        batPath.rLineTo((batWidth - 2 * batRadius - batHeadWidth) / 2, 0);
        // Rising batHeadHeight − batHeadRadius, followed by the corner curve of batHeadRadius,
        // puts the top of the head exactly at y = padding.
        batPath.rLineTo(0, 0 - batHeadHeight + batHeadRadius);
        batPath.rQuadTo(0, 0 - batHeadRadius, batHeadRadius, 0 - batHeadRadius);
        batPath.rLineTo(batHeadWidth - batHeadRadius * 2, 0);
        batPath.rQuadTo(batHeadRadius, 0, batHeadRadius, batHeadRadius);
        batPath.rLineTo(0, batHeadHeight - batHeadRadius);
        batPath.rLineTo((batWidth - 2 * batRadius - batHeadWidth) / 2, 0);
        batPath.rQuadTo(batRadius, 0, batRadius, batRadius);
        // The right side spans batHeight minus both corners, so the body bottom is at padding +
        // batHeadHeight + batHeight.
        batPath.rLineTo(0, batHeight - 2 * batRadius);
        batPath.rQuadTo(0, batRadius,0 - batRadius, batRadius);
        batPath.rLineTo(0-batWidth+batRadius*2,0);
        batPath.rQuadTo(0-batRadius,0,0-batRadius,0-batRadius);
        // Closing draws the left side back to the start point.
        batPath.close();

        pcsPath = new Path();
        // A circle of diameter batWidth, vertically centred, whose centre is one spaceCabinet gap
        // past the battery. With the numbers above, x ≈ 40 + 126.19 + 126.19 + 63.1 ≈ 355.5.
        pcsPath.addCircle(padding + batWidth + spaceCabinet + batWidth / 2, mHeight / 2, batWidth / 2, Path.Direction.CW);

        gridPath = PathParser.createPathFromPathData(gridPathStrSolid);
        //1.拿到svg图的高度 2.找到原图与大盒子的比例 3.计算圆心的差值 4.平移矩阵到圆心
        Matrix matrix = new Matrix();
        //创建放大矩阵
        float ratio = batWidth / 1024;
        //注意是给矩阵设置比例(平移和放大缩小)
        matrix.setScale(ratio, ratio);
        // Scaling happens first so the bounds measured next are in view pixels.
        gridPath.transform(matrix);
        RectF rectF = new RectF();      // 路径的边界
        gridPath.computeBounds(rectF, true);// computeBounds:计算路径所占空间
        // Centres the grid path in a third slot, two battery-plus-gap steps from the left padding;
        // with the numbers above that is x ≈ 607.9.
        float tranX = padding + batWidth + spaceCabinet +batWidth+spaceCabinet+ batWidth / 2 - rectF.centerX();
        float tranY = mHeight / 2 - rectF.centerY();
        // The matrix still holds the scale; without reset the translation step would scale the
        // path a second time.
        matrix.reset();     // 初始化矩阵
        matrix.postTranslate(tranX, tranY);
        gridPath.transform(matrix);
    }

    /**
     *  初始化尺寸
     */
    private void initSize() {
        // Runs after setMeasuredDimension, so these are this pass's final sizes.
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        padding = 40;
        internalPadding = 25;
        batHeadHeight = 22;
        batHeadRadius = 12;
        cabinetHeight = mHeight -2*padding;
        // The cabinet takes 3/7 of the inner width: (1080 − 80) / 7 * 3 ≈ 428.57.
        cabinetWidth = (mWidth -2*padding)/7f*3;
        // Three battery widths fill the cabinet interior: (428.57 − 50) / 3 ≈ 126.19.
        batWidth = (cabinetWidth -2*internalPadding)/3;
        batHeight = cabinetHeight-2*internalPadding-batHeadHeight;
        batHeadWidth = batWidth / 3;
        batRadius = batWidth / 12;
        spaceCabinet = batWidth;

        // Integer division happens before multiplying: mHeight 601 gives 200 * 2 = 400.
        spaceBeforeMeter = mHeight/3*2;

        waveCycle = mHeight/3*2;
        waveAmplitude1 = 12;
        waveAmplitude2 = 13;

        // Resets the baseline on every measure pass, which replaces any value set earlier by
        // setPower.
        waveLine1 = mHeight/3+20;

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The blurred fill is painted first, so the crisp stroke lands on top of its glow.
        canvas.drawPath(batPath,batPaintBlur);
        canvas.drawPath(batPath,batPaint);

        canvas.drawPath(pcsPath,batPaintBlur);
        canvas.drawPath(pcsPath,batPaint);

        // gridDrawable is a public field; it is drawn with whatever bounds the caller gave it and
        // skipped while null.
        if (gridDrawable != null) {
            gridDrawable.draw(canvas);
        }
    }

    /**
     *  wave动画运行
     */
    private void waveRun() {
        // 浪的高度来回变化
        if (isIncrease) {
            // waveAmplitude2 moves 1.5 times as fast and has no bounds of its own; its direction
            // flips only on waveAmplitude1's thresholds.
            waveAmplitude1 += 0.02;
            waveAmplitude2 += 0.03;
        } else {
            waveAmplitude1 -= 0.02;
            waveAmplitude2 -= 0.03;
        }
        // Starting at 12 and falling by 0.02 per 10 ms tick, waveAmplitude1 drops below 8 after
        // about 200 ticks (about 2 s), then climbs to 13.
        if (waveAmplitude1 < 8) isIncrease = true;
        if (waveAmplitude1 >= 13) isIncrease = false;
        // 水纹移动
        waveOffset1 += 0.02;
        waveOffset2 += 0.02;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMySize(DEFAULT_WIDTH, widthMeasureSpec);
        int height = getMySize(DEFAULT_HEIGHT, heightMeasureSpec);
        setMeasuredDimension(width, height);

        // Paints, the button and the paths are rebuilt on every measure pass from the fresh sizes.
        // initSize must run first because the other two read its values.
        initSize();     //初始化尺寸
        initPaint();    //初始化paint
        initPath();     //初始化path
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Both axes are divided by width / 10 (integer division), giving square cells. With width
        // 1080, a touch at (500, 250) falls in row 2, column 4.
        int row = (int) (y / (getWidth() / 10));
        int col = (int) (x / (getWidth() / 10));
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getPointerCount() == 1) {
            // A new Timer for each single-pointer press. Its task runs on the Timer thread after
            // 500 ms and would repeat every 86,400,000 ms (24 h) unless cancelled.
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    isCick = false; // 定时器触发即视为长按
                    doLongPress(row, col);
                }
            };
            // Reset before scheduling, so a new press starts as a tap.
            isCick = true;
            timer.schedule(timerTask, LONGPRESSTIME, 86400000);
        }
        if (event.getAction() == MotionEvent.ACTION_UP && event.getPointerCount() == 1) {
            if (isCick) {       //未触发长按时视为单击事件
                doClick(x, y);
            }
            //手指抬起时结束定时器
            timerTask.cancel();
            timer.cancel();
        }
        // Checks timer for null because a cancel can arrive without an earlier single-pointer
        // down.
        if (event.getAction() == MotionEvent.ACTION_CANCEL && timer != null) {
            timerTask.cancel();
            timer.cancel();
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Movement is judged by cell, not pixel: moving from (500, 250) to (520, 260) stays in
            // row 2, column 4 and still counts as a tap.
            if (lastX != row || lastY != col) {      //手指一旦发生移动 isCick就为false
                isCick = false;
                timerTask.cancel();  //一旦移动，这个定时器也就销毁了，下次进入DOWN状态的时候才会重新加载
                timer.cancel();
            }
        }

        // Also runs after ACTION_DOWN, so the first MOVE compares against the cell where the press
        // began.
        lastY = col;
        lastX = row;
        // Returning true keeps the view receiving the rest of the gesture.
        return true;
    }

    private void doLongPress(int row, int col) {
        Log.e("CAM", "长按了" + row + "   " + col);
    }

    public void setPower(float power){
        // Scales by mWidth and truncates: power 0.5 with width 1080 gives 540. The run timer keeps
        // drifting it from there.
        waveLine1 = (int) (power * mWidth);
        invalidate();
    }

    /**
     * 开启任务 view可见时自动执行onStart方法
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void start() {
        // Cancels a previous timer so repeated ON_START events never leave two animation timers
        // running.
        if (runTimer != null) {
            runTimer.cancel();
        }
        runTimer = new Timer();
        runTimerTask = new TimerTask() {
            @Override
            public void run() {
                waveRun();
                // postInvalidate is used because this runs on the Timer thread, not the UI thread.
                postInvalidate();
                if(in)waveLine1+=0.05f;
                else waveLine1-=0.05f;
                // The baseline bounces between mHeight / 4 and mHeight / 4 * 3 at 5 px/s. For
                // mHeight 600 that is 150 to 450, about 60 s per crossing.
                if (waveLine1 >mHeight/4 *3)
                    in = false;
                if (waveLine1 <= mHeight/4)
                    in = true;
            }
        };
        runTimer.scheduleAtFixedRate(runTimerTask, 0, 10);
    }

    /**
     * 关闭定时器 view不可见时自动执行stop方法
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stop() {
        // Null check covers ON_STOP arriving before any ON_START.
        if (runTimer != null) {
            runTimer.cancel();
        }
    }
}
