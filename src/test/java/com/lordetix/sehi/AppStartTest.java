/*
 * Starts the app under Robolectric and checks that its Application singleton is the one
 * Robolectric created and that the splash screen builds its views and presenter.
 */
package com.lordetix.sehi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.App;
import com.lordetix.sehi.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts: the manifest's App is created and the launcher shows its layout. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appIsCreatedAndSplashShowsItsLayout() {
        // App.getApp() must hand back the very instance Robolectric built from the manifest, not a
        // second one.
        assertSame(App.getApp(), RuntimeEnvironment.getApplication());
        // setup() drives create, start and resume, so the layout is inflated before the lookups
        // below.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.findViewById(R.id.img_logo));
        // The name view must show the app_name string.
        assertEquals(splash.getString(R.string.app_name), ((TextView) splash.findViewById(R.id.splash_name)).getText().toString());
        // The presenter is expected to be assigned during creation.
        assertNotNull(splash.presenter);
    }
}
