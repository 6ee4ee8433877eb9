/*
 * Draws an animated energy-flow diagram: PV, grid, battery, load, remote-load and meter icons
 * around a central inverter image, joined by lines along which dots move. onSizeChanged calls
 * initEvaluators, which builds straight and cubic Bezier paths from the view size and the inverter
 * drawable's aspect ratio. An endless 2-second ValueAnimator runs only while the view is attached;
 * each frame it moves every dot, turns paths to match the sign of their value, retints the icons
 * and invalidates. Values and flags come from a DataViewModel callback plus RxBus connection
 * events (bindHomeViewModel, undone by unBindViewModel) or from a map passed to setFlowData.
 * onDraw only reads them, and taps released over an icon's last drawn bounds go to an
 * OnFlowClickListener.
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
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.Observable;

import bus.RxBus;

import com.lordetix.inverter.R;
import com.lordetix.sehi.core.events.EventStr;
import com.lordetix.sehi.localControl.ConnectionManager;
import com.lordetix.sehi.ui.data.DataViewModel;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.Map;

public class MainPicture extends View {

    /**
     * Drives every frame. ofInt(0, 1) is read only for its animated fraction, which runs linearly
     * from 0 to 1 in 2000 ms and restarts forever.
     */
    private final ValueAnimator animator;
    /**
     * Path geometries in view pixels, all null until the first onSizeChanged. The PV, battery and
     * 20K-load paths are cubic curves; the others are straight lines.
     */
    private BezierFlowEvaluator pvCirclePositionEvaluator;
    private BezierFlowEvaluator batCirclePositionEvaluator;
    private LinearFlowEvaluator loadCirclePositionEvaluator;
    /**
     * Used in place of loadCirclePositionEvaluator only when dtuType is 5, where the load icon
     * takes the battery's bottom-left cell. It is built from the same points as the battery curve
     * but is never reversed.
     */
    private BezierFlowEvaluator loadCirclePositionEvaluator20K;
    private LinearFlowEvaluator gridCirclePositionEvaluator;
    private LinearFlowEvaluator remoteCirclePositionEvaluator;
    private LinearFlowEvaluator inverterCirclePositionEvaluator;

    /**
     * Current dot positions. A new PointF replaces each one per frame only while the matching
     * value is non-zero, so a flow that drops to zero keeps its last position, and onDraw hides
     * that dot with the same zero check.
     */
    private PointF pvCirclePoint = new PointF();
    private PointF batCirclePoint = new PointF();
    private PointF gridCirclePoint = new PointF();
    private PointF remoteCirclePoint = new PointF();
    private PointF loadCirclePoint = new PointF();
    private PointF inverterCirclePoint = new PointF();

    /**
     * Built in initEvaluators. Each per-flow linear gradient spans its path's end points as they
     * were at build time and colours the connecting line; bgShader is the radial backdrop.
     */
    private Shader pvShader, batShader, gridShader, loadShader, remoteShader, bgShader;

    /**
     * Stroke paint shared by every section of onDraw. Each section sets colour, shadow and shader
     * before it draws, so the order of those calls within a section matters.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint;
    private final Paint meterPaint;
    private final Paint circlePaint;
    /**
     * Active colours read once from resources. meterColor uses the same resource as gridColor.
     */
    private final int pvColor, gridColor, batColor, loadColor, remoteColor, meterColor;
    private final Drawable pv, bat, grid, load, meter, remote;
    private Drawable inverter, inverterOnline, inverterOffline;
    private final Rect bgRect;
    private final RectF bg;
    private final Rect bounds;//图标区域
    private final Path path;
    /**
     * onColor is the theme colour for active inverter links and dots; offColor tints every
     * inactive icon, ring and line.
     */
    private final int onColor, offColor;

    /**
     * Evaluates to 0.0, because gridData and rLoadData are declared below and still hold their
     * default 0 when this initializer runs. bindHomeViewModel later keeps it equal to grid plus
     * remote load, and its sign steers the inverter-to-right-column dot.
     */
    private double inverterData = this.gridData + this.rLoadData;

    /**
     * A zero value stops and hides its dot. For the battery, grid and inverter paths the sign also
     * picks the direction the dot travels.
     */
    private double pvData;
    private double batData;
    private double loadData;
    private double gridData;
    private double rLoadData;

    /**
     * Labels are drawn exactly as stored. batSoc is also parsed as a number for the type-5 battery
     * fill when batData is 0.
     */
    private String pvPower = "0.00w";
    private String batPower = "0.00w";
    private String batSoc = "0.00%";
    private String loadPower = "0.00w";
    private String gridPower = "0.00w";
    private String rLoadPower = "0.00w";
    private String acStatus = "";

    /**
     * Active flags pick ring and line colour and gate each dot. The animator listener uses them to
     * tint the icons; inverterOn picks the online or offline inverter drawable.
     */
    private boolean pvOn;
    private boolean batOn;
    private boolean loadOn;
    private boolean gridOn;
    private boolean rLoadOn;
    private boolean inverterOn;

    /**
     * showBatSoc gates the state-of-charge label. batFraction copies the animator fraction so
     * onDraw can animate the type-5 battery fill.
     */
    private boolean showBatSoc;
    private float batFraction;

    private boolean meterOn;

    /**
     * Pixel size of the inverter image: the width is twice the icon size and the height follows
     * the drawable's own aspect ratio.
     */
    private int curWith, curHeight;

    /**
     * View size from onSizeChanged. It stays 0 until the first layout, which the animator listener
     * and setDtuType check for.
     */
    private int width, height;
    private int padding;

    /**
     * Never null after the constructor, which calls setDtuType(1); setDtuType maps null to 1. The
     * value 5 selects the alternate layout with an inline battery box.
     */
    private Integer dtuType;

    /**
     * Reads width and height from onSizeChanged and the size of the inverter drawable, so
     * setDtuType must have run first; the constructor does this. A later setDtuType call rebuilds
     * these paths once the view has a size.
     */
    private void initEvaluators() {
        // iconSize and padding are in pixels. At density 2.0 iconSize is 96 and padding 16, so
        // curWith is 192.
        Context context = getContext();
        int iconSize = dipToPx(context, 48);
        padding = dipToPx(context, 8);
        int paddingNum = 4;
        curWith = 2 * iconSize;
        // curHeight keeps the drawable's aspect ratio. A 100 by 80 minimum size with curWith 192
        // gives 192 * 80 / 100 = 153 after integer division; a zero minimum width would throw
        // ArithmeticException.
        int heightPro = inverter.getMinimumHeight();
        int widthPro = inverter.getMinimumWidth();
        curHeight = curWith * heightPro / widthPro;

        //pv作为线的点
        pvCirclePositionEvaluator = new BezierFlowEvaluator(
                new PointF(iconSize / 2f + padding, iconSize + padding),
                new PointF((width - curWith) / 2f, height / 2f - paddingNum * padding),
                new PointF(iconSize / 2f + padding, height / 2f - paddingNum * padding),
                new PointF(iconSize / 2f + padding, height / 2f - paddingNum * padding));
        // The grid and remote lines both start at mid-height in the right icon column, which is
        // where the inverter line ends. The grid line runs up to the grid icon's lower edge; the
        // remote line runs down to the remote icon's upper edge.
        gridCirclePositionEvaluator = new LinearFlowEvaluator(
                new PointF(width - iconSize / 2f - padding, height / 2f),
                new PointF(width - iconSize / 2f - padding, padding + iconSize)
        );
        remoteCirclePositionEvaluator = new LinearFlowEvaluator(
                new PointF(width - iconSize / 2f - padding, height / 2f),
                new PointF(width - iconSize / 2f - padding, height - padding - iconSize)
        );
        // Mirrors the PV curve above it. The curve starts at the top edge of the bottom-left icon
        // and ends on the inverter's left edge, 4 * padding below mid-height. Both control points
        // sit above the icon at that height, so the line rises vertically and then bends right
        // into the inverter.
        batCirclePositionEvaluator = new BezierFlowEvaluator(
                new PointF(iconSize / 2f + padding, height - iconSize - padding),
                new PointF((width - curWith) / 2f, height / 2f + paddingNum * padding),
                new PointF(iconSize / 2f + padding, height / 2f + paddingNum * padding),
                new PointF(iconSize / 2f + padding, height / 2f + paddingNum * padding)
        );
        // Uses fresh PointF objects with the battery curve's coordinates, so reversing the battery
        // path never moves this one.
        loadCirclePositionEvaluator20K = new BezierFlowEvaluator(
                new PointF(iconSize / 2f + padding, height - iconSize - padding),
                new PointF((width - curWith) / 2f, height / 2f + paddingNum * padding),
                new PointF(iconSize / 2f + padding, height / 2f + paddingNum * padding),
                new PointF(iconSize / 2f + padding, height / 2f + paddingNum * padding)
        );
        com.orhanobut.logger.Logger.d("dtuType是：：" + dtuType);

        // For type 5 the load line starts at the inverter's bottom edge, (height + curHeight) / 2;
        // otherwise it starts padding / 4 higher. With height 800, curHeight 153 and padding 16
        // that is 476.5 against 472.5. Either way it runs down to the top of the bottom-centre
        // load icon.
        float loadY = (dtuType == 5 ? height + curHeight : height + curHeight - padding / 2f) / 2f;
        loadCirclePositionEvaluator = new LinearFlowEvaluator(
                new PointF(width / 2f, loadY),
                new PointF(width / 2f, height - iconSize - padding)
        );
        // Runs from the inverter's right edge to the shared right-column midpoint; the sign of
        // inverterData sets its direction.
        inverterCirclePositionEvaluator = new LinearFlowEvaluator(
                new PointF((width + curWith) / 2f, height / 2f),
                new PointF(width - iconSize / 2f - padding, height / 2f)
        );

        //渐变色
        pvShader = new LinearGradient(getStartPoint(pvCirclePositionEvaluator).x, getStartPoint(pvCirclePositionEvaluator).y,
                getEndPoint(pvCirclePositionEvaluator).x, getEndPoint(pvCirclePositionEvaluator).y, pvColor, onColor, Shader.TileMode.CLAMP);
        // Lines into the inverter (PV, battery) fade from the source colour to onColor; lines
        // leaving it (load, remote, grid) fade from onColor to the target colour. CLAMP extends
        // the end colours past the end points.
        batShader = new LinearGradient(getStartPoint(batCirclePositionEvaluator).x, getStartPoint(batCirclePositionEvaluator).y,
                getEndPoint(batCirclePositionEvaluator).x, getEndPoint(batCirclePositionEvaluator).y, batColor, onColor, Shader.TileMode.CLAMP);
        loadShader = new LinearGradient(getStartPoint(loadCirclePositionEvaluator).x, getStartPoint(loadCirclePositionEvaluator).y,
                getEndPoint(loadCirclePositionEvaluator).x, getEndPoint(loadCirclePositionEvaluator).y, onColor, loadColor, Shader.TileMode.CLAMP);
        remoteShader = new LinearGradient(getStartPoint(remoteCirclePositionEvaluator).x, getStartPoint(remoteCirclePositionEvaluator).y,
                getEndPoint(remoteCirclePositionEvaluator).x, getEndPoint(remoteCirclePositionEvaluator).y, onColor, remoteColor, Shader.TileMode.CLAMP);
        gridShader = new LinearGradient(getStartPoint(gridCirclePositionEvaluator).x, getStartPoint(gridCirclePositionEvaluator).y,
                getEndPoint(gridCirclePositionEvaluator).x, getEndPoint(gridCirclePositionEvaluator).y, onColor, gridColor, Shader.TileMode.CLAMP);

        // Radial backdrop centred on the view. The inner 40 percent of the radius min(width,
        // height) / 2 is fit_bg_normal, blending to fit_bg_win at the rim; CLAMP carries
        // fit_bg_win out to the corners.
        bgShader = new RadialGradient(width/2f, height/2f,
                Math.min(width/2f, height/2f),
                new int[]{context.getResources().getColor(R.color.fit_bg_normal), context.getResources().getColor(R.color.fit_bg_win)},
                new float[]{0.4f, 1f},
                Shader.TileMode.CLAMP);
    }

    /**
     * Sets the three shared rectangles for the next element. bg is the cell the ring is centred
     * on, bounds is that cell inset by padding for the icon, and bgRect is the cell truncated to
     * ints. For (8, 8, 56, 56, 8), bounds becomes (16, 16, 48, 48): a 32 px icon inside a 48 px
     * ring.
     */
    private void setBgAndBounds(float init1X, float init1Y, float x, float y, int padding) {
        bg.set(init1X, init1Y, x, y);
        //图标bounds
        bounds.set((int) (bg.left + padding), (int) (bg.top + padding), (int) (bg.right - padding), (int) (bg.bottom - padding));
        bgRect.set((int) init1X, (int) init1Y, (int) x, (int) y);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public MainPicture(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // mPaint strokes the rings and lines; onDraw overwrites this colour in every section.
        mPaint.setColor(context.getResources().getColor(R.color.fit_theme));
        mPaint.setStrokeWidth(dipToPx(context, 1));
        mPaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(spToPx(context, 12));
        textPaint.setColor(context.getResources().getColor(R.color.textColor));

        onColor = context.getResources().getColor(R.color.fit_theme);
        offColor = context.getResources().getColor(R.color.color_border);

        // Fills the moving dots and, while bgShader is set, the backdrop; the shadow layer gives
        // each dot a glow.
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(onColor);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setShadowLayer(dipToPx(context, 2), 0, 0, onColor);//阴影

        // Fills the meter circle with the backdrop's outer colour, which hides the grid line that
        // passes behind it.
        meterPaint = new Paint();
        meterPaint.setColor(context.getResources().getColor(R.color.fit_bg_win));
        meterPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        meterPaint.setStrokeWidth(dipToPx(context, 1));

        //图标中心圆
        bg = new RectF();

        //图标bounds
        bounds = new Rect();
        //逆变器bgRect
        bgRect = new Rect();

        // mutate() gives each drawable its own state, so tinting it does not change other users of
        // the same resource. Every icon starts with the off tint until the first animator frame.
        pv = context.getResources().getDrawable(R.drawable.pv_vector).mutate();
        pvColor = context.getResources().getColor(R.color.color5);
        DrawableCompat.setTint(pv, offColor);

        grid = context.getResources().getDrawable(R.drawable.grid_vector).mutate();
        gridColor = context.getResources().getColor(R.color.color7);
        DrawableCompat.setTint(grid, offColor);

        bat = context.getResources().getDrawable(R.drawable.ic_battery).mutate();
        batColor = context.getResources().getColor(R.color.color1);
        DrawableCompat.setTint(bat, offColor);

        load = context.getResources().getDrawable(R.drawable.load_vector).mutate();
        loadColor = context.getResources().getColor(R.color.color3);
        DrawableCompat.setTint(load, offColor);

        remote = context.getResources().getDrawable(R.drawable.ic_remote_load).mutate();
        remoteColor = context.getResources().getColor(R.color.color4);
        DrawableCompat.setTint(remote, offColor);

        // Must run before the first onSizeChanged: it sets dtuType and loads the inverter
        // drawables that initEvaluators measures. width is still 0 here, so no paths are built
        // yet.
        setDtuType(1);

        meter = context.getResources().getDrawable(R.drawable.meter_vector).mutate();
        meterColor = context.getResources().getColor(R.color.color7);
        DrawableCompat.setTint(meter, meterColor);

        path = new Path();

        animator = ValueAnimator.ofInt(0, 1)
                .setDuration(2000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // State kept by the listener: the previous frame's fraction and a count of restarts.
            float lastFraction = 0f;
            long cycleCount = 0;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The evaluators exist only after onSizeChanged, so frames before the first layout
                // are skipped.
                if (width == 0 || height == 0) {
                    return;
                }
                float curFraction = animation.getAnimatedFraction();
                // Also drives the type-5 battery fill in onDraw.
                batFraction = curFraction;
                if (pvData != 0) {
                    pvCirclePoint = pvCirclePositionEvaluator.getPointAt(curFraction);
                }
                // The battery path starts at the icon, so positive batData moves the dot into the
                // inverter. Negative batData reverses the path once, and the reversed flag stops
                // it flipping back on every frame: with batData -300 on an unreversed path,
                // reverse() swaps the ends and the dot runs from the inverter to the icon.
                if (batData != 0) {
                    if ((batData < 0 && !isReversed(batCirclePositionEvaluator))
                            || (batData > 0 && isReversed(batCirclePositionEvaluator))) {
                        batCirclePositionEvaluator.reverse();
                    }
                    batCirclePoint = batCirclePositionEvaluator.getPointAt(curFraction);
                }
                // The grid path starts at the right-column midpoint. Positive gridData sends the
                // dot up into the grid icon; negative sends it down toward the inverter line.
                if (gridData != 0) {
                    if ((gridData < 0 && !isReversed(gridCirclePositionEvaluator))
                            || (gridData > 0 && isReversed(gridCirclePositionEvaluator))) {
                        gridCirclePositionEvaluator.reverse();
                    }
                    gridCirclePoint = gridCirclePositionEvaluator.getPointAt(curFraction);
                }
                // Same sign rule for the inverter link: positive runs away from the inverter,
                // negative toward it.
                if (inverterData != 0) {
                    if ((inverterData < 0 && !isReversed(inverterCirclePositionEvaluator))
                            || (inverterData > 0 && isReversed(inverterCirclePositionEvaluator))) {
                        inverterCirclePositionEvaluator.reverse();
                    }
                    inverterCirclePoint = inverterCirclePositionEvaluator.getPointAt(curFraction);
                }
                // The PV and remote-load paths are never reversed, so their dots always run from
                // the start point.
                if (rLoadData != 0) {
                    remoteCirclePoint = remoteCirclePositionEvaluator.getPointAt(curFraction);
                }
                if (loadData != 0) {
                    // In type 5 the load dot follows the bottom-left curve instead of the centre
                    // line, matching where onDraw places the load icon.
                    loadCirclePoint = dtuType == 5
                            ? loadCirclePositionEvaluator20K.getPointAt(curFraction)
                            : loadCirclePositionEvaluator.getPointAt(curFraction);
                }

                // A fraction lower than the previous frame's marks a restart, so cycleCount counts
                // completed cycles.
                if (curFraction < lastFraction) {
                    cycleCount++;
                }
                if (cycleCount % 2 != 0) {
                }
                lastFraction = animation.getAnimatedFraction();
                // Tints and the inverter image change here rather than in the setters. State from
                // bindHomeViewModel or setFlowData therefore shows on the next frame, and only
                // while the animator runs.
                DrawableCompat.setTint(pv, pvOn ? pvColor : offColor);
                DrawableCompat.setTint(bat, batOn ? batColor : offColor);
                DrawableCompat.setTint(grid, gridOn ? gridColor : offColor);
                DrawableCompat.setTint(remote, rLoadOn ? remoteColor : offColor);
                DrawableCompat.setTint(meter, meterOn ? meterColor : offColor);
                DrawableCompat.setTint(load, loadOn ? loadColor : offColor);
                inverter = inverterOn ? inverterOnline : inverterOffline;
                // Each frame asks for a full redraw; once the animator is cancelled this class no
                // longer triggers redraws.
                invalidate();
            }
        });
    }

    /**
     * Rounds to the nearest pixel: 1 dp at density 2.625 gives 3.125, which the cast turns into 3.
     */
    public static int dipToPx(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Both drawables are mutated copies. inverter is reset to the offline image, and the animator
     * listener switches it to the online one on the next frame if inverterOn.
     */
    private void setDtuBitmapById(int idOn, int idOff) {
        inverterOffline = getResources().getDrawable(idOff).mutate();
        inverterOnline = getResources().getDrawable(idOn).mutate();
        inverter = inverterOffline;
    }

    /**
     * Unlike dipToPx, this keeps fractions and follows the user's font scale.
     */
    public static float spToPx(Context context, float spVal) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, context.getResources().getDisplayMetrics());
    }

    /**
     * Kept so that unBindViewModel can remove the callback and dispose the subscription set by the
     * latest bind.
     */
    private DataViewModel dataViewModel;
    private Observable.OnPropertyChangedCallback mainPictureDataCallBack;
    private Disposable disposeInverterOn;

    /**
     * Registers the callback on exportRow, then calls notifyChange so every field is filled at
     * once instead of at the first change.
     */
    public void bindHomeViewModel(DataViewModel viewModel) {
        this.dataViewModel = viewModel;
        mainPictureDataCallBack = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Copies the view model's observables into this view's flags, values and labels,
                // pairing them exactly as written.
                pvOn = viewModel.protectActive.get();
                batOn = viewModel.faultActive.get();
                loadOn = viewModel.warningActive.get();
                gridOn = viewModel.standbyActive.get();
                rLoadOn = viewModel.offGridActive.get();
                meterOn = viewModel.gridFaultActive.get();

                // selectedIndex 0 sets every value and label to zero, which also stops and hides
                // every dot.
                if (dataViewModel.selectedIndex.get() == 0) {
                    pvData = 0D;
                    batData = 0D;
                    loadData = 0D;
                    gridData = 0D;
                    rLoadData = 0D;
                    inverterData = 0D;

                    pvPower = "0W";
                    batPower = "0W";
                    batSoc = "0%";
                    loadPower = "0W";
                    gridPower = "0W";
                    rLoadPower = "0W";
                } else {
                    pvData = viewModel.dailyEnergy.get();
                    batData = viewModel.monthlyEnergy.get();
                    loadData = viewModel.yearlyEnergy.get();
                    gridData = viewModel.totalEnergy.get();
                    rLoadData = viewModel.lifetimeEnergy.get();
                    // Keeps inverterData equal to grid plus remote load, so the inverter link
                    // moves whenever either flow does.
                    inverterData = viewModel.totalEnergy.get() + viewModel.lifetimeEnergy.get();

                    pvPower = viewModel.activePowerPhaseA.get();
                    batPower = viewModel.activePowerPhaseB.get();
                    batSoc = viewModel.loadRatio.get();
                    loadPower = viewModel.activePowerPhaseC.get();
                    gridPower = viewModel.reactivePowerPhaseA.get();
                    rLoadPower = viewModel.apparentPowerPhaseA.get();
                }

                // The status text is drawn centred at the top of onDraw.
                acStatus = viewModel.statusText.get();

                showBatSoc = viewModel.connected.get();
            }
        };
        viewModel.exportRow.addOnPropertyChangedCallback(mainPictureDataCallBack);
        viewModel.exportRow.notifyChange();

        // Seeds the inverter state from the connection manager, then follows conn_ok and conn_no
        // events; any other string leaves it unchanged.
        inverterOn = ConnectionManager.getInstance().isConnected();
        disposeInverterOn = RxBus.getDefault().toFlowable(EventStr.class).subscribe(new Consumer<EventStr>() {
            @Override
            public void accept(EventStr event) throws Exception {
                if (event.getStr().equals("conn_ok")) {
                    inverterOn = true;
                } else if (event.getStr().equals("conn_no")) {
                    inverterOn = false;
                }
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        // Starting the animator begins the per-frame redraw loop; it runs only while the view is
        // attached.
        animator.start();
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancelling stops the update callbacks, so a detached view does no frame work; a
        // re-attached view starts again from fraction 0.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Clears no flags and sets anti-aliasing and bitmap filtering for every paint used on this
        // canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        // circlePaint borrows bgShader for one full-view rectangle, then drops it so the dots draw
        // in flat colours.
        circlePaint.setShader(bgShader);
        canvas.drawRect(0, 0, width, height, circlePaint);
        circlePaint.setShader(null);

        Context context = getContext();
        // Recomputed on every frame in the same pixel units as initEvaluators; this local padding
        // shadows the field and has the same value.
        int iconSize = dipToPx(context, 48);
        int padding = dipToPx(context, 8);
        int radius = dipToPx(context, 4);
        int textPadding = 2 * padding;
        int paddingNum = 4;
        int smallMeterSize = dipToPx(context, 32);
        int smallMeterTop = dipToPx(context, 32);

        // Status text centred horizontally, with its baseline iconSize pixels from the top.
        String paintStr = acStatus;
        float length = textPaint.measureText(paintStr);
        canvas.drawText(paintStr, width / 2f - length / 2f, iconSize, textPaint);
        //-----------------------------------------------------------PV-----------------------------------------------
        setBgAndBounds(padding, padding, iconSize + padding, iconSize + padding, padding);
        // The PV cell is the top-left square. Its ring and line use pvColor with a glow when
        // active, offColor otherwise.
        if (pvOn) {
            mPaint.setShadowLayer(padding, 0, 0, pvColor);
            mPaint.setColor(pvColor);
        } else {
            mPaint.setShadowLayer(padding, 0, 0, offColor);
            mPaint.setColor(offColor);
        }
        canvas.drawCircle(bg.centerX(), bg.centerY(), iconSize / 2f, mPaint);
        //----draw image----
        mPaint.setShader(pvOn ? pvShader : null);
        // The drawable ignores the shader set just above; that shader colours the curve stroked
        // with mPaint below.
        pv.setBounds(bounds);
        pv.draw(canvas);
        paintStr = pvPower;
        // Baseline sits 4 * padding below the icon row, starting half an icon plus 2 * padding
        // from the left.
        canvas.drawText(paintStr, iconSize / 2f + textPadding, iconSize + paddingNum * padding, textPaint);


        // The curve is re-read from the evaluator on every frame, so it always uses the current
        // start and end points.
        path.reset();
        path.moveTo(getStartPoint(pvCirclePositionEvaluator).x, getStartPoint(pvCirclePositionEvaluator).y);
        path.cubicTo(getControlPoint1(pvCirclePositionEvaluator).x, getControlPoint1(pvCirclePositionEvaluator).y,
                getControlPoint2(pvCirclePositionEvaluator).x, getControlPoint2(pvCirclePositionEvaluator).y,
                getEndPoint(pvCirclePositionEvaluator).x, getEndPoint(pvCirclePositionEvaluator).y);
        canvas.drawPath(path, mPaint);

        // A dot appears only when its value is non-zero and its flag is active; the same rule
        // holds for every flow below.
        if (pvData != 0 && pvOn) {
            circlePaint.setColor(pvColor);
            canvas.drawCircle(pvCirclePoint.x, pvCirclePoint.y, radius, circlePaint);
        }
        //-----------------------------------------------------------GRID-----------------------------------------------
        mPaint.setShader(null);
        // The grid cell is the top-right square.
        setBgAndBounds(width - iconSize - padding, padding, width - padding, iconSize + padding, padding);
        //----draw shadowLayer image----
        if (gridOn) {
            mPaint.setShadowLayer(padding, 0, 0, gridColor);
            mPaint.setColor(gridColor);
        } else {
            mPaint.setShadowLayer(padding, 0, 0, offColor);
            mPaint.setColor(offColor);
        }
        canvas.drawCircle(bg.centerX(), bg.centerY(), iconSize / 2f, mPaint);
        //----draw image----
        mPaint.setShader(gridOn ? gridShader : null);
        grid.setBounds(bounds);
        grid.draw(canvas);
        paintStr = gridPower;
        length = textPaint.measureText(paintStr);
        // Right-aligned so the text ends at width - iconSize: with width 1080, iconSize 96 and a
        // label 120 px wide, x is 864.
        canvas.drawText(paintStr, width - iconSize - length, iconSize + paddingNum * padding, textPaint);

        path.reset();
        path.moveTo(getStartPoint(gridCirclePositionEvaluator).x, getStartPoint(gridCirclePositionEvaluator).y);
        path.lineTo(getEndPoint(gridCirclePositionEvaluator).x, getEndPoint(gridCirclePositionEvaluator).y);
        canvas.drawPath(path, mPaint);

        if (gridData != 0 && gridOn) {
            circlePaint.setColor(gridColor);
            canvas.drawCircle(gridCirclePoint.x, gridCirclePoint.y, radius, circlePaint);
        }

        //-----------------------------------------------------------INVERTER-----------------------------------------------
        mPaint.setShader(null);
        // The inverter fills the centred curWith by curHeight rectangle.
        setBgAndBounds(
                (width - curWith) / 2f, (height - curHeight) / 2f, (width + curWith) / 2f, (height + curHeight) / 2f, padding);

        //----draw shadowLayer image----
        if (inverterOn) {
            mPaint.setShadowLayer(padding, 0, 0, onColor);
            mPaint.setColor(onColor);
        } else {
            mPaint.setShadowLayer(padding, 0, 0, offColor);
            mPaint.setColor(offColor);
        }
        // Drawn at bgRect, the integer copy of that rectangle, which also becomes its touch area
        // in onTouchEvent.
        inverter.setBounds(bgRect);
        inverter.draw(canvas);

        // The inverter-to-right-column line is lit when grid or remote load is active, because
        // both of their lines branch from its end point.
        if (gridOn || rLoadOn) {
            mPaint.setShadowLayer(padding, 0, 0, onColor);
            mPaint.setColor(onColor);
        } else {
            mPaint.setShadowLayer(padding, 0, 0, offColor);
            mPaint.setColor(offColor);
        }
        path.reset();
        path.moveTo(getStartPoint(inverterCirclePositionEvaluator).x, getStartPoint(inverterCirclePositionEvaluator).y);
        path.lineTo(getEndPoint(inverterCirclePositionEvaluator).x, getEndPoint(inverterCirclePositionEvaluator).y);
        canvas.drawPath(path, mPaint);

        if (inverterData != 0 && (gridOn || rLoadOn)) {
            circlePaint.setColor(onColor);
            canvas.drawCircle(inverterCirclePoint.x, inverterCirclePoint.y, radius, circlePaint);
        }
        //-----------------------------------------------------------LOAD-----------------------------------------------
        if (dtuType == 5) {
            if (batOn) {
                mPaint.setShader(null);
                // The shadow is cleared so the box and fill draw without a glow; they keep
                // mPaint's colour as left by the inverter line.
                mPaint.clearShadowLayer();
                paintStr = batPower;
                // Power label sits textPadding right of the inverter's right edge, level with its
                // bottom; the SOC label sits 2 * textPadding above it.
                canvas.drawText(paintStr, (width + curWith) / 2f - mPaint.getStrokeWidth() / 2 + textPadding,
                        (height + curHeight) / 2f - mPaint.getStrokeWidth() / 2, textPaint);
                if (showBatSoc) {
                    canvas.drawText(batSoc, (width + curWith) / 2f - mPaint.getStrokeWidth() / 2 + textPadding,
                            (height + curHeight) / 2f - mPaint.getStrokeWidth() / 2 - 2 * textPadding, textPaint);
                }
                // 电池框左边界的两倍
                double doubleBatLeft = width + curWith - 1.5 * textPadding;
                // The box runs from height / 2 + padding (integer halving) down to the inverter's
                // bottom, and from 1.5 * padding inside the inverter's right edge to that edge.
                // With width 1080, curWith 192 and padding 16, doubleBatLeft is 1272 - 48 = 1224,
                // so the left edge is 612 and the right edge about 636.
                float batTop = height / 2 + padding;
                float batRight = (width + curWith) / 2f - mPaint.getStrokeWidth() / 2;
                float batBottom = (height + curHeight) / 2f - mPaint.getStrokeWidth() / 2;
                // 电池框
                canvas.drawRect(new RectF((int) doubleBatLeft / 2f, batTop, batRight, batBottom), mPaint);
                mPaint.setPathEffect(null);
                // Switches to FILL for the level bar; STROKE is restored below so the rings after
                // it stay outlined.
                mPaint.setStyle(Paint.Style.FILL);
                // 没用 batData 充电放电
                if (batData == 0) {
                    // At rest, batSoc must parse as a number once % is removed, or parseFloat
                    // throws. The fill top drops by (1 - soc) of the box height, so 75% fills the
                    // bottom three quarters. With batData > 0 the bar uses batFraction, so its top
                    // moves from box top to box bottom each cycle; with batData < 0 it uses 1 -
                    // batFraction and moves the other way.
                    float soc = Float.parseFloat(batSoc.replace("%", "")) / 100f;
                    // 电量框
                    canvas.drawRect(new RectF((int) doubleBatLeft / 2f,
                            (int) (curHeight / 2 - padding - mPaint.getStrokeWidth() / 2) * (1f - soc) + height / 2 + padding, batRight, batBottom), mPaint);
                } else if (batData > 0) { // 充电
                    // 电量框
                    canvas.drawRect(new RectF((int) doubleBatLeft / 2f,
                            (int) (curHeight / 2 - padding - mPaint.getStrokeWidth() / 2) * batFraction + height / 2 + padding, batRight, batBottom), mPaint);
                } else { // 放电
                    // 电量框
                    canvas.drawRect(new RectF((int) doubleBatLeft / 2f,
                            (int) (curHeight / 2 - padding - mPaint.getStrokeWidth() / 2) * (1f - batFraction) + height / 2 + padding, batRight, batBottom), mPaint);
                }

                mPaint.setShader(null);
                mPaint.setStyle(Paint.Style.STROKE);
            }

            mPaint.setShader(null);
            // In type 5, load takes the bottom-left cell and joins the inverter along the 20K
            // curve.
            setBgAndBounds(padding, height - iconSize - padding, iconSize + padding, height - padding, padding);
            //----draw shadowLayer image----
            if (loadOn) {
                mPaint.setShadowLayer(padding, 0, 0, loadColor);
                mPaint.setColor(loadColor);
            } else {
                mPaint.setShadowLayer(padding, 0, 0, offColor);
                mPaint.setColor(offColor);
            }
            canvas.drawCircle(bg.centerX(), bg.centerY(), iconSize / 2f, mPaint);
            //----draw image----
            mPaint.setShader(loadOn ? loadShader : null);
            load.setBounds(bounds);
            load.draw(canvas);
            paintStr = loadPower;
            canvas.drawText(paintStr, iconSize / 2f + textPadding, height - iconSize - paddingNum * padding, textPaint);

            path.reset();
            path.moveTo(getStartPoint(loadCirclePositionEvaluator20K).x, getStartPoint(loadCirclePositionEvaluator20K).y);
            path.cubicTo(getControlPoint1(loadCirclePositionEvaluator20K).x, getControlPoint1(loadCirclePositionEvaluator20K).y,
                    getControlPoint2(loadCirclePositionEvaluator20K).x, getControlPoint2(loadCirclePositionEvaluator20K).y,
                    getEndPoint(loadCirclePositionEvaluator20K).x, getEndPoint(loadCirclePositionEvaluator20K).y);
            canvas.drawPath(path, mPaint);

            if (loadData != 0 && loadOn) {
                circlePaint.setColor(loadColor);
                canvas.drawCircle(loadCirclePoint.x, loadCirclePoint.y, radius, circlePaint);
            }

        } else {
            // Default layout: battery icon bottom-left with its curve and SOC label, and load icon
            // bottom-centre with a straight line up to the inverter.
            mPaint.setShader(null);
            setBgAndBounds(padding, height - iconSize - padding, iconSize + padding, height - padding, padding);
            //----draw shadowLayer image----
            if (batOn) {
                mPaint.setShadowLayer(padding, 0, 0, batColor);
                mPaint.setColor(batColor);
            } else {
                mPaint.setShadowLayer(padding, 0, 0, offColor);
                mPaint.setColor(offColor);
            }
            canvas.drawCircle(bg.centerX(), bg.centerY(), iconSize / 2f, mPaint);
            //----draw image----
            mPaint.setShader(batOn ? batShader : null);
            bat.setBounds(bounds);
            bat.draw(canvas);
            paintStr = batPower;
            canvas.drawText(paintStr, iconSize / 2f + textPadding, height - iconSize - paddingNum * padding, textPaint);

            // SOC label to the right of the battery icon, with its baseline at the icon's vertical
            // centre.
            if (showBatSoc) {
                paintStr = batSoc;
                canvas.drawText(paintStr, textPadding + iconSize,
                        height - iconSize / 2f, textPaint);
            }
            path.reset();
            path.moveTo(getStartPoint(batCirclePositionEvaluator).x, getStartPoint(batCirclePositionEvaluator).y);
            path.cubicTo(getControlPoint1(batCirclePositionEvaluator).x, getControlPoint1(batCirclePositionEvaluator).y,
                    getControlPoint2(batCirclePositionEvaluator).x, getControlPoint2(batCirclePositionEvaluator).y,
                    getEndPoint(batCirclePositionEvaluator).x, getEndPoint(batCirclePositionEvaluator).y);
            canvas.drawPath(path, mPaint);

            if (batData != 0 && batOn) {
                circlePaint.setColor(batColor);
                canvas.drawCircle(batCirclePoint.x, batCirclePoint.y, radius, circlePaint);
            }
            mPaint.setShader(null);
            // Load cell centred horizontally on the bottom edge.
            setBgAndBounds((width - iconSize) / 2f, height - iconSize - padding, (width + iconSize) / 2f, height - padding, padding);
            //----draw shadowLayer image----
            if (loadOn) {
                mPaint.setShadowLayer(padding, 0, 0, loadColor);
                mPaint.setColor(loadColor);
            } else {
                mPaint.setShadowLayer(padding, 0, 0, offColor);
                mPaint.setColor(offColor);
            }
            canvas.drawCircle(bg.centerX(), bg.centerY(), iconSize / 2f, mPaint);
            //----draw image----
            mPaint.setShader(loadOn ? loadShader : null);
            load.setBounds(bounds);
            load.draw(canvas);
            paintStr = loadPower;
            canvas.drawText(paintStr, width / 2f + padding, height - iconSize - paddingNum * padding, textPaint);
            path.reset();
            path.moveTo(getStartPoint(loadCirclePositionEvaluator).x, getStartPoint(loadCirclePositionEvaluator).y);
            path.lineTo(getEndPoint(loadCirclePositionEvaluator).x, getEndPoint(loadCirclePositionEvaluator).y);
            canvas.drawPath(path, mPaint);
            if (loadData != 0 && loadOn) {
                circlePaint.setColor(loadColor);
                canvas.drawCircle(loadCirclePoint.x, loadCirclePoint.y, radius, circlePaint);
            }
        }
        //-----------------------------------------------------------远程负载-----------------------------------------------
        mPaint.setShader(null);
        // The remote load takes the bottom-right cell. Its label is right-aligned to end half an
        // icon plus 2 * padding from the right edge.
        setBgAndBounds(width - iconSize - padding, height - iconSize - padding,
                width - padding, height - padding, padding);
        //----draw shadowLayer image----
        if (rLoadOn) {
            mPaint.setShadowLayer(padding, 0, 0, remoteColor);
            mPaint.setColor(remoteColor);
        } else {
            mPaint.setShadowLayer(padding, 0, 0, offColor);
            mPaint.setColor(offColor);
        }
        canvas.drawCircle(bg.centerX(), bg.centerY(), iconSize / 2f, mPaint);
        //----draw image----
        mPaint.setShader(rLoadOn ? remoteShader : null);
        remote.setBounds(bounds);
        remote.draw(canvas);
        paintStr = rLoadPower;
        length = textPaint.measureText(paintStr);
        canvas.drawText(paintStr, width - iconSize / 2f - textPadding - length, height - iconSize - paddingNum * padding, textPaint);
        path.reset();
        path.moveTo(getStartPoint(remoteCirclePositionEvaluator).x, getStartPoint(remoteCirclePositionEvaluator).y);
        path.lineTo(getEndPoint(remoteCirclePositionEvaluator).x, getEndPoint(remoteCirclePositionEvaluator).y);
        canvas.drawPath(path, mPaint);
        if (rLoadData != 0 && rLoadOn) {
            circlePaint.setColor(remoteColor);
            canvas.drawCircle(remoteCirclePoint.x, remoteCirclePoint.y, radius, circlePaint);
        }
        //-----------------------------------------------------------小电表-----------------------------------------------

        mPaint.setShader(null);
        // A circle smallMeterSize across sits on the right column below the grid icon, its top at
        // smallMeterTop + iconSize. It shares the grid line's x, so the filled circle covers the
        // line where they cross.
        setBgAndBounds(width - iconSize / 2f - smallMeterSize / 2f - padding, smallMeterTop + iconSize,
                width - iconSize / 2f + smallMeterSize / 2f - padding, smallMeterTop + iconSize + smallMeterSize, padding);
        //----draw shadowLayer image----
        if (meterOn) {
            mPaint.setShadowLayer(padding, 0, 0, meterColor);
            mPaint.setColor(meterColor);
        } else {
            mPaint.setShadowLayer(padding, 0, 0, offColor);
            mPaint.setColor(offColor);
        }
        //填充圆
        canvas.drawCircle(bg.centerX(), bg.centerY(), smallMeterSize / 2f, meterPaint);
        //绘制圆圈
        canvas.drawCircle(bg.centerX(), bg.centerY(), smallMeterSize / 2f, mPaint);
        //----draw image----
        meter.setBounds(bounds);
        meter.draw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Every size change rebuilds all paths and gradients, because every point depends on width
        // and height.
        this.width = w;
        this.height = h;
        initEvaluators();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hit-tests only on release, against each drawable's bounds from the last onDraw. The
        // first matching branch wins, in the order PV, battery, grid, load, remote, inverter.
        // Before the first draw every bounds is empty, so nothing matches.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (pv.getBounds().contains((int) event.getX(), (int) event.getY())) {
                if (this.touchOnClick != null) {
                    touchOnClick.onPvClick();
                }
            } else if (dtuType != 5 && bat.getBounds().contains((int) event.getX(), (int) event.getY())) {
                if (this.touchOnClick != null) {
                    touchOnClick.onBatteryClick();
                }
            } else if (grid.getBounds().contains((int) event.getX(), (int) event.getY())) {
                if (this.touchOnClick != null) {
                    touchOnClick.onGridClick();
                }
            } else if (load.getBounds().contains((int) event.getX(), (int) event.getY())) {
                if (this.touchOnClick != null) {
                    touchOnClick.onLoadClick();
                }
            } else if (remote.getBounds().contains((int) event.getX(), (int) event.getY())) {
                if (this.touchOnClick != null) {
                    touchOnClick.onRemoteLoadClick();
                }
            } else if (inverter.getBounds().contains((int) event.getX(), (int) event.getY())) {
                if (this.touchOnClick != null) {
                    touchOnClick.onInverterClick();
                }
            }
        }
        // Consuming every event, ACTION_DOWN included, is what makes the framework deliver the
        // later ACTION_UP.
        return true;
    }

    /**
     * Public and also settable through setTouchOnClick; every callback site checks it for null.
     */
    public OnFlowClickListener touchOnClick;

    /**
     * One callback per tappable element; at most one fires per tap.
     */
    public interface OnFlowClickListener {
        void onPvClick();

        void onBatteryClick();

        void onRemoteLoadClick();

        void onLoadClick();

        void onGridClick();

        void onInverterClick();
    }

    public void setTouchOnClick(OnFlowClickListener touchOnClick) {
        this.touchOnClick = touchOnClick;
    }

    /**
     * Null falls back to 1, and any value except 5 uses the default inverter art. If the view
     * already has a size, paths are rebuilt now, because curHeight depends on the drawable's
     * aspect and the load line on the type; otherwise onSizeChanged builds them.
     */
    public void setDtuType(Integer type) {
        dtuType = type == null ? 1 : type;
        if (dtuType != 5) {
            setDtuBitmapById(R.drawable.ic_dtu_default_online, R.drawable.ic_dtu_default_offline);
        } else {
            setDtuBitmapById(R.drawable.ic_dtu_20k_online, R.drawable.ic_dtu_20k_offline);
        }
        if (width != 0 && height != 0) {
            initEvaluators();
        }
        invalidate();
    }

    /**
     * Undoes bindHomeViewModel; each step is skipped when the bind never set it.
     */
    public void unBindViewModel() {
        if (dataViewModel != null) {
            dataViewModel.exportRow.removeOnPropertyChangedCallback(mainPictureDataCallBack);
        }
        if (disposeInverterOn != null) {
            disposeInverterOn.dispose();
        }
    }

    /**
     * Alternative to the view model: null resets every value to zero and every flag to off,
     * inverterOn included. Nothing here invalidates, so the change shows on the next animator
     * frame.
     */
    public void setFlowData(Map<String, Object> map) {
        if (map == null) {

            inverterOn = false;

            pvData = 0D;
            batData = 0D;
            loadData = 0D;
            gridData = 0D;
            rLoadData = 0D;
            inverterData = 0D;

            // Locale.CHINA fixes the number format, giving labels such as 0w and 0%.
            pvPower = String.format(Locale.CHINA, "%.0fw", 0D);
            batPower = String.format(Locale.CHINA, "%.0fw", 0D);
            batSoc = String.format(Locale.CHINA, "%s%%", "0");
            loadPower = String.format(Locale.CHINA, "%sw", "0");
            gridPower = String.format(Locale.CHINA, "%sw", "0");
            rLoadPower = String.format(Locale.CHINA, "%.0fw", 0D);
            acStatus = "";

            showBatSoc = false;

            pvOn = false;
            batOn = false;
            loadOn = false;
            gridOn = false;
            rLoadOn = false;
            meterOn = false;
        } else {
            // A non-null map needs every key with a Double, Boolean or String value; a missing key
            // fails on unboxing and a wrong type fails on the cast. inverterData is taken as
            // given, not recomputed.
            pvData = (double) map.get("pvData");
            batData = (double) map.get("batData");
            loadData = (double) map.get("loadData");
            gridData = (double) map.get("gridData");
            rLoadData = (double) map.get("remoteLoadData");
            inverterData = (double) map.get("inverterData");

            pvOn = (boolean) map.get("pvOn");
            batOn = (boolean) map.get("batOn");
            loadOn = (boolean) map.get("loadOn");
            gridOn = (boolean) map.get("gridOn");
            rLoadOn = (boolean) map.get("remoteLoadOn");
            meterOn = (boolean) map.get("meterOn");

            pvPower = (String) map.get("pvPower");
            batPower = (String) map.get("batPower");
            batSoc = (String) map.get("batSoc");
            loadPower = (String) map.get("loadPower");
            gridPower = (String) map.get("gridPower");
            rLoadPower = (String) map.get("remoteLoadPower");
            // A non-null map always shows the SOC label and marks the inverter online.
            showBatSoc = true;
            acStatus = String.valueOf(map.get("acStatus"));
            inverterOn = true;
        }
    }

    /**
     * Static overloads that read the evaluators' public fields. Each returns the evaluator's own
     * PointF, so changing it moves that path.
     */
    private static boolean isReversed(BezierFlowEvaluator evaluator) {
        return evaluator.reversed;
    }

    private static boolean isReversed(LinearFlowEvaluator evaluator) {
        return evaluator.reversed;
    }

    private static PointF getStartPoint(BezierFlowEvaluator evaluator) {
        return evaluator.startPoint;
    }

    private static PointF getStartPoint(LinearFlowEvaluator evaluator) {
        return evaluator.startPoint;
    }

    private static PointF getControlPoint1(BezierFlowEvaluator evaluator) {
        return evaluator.controlPoint1;
    }

    private static PointF getControlPoint2(BezierFlowEvaluator evaluator) {
        return evaluator.controlPoint2;
    }

    private static PointF getEndPoint(BezierFlowEvaluator evaluator) {
        return evaluator.endPoint;
    }

    private static PointF getEndPoint(LinearFlowEvaluator evaluator) {
        return evaluator.endPoint;
    }

    /**
     * Straight path using linear interpolation from startPoint to endPoint.
     */
    public static class LinearFlowEvaluator {

        public boolean reversed;
        public PointF startPoint, endPoint;

        public LinearFlowEvaluator(PointF startPoint, PointF endPoint) {
            this.startPoint = startPoint;
            this.endPoint = endPoint;
        }

        /**
         * Fraction 0.25 from (100, 500) to (100, 100) gives (100, 400); each call allocates a new
         * point.
         */
        public PointF getPointAt(float fraction) {
            double x = startPoint.x + (endPoint.x - startPoint.x) * fraction;
            double y = startPoint.y + (endPoint.y - startPoint.y) * fraction;
            return new PointF((float) x, (float) y);
        }

        /**
         * Swaps the ends and toggles reversed; two calls restore the original direction.
         */
        public void reverse() {
            PointF t = startPoint;
            startPoint = endPoint;
            endPoint = t;
            reversed = !reversed;
        }

    }

    /**
     * Cubic Bezier path; reverse swaps only the start and end points, never the control points.
     */
    public static class BezierFlowEvaluator {
        public boolean reversed;
        public PointF startPoint, endPoint;
        public final PointF controlPoint1, controlPoint2;

        public BezierFlowEvaluator(PointF startPoint, PointF endPoint, PointF controlPoint1, PointF controlPoint2) {
            this.startPoint = startPoint;
            this.endPoint = endPoint;
            this.controlPoint1 = controlPoint1;
            this.controlPoint2 = controlPoint2;

        }

        /**
         * Bernstein form with weights (1-t)^3, 3(1-t)^2 t, 3(1-t) t^2 and t^3. At t = 0.5 these
         * are 0.125, 0.375, 0.375, 0.125; t = 0 returns startPoint and t = 1 returns endPoint.
         */
        public PointF getPointAt(float fraction) {

            double x = Math.pow(1 - fraction, 3) * startPoint.x + 3
                    * Math.pow(1 - fraction, 2) * fraction * controlPoint1.x + 3
                    * (1 - fraction) * fraction * fraction * controlPoint2.x +
                    fraction * fraction * fraction * endPoint.x;

            double y = Math.pow(1 - fraction, 3) * startPoint.y + 3
                    * Math.pow(1 - fraction, 2) * fraction * controlPoint1.y + 3
                    * (1 - fraction) * fraction * fraction * controlPoint2.y +
                    fraction * fraction * fraction * endPoint.y;

            return new PointF((float) x, (float) y);
        }

        /**
         * Swaps the ends and toggles reversed, as LinearFlowEvaluator does; the control points
         * stay where they are.
         */
        public void reverse() {
            PointF t = startPoint;
            startPoint = endPoint;
            endPoint = t;
            reversed = !reversed;
        }

    }
}
