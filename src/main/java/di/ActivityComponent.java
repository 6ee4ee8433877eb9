/*
 * Lists the activities that can receive a presenter from the activity-level injector, with one
 * inject overload per activity class. The overload is chosen by the static type of the argument,
 * so each new activity that needs a presenter must get its own overload here and a matching body
 * in the implementing class.
 */
package di;

import com.lordetix.sehi.ui.activity.ChangePasswordActivity;
import com.lordetix.sehi.ui.activity.DtuAddActivity;
import com.lordetix.sehi.ui.activity.DtuEditActivity;
import com.lordetix.sehi.ui.activity.LanguageActivity;
import com.lordetix.sehi.ui.activity.LoginActivity;
import com.lordetix.sehi.ui.activity.PlantInfoActivity;
import com.lordetix.sehi.ui.activity.RemoteAlarmActivity;
import com.lordetix.sehi.ui.activity.RemoteMainA;
import com.lordetix.sehi.ui.activity.RemotePlantManagerA;
import com.lordetix.sehi.ui.activity.SplashActivity;
import com.lordetix.sehi.ui.activity.remoteStatModuleManager.RemoteStatModuleManagerA;

/**
 * Instances come from ActivityComponentImpl.builder(), which needs an AppComponent before build.
 */
public interface ActivityComponent {

    void inject(ChangePasswordActivity changePasswordActivity);

    void inject(DtuAddActivity addDeviceActivity);

    void inject(DtuEditActivity dtuInfoEditActivity);

    void inject(LanguageActivity languageActivity);

    void inject(LoginActivity loginActivity);

    void inject(PlantInfoActivity plantInfoActivity);

    void inject(RemoteAlarmActivity remoteAlarmActivity);

    void inject(RemoteMainA collectorCloudActivity);

    void inject(RemotePlantManagerA plantManagerActivity);

    void inject(SplashActivity splashActivity);

    void inject(RemoteStatModuleManagerA remoteStatModuleManagerA);

}
