/*
 * Pager adapter with two pages: position 0 builds the active-alarm fragment and any other position
 * builds the history fragment. Titles come from the array passed in, which needs at least two
 * entries.
 */
package com.lordetix.sehi.ui.remote.warn;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lordetix.sehi.ui.remote.warn.fragment.RemoteDtuActiveWarnF;
import com.lordetix.sehi.ui.remote.warn.fragment.RemoteDtuHistoryWarnF;

public class RemoteDtuWarnPageAdapter extends FragmentPagerAdapter {
    public String[] titles;


    public RemoteDtuWarnPageAdapter(@NonNull FragmentManager fm, int behavior, String[] titles) {
        super(fm, behavior);
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it has no fragment for the position, so
        // each call returns a new instance.
        return position==0?new RemoteDtuActiveWarnF():new RemoteDtuHistoryWarnF();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }


}
