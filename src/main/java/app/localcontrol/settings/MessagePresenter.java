/*
 * Holds the cloud API client for the message fragment and defines no requests of its own.
 */
package app.localcontrol.settings;

import com.lordetix.sehi.ui.fragment.MessageFragment;

import app.api.CloudApi;
import app.common.FragmentPresenter;

public class MessagePresenter extends FragmentPresenter<MessageFragment> {

    public CloudApi mApiService;

    public MessagePresenter(CloudApi apiService) {
        mApiService = apiService;
    }
}
