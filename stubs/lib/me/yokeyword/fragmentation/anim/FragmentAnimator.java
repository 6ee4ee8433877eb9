/*
 * Stand-in for me.yokeyword.fragmentation.anim.FragmentAnimator (Fragmentation, not served here).
 * The animations of start() and of the pop that undoes it: enter, exit, pop-enter, pop-exit
 * (animation resource ids, 0 for none). The default has none.
 */
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {

    private final int mEnter;
    private final int mExit;
    private final int mPopEnter;
    private final int mPopExit;

    public FragmentAnimator() {
        this(0, 0, 0, 0);
    }

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        mEnter = enter;
        mExit = exit;
        mPopEnter = popEnter;
        mPopExit = popExit;
    }

    public int getEnter() {
        return mEnter;
    }

    public int getExit() {
        return mExit;
    }

    public int getPopEnter() {
        return mPopEnter;
    }

    public int getPopExit() {
        return mPopExit;
    }
}
