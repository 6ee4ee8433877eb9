/*
 * Declares the app-wide objects offered to other components: the App, a Context and two API
 * services.
 */
package di;

import android.content.Context;

import com.lordetix.sehi.base.App;

import app.api.CloudApi;
import app.api.DeviceCommandApi;

public interface AppComponent {
    App application();

    Context context();

    CloudApi service1Api();

    DeviceCommandApi service2Api();

}
