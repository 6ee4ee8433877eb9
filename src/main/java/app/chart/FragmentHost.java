/*
 * Supplies a Context and a child FragmentManager to code that hosts fragments.
 */
package app.chart;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

public interface FragmentHost {

    Context getContext();

    FragmentManager getChildFragmentManager();
}
