/*
 * A LinearLayout that collects every MyFoldCardView beneath it, at any depth, into one flat list
 * and can make the cards behave as an accordion. On its first measure, unless cards are added
 * dynamically, initCardViews walks the tree and gives each card a fold-status listener. When
 * single-expand is on, a card that starts expanding folds all the others. expandCardViewByIndex
 * opens a card by its position in that list.
 */
package com.lordetix.sehi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lordetix.inverter.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class MyFoldCardViewContainer extends LinearLayout {

    public interface FinishListener {
        public void onFinish();
    }

    /**
     * 是默认单个展开
     */
    public boolean defaultSingleExpand;

    /**
     * 是否动态添加子卡片，为true时不在首次测量时收集子卡片
     */
    public boolean isDynamicAddView;

    /**
     * 布局首次测量标志
     */
    private volatile AtomicBoolean firstMeasure = new AtomicBoolean(true);

    /**
     * 折叠卡片集合
     */
    private List<MyFoldCardView> myFoldCardViews = new ArrayList<>();

    public MyFoldCardViewContainer(Context context) {
        this(context, null);
    }

    public MyFoldCardViewContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFoldCardViewContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Both flags are read by position in the MyFoldCardViewContainer styleable array and
        // default to false.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyFoldCardViewContainer);
        defaultSingleExpand = typedArray.getBoolean(0, false);
        isDynamicAddView = typedArray.getBoolean(1, false);
        typedArray.recycle();
    }

    /**
     * 查找卡片容器内的所有折叠卡片，含子卡片中的下一级卡片
     */
    private List<MyFoldCardView> findMyFoldCardView(List<MyFoldCardView> myFoldCardViewList, View view) {

        // A card not yet listed is added, and every ViewGroup, cards included, is searched for
        // nested cards. contains() keeps each card in the list once.
        if (view instanceof MyFoldCardView && !myFoldCardViewList.contains(view)) {
            myFoldCardViewList.add((MyFoldCardView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findMyFoldCardView(myFoldCardViewList, group.getChildAt(i));
            }
        }

        return myFoldCardViewList;
    }

    /**
     * 通过角标展开卡片
     *
     * @param finishCallback 兼容使用FoldCardView的单独doExpand方法
     */
    public MyFoldCardView expandCardViewByIndex(int index, FinishListener finishCallback) {
        // The index is the card's place in depth-first collection order, with outer cards before
        // their nested ones. An index outside the list, including any index when no cards were
        // collected, throws IndexOutOfBoundsException.
        MyFoldCardView cardView = myFoldCardViews.get(index);
        // 只展开，已展开的卡片不会被折叠
        cardView.doExpand(finishCallback);
        return cardView;
    }

    public void initCardViews() {
        // The list is never cleared, so a second call only appends cards not yet listed, but it
        // registers a fresh listener on every card, replacing the previous one.
        findMyFoldCardView(myFoldCardViews, this);
        for (MyFoldCardView cardView : myFoldCardViews) {
            cardView.addOnFoldStatusChangeListener(new MyFoldCardView.FoldStatusListener() {
                @Override
                public void onFoldStart() {

                }

                @Override
                public void onFolded() {

                }

                @Override
                public void onExpandStart() {
                    // The flag is read at expand time, so changing it later takes effect without
                    // re-initialising. doFold skips cards that are already folded, so only the
                    // open ones animate.
                    if (defaultSingleExpand) {
                        for (MyFoldCardView cardView2 : myFoldCardViews) {
                            if (cardView2 != cardView) {
                                cardView2.doFold();
                            }
                        }
                    }
                }

                @Override
                public void onExpanded() {

                }
            });
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 容器内部是否动态添加子折叠卡片，存在时，不能在这里收集子卡片
        if (firstMeasure.compareAndSet(true, false) && !isDynamicAddView) {
            initCardViews();
        }
    }
}
