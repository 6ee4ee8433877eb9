/*
 * Binds RemoteMainA to a presenter that sends no requests; its constructor ignores the CloudApi
 * argument.
 */
package app.presenter;

import com.lordetix.sehi.ui.activity.RemoteMainA;

import app.api.CloudApi;
import app.common.ActivityPresenter;

public class RemoteMainPresenter extends ActivityPresenter<RemoteMainA> {

    public RemoteMainPresenter(CloudApi service) {
    }
}
