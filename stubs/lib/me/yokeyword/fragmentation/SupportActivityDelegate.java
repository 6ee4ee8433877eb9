/*
 * Stand-in for me.yokeyword.fragmentation.SupportActivityDelegate (Fragmentation, not served here).
 * Written from the callers of SupportActivity and SupportFragment: the fragment stack of a
 * container kept with androidx fragment transactions. The root is added; start() adds the new
 * fragment over the one starting it, hides that one and records the step on the back stack; pop()
 * undoes the last step. Back goes first to the visible top fragment (deepest child first), then
 * pops, and finishes the activity when nothing is left to pop.
 */
package me.yokeyword.fragmentation;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivityDelegate {

    /**
     * start() launch modes besides the standard 0 (always add): not over a top fragment of the
     * same class; back to the one of the same class already there.
     */
    private static final int SINGLETOP = 1;
    private static final int SINGLETASK = 2;

    private final ISupportActivity mSupport;
    private final FragmentActivity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private FragmentAnimator mFragmentAnimator;

    SupportActivityDelegate(ISupportActivity support) {
        mSupport = support;
        mActivity = (FragmentActivity) support;
    }

    void loadRootFragment(int containerId, SupportFragment toFragment) {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        if (fm.isStateSaved()) {
            return;
        }
        fm.beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName())
                .commit();
    }

    void start(Fragment from, SupportFragment to, int launchMode) {
        FragmentManager fm = from.getParentFragmentManager();
        if (fm.isStateSaved()) {
            return;
        }
        String tag = to.getClass().getName();
        Fragment existing = fm.findFragmentByTag(tag);
        if (existing != null && existing.isAdded()) {
            if (launchMode == SINGLETASK) {
                popTo(fm, tag);
                return;
            }
            if (launchMode == SINGLETOP && existing == topFragment(fm)) {
                return;
            }
        }
        FragmentAnimator animator = getFragmentAnimator();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(animator.getEnter(), animator.getExit(),
                animator.getPopEnter(), animator.getPopExit());
        transaction.add(from.getId(), to, tag)
                .hide(from)
                .addToBackStack(tag)
                .commit();
    }

    /** Pops the steps above the fragment added under {@code tag}; all of them for the root. */
    private void popTo(FragmentManager fm, String tag) {
        for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (tag.equals(fm.getBackStackEntryAt(i).getName())) {
                fm.popBackStack(tag, 0);
                return;
            }
        }
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /** Undoes the last start() in {@code fm}; false when there is none. */
    boolean pop(FragmentManager fm) {
        if (fm.isStateSaved() || fm.getBackStackEntryCount() == 0) {
            return false;
        }
        fm.popBackStack();
        return true;
    }

    /** The activity's back key: fragments first, then the activity's onBackPressedSupport(). */
    void onBackPressed() {
        if (!dispatchBack(mActivity.getSupportFragmentManager())) {
            mSupport.onBackPressedSupport();
        }
    }

    /** What the activity does with a back the fragments did not take: pop, or finish. */
    void onBackPressedSupport() {
        if (!pop(mActivity.getSupportFragmentManager())) {
            mActivity.finish();
        }
    }

    private boolean dispatchBack(FragmentManager fm) {
        SupportFragment top = topFragment(fm);
        if (top == null) {
            return false;
        }
        FragmentManager children = top.getChildFragmentManager();
        return dispatchBack(children) || pop(children) || top.onBackPressedSupport();
    }

    /** The last added SupportFragment of {@code fm} that is shown. */
    private static SupportFragment topFragment(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.isAdded() && !fragment.isHidden()) {
                return (SupportFragment) fragment;
            }
        }
        return null;
    }

    void post(Runnable runnable) {
        mHandler.post(runnable);
    }

    FragmentAnimator getFragmentAnimator() {
        if (mFragmentAnimator == null) {
            mFragmentAnimator = mSupport.onCreateFragmentAnimator();
        }
        return mFragmentAnimator;
    }

    void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mFragmentAnimator = fragmentAnimator;
    }

    ExtraTransaction extraTransaction() {
        return new ExtraTransaction();
    }
}
