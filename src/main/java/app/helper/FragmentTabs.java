/*
 * Keeps the main screen's tab fragments in one list and switches the visible tab by hiding all of
 * them and then showing the one at an index. In remote mode it creates three fragments and adds
 * them to the container tagged "0" to "2". Otherwise it looks up fragments tagged "0" to "4",
 * which must already be in the fragment manager. getInstance must be called before any other use.
 */
package app.helper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lordetix.sehi.ui.fragment.MessageFragment;
import com.lordetix.sehi.ui.fragment.remote.RemoteMineF;
import com.lordetix.sehi.ui.remote.plant.home.RemotePlantHomeF;

import java.util.ArrayList;

/**
 * One shared instance is kept in a static field. The activity and containerId from the first
 * getInstance call stay in use until release() is called, or until an activity with another
 * fragment manager asks (a restarted main screen is created before the old one is destroyed).
 */
public class FragmentTabs {
    public FragmentManager fragmentManager;
    public static FragmentTabs instance;
    public int containerId;

    public ArrayList<Fragment> fragments;
    /**
     * Every getInstance call writes this before any construction, because initFragment reads it to
     * choose the tab set.
     */
    public static boolean remote;

    public FragmentTabs(FragmentActivity context, int containerId) {
        this.containerId = containerId;
        this.fragmentManager = context.getSupportFragmentManager();
        initFragment();
    }

    public static FragmentTabs getInstance(FragmentActivity context, int containerId, boolean isRemote) {
        remote = isRemote;
        // Compares managers by identity, so a new activity gets a fresh instance even if the old
        // one was never released.
        if (null == instance || instance.fragmentManager != context.getSupportFragmentManager()) {
            instance = new FragmentTabs(context, containerId);
        }

        return instance;
    }

    private void initFragment() {
        fragments = new ArrayList<>();

        if (remote) {
            fragments.add(new RemotePlantHomeF());
            fragments.add(new MessageFragment());
            fragments.add(new RemoteMineF());

            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                // Each fragment's tag is its list index, the same "0", "1", ... scheme the
                // non-remote branch looks up.
                ft.add(containerId, fragments.get(i), "" + i);
            }
            ft.commit();
        } else {
            for (int i = 0; i <= 4; i++) {
                // A tag that is not found gives a null entry, which hideFragments skips.
                fragments.add(fragmentManager.findFragmentByTag("" + i));
            }
        }
    }

    public void hideFragments() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            if (null != fragment) {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }


    /**
     * Uses two transactions, hide-all and then show, both allowing state loss. An index outside
     * the list throws IndexOutOfBoundsException.
     */
    public void showFragment(int index) {
        hideFragments();
        Fragment targetFragment = fragments.get(index);

        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.show(targetFragment);
        ft.commitAllowingStateLoss();
    }

    public static void release() {
        instance = null;
    }

    public Fragment getFragment(int pos) {
        return fragments.get(pos);
    }


}
