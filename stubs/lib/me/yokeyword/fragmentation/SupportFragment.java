/*
 * Stand-in for me.yokeyword.fragmentation.SupportFragment (Fragmentation, not served here). Written
 * from its subclasses (BaseFragment and the screens): an androidx Fragment that starts and pops
 * fragments in its own container (through the activity's SupportActivityDelegate), may take the
 * back key (onBackPressedSupport), and is told when it becomes visible to the user or stops being
 * so: resumed, not hidden, and its parent fragment visible. The first time, onLazyInitView runs
 * before onSupportVisible.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment {

    private boolean mSupportVisible;
    private boolean mLazyInitDone;
    private Bundle mSavedInstanceState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && parentVisible()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed() && parentVisible()) {
            dispatchSupportVisible(!hidden);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // a new view gets its lazy init again
        mLazyInitDone = false;
    }

    private boolean parentVisible() {
        Fragment parent = getParentFragment();
        return !(parent instanceof SupportFragment) || ((SupportFragment) parent).mSupportVisible;
    }

    private void dispatchSupportVisible(boolean visible) {
        if (mSupportVisible == visible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedInstanceState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment && child.isResumed() && !child.isHidden()) {
                    ((SupportFragment) child).dispatchSupportVisible(visible);
                }
            }
        }
    }

    /** Called once, the first time the fragment becomes visible, before onSupportVisible. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /** The fragment became visible to the user. */
    public void onSupportVisible() {
    }

    /** The fragment stopped being visible to the user. */
    public void onSupportInvisible() {
    }

    /** Back key; true when taken here. By default it is not, and the activity pops. */
    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * Shows {@code toFragment} over this one in this fragment's container; back or pop() returns.
     * {@code launchMode} 0 always adds it, 1 not when a fragment of its class is on top, 2 returns
     * to the fragment of its class already in the stack, if there is one.
     */
    public void start(SupportFragment toFragment, int launchMode) {
        delegate().start(this, toFragment, launchMode);
    }

    /** Undoes the last start() in this fragment's fragment manager. */
    public void pop() {
        delegate().pop(getParentFragmentManager());
    }

    private SupportActivityDelegate delegate() {
        return ((ISupportActivity) requireActivity()).getSupportDelegate();
    }
}
