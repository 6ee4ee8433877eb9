/*
 * Draws an animated energy-flow diagram inside a custom View. Icons sit in circles at the corners,
 * with a meter under the top-right icon and a device drawable in the middle, and lines join them
 * while a small dot travels along each active line. Flow values, on/off flags and label strings
 * arrive either from a view-model callback (bindHomeViewModel) or from a map (setFlowData) and are
 * kept in plain fields. An endless ValueAnimator reads those fields on each tick, moves the dots,
 * refreshes tints and invalidates, and onDraw paints from the same fields. The evaluators behind
 * every line and dot are built in initEvaluators, which needs a non-zero size and the drawable
 * that setDtuType loads first.
 */
package com.lordetix.sehi.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.Observable;

import com.lordetix.inverter.R;
import com.lordetix.sehi.core.events.EventStr;
import com.lordetix.sehi.localControl.ConnectionManager;
import com.lordetix.sehi.ui.data.ViewModelInverter;

import bus.RxBus;

import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.Map;

import com.orhanobut.logger.Logger;

import io.reactivex.functions.Consumer;

/**
 * Every icon, line and dot position is derived from the view's own width and height, so the
 * diagram scales with whatever size the parent assigns.
 */
public class MyPictureInverter extends View {

    private int width;
    private int height;
    private Shader pvShader;
    private Shader batShader;
    private Shader loadShader;
    private Shader gridShader;
    private Shader remoteShader;
    private Shader bgShader;
    /**
     * Only zero versus non-zero, and for the bat, grid and inverter values the sign, matter here:
     * zero stops the dot, and the sign picks which end the dot starts from.
     */
    private double pvData;
    private double batData;
    private double loadData;
    private double gridData;
    private double rLoadData;
    /**
     * The initializer runs when both fields are still 0.0, so this starts at 0. It is assigned
     * explicitly later rather than recomputed from the other two fields.
     */
    private double inverterData = gridData + rLoadData;

    private String pvPower = "0.00w";
    private String batPower = "0.00w";
    /**
     * In the dtuType 5 layout with batData at zero, onDraw parses this after removing "%", so it
     * must hold a number such as "75%" or "75".
     */
    private String batSoc = "0.00%";
    private String loadPower = "2.00w";
    private String gridPower = "0.00w";
    private String rLoadPower = "2.00w";
    private String acStatus = "";

    /**
     * These evaluators stay null until initEvaluators has run after the first size change. The
     * animator listener and onDraw dereference them, which is why the listener waits for a
     * non-zero size.
     */
    private BezierPositionEvaluator pvCirclePositionEvaluator;
    private BezierPositionEvaluator batCirclePositionEvaluator;
    private LinearPositionEvaluator gridCirclePositionEvaluator;
    private LinearPositionEvaluator remoteCirclePositionEvaluator;
    private LinearPositionEvaluator loadCirclePositionEvaluator;
    private LinearPositionEvaluator inverterCirclePositionEvaluator;
    private BezierPositionEvaluator loadCirclePositionEvaluator20K;

    /**
     * These hold the current dot positions; the animator replaces them with fresh points, and they
     * stay at (0,0) until their flow value first becomes non-zero.
     */
    private PointF pvCirclePoint = new PointF();
    private PointF batCirclePoint = new PointF();
    private PointF gridCirclePoint = new PointF();
    private PointF remoteCirclePoint = new PointF();
    private PointF loadCirclePoint = new PointF();
    private PointF inverterCirclePoint = new PointF();

    private final int onColor;
    private final int meterColor;
    private final int pvColor;
    private final int batColor;
    private final int loadColor;
    private final int gridColor;
    private final int remoteColor;
    private final int offColor;
    private final int meterOffColor;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint;
    private final Paint circlePaint;
    /**
     * The three rectangles below are scratch space that setBgAndBounds overwrites for each icon in
     * turn during onDraw. A drawable's bounds are copied from bounds when it is drawn, and
     * onTouchEvent later hit-tests those copies.
     */
    private final RectF bg;
    private final Rect bounds;
    private final Rect bgRect;
    private final Drawable pv;
    private final Drawable bat;
    private final Drawable load;
    private final Drawable meter;
    private final Drawable grid;
    private final Drawable remote;
    private Drawable inverterOnline;
    private Drawable inverterOffline;
    /**
     * Always points at either inverterOnline or inverterOffline. The animator swaps it according
     * to inverterOn on every tick.
     */
    private Drawable inverter;
    private final Paint meterPaint;
    /**
     * curWith is fixed at twice the icon size; curHeight is derived from it in initEvaluators so
     * the middle drawable keeps its aspect ratio.
     */
    private int curWith;
    private int curHeight;
    private int padding;
    private boolean pvOn;
    private boolean batOn;
    private boolean loadOn;
    private boolean gridOn;
    private boolean rLoadOn;
    private boolean accouplingOn;
    private boolean meterOn;
    private boolean inverterOn;
    private boolean showBatSoc;
    private Disposable disposeInverterOn;
    /**
     * Held as a non-null Integer after setDtuType; the value 5 selects the alternate drawables and
     * bottom-left layout, and any other value selects the default one.
     */
    private Integer dtuType;
    private final Path path;
    /**
     * Copy of the animator's current fraction, 0 to 1. The dtuType 5 battery bar uses it to grow
     * or shrink in step with the dots.
     */
    private float batFraction;
    private final ValueAnimator animator;
    private Observable.OnPropertyChangedCallback mainPictureDataCallBack;
    private ViewModelInverter viewModelInverter;


    @SuppressLint("UseCompatLoadingForDrawables")
    public MyPictureInverter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(ContextCompat.getColor(context, R.color.fit_theme));
        mPaint.setStrokeWidth(dipToPx(context, 1));
        mPaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(spToPx(context, 12));
        textPaint.setColor(ContextCompat.getColor(context, R.color.textColor));
        onColor = ContextCompat.getColor(context, R.color.fit_theme);
        offColor = ContextCompat.getColor(context, R.color.color_border);
        meterOffColor = ContextCompat.getColor(context, R.color.meter_off_color);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(onColor);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setShadowLayer(dipToPx(context, 2), 0, 0, onColor);

        meterPaint = new Paint();
        meterPaint.setColor(ContextCompat.getColor(getContext(), R.color.fit_bg_first));
        meterPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        meterPaint.setStrokeWidth(dipToPx(context, 1));

        bg = new RectF();
        bounds = new Rect();
        bgRect = new Rect();

        // mutate() gives this drawable its own state, so the tints applied here and on each tick
        // do not change other users of the same resource.
        pv = ContextCompat.getDrawable(context, R.drawable.pv_vector).mutate();
        pvColor = ContextCompat.getColor(context, R.color.blue_5);
        DrawableCompat.setTint(pv, offColor);
        grid = ContextCompat.getDrawable(context, R.drawable.grid_vector).mutate();
        gridColor = ContextCompat.getColor(context, R.color.blue_4_1);
        DrawableCompat.setTint(grid, offColor);

        bat = ContextCompat.getDrawable(context, R.drawable.ic_battery).mutate();
        batColor = ContextCompat.getColor(context, R.color.green_2);
        DrawableCompat.setTint(bat, offColor);

        load = ContextCompat.getDrawable(context, R.drawable.load_vector).mutate();
        loadColor = ContextCompat.getColor(context, R.color.color3);
        DrawableCompat.setTint(load, offColor);
        remote = ContextCompat.getDrawable(context, R.drawable.ic_remote_load).mutate();
        remoteColor = ContextCompat.getColor(context, R.color.color4);
        DrawableCompat.setTint(remote, offColor);

        // Must run before any size change, because initEvaluators reads the middle drawable's
        // minimum size. Width is still 0 here, so only the drawables are loaded.
        setDtuType(1);
        meter = ContextCompat.getDrawable(context, R.drawable.meter_vector).mutate();
        meterColor = ContextCompat.getColor(context, R.color.blue_4_1);
        DrawableCompat.setTint(meter, meterOffColor);
        path = new Path();
        // One 2000 ms linear pass from 0 to 1, restarted forever. Only the animated fraction is
        // read; the int value itself is never used.
        long defaultDuration = 2000;
        animator = ValueAnimator.ofInt(0, 1).setDuration(defaultDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public float lastFraction = 0;
            public long cycleCount = 0;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Until onSizeChanged has stored a size, the evaluators have not been built, so
                // ticks before layout do nothing.
                if (MyPictureInverter.this.width == 0 || MyPictureInverter.this.height == 0) {
                    return;
                }
                float fraction = animation.getAnimatedFraction();
                MyPictureInverter.this.batFraction = fraction;
                // The pv and remote dots always run from their evaluator's start toward its end;
                // their direction never changes.
                if (pvData != 0) {
                    pvCirclePoint = pvCirclePositionEvaluator.evaluate(fraction);
                }
                if (batData != 0) {
                    // Keeps the dot direction in line with the sign. For example, with batData
                    // -500 and reversed false, the ends are swapped once and reversed becomes
                    // true, so later ticks skip the swap until the sign turns positive. A rebuilt
                    // evaluator starts unreversed, and the first tick then swaps it again if
                    // needed.
                    if ((batData < 0 && !BezierPositionEvaluator.isReversed(batCirclePositionEvaluator)) || (batData > 0 && BezierPositionEvaluator.isReversed(batCirclePositionEvaluator))) {
                        batCirclePositionEvaluator.switchStart();
                    }
                    batCirclePoint = batCirclePositionEvaluator.evaluate(fraction);
                }
                if (gridData != 0) {
                    if ((gridData < 0 && !LinearPositionEvaluator.isReversed(gridCirclePositionEvaluator)) || (gridData > 0 && LinearPositionEvaluator.isReversed(gridCirclePositionEvaluator))) {
                        gridCirclePositionEvaluator.switchStart();
                    }
                    gridCirclePoint = gridCirclePositionEvaluator.evaluate(fraction);
                }
                if (inverterData != 0) {
                    if ((inverterData < 0 && !LinearPositionEvaluator.isReversed(inverterCirclePositionEvaluator)) || (inverterData > 0 && LinearPositionEvaluator.isReversed(inverterCirclePositionEvaluator))) {
                        inverterCirclePositionEvaluator.switchStart();
                    }
                    inverterCirclePoint = inverterCirclePositionEvaluator.evaluate(fraction);
                }
                if (rLoadData != 0) {
                    remoteCirclePoint = remoteCirclePositionEvaluator.evaluate(fraction);
                }
                if (loadData != 0) {
                    // In the dtuType 5 layout the load dot follows the bottom-left curve instead
                    // of the straight line under the middle drawable.
                    loadCirclePoint = dtuType == 5 ? loadCirclePositionEvaluator20K.evaluate(fraction) : loadCirclePositionEvaluator.evaluate(fraction);
                }
                // A fall in fraction, for example 0.98 followed by 0.02, means the animator
                // restarted, and each fall adds one to cycleCount.
                if (fraction < lastFraction) {
                    cycleCount++;
                }
                boolean isEvenCycle = (cycleCount % 2) == 0;
                lastFraction = animation.getAnimatedFraction();

                // Tints and the choice of middle drawable are refreshed on every tick, not when
                // the flags change. As a result, flags set by setFlowData or the view-model
                // callback, which do not invalidate, still appear within one tick while the
                // animator runs.
                DrawableCompat.setTint(pv, pvOn ? pvColor : offColor);
                DrawableCompat.setTint(bat, batOn ? batColor : offColor);
                DrawableCompat.setTint(grid, gridOn ? gridColor : offColor);
                DrawableCompat.setTint(remote, rLoadOn ? remoteColor : offColor);
                DrawableCompat.setTint(meter, meterOn ? meterColor : meterOffColor);
                DrawableCompat.setTint(load, loadOn ? loadColor : offColor);
                inverter = inverterOn ? inverterOnline : inverterOffline;
                MyPictureInverter.this.invalidate();
            }

            private float getFraction(float animatedFraction, float lastFraction) {
                return (animatedFraction > lastFraction) ?
                        animatedFraction - lastFraction :
                        (float) (1f - lastFraction + animatedFraction);
            }

        });
    }

    /**
     * Builds every line geometry from the current width and height, a 48 dp icon and an 8 dp
     * padding. For example, at density 2 with a 1080×800 view, iconSize is 96 and padding 16. The
     * pv curve then runs from (64,112) to (444,336), and the bat curve from (64,688) to (444,464).
     */
    private void initEvaluators() {
        Context context = getContext();
        int iconSize = dipToPx(context, 48);
        padding = dipToPx(context, 8);

        //透视 start 四个view自己的布局，一般是一个view的宽 + padding的距离
        PointF pvPerspectiveStart = new PointF(iconSize / 2f + padding, iconSize + padding);
        //透视 start 四个view自己的布局，一般是一个view的宽 + padding的距离
        PointF batPerspectiveStart = new PointF(iconSize / 2f + padding, height - iconSize - padding);
        //透视 start 四个view自己的布局，一般是一个view的宽 + padding的距离
        PointF loadPerspectiveStart = new PointF(iconSize / 2f + padding, height - iconSize - padding);
        //逆变器的宽
        curWith = iconSize * 2;
        //dtu和逆变器对齐
        curHeight = curWith * inverter.getMinimumHeight() / inverter.getMinimumWidth();

        // Both control points sit in the icon's centre column. Each curve therefore drops straight
        // down from the icon and bends toward the middle drawable.
        float circleRadius = iconSize / 2f;
        //透视 end  透视结束点要在逆变器2边的开始和结束点
        PointF pvPerspectiveEnd = new PointF((width - curWith) / 2f, height / 2f - padding * 4);
        // The two control points are equal. Swapping start and end in switchStart therefore
        // retraces the same curve backwards.
        PointF pvPerspectiveStartOne = new PointF(padding + circleRadius, height / 2f - padding * 4);
        PointF pvPerspectiveStartTwo = new PointF(padding + circleRadius, height / 2f - padding * 4);
        //上面view   左边
        pvCirclePositionEvaluator = new BezierPositionEvaluator(pvPerspectiveStart, pvPerspectiveEnd, pvPerspectiveStartOne, pvPerspectiveStartTwo);

        // The grid line runs vertically at the right icon column, from mid-height up to the bottom
        // of the grid icon. It starts where the horizontal line from the middle drawable ends.
        PointF gridPerspectiveStart = new PointF(width - iconSize / 2f - padding, height / 2f);
        PointF gridPerspectiveEnd = new PointF(width - iconSize / 2f - padding, padding + iconSize);
        gridCirclePositionEvaluator = new LinearPositionEvaluator(gridPerspectiveStart, gridPerspectiveEnd);

        // Mirror of the grid line, running from mid-height down to the top of the bottom-right
        // icon.
        PointF rloadPerspectiveStart = new PointF(width - iconSize / 2f - padding, height / 2f);
        PointF rLoadPerspectiveEnd = new PointF(width - iconSize / 2f - padding, height - iconSize - padding);
        remoteCirclePositionEvaluator = new LinearPositionEvaluator(rloadPerspectiveStart, rLoadPerspectiveEnd);

        PointF batPerspectiveEnd = new PointF((width - curWith) / 2f, height / 2f + padding * 4);
        PointF batPerspectiveStartOne = new PointF(padding + circleRadius, height / 2f + padding * 4);
        PointF batPerspectiveStartTwo = new PointF(padding + circleRadius, height / 2f + padding * 4);
        batCirclePositionEvaluator = new BezierPositionEvaluator(batPerspectiveStart, batPerspectiveEnd, batPerspectiveStartOne, batPerspectiveStartTwo);

        // Same geometry as the bat curve, because the dtuType 5 layout puts the load icon where
        // the battery icon is otherwise drawn.
        PointF loadPerspectiveEnd = new PointF((width - curWith) / 2f, height / 2f + padding * 4);
        PointF loadPerspectiveStartOne = new PointF(padding + circleRadius, height / 2f + padding * 4);
        PointF loadPerspectiveStartTwo = new PointF(padding + circleRadius, height / 2f + padding * 4);
        loadCirclePositionEvaluator20K = new BezierPositionEvaluator(loadPerspectiveStart, loadPerspectiveEnd, loadPerspectiveStartOne, loadPerspectiveStartTwo);

        Logger.d("dtuType\u662f\uff1a\uff1a" + dtuType);
        // 负载连线从逆变器底部中心出发
        float loadStartY;
        // The line starts at the bottom edge of the middle drawable. Example: with height 800,
        // curHeight 153 and padding 16, type 5 starts at 476.5, while other types start at
        // (800+153-8)/2 = 472.5, slightly higher.
        if (dtuType == 5) {
            loadStartY = (height + curHeight) / 2f;
        } else {
            loadStartY = (height + curHeight - padding / 2f) / 2f;
        }
        loadCirclePositionEvaluator = new LinearPositionEvaluator(new PointF(width / 2f, loadStartY), new PointF(width / 2f, height - iconSize - padding));

        // Horizontal line at mid-height from the middle drawable's right edge to the right icon
        // column. There it meets the grid and remote lines.
        inverterCirclePositionEvaluator = new LinearPositionEvaluator(new PointF((width + curWith) / 2f, height / 2f), new PointF(width - iconSize / 2f - padding, height / 2f));

        // Each gradient is fixed to its evaluator's ends as they are at build time. A later
        // switchStart does not rebuild them, so the colour direction stays put while the dot
        // reverses.
        pvShader = new LinearGradient(BezierPositionEvaluator.getStart(pvCirclePositionEvaluator).x, BezierPositionEvaluator.getStart(pvCirclePositionEvaluator).y, BezierPositionEvaluator.getEnd(pvCirclePositionEvaluator).x, BezierPositionEvaluator.getEnd(pvCirclePositionEvaluator).y, pvColor, onColor, Shader.TileMode.CLAMP);
        batShader = new LinearGradient(BezierPositionEvaluator.getStart(batCirclePositionEvaluator).x, BezierPositionEvaluator.getStart(batCirclePositionEvaluator).y, BezierPositionEvaluator.getEnd(batCirclePositionEvaluator).x, BezierPositionEvaluator.getEnd(batCirclePositionEvaluator).y, batColor, onColor, Shader.TileMode.CLAMP);
        loadShader = new LinearGradient(LinearPositionEvaluator.getStart(loadCirclePositionEvaluator).x, LinearPositionEvaluator.getStart(loadCirclePositionEvaluator).y, LinearPositionEvaluator.getEnd(loadCirclePositionEvaluator).x, LinearPositionEvaluator.getEnd(loadCirclePositionEvaluator).y, onColor, loadColor, Shader.TileMode.CLAMP);

        remoteShader = new LinearGradient(LinearPositionEvaluator.getStart(remoteCirclePositionEvaluator).x, LinearPositionEvaluator.getStart(remoteCirclePositionEvaluator).y, LinearPositionEvaluator.getEnd(remoteCirclePositionEvaluator).x, LinearPositionEvaluator.getEnd(remoteCirclePositionEvaluator).y, onColor, remoteColor, Shader.TileMode.CLAMP);
        gridShader = new LinearGradient(LinearPositionEvaluator.getStart(gridCirclePositionEvaluator).x, LinearPositionEvaluator.getStart(gridCirclePositionEvaluator).y, LinearPositionEvaluator.getEnd(gridCirclePositionEvaluator).x, LinearPositionEvaluator.getEnd(gridCirclePositionEvaluator).y, onColor, gridColor, Shader.TileMode.CLAMP);
        // The radial background is light inside 40% of the half-size radius and blends to the
        // outer colour at the edge.
        bgShader = new RadialGradient(width / 2f, height / 2f, Math.min(width / 2f, height / 2f), new int[]{ContextCompat.getColor(getContext(), R.color.fit_bg_second), ContextCompat.getColor(getContext(), R.color.fit_bg_first)}, new float[]{0.4f, 1}, Shader.TileMode.CLAMP);
    }


    /**
     * bg is the full icon cell, bounds is that cell inset by padding for the icon drawable, and
     * bgRect is the uninset integer cell used for the middle drawable. Example: (16,16,112,112,16)
     * gives bounds (32,32,96,96).
     */
    private void setBgAndBounds(float x0, float y0, float x1, float y1, int padding) {
        bg.set(x0, y0, x1, y1);
        bounds.set((int) (bg.left + padding), (int) (bg.top + padding), (int) (bg.right - padding), (int) (bg.bottom - padding));
        bgRect.set((int) x0, (int) y0, (int) x1, (int) y1);
    }


    private void setDtuBitmapById(int resIDOnline, int resIDOffline) {
        // inverter starts as the offline drawable; the next animator tick switches it to the
        // online one if inverterOn is set.
        inverter = inverterOffline = ContextCompat.getDrawable(getContext(), resIDOffline).mutate();
        inverterOnline = ContextCompat.getDrawable(getContext(), resIDOnline).mutate();
    }

    /**
     * Fills the display fields from the view model each time chartData reports a change, and
     * follows connection state through RxBus events. unBindViewModel must be called to remove both
     * the callback and the subscription.
     */
    public void bindHomeViewModel(ViewModelInverter viewModel) {
        this.viewModelInverter = viewModel;
        mainPictureDataCallBack = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                pvOn = viewModel.running.get();
                batOn = viewModel.fault.get();
                loadOn = viewModel.alarm.get();
                gridOn = viewModel.standby.get();
                accouplingOn = viewModel.offline.get();
                // When accouplingOn is set, rLoadOn is forced true regardless of gridConnected.
                rLoadOn = accouplingOn ? true : viewModel.gridConnected.get();
                meterOn = viewModel.batteryCharging.get();
                // When selectedIndex is 0, every flow is zeroed and every power label reads "0W",
                // so no dot moves. batSoc is still taken from the view model.
                if (MyPictureInverter.this.viewModelInverter.selectedIndex.get() == 0) {
                    pvData = 0.0;
                    batData = 0.0;
                    loadData = 0.0;
                    gridData = 0.0;
                    rLoadData = 0.0;
                    inverterData = 0.0;
                    pvPower = "0W";
                    batPower = "0W";
                    batSoc = viewModel.efficiency.get();
                    loadPower = "0W";
                    gridPower = "0W";
                    rLoadPower = "0W";
                } else {
                    pvData = viewModel.totalEnergy.get();
                    batData = viewModel.dailyEnergy.get();
                    loadData = viewModel.chargeLimit.get();
                    gridData = viewModel.dischargeLimit.get();
                    rLoadData = viewModel.socLevel.get();
                    // Example: dischargeLimit -300 and socLevel 100 give -200, so the middle dot
                    // runs from the right column toward the middle drawable.
                    inverterData = viewModel.dischargeLimit.get() + viewModel.socLevel.get();
                    pvPower = viewModel.activePower.get();
                    batPower = viewModel.reactivePower.get();
                    batSoc = viewModel.efficiency.get();
                    loadPower = viewModel.powerFactor.get();
                    gridPower = viewModel.loadRatio.get();
                    rLoadPower = viewModel.ambientTemp.get();
                }

                acStatus = viewModel.deviceName.get();
                showBatSoc = viewModel.loading.get();
            }
        };
        viewModel.chartData.addOnPropertyChangedCallback(mainPictureDataCallBack);
        // Runs the callback once right away, so the fields reflect current view-model values
        // before any real change arrives.
        viewModel.chartData.notifyChange();
        // Seeds inverterOn from the current connection state. After that, only "conn_ok" and
        // "conn_no" events change it, and any other string leaves it unchanged.
        inverterOn = ConnectionManager.getInstance().isConnected();
        disposeInverterOn = RxBus.getDefault().toFlowable(EventStr.class).subscribe(new Consumer<EventStr>() {
            @Override
            public void accept(EventStr eventStr) throws Exception {
                if (eventStr.getStr().equals("conn_ok")) {
                    inverterOn = true;
                } else {
                    if (eventStr.getStr().equals("conn_no")) {
                        inverterOn = false;
                    }
                }
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        // Dots move only while the view is attached. Cancelling on detach also stops the per-tick
        // invalidate loop.
        animator.start();
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draws in a fixed order: background, status text, pv, grid, middle drawable and its line,
        // then the bottom-left section chosen by dtuType, the remote icon and the meter. mPaint is
        // shared by every section, so each section sets its colour, shadow and shader before
        // drawing.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        //渐变色
        circlePaint.setShader(bgShader);
        // The radial shader paints the whole view. It is cleared right after, so the dots drawn
        // later with circlePaint stay a solid colour.
        canvas.drawRect(0, 0, width, height, circlePaint);
        circlePaint.setShader(null);

        Context context = getContext();
        int itemSize = dipToPx(context, 48);
        int sidePadding = dipToPx(context, 8);
        int circleRadius = dipToPx(context, 4);
        int power2sidePadding = sidePadding * 2;
        int power2topPadding = sidePadding * 4;
        int meterSize = dipToPx(context, 32);
        int meterMarginTop = dipToPx(context, 32);

        // 在绘制方法中使用 Paint 对象和 Canvas 对象进行绘制操作
        String msg = acStatus;
        float textWidth = textPaint.measureText(msg);
        float desc_x = width / 2f - textWidth / 2f; // x 方向在 view 的中心
        // The status text is centred horizontally, and its baseline sits at y = itemSize.
        canvas.drawText(msg, desc_x, itemSize, textPaint);

        setBgAndBounds(sidePadding, sidePadding, itemSize + sidePadding, itemSize + sidePadding, sidePadding);
        if (pvOn) {
            mPaint.setShadowLayer(sidePadding, 0, 0, pvColor);
            mPaint.setColor(pvColor);
        } else {
            mPaint.setShadowLayer(sidePadding, 0, 0, offColor);
            mPaint.setColor(offColor);
        }
        canvas.drawCircle(bg.centerX(), bg.centerY(), itemSize / 2f, mPaint);
        // The shader is set after the circle is drawn, so only the connecting path gets the
        // gradient; while it is set, it overrides the solid colour.
        mPaint.setShader(pvOn ? pvShader : null);
        pv.setBounds(bounds);
        pv.draw(canvas);
        canvas.drawText(pvPower, itemSize / 2f + power2sidePadding, itemSize + power2topPadding, textPaint);

        path.reset();
        path.moveTo(BezierPositionEvaluator.getStart(pvCirclePositionEvaluator).x, BezierPositionEvaluator.getStart(pvCirclePositionEvaluator).y);
        path.cubicTo(BezierPositionEvaluator.getControl1(pvCirclePositionEvaluator).x, BezierPositionEvaluator.getControl1(pvCirclePositionEvaluator).y, BezierPositionEvaluator.getControl2(pvCirclePositionEvaluator).x, BezierPositionEvaluator.getControl2(pvCirclePositionEvaluator).y, BezierPositionEvaluator.getEnd(pvCirclePositionEvaluator).x, BezierPositionEvaluator.getEnd(pvCirclePositionEvaluator).y);
        canvas.drawPath(path, mPaint);

        if (pvData != 0 && pvOn) {
            circlePaint.setColor(pvColor);
            canvas.drawCircle(pvCirclePoint.x, pvCirclePoint.y, circleRadius, circlePaint);
        }
        mPaint.setShader(null);
        // Top-right cell, the mirror of the pv cell.
        setBgAndBounds(width - itemSize - sidePadding, sidePadding, width - sidePadding, itemSize + sidePadding, sidePadding);
        if (gridOn) {
            mPaint.setShadowLayer(sidePadding, 0, 0, gridColor);
            mPaint.setColor(gridColor);
        } else {
            mPaint.setShadowLayer(sidePadding, 0, 0, offColor);
            mPaint.setColor(offColor);
        }
        canvas.drawCircle(bg.centerX(), bg.centerY(), itemSize / 2f, mPaint);
        mPaint.setShader(gridOn ? gridShader : null);
        grid.setBounds(bounds);
        grid.draw(canvas);
        // Right-aligned text: its width is subtracted so it ends at the grid icon's left edge.
        canvas.drawText(gridPower, width - itemSize - sidePadding - textPaint.measureText(gridPower), itemSize + power2topPadding, textPaint);
        path.reset();
        path.moveTo(LinearPositionEvaluator.getStart(gridCirclePositionEvaluator).x, LinearPositionEvaluator.getStart(gridCirclePositionEvaluator).y);
        path.lineTo(LinearPositionEvaluator.getEnd(gridCirclePositionEvaluator).x, LinearPositionEvaluator.getEnd(gridCirclePositionEvaluator).y);
        canvas.drawPath(path, mPaint);

        if (gridData != 0 && gridOn) {
            circlePaint.setColor(gridColor);
            canvas.drawCircle(gridCirclePoint.x, gridCirclePoint.y, circleRadius, circlePaint);
        }

        mPaint.setShader(null);
        // Centres a curWith×curHeight cell. The middle drawable fills bgRect, the uninset cell.
        setBgAndBounds(
                (width - curWith) / 2f, (height - curHeight) / 2f,
                (width + curWith) / 2f, (height + curHeight) / 2f,
                sidePadding);
        if (inverterOn) {
            mPaint.setShadowLayer(sidePadding, 0, 0, onColor);
            mPaint.setColor(onColor);
        } else {
            mPaint.setShadowLayer(sidePadding, 0, 0, offColor);
            mPaint.setColor(offColor);
        }
        inverter.setBounds(bgRect);
        inverter.draw(canvas);
        // The horizontal line is coloured on when either grid or remote is on, and its dot is
        // shown only in that case.
        if (gridOn || rLoadOn) {
            mPaint.setShadowLayer(sidePadding, 0, 0, onColor);
            mPaint.setColor(onColor);
        } else {
            mPaint.setShadowLayer(sidePadding, 0, 0, offColor);
            mPaint.setColor(offColor);
        }
        path.reset();
        path.moveTo(LinearPositionEvaluator.getStart(inverterCirclePositionEvaluator).x, LinearPositionEvaluator.getStart(inverterCirclePositionEvaluator).y);
        path.lineTo(LinearPositionEvaluator.getEnd(inverterCirclePositionEvaluator).x, LinearPositionEvaluator.getEnd(inverterCirclePositionEvaluator).y);
        canvas.drawPath(path, mPaint);
        //画点方向需要重新设定
        if (inverterData != 0 && (gridOn || rLoadOn)) {
            circlePaint.setColor(onColor);
            canvas.drawCircle(inverterCirclePoint.x, inverterCirclePoint.y, circleRadius, circlePaint);
        }

        // In the dtuType 5 layout, the battery appears as a vertical bar inside the right part of
        // the middle drawable rather than as its own icon.
        if (dtuType == 5) {
            //逆变器画完了画电池
            if (batOn) {
                mPaint.setShader(null);
                // Clears the shadow so the bar outline and fill are drawn without glow.
                mPaint.clearShadowLayer();
                canvas.drawText(batPower, (width + curWith) / 2f - mPaint.getStrokeWidth() / 2f + power2sidePadding, (height + curHeight) / 2f - mPaint.getStrokeWidth() / 2f, textPaint);
                if (showBatSoc) {
                    canvas.drawText(batSoc, (width + curWith) / 2f - mPaint.getStrokeWidth() / 2f + power2sidePadding, (height + curHeight) / 2f - mPaint.getStrokeWidth() / 2f - power2sidePadding * 2, textPaint);
                }
                // Bar outline. Example: width 1080, curWith 192, power2sidePadding 32 and stroke 2
                // give left (1272-48)/2 = 612, right 635, top 416 and bottom 475.5. The int cast
                // truncates the whole numerator before halving.
                canvas.drawRect(new RectF(
                                (int) (width + curWith - power2sidePadding * 1.5) / 2f,
                                height / 2 + sidePadding,
                                (width + curWith) / 2f - mPaint.getStrokeWidth() / 2f,
                                (height + curHeight) / 2f - mPaint.getStrokeWidth() / 2f),
                        mPaint);
                //设置绘制进度条边框
                mPaint.setPathEffect(null);
                // The same mPaint now fills the bar; STROKE is restored after the fill.
                mPaint.setStyle(Paint.Style.FILL);
                //设置绘制实时变化进度条
                if (batData == 0) {
                    // With no flow, the bar shows a static level. Example: "75%" gives 0.75, and
                    // with a span of 59 the top sits at 59*0.25+416 = 430.75. A non-numeric batSoc
                    // makes parseFloat throw NumberFormatException.
                    float soc = Float.parseFloat(batSoc.replace("%", ""));
                    float percentage = soc / 100.0f;
                    canvas.drawRect(new RectF(
                            (int) (width + curWith - power2sidePadding * 1.5) / 2f,
                            (int) (curHeight / 2 - sidePadding - mPaint.getStrokeWidth() / 2f) * (1 - percentage) + height / 2 + sidePadding,
                            (width + curWith) / 2f - mPaint.getStrokeWidth() / 2f,
                            (height + curHeight) / 2f - mPaint.getStrokeWidth() / 2f),
                            mPaint);
                } else if (batData > 0) {
                    canvas.drawRect(new RectF(
                                    (int) (width + curWith - power2sidePadding * 1.5) / 2f,
                                    (int) (curHeight / 2 - sidePadding - mPaint.getStrokeWidth() / 2f) * batFraction + height / 2 + sidePadding,
                                    (width + curWith) / 2f - mPaint.getStrokeWidth() / 2f,
                                    (height + curHeight) / 2f - mPaint.getStrokeWidth() / 2f),
                            mPaint);
                } else {
                    canvas.drawRect(new RectF(
                            (int) (width + curWith - power2sidePadding * 1.5) / 2f,
                            (int) (curHeight / 2 - sidePadding - mPaint.getStrokeWidth() / 2f) * (1 - batFraction) + height / 2 + sidePadding,
                            (width + curWith) / 2f - mPaint.getStrokeWidth() / 2f,
                            (height + curHeight) / 2f - mPaint.getStrokeWidth() / 2f), mPaint);
                }
                //重置以绘制边框
                mPaint.setShader(null);
                // STROKE must be restored here. Otherwise the icon circles and lines drawn next
                // would be filled.
                mPaint.setStyle(Paint.Style.STROKE);
            }
            mPaint.setShader(null);
            // The bottom-left cell holds the load icon in this layout. Its path is the bat-shaped
            // curve built as loadCirclePositionEvaluator20K.
            setBgAndBounds(sidePadding, height - itemSize - sidePadding, itemSize + sidePadding, height - sidePadding, sidePadding);
            if (loadOn) {
                mPaint.setShadowLayer(sidePadding, 0, 0, loadColor);
                mPaint.setColor(loadColor);
            } else {
                mPaint.setShadowLayer(sidePadding, 0, 0, offColor);
                mPaint.setColor(offColor);
            }
            canvas.drawCircle(bg.centerX(), bg.centerY(), itemSize / 2f, mPaint);
            mPaint.setShader(loadOn ? loadShader : null);
            load.setBounds(bounds);
            load.draw(canvas);
            canvas.drawText(loadPower, itemSize / 2f + power2sidePadding, height - itemSize - power2topPadding, textPaint);
            path.reset();
            path.moveTo(BezierPositionEvaluator.getStart(loadCirclePositionEvaluator20K).x, BezierPositionEvaluator.getStart(loadCirclePositionEvaluator20K).y);
            path.cubicTo(BezierPositionEvaluator.getControl1(loadCirclePositionEvaluator20K).x, BezierPositionEvaluator.getControl1(loadCirclePositionEvaluator20K).y, BezierPositionEvaluator.getControl2(loadCirclePositionEvaluator20K).x, BezierPositionEvaluator.getControl2(loadCirclePositionEvaluator20K).y, BezierPositionEvaluator.getEnd(loadCirclePositionEvaluator20K).x, BezierPositionEvaluator.getEnd(loadCirclePositionEvaluator20K).y);
            canvas.drawPath(path, mPaint);
            if (loadData != 0 && loadOn) {
                circlePaint.setColor(loadColor);
                canvas.drawCircle(loadCirclePoint.x, loadCirclePoint.y, circleRadius, circlePaint);
            }
        } else {
            // Default layout: battery at bottom-left, joined by a curve, and load at
            // bottom-centre, joined by a straight line to the middle drawable.
            mPaint.setShader(null);
            setBgAndBounds(sidePadding, height - itemSize - sidePadding, itemSize + sidePadding, height - sidePadding, sidePadding);
            if (batOn) {
                mPaint.setShadowLayer(sidePadding, 0, 0, batColor);
                mPaint.setColor(batColor);
            } else {
                mPaint.setShadowLayer(sidePadding, 0, 0, offColor);
                mPaint.setColor(offColor);
            }
            canvas.drawCircle(bg.centerX(), bg.centerY(), itemSize / 2f, mPaint);
            mPaint.setShader(batOn ? batShader : null);
            bat.setBounds(bounds);
            bat.draw(canvas);
            canvas.drawText(batPower, itemSize / 2f + power2sidePadding, height - itemSize - power2topPadding, textPaint);
            if (showBatSoc) {
                // The SOC text sits to the right of the battery icon, roughly at its vertical
                // centre.
                canvas.drawText(batSoc, power2sidePadding + itemSize, height - itemSize / 2f, textPaint);
            }
            path.reset();
            path.moveTo(BezierPositionEvaluator.getStart(batCirclePositionEvaluator).x, BezierPositionEvaluator.getStart(batCirclePositionEvaluator).y);
            path.cubicTo(BezierPositionEvaluator.getControl1(batCirclePositionEvaluator).x, BezierPositionEvaluator.getControl1(batCirclePositionEvaluator).y, BezierPositionEvaluator.getControl2(batCirclePositionEvaluator).x, BezierPositionEvaluator.getControl2(batCirclePositionEvaluator).y, BezierPositionEvaluator.getEnd(batCirclePositionEvaluator).x, BezierPositionEvaluator.getEnd(batCirclePositionEvaluator).y);
            canvas.drawPath(path, mPaint);
            if (batData != 0 && batOn) {
                circlePaint.setColor(batColor);
                canvas.drawCircle(batCirclePoint.x, batCirclePoint.y, circleRadius, circlePaint);
            }
            mPaint.setShader(null);
            // Bottom-centre cell, centred on width/2, directly under the load line's end point.
            setBgAndBounds((width - itemSize) / 2f, height - itemSize - sidePadding, (width + itemSize) / 2f, height - sidePadding, sidePadding);
            if (loadOn) {
                mPaint.setShadowLayer(sidePadding, 0, 0, loadColor);
                mPaint.setColor(loadColor);
            } else {
                mPaint.setShadowLayer(sidePadding, 0, 0, offColor);
                mPaint.setColor(offColor);
            }
            canvas.drawCircle(bg.centerX(), bg.centerY(), itemSize / 2f, mPaint);
            mPaint.setShader(loadOn ? loadShader : null);
            load.setBounds(bounds);
            load.draw(canvas);
            canvas.drawText(loadPower, width / 2f + sidePadding, height - itemSize - power2topPadding, textPaint);

            path.reset();
            path.moveTo(LinearPositionEvaluator.getStart(loadCirclePositionEvaluator).x, LinearPositionEvaluator.getStart(loadCirclePositionEvaluator).y);
            path.lineTo(LinearPositionEvaluator.getEnd(loadCirclePositionEvaluator).x, LinearPositionEvaluator.getEnd(loadCirclePositionEvaluator).y);
            canvas.drawPath(path, mPaint);

            if (loadData != 0 && loadOn) {
                circlePaint.setColor(loadColor);
                canvas.drawCircle(loadCirclePoint.x, loadCirclePoint.y, circleRadius, circlePaint);
            }
        }

        mPaint.setShader(null);
        // Bottom-right cell for the remote icon.
        setBgAndBounds(width - itemSize - sidePadding, height - itemSize - sidePadding, width - sidePadding, height - sidePadding, sidePadding);
        if (rLoadOn) {
            mPaint.setShadowLayer(sidePadding, 0, 0, remoteColor);
            mPaint.setColor(remoteColor);
        } else {
            mPaint.setShadowLayer(sidePadding, 0, 0, offColor);
            mPaint.setColor(offColor);
        }
        canvas.drawCircle(bg.centerX(), bg.centerY(), itemSize / 2f, mPaint);

        mPaint.setShader(rLoadOn ? remoteShader : null);
        remote.setBounds(bounds);
        remote.draw(canvas);
        // When accouplingOn is set, the remote label and dot are hidden while the icon and line
        // still draw.
        if (!accouplingOn) {
            canvas.drawText(rLoadPower, width - itemSize - sidePadding - textPaint.measureText(rLoadPower), height - itemSize - power2topPadding, textPaint);
        }
        path.reset();
        path.moveTo(LinearPositionEvaluator.getStart(remoteCirclePositionEvaluator).x, LinearPositionEvaluator.getStart(remoteCirclePositionEvaluator).y);
        path.lineTo(LinearPositionEvaluator.getEnd(remoteCirclePositionEvaluator).x, LinearPositionEvaluator.getEnd(remoteCirclePositionEvaluator).y);
        canvas.drawPath(path, mPaint);
        if (rLoadData != 0 && !accouplingOn && rLoadOn) {
            circlePaint.setColor(remoteColor);
            canvas.drawCircle(remoteCirclePoint.x, remoteCirclePoint.y, circleRadius, circlePaint);
        }
        mPaint.setShader(null);
        // A 32 dp cell centred in the grid icon's column, 80 to 112 dp from the top. The inset
        // bounds leave a 16 dp meter icon.
        setBgAndBounds(width - itemSize / 2f - meterSize / 2f - sidePadding, itemSize + meterMarginTop, width - itemSize / 2f + meterSize / 2f - sidePadding, itemSize + meterSize + meterMarginTop, sidePadding);
        if (meterOn) {
            mPaint.setShadowLayer(sidePadding, 0, 0, meterColor);
            mPaint.setColor(meterColor);
        } else {
            mPaint.setShadowLayer(sidePadding, 0, 0, offColor);
            mPaint.setColor(offColor);
        }
        // The filled disc from meterPaint goes down first and covers the part of the grid line
        // that passes behind the meter. The outline is drawn on top with mPaint.
        canvas.drawCircle(bg.centerX(), bg.centerY(), meterSize / 2f, meterPaint);
        canvas.drawCircle(bg.centerX(), bg.centerY(), meterSize / 2f, mPaint);
        meter.setBounds(bounds);
        meter.draw(canvas);

    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hit-tests only ACTION_UP against the drawable bounds set by the last onDraw, and the
        // first match wins. The bat drawable is skipped in the dtuType 5 layout because it is not
        // drawn there, and its bounds may be left over from an earlier layout.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (pv.getBounds().contains((int) event.getX(), (int) event.getY())) {
                if (touchOnClick != null) {
                    touchOnClick.clickPv();
                }
            } else if (dtuType != 5 && bat.getBounds().contains((int) event.getX(), (int) event.getY())) {
                if (touchOnClick != null) {
                    touchOnClick.clickBat();
                }
            } else if (grid.getBounds().contains((int) event.getX(), (int) event.getY())) {
                if (touchOnClick != null) {
                    touchOnClick.clickGrid();
                }
            } else if (load.getBounds().contains((int) event.getX(), (int) event.getY())) {
                if (touchOnClick != null) {
                    touchOnClick.clickLoad();
                }
            } else if (remote.getBounds().contains((int) event.getX(), (int) event.getY())) {
                if (touchOnClick != null) {
                    touchOnClick.clickRemote();
                }
            } else if (inverter.getBounds().contains((int) event.getX(), (int) event.getY())) {
                if (touchOnClick != null) {
                    touchOnClick.clickInverter();
                }
            }
        }
        // Returning true for every event, ACTION_DOWN included, keeps the gesture with this view,
        // so the later ACTION_UP arrives.
        return true;
    }

    /**
     * Any value other than 5, including null, takes the default drawables. Once the view has a
     * size, initEvaluators runs again so curHeight and the paths follow the new drawable.
     */
    public void setDtuType(Integer dtuType) {
        this.dtuType = dtuType == null ? 1 : dtuType;
        // dtuType is an Integer; comparing it with the int literal unboxes it, and it has just
        // been made non-null.
        if (this.dtuType != 5) {
            setDtuBitmapById(R.drawable.ic_dtu_default_online, R.drawable.ic_dtu_default_offline);
        } else {
            setDtuBitmapById(R.drawable.ic_dtu_20k_online, R.drawable.ic_dtu_20k_offline);
        }
        if (width != 0 && height != 0) {
            initEvaluators();
        }
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Stores the new size and rebuilds all paths. Any dot evaluator direction set earlier is
        // reset, and the next tick swaps it again if needed.
        this.width = w;
        this.height = h;
        initEvaluators();
    }

    /**
     * Replaces all display state at once; nothing is invalidated here, so the running animator
     * picks the values up on its next tick. A null map blanks everything and marks the middle
     * drawable offline.
     */
    public void setFlowData(Map<String, Object> data) {
        if (data == null) {
            inverterOn = false;
            pvData = 0;
            batData = 0;
            loadData = 0;
            gridData = 0;
            rLoadData = 0;
            inverterData = 0;

            // Locale.CHINA formatting of 0.0 with "%.0fw" yields "0w". batSoc becomes "0%", which
            // the battery bar can still parse.
            pvPower = String.format(Locale.CHINA, "%.0fw", 0.0);
            batPower = String.format(Locale.CHINA, "%.0fw", 0.0);
            batSoc = String.format(Locale.CHINA, "%s%%", "0");
            loadPower = String.format(Locale.CHINA, "%sw", "0");
            gridPower = String.format(Locale.CHINA, "%sw", "0");
            rLoadPower = String.format(Locale.CHINA, "%.0fw", 0.0);

            acStatus = "";
            showBatSoc = false;
            pvOn = false;
            batOn = false;
            loadOn = false;
            gridOn = false;
            rLoadOn = false;
            meterOn = false;
            accouplingOn = false;
        } else {
            // Each value is cast directly. A missing key makes unboxing throw
            // NullPointerException, and a value of another type, such as an Integer, throws
            // ClassCastException. accouplingOn is not touched on this path, so it keeps its
            // previous value.
            pvData = (double) data.get("pvData");
            batData = (double) data.get("batData");
            loadData = (double) data.get("loadData");
            gridData = (double) data.get("gridData");
            rLoadData = (double) data.get("remoteLoadData");
            inverterData = (double) data.get("inverterData");

            pvOn = (Boolean) data.get("pvOn");
            batOn = (Boolean) data.get("batOn");
            loadOn = (Boolean) data.get("loadOn");
            gridOn = (Boolean) data.get("gridOn");
            rLoadOn = (Boolean) data.get("remoteLoadOn");
            meterOn = (Boolean) data.get("meterOn");

            pvPower = (String) data.get("pvPower");
            batPower = (String) data.get("batPower");
            batSoc = (String) data.get("batSoc");
            loadPower = (String) data.get("loadPower");
            gridPower = (String) data.get("gridPower");
            rLoadPower = (String) data.get("remoteLoadPower");

            showBatSoc = true;

            // String.valueOf turns a missing acStatus into the text "null".
            acStatus = String.valueOf(data.get("acStatus"));
            inverterOn = true;
        }
    }


    /**
     * Both steps check for null, so this is harmless when bindHomeViewModel was never called.
     */
    public void unBindViewModel() {
        if (viewModelInverter != null)
            viewModelInverter.chartData.removeOnPropertyChangedCallback(mainPictureDataCallBack);
        if (disposeInverterOn != null) disposeInverterOn.dispose();
    }

    /**
     * Rounds to the nearest pixel. Example: 1 dp at density 1.5 gives 1.5+0.5 = 2.0, so 2 px.
     */
    public static int dipToPx(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Returns an unrounded float that follows the user's font scale. Example: 12 sp at a scaled
     * density of 3 gives 36.0.
     */
    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp,
                context.getResources().getDisplayMetrics()
        );
    }

    /**
     * Public, so it can also be assigned without the setter. When it is null, taps are consumed
     * but nothing is called.
     */
    public TouchClickListener touchOnClick;

    /**
     * One callback for each tappable area hit-tested in onTouchEvent.
     */
    public interface TouchClickListener {

        void clickBat();

        void clickPv();

        void clickGrid();

        void clickLoad();

        void clickRemote();

        void clickInverter();
    }

    public void setTouchOnClick(TouchClickListener touchOnClick) {
        this.touchOnClick = touchOnClick;
    }

    /**
     * Cubic Bézier over four points. Example at t=0.5 the weights are 1/8, 3/8, 3/8, 1/8; for the
     * pv curve (64,112), (64,336), (64,336), (444,336) that gives (111.5, 308).
     */
    public static class BezierPositionEvaluator {
        public PointF start;
        public PointF end;
        public final PointF control1;
        public final PointF control2;
        public boolean reversed;

        public BezierPositionEvaluator(PointF start, PointF end, PointF control1, PointF control2) {
            this.start = start;
            this.end = end;
            this.control1 = control1;
            this.control2 = control2;
        }

        /**
         * Returns a new PointF on every call, so the caller can keep the result while the next
         * tick computes another.
         */
        public PointF evaluate(float fraction) {
            double x = Math.pow(1 - fraction, 3) * start.x + 3 * Math.pow(1 - fraction, 2) * fraction * control1.x + 3.0 * (1 - fraction) * fraction * fraction * control2.x + fraction * fraction * fraction * end.x;
            double y = Math.pow(1 - fraction, 3) * start.y + 3 * Math.pow(1 - fraction, 2) * fraction * control1.y + 3.0 * (1 - fraction) * fraction * fraction * control2.y + fraction * fraction * fraction * end.y;

            return new PointF((float) x, (float) y);
        }

        /**
         * Swaps the ends and keeps both control points; reversed records the swap, so calling this
         * twice restores the original direction.
         */
        public void switchStart() {
            var swapEnd = this.end;
            this.end = this.start;
            this.start = swapEnd;
            reversed = !this.reversed;
        }

        public static boolean isReversed(BezierPositionEvaluator toCheck) {
            return toCheck.reversed;
        }

        public static PointF getStart(BezierPositionEvaluator toGet) {
            return toGet.start;
        }

        public static PointF getEnd(BezierPositionEvaluator toGet) {
            return toGet.end;
        }

        public static PointF getControl1(BezierPositionEvaluator toGet) {
            return toGet.control1;
        }

        public static PointF getControl2(BezierPositionEvaluator toGet) {
            return toGet.control2;
        }
    }

    /**
     * Straight-line counterpart to the Bézier evaluator. Example: start (1008,400) and end
     * (1008,112) at fraction 0.25 give (1008,328).
     */
    public static class LinearPositionEvaluator {
        public PointF start;
        public PointF end;
        public boolean reversed;

        public LinearPositionEvaluator(PointF start, PointF end) {
            this.start = start;
            this.end = end;
        }

        public PointF evaluate(float fraction) {
            double x = start.x + (end.x - start.x) * fraction;
            double y = start.y + (end.y - start.y) * fraction;
            return new PointF((float) x, (float) y);
        }

        /**
         * Same end swap and reversed toggle as the Bézier evaluator; the animator listener relies
         * on the flag to swap only once per change of sign.
         */
        public void switchStart() {
            var swapEnd = this.end;
            this.end = this.start;
            this.start = swapEnd;
            reversed = !this.reversed;
        }

        public static boolean isReversed(LinearPositionEvaluator toCheck) {
            return toCheck.reversed;
        }

        public static PointF getStart(LinearPositionEvaluator toGet) {
            return toGet.start;
        }

        public static PointF getEnd(LinearPositionEvaluator toGet) {
            return toGet.end;
        }
    }
}
