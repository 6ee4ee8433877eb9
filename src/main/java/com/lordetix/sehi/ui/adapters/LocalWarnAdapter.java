/*
 * Pager adapter with two fixed pages, system warnings first and battery warnings second, titled
 * from the array passed in.
 */
package com.lordetix.sehi.ui.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lordetix.sehi.ui.fragment.local.LocalWarnBat;
import com.lordetix.sehi.ui.fragment.local.LocalWarnSys;

public class LocalWarnAdapter extends FragmentPagerAdapter {

    public String[] titles;

    public LocalWarnAdapter(@NonNull  FragmentManager fm, int behavior,String[] titles) {
        super(fm, behavior);
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Position 0 is the system page, and every other position gets the battery page. A new
        // fragment instance is built on each call.
        if (position == 0) {
            return new LocalWarnSys();
        }
        return new LocalWarnBat();

    }

    @Override
    public int getCount() {
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least two entries, or this throws for position 1.
        return titles[position];
    }
}
