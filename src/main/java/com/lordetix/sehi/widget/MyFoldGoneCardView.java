/*
 * A CardView that animates its layout height between zero and its full measured size. It hides
 * itself with GONE when a fold ends and shows itself when an expand starts. The first onMeasure
 * saves the measure specs and, if a folded start is requested, sets the height to zero. doFold and
 * doExpand re-measure with those saved specs to learn the full height. The two animator fields are
 * shared by both methods, so each can cancel the other, and an expand that interrupts a fold
 * continues from the fold's current height.
 */
package com.lordetix.sehi.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.lordetix.inverter.R;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 继承CardView的折叠和展开布局
 * 通过高度动画折叠和展开，折叠结束后设为GONE，展开开始时设为VISIBLE
 */
public class MyFoldGoneCardView extends CardView {

    /**
     * 动画时长
     */
    private int duration = 250;

    /**
     * CardView的宽度方向上MeasureSpec测量值，用于展开时重新测量
     */
    public int saveWidthMeasureSpec;

    /**
     * CardView的高度方向上MeasureSpec测量值，用于展开时重新测量
     */
    public int saveHeightMeasureSpec;

    /**
     * 布局首次测量标志
     */
    private volatile AtomicBoolean firstMeasure = new AtomicBoolean(true);

    /**
     * 折叠动画
     */
    public ValueAnimator animatorFold;

    /**
     * 展开动画
     */
    public ValueAnimator animatorExpand;

    /**
     * 卡片初始状态，true-折叠
     */
    private boolean defaultFold;


    public MyFoldGoneCardView(@NonNull Context context) {
        this(context, null);
    }

    public MyFoldGoneCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFoldGoneCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyFoldCardView);
        // Reads the same styleable array and index as MyFoldCardView's defaultFold, so one layout
        // attribute sets the folded start for both classes.
        defaultFold = typedArray.getBoolean(2, false);
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 首次位置测量，不考虑在运行过程中屏幕方向变换，因此只需首次进行测量即可
        if (firstMeasure.compareAndSet(true, false)) {

            // Specs from this first pass are kept because later passes would be built from the
            // heights this class writes into the layout params.
            saveWidthMeasureSpec = widthMeasureSpec;
            saveHeightMeasureSpec = heightMeasureSpec;

            // 初始状态设为折叠，高度置为0
            if (defaultFold) {
                // Only the height param is zeroed and visibility is left unchanged, so a card
                // folded this way is not GONE until a doFold animation ends.
                getLayoutParams().height = 0;
            }
        }
    }

    public void doFold() {
        // A running expand is stopped so the two animators do not write the height at the same
        // time.
        if (animatorExpand != null) {
            animatorExpand.cancel();
        }
        if (animatorFold != null) {
            // Listeners are removed before cancelling because cancel() calls onAnimationEnd, which
            // would otherwise hide the view on behalf of the abandoned fold.
            animatorFold.removeAllListeners();
            animatorFold.cancel();
        }
        // The fold always starts from the full re-measured height rather than the current layout
        // height, so a fold that interrupts an expand starts again from full size.
        measure(saveWidthMeasureSpec, saveHeightMeasureSpec);

        animatorFold = ValueAnimator.ofInt(getMeasuredHeight(), 0).setDuration(duration);
        animatorFold.setInterpolator(new LinearInterpolator());
        animatorFold.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                getLayoutParams().height = (Integer) animation.getAnimatedValue();
                requestLayout();
            }
        });
        animatorFold.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Hiding only at the end keeps the shrinking card visible for the whole animation.
                setVisibility(GONE);
            }
        });
        animatorFold.start();
    }

    public void doExpand() {

        // A second expand while one is running is ignored rather than restarted.
        if (animatorExpand != null && animatorExpand.isRunning()) {
            return;
        }

        // The full height is taken before either branch, because both paths animate toward it.
        measure(saveWidthMeasureSpec, saveHeightMeasureSpec);

        int measuredHeight = getMeasuredHeight();

        // 在折叠动画执行中使用
        if ((animatorFold != null && animatorFold.isRunning())) {

            // cancel() runs the fold's end listener, which sets GONE; the new expand's start
            // listener sets VISIBLE again as soon as it starts.
            animatorFold.cancel();

            // After cancel the animator still reports its last value, and that value becomes the
            // starting height of the expand.
            int height = (Integer) animatorFold.getAnimatedValue();

            // Duration scales with the remaining distance as a fraction of the full height. For
            // example, at 150 of 200 px with a duration of 250, (int)(0.25 × 250) gives 62 ms.
            animatorExpand = ValueAnimator.ofInt(height, getMeasuredHeight())
                    .setDuration((int) ((((float) (measuredHeight - height) / (float) measuredHeight) * duration)));
            animatorExpand.setInterpolator(new LinearInterpolator());
            animatorExpand.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    getLayoutParams().height = (Integer) animation.getAnimatedValue();
                    requestLayout();
                }
            });
            animatorExpand.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    setVisibility(VISIBLE);
                }
            });
            animatorExpand.start();
            return;
        }

        // 在折叠状态下，直接拉伸
        animatorExpand = ValueAnimator.ofInt(0, measuredHeight).setDuration(duration);
        // This path always starts from 0 with the full duration, whatever the current height.
        animatorExpand.setInterpolator(new LinearInterpolator());
        animatorExpand.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                getLayoutParams().height = (Integer) animation.getAnimatedValue();
                requestLayout();
            }
        });
        animatorExpand.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Visibility is restored at the start so the growing height is drawn from the
                // first frame.
                setVisibility(VISIBLE);
            }
        });
        animatorExpand.start();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return super.generateLayoutParams(params);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return super.generateLayoutParams(attrs);
    }

    @Override
    public void addOnLayoutChangeListener(View.OnLayoutChangeListener listener) {
        super.addOnLayoutChangeListener(listener);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        super.setOnClickListener(listener);
    }

    public boolean isDefaultFold() {
        return defaultFold;
    }

    public void setDefaultFold(boolean defaultFold) {
        this.defaultFold = defaultFold;
    }
}
