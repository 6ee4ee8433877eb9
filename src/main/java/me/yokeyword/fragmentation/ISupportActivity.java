/*
 * Declares what an activity must offer to host the fragment stack: its support delegate,
 * back-press and touch handling, task posting, and the transition animators used for its
 * fragments.
 */
package me.yokeyword.fragmentation;

import android.view.MotionEvent;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ISupportActivity {

    SupportActivityDelegate getSupportDelegate();

    /**
     * 执行任务
     *
     * @param runnable 需要执行的任务
     */
    void post(Runnable runnable);

    /**
     * 处理触摸事件分发
     */
    boolean dispatchTouchEvent(MotionEvent ev);

    void onBackPressed();

    void onBackPressedSupport();

    /**
     * 获取设置的全局动画
     */
    FragmentAnimator getFragmentAnimator();

    /**
     * 构建Fragment转场动画
     */
    FragmentAnimator onCreateFragmentAnimator();

    void setFragmentAnimator(FragmentAnimator fragmentAnimator);

    /**
     * 额外的事务
     */
    ExtraTransaction extraTransaction();
}
