/*
 * Holds the App object and hands it out both as App and as a plain Context.
 */
package di2;

import android.content.Context;

import com.lordetix.sehi.base.App;

public class AppModule {
    public App app;

    public AppModule(App app) {
        this.app = app;
    }

    public App getApp() {
        return app;
    }

    public Context getContext() {
        return app;
    }
}
