package com.lordetix.sehi.base.mvvm;

import android.os.Bundle;

import androidx.navigation.NavOptions;

import com.lordetix.sehi.base.mvvm.event.SingleLiveEvent;

/**
 * The requests a view model makes of its screen, each delivered once: show or hide the loading
 * indicator, open an activity, go to a destination of the screen's navigation graph, go back.
 */
public class UIChangeLiveData {
    public final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<StartActivity> startActivityEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<StartFragment> startFragmentEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> onBackPressedEvent = new SingleLiveEvent<>();

    public static class StartActivity {
        public final Class<?> clz;
        public final Bundle bundle;

        public StartActivity(Class<?> clz, Bundle bundle) {
            this.clz = clz;
            this.bundle = bundle;
        }
    }

    public static class StartFragment {
        public final int destinationId;
        public final Bundle args;
        public final NavOptions navOptions;

        public StartFragment(int destinationId, Bundle args, NavOptions navOptions) {
            this.destinationId = destinationId;
            this.args = args;
            this.navOptions = navOptions;
        }
    }
}
