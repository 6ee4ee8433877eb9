/*
 * Stand-in for me.yokeyword.fragmentation.SupportActivity (Fragmentation, not served here). Written
 * from its subclasses (BaseActivity and the screens) and the tree's activity interface
 * ISupportActivity: an AppCompatActivity that holds a fragment stack (loadRootFragment, and
 * start/pop from its fragments) and routes back through the fragments, then
 * onBackPressedSupport(). The work is in SupportActivityDelegate.
 */
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity implements ISupportActivity {

    private final SupportActivityDelegate mDelegate = new SupportActivityDelegate(this);

    @Override
    public SupportActivityDelegate getSupportDelegate() {
        return mDelegate;
    }

    /** Shows {@code toFragment} in the container as the bottom of its stack. */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        mDelegate.loadRootFragment(containerId, toFragment);
    }

    @Override
    public void post(Runnable runnable) {
        mDelegate.post(runnable);
    }

    /** The back key: the visible fragments may take it, else onBackPressedSupport(). */
    @Override
    public void onBackPressed() {
        mDelegate.onBackPressed();
    }

    /** Pops the top fragment, or finishes the activity when there is none to pop. */
    @Override
    public void onBackPressedSupport() {
        mDelegate.onBackPressedSupport();
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return mDelegate.getFragmentAnimator();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mDelegate.setFragmentAnimator(fragmentAnimator);
    }

    @Override
    public ExtraTransaction extraTransaction() {
        return mDelegate.extraTransaction();
    }
}
