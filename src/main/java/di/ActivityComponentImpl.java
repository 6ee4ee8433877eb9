/*
 * Gives each listed activity a new presenter built on the cloud API of an AppComponent. A caller
 * sets the AppComponent on the Builder and calls build, then calls inject with an activity. The
 * public overload forwards to a private helper, which builds the presenter from
 * appComponent.service1Api() and passes it, with the activity, to
 * ActivityMembersInjector.injectMPresenter. No state is kept besides the AppComponent, so two
 * inject calls on the same activity hand it two different presenter objects.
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

import app.common.ActivityMembersInjector;
import app.localcontrol.settings.RemoteStatModulePresenter;
import app.presenter.DtuAddPresenter;
import app.presenter.DtuEditPresenter;
import app.presenter.LanguagePresenter;
import app.presenter.LoginPresenter;
import app.presenter.PasswordPresenter;
import app.presenter.PlantInfoPresenter;
import app.presenter.RemoteAlarmPresenter;
import app.presenter.RemoteMainPresenter;
import app.presenter.RemotePlantManagerPresenter;
import app.presenter.SplashPresenter;

import dagger.internal.Preconditions;

public final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Set once by the private constructor. Every presenter factory below asks it for service1Api()
     * on each call, so any sharing of the API object comes from the AppComponent, not from this
     * class.
     */
    public final AppComponent appComponent;

    /**
     * Private, so instances come only from Builder.build, which has already checked that the
     * AppComponent is present.
     */
    private ActivityComponentImpl(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each public overload only forwards to the private helper for the same activity type; the
     * helpers are where to change what an activity receives.
     */
    @Override
    public void inject(ChangePasswordActivity changePasswordActivity) {
        injectChangePasswordActivity(changePasswordActivity);
    }

    @Override
    public void inject(DtuAddActivity addDeviceActivity) {
        injectDtuAddActivity(addDeviceActivity);
    }

    @Override
    public void inject(DtuEditActivity dtuInfoEditActivity) {
        injectDtuEditActivity(dtuInfoEditActivity);
    }

    @Override
    public void inject(LanguageActivity languageActivity) {
        injectLanguageActivity(languageActivity);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
        injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(PlantInfoActivity plantInfoActivity) {
        injectPlantInfoActivity(plantInfoActivity);
    }

    @Override
    public void inject(RemoteAlarmActivity remoteAlarmActivity) {
        injectRemoteAlarmActivity(remoteAlarmActivity);
    }

    /**
     * The parameter name differs from its type; the call still goes to the RemoteMainA helper,
     * which supplies a RemoteMainPresenter.
     */
    @Override
    public void inject(RemoteMainA collectorCloudActivity) {
        injectRemoteMainA(collectorCloudActivity);
    }

    @Override
    public void inject(RemotePlantManagerA plantManagerActivity) {
        injectRemotePlantManagerA(plantManagerActivity);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
        injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(RemoteStatModuleManagerA remoteStatModuleManagerA) {
        injectRemoteStatModuleManagerA(remoteStatModuleManagerA);
    }

    /**
     * Each presenter factory builds a new presenter per call. checkNotNull throws a
     * NullPointerException carrying the quoted message when service1Api() returns null, so a
     * misconfigured AppComponent fails here, during injection, rather than later inside the
     * presenter. All the factories in this class use service1Api(); none uses service2Api().
     */
    private DtuAddPresenter getAddDevicePresenter() {
        return new DtuAddPresenter(Preconditions.checkNotNull(appComponent.service1Api(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private PasswordPresenter getChangePasswordPresenter() {
        return new PasswordPresenter(Preconditions.checkNotNull(appComponent.service1Api(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private DtuEditPresenter getDtuInfoEditP() {
        return new DtuEditPresenter(Preconditions.checkNotNull(appComponent.service1Api(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private LanguagePresenter getLanguageActivityP() {
        return new LanguagePresenter(Preconditions.checkNotNull(appComponent.service1Api(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private LoginPresenter getLoginActivityP() {
        return new LoginPresenter(Preconditions.checkNotNull(appComponent.service1Api(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private RemotePlantManagerPresenter getPlantManagerActivityP() {
        return new RemotePlantManagerPresenter(Preconditions.checkNotNull(appComponent.service1Api(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private PlantInfoPresenter getPowerStationInfoP() {
        return new PlantInfoPresenter(Preconditions.checkNotNull(appComponent.service1Api(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private RemoteAlarmPresenter getRemoteAlarmP() {
        return new RemoteAlarmPresenter(Preconditions.checkNotNull(appComponent.service1Api(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private RemoteMainPresenter getRemoteMainActivityP() {
        return new RemoteMainPresenter(Preconditions.checkNotNull(appComponent.service1Api(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private RemoteStatModulePresenter getRemoteModuleManagerP() {
        return new RemoteStatModulePresenter(Preconditions.checkNotNull(appComponent.service1Api(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private SplashPresenter getSplashActivityP() {
        return new SplashPresenter(Preconditions.checkNotNull(appComponent.service1Api(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each helper passes the activity and its fresh presenter to injectMPresenter and returns the
     * same activity; the public inject methods ignore that return value.
     */
    private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
        ActivityMembersInjector.injectMPresenter(instance, getChangePasswordPresenter());
        return instance;
    }

    private DtuAddActivity injectDtuAddActivity(DtuAddActivity instance) {
        ActivityMembersInjector.injectMPresenter(instance, getAddDevicePresenter());
        return instance;
    }

    private DtuEditActivity injectDtuEditActivity(DtuEditActivity instance) {
        ActivityMembersInjector.injectMPresenter(instance, getDtuInfoEditP());
        return instance;
    }

    private LanguageActivity injectLanguageActivity(LanguageActivity instance) {
        ActivityMembersInjector.injectMPresenter(instance, getLanguageActivityP());
        return instance;
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
        ActivityMembersInjector.injectMPresenter(instance, getLoginActivityP());
        return instance;
    }

    /**
     * PlantInfoActivity is paired with the factory named getPowerStationInfoP, which returns a
     * PlantInfoPresenter. Factory names do not always follow activity names, so match them by
     * return type when editing.
     */
    private PlantInfoActivity injectPlantInfoActivity(PlantInfoActivity instance) {
        ActivityMembersInjector.injectMPresenter(instance, getPowerStationInfoP());
        return instance;
    }

    private RemoteAlarmActivity injectRemoteAlarmActivity(RemoteAlarmActivity instance) {
        ActivityMembersInjector.injectMPresenter(instance, getRemoteAlarmP());
        return instance;
    }

    private RemoteMainA injectRemoteMainA(RemoteMainA instance) {
        ActivityMembersInjector.injectMPresenter(instance, getRemoteMainActivityP());
        return instance;
    }

    private RemotePlantManagerA injectRemotePlantManagerA(RemotePlantManagerA instance) {
        ActivityMembersInjector.injectMPresenter(instance, getPlantManagerActivityP());
        return instance;
    }

    private RemoteStatModuleManagerA injectRemoteStatModuleManagerA(RemoteStatModuleManagerA instance) {
        // RemoteStatModuleManagerA receives a RemoteStatModulePresenter, a presenter type from
        // app.localcontrol.settings, while the other activities here get presenters from
        // app.presenter.
        ActivityMembersInjector.injectMPresenter(instance, getRemoteModuleManagerP());
        return instance;
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
        ActivityMembersInjector.injectMPresenter(instance, getSplashActivityP());
        return instance;
    }

    /**
     * Collects the one required dependency before building; its constructor is private, so a
     * Builder is obtained only through ActivityComponentImpl.builder().
     */
    public static final class Builder {
        public AppComponent appComponent;

        private Builder() {
        }

        /**
         * Rejects null at once with a NullPointerException, so a null AppComponent never reaches
         * build; a second call replaces the first value.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws an IllegalStateException when appComponent was never set. The result is typed as
         * the interface, so callers reach only the inject overloads.
         */
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ActivityComponentImpl(appComponent);
        }
    }
}
