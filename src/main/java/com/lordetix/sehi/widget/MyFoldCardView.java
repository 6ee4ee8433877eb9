/*
 * A CardView that folds down to the height of a title view plus its vertical content padding, and
 * expands back to its full measured height. It animates the layout height with a ValueAnimator and
 * rotates a direction icon at the same time. The first onMeasure records the measure specs and
 * padding, applies a folded start height when asked, and installs click toggles. Later doAnimator
 * calls read those saved values. The isFold flag decides the direction of each call and is flipped
 * before the animation starts, and a single FoldStatusListener hears the start and end of each
 * fold or expand.
 */
package com.lordetix.sehi.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;

import com.lordetix.inverter.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class MyFoldCardView extends CardView {

    /**
     * Callbacks fired from the fold and expand animators: the start methods when an animation
     * begins, and onFolded or onExpanded when it ends.
     */
    public interface FoldStatusListener {
        public void onFoldStart();

        public void onFolded();

        public void onExpandStart();

        public void onExpanded();
    }

    /**
     * Only one listener is held at a time, and it is consulted by all four animator callbacks.
     */
    private FoldStatusListener onFoldStatusChangeListener;

    /**
     * 类似tag的标识，可以通过字符串关联控件对象,注意：如果试图通过字符串标识关联，要求自定义布局中的控件标签（tag）必须为标题视图，否则不被执行
     */
    private String titleViewTag;

    /**
     * 类似tag的标识，可以通过字符串关联方向图标控件对象
     */
    private String directionIconTag;

    /**
     * 卡片初始状态，false-展开，true-折叠，默认展开
     */
    private boolean defaultFold;

    /**
     * 自动折叠和展开（通过标题），无需外部添加标题点击事件
     */
    private boolean autoFoldOrExpandByTitleView;

    /**
     * 自动折叠和展开（通过卡片自身），无需外部添加卡片点击事件
     */
    private boolean autoFoldOrExpandByCardView;

    /**
     * 动画时长
     */
    private int duration = 300;

    /**
     * CardView的宽度方向上MeasureSpec测量值，用于展开时重新测量
     */
    public int saveWidthMeasureSpec;

    /**
     * CardView的高度方向上MeasureSpec测量值，用于展开时重新测量
     */
    public int saveHeightMeasureSpec;

    /**
     * CardView布局中竖直方向上的内边距，用于计算折叠时的动态计算折叠高度
     */
    public int saveContentPaddingVertical;

    /**
     * 卡片内部的标题控件
     */
    private View titleView;

    /**
     * 卡片内部的标题控件内部带有标识方向的图标控件
     */
    private View directionIconView;

    /**
     * 折叠或展开动画
     */
    public ValueAnimator animator;

    /**
     * 布局首次测量标志
     */
    private volatile AtomicBoolean firstMeasure = new AtomicBoolean(true);

    /**
     * 布局首次布局标志，暂无用处
     */
    private volatile AtomicBoolean firstLayout = new AtomicBoolean(true);

    /**
     * 卡片折叠标志，true-折叠，false-展开
     */
    private volatile AtomicBoolean isFold = new AtomicBoolean(false);

    public MyFoldCardView(@NonNull Context context) {
        this(context, null);
    }

    public MyFoldCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFoldCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by position in the MyFoldCardView styleable array, so these indices
        // must follow that array's order; absent booleans default to false and absent strings to
        // null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyFoldCardView);
        titleViewTag = typedArray.getString(4);
        directionIconTag = typedArray.getString(3);
        defaultFold = typedArray.getBoolean(2, false);
        autoFoldOrExpandByTitleView = typedArray.getBoolean(1, false);
        autoFoldOrExpandByCardView = typedArray.getBoolean(0, false);
        typedArray.recycle();
        findTitleView(this, titleViewTag);
    }

    /**
     * Looks the icon up by tag among this view and its descendants on first use and caches it. It
     * returns null when no tag was set or no view carries it, and a later call searches again only
     * while the cache is still null.
     */
    public View findDirectionIconView() {
        if (directionIconView == null && directionIconTag != null) {
            directionIconView = findViewWithTag(directionIconTag);
        }
        return directionIconView;
    }

    /**
     * 找到折叠卡片中的标题View，通过外部的自定义折叠卡片中的标题View的标识符来标记。
     * 只沿每一层的第一个子View向下查找。
     */
    private View findTitleView(View rootView, String viewTag) {

        // A cached title view short-circuits the search, so a view passed to setTitleView wins
        // over any tag.
        if (titleView != null) {
            return titleView;
        }

        // 当前节点的tag与标识相同，直接返回当前节点
        if (rootView.getTag() != null && rootView.getTag().equals(viewTag)) {
            return rootView;
        }

        // Only the first child of each group is followed, so a tagged view placed after a sibling
        // is never reached and the search returns null.
        if (rootView instanceof ViewGroup && ((ViewGroup) rootView).getChildCount() > 0) {
            return findTitleView(((ViewGroup) rootView).getChildAt(0), viewTag);
        }

        return null;
    }

    /**
     * 卡片折叠和展开动画
     *
     * @param duration 动画时长
     */
    public void doAnimator(int duration) {
        // Toggles the card: it folds when expanded and expands when folded, with no completion
        // callback.
        doAnimator(duration, null);
    }

    /**
     * 展开方法
     */
    public void doExpand() {
        doExpand(null);
    }

    /**
     * 折叠方法
     */
    public void doFold() {
        // A card that is already folded stays as it is; otherwise doAnimator takes its fold branch
        // because isFold is false.
        if (!isFold.get()) {
            doAnimator(duration);
        }
    }

    /**
     * 折叠或展开动画。
     *
     * @param duration       动画时长
     * @param finishCallback 展开动画结束时回调，可为null
     */
    public void doAnimator(int duration, MyFoldCardViewContainer.FinishListener finishCallback) {
        // 当前是展开状态，则折叠
        if (isFold.compareAndSet(false, true)) {
            // isFold is switched before the animation runs, so it reports the target state
            // throughout. The title view must be findable here. Example: a 48 px title with
            // content padding 12 + 12 folds to 72 px.
            animator = ValueAnimator.ofInt(getMeasuredHeight(), getTitleView().getMeasuredHeight() + saveContentPaddingVertical).setDuration(duration);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame writes the animated height into the layout params and requests
                    // layout, so the parent re-measures the card at that height.
                    getLayoutParams().height = (Integer) animation.getAnimatedValue();
                    requestLayout();
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Start and end callbacks are delivered only when a listener has been
                    // registered.
                    if (onFoldStatusChangeListener != null)
                        onFoldStatusChangeListener.onFoldStart();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (onFoldStatusChangeListener != null)
                        onFoldStatusChangeListener.onFolded();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
            // The direction icon turns to 0 degrees on fold and to 90 on expand, over the same
            // duration as the height animation but with a decelerating curve.
            ViewCompat.animate(findDirectionIconView()).setDuration(duration).setInterpolator(new DecelerateInterpolator()).rotation(0).start();
        } else if (isFold.compareAndSet(true, false)) {//否则，展开
            // The current height is read before measure() below, because that call overwrites the
            // measured height with the full one.
            int startHeight = getMeasuredHeight();
            // Re-measuring with the specs saved at the first measure gives the expanded height.
            // Specs from later passes would be derived from the height this class wrote into the
            // layout params and would return the folded size.
            measure(saveWidthMeasureSpec, saveHeightMeasureSpec);
            animator = ValueAnimator.ofInt(startHeight, getMeasuredHeight()).setDuration(duration);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    getLayoutParams().height = (Integer) animation.getAnimatedValue();
                    requestLayout();
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (onFoldStatusChangeListener != null)
                        onFoldStatusChangeListener.onExpandStart();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (onFoldStatusChangeListener != null)
                        onFoldStatusChangeListener.onExpanded();
                    // The caller's callback runs after the status listener, and only at the end of
                    // an expand; fold animations never receive it.
                    if (finishCallback != null)
                        finishCallback.onFinish();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
            ViewCompat.animate(findDirectionIconView()).setDuration(duration).setInterpolator(new DecelerateInterpolator()).rotation(90).start();
        }
    }

    /**
     * @param finishCallback 在Com.lordetix.sehi.widget.MyFoldCardViewContainer的expandCardViewByIndex方法中使用
     */
    public void doExpand(MyFoldCardViewContainer.FinishListener finishCallback) {
        // 处于折叠状态时，执行展开动画
        if (isFold.get()) {
            // Because isFold is true here, doAnimator takes its expand branch and passes the
            // callback on to it.
            doAnimator(duration, finishCallback);
        } else if (finishCallback != null) {
            // 已经是展开状态，直接回调
            finishCallback.onFinish();
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        // Converted children get FrameLayout params, which keep margins when the source has
        // them.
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
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // super.onMeasure runs first so that the title view already has a measured height for the
        // folded-height calculation below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 首次位置测量，不考虑在运行过程中屏幕方向变换，因此只需首次进行测量即可
        if (firstMeasure.compareAndSet(true, false)) {

            // Only this first pass is saved, before any height is written into the layout params,
            // so the specs still describe the card's unfolded size.
            saveWidthMeasureSpec = widthMeasureSpec;
            saveHeightMeasureSpec = heightMeasureSpec;
            saveContentPaddingVertical = getContentPaddingTop() + getContentPaddingBottom();

            // 初始状态设为折叠时，直接将高度设为标题高度加竖直内边距
            if (defaultFold && isFold.compareAndSet(false, true) && getTitleView() != null) {
                // This only changes the layout param; the measured size of the current pass stays
                // full, and the folded height applies when the parent next measures. Example: a 40
                // px title with padding 8 + 8 starts at 56 px.
                getLayoutParams().height = getTitleView().getMeasuredHeight() + saveContentPaddingVertical;
            }

            // 卡片支持自带折叠和展开时，添加卡片的点击事件
            if (autoFoldOrExpandByTitleView) {
                // 通过标题
                getTitleView().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both click paths toggle through doAnimator, so each click reverses the
                        // current state; they are installed once, during the first measure.
                        doAnimator(duration);
                    }
                });
            }

            if (autoFoldOrExpandByCardView) {
                // 通过整个卡片
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doAnimator(duration);
                    }
                });
            }
        }
    }

    /**
     * Resolves the title lazily by tag and caches it. The result stays null when nothing matches,
     * and the search is repeated on the next call.
     */
    public View getTitleView() {
        if (titleView == null) {
            titleView = findTitleView(this, titleViewTag);
        }
        return titleView;
    }

    /**
     * Replaces any earlier listener; MyFoldCardViewContainer.initCardViews sets one on every card
     * it collects.
     */
    public void addOnFoldStatusChangeListener(FoldStatusListener listener) {
        this.onFoldStatusChangeListener = listener;
    }

    public boolean isDefaultFold() {
        return defaultFold;
    }

    /**
     * The flag is read only during the first measure, so changing it afterwards neither folds nor
     * expands the card.
     */
    public void setDefaultFold(boolean defaultFold) {
        this.defaultFold = defaultFold;
    }

    /**
     * This overrides the tag search. Set it before the first fold, because folding reads the title
     * view's height.
     */
    public void setTitleView(View titleView) {
        this.titleView = titleView;
    }
}
