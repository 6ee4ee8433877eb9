/*
 * Gives fragments presenters built from an AppComponent. The Builder takes a required
 * AppComponent. Most public inject overloads forward to a private helper, which creates a
 * presenter and passes it, with the fragment, to FragmentMembersInjector.injectMPresenter.
 * Presenters are made afresh on every call and nothing is cached here.
 */
package di;

import com.lordetix.sehi.ui.fragment.MessageFragment;
import com.lordetix.sehi.ui.fragment.ReportBatSoc;
import com.lordetix.sehi.ui.fragment.ReportPower;
import com.lordetix.sehi.ui.fragment.local.LocalHomeF;
import com.lordetix.sehi.ui.fragment.local.localset.AbstractlocalSet;
import com.lordetix.sehi.ui.fragment.remote.RemoteMineF;
import com.lordetix.sehi.ui.fragment.remote.remoteset.AbstractRemoteSet;
import com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215HomeF;
import com.lordetix.sehi.ui.remote.inverter.RemoteInverterHomeF;
import com.lordetix.sehi.ui.remote.plant.home.RemotePlantHomeF;

import app.common.FragmentMembersInjector;
import app.localcontrol.settings.BatterySocPresenter;
import app.localcontrol.settings.LocalSettingCommands;
import app.localcontrol.settings.MessagePresenter;
import app.localcontrol.settings.RemoteInverterPresenter;
import app.localcontrol.settings.RemoteMinePresenter;
import app.localcontrol.settings.RemotePlantHomePresenter;
import app.localcontrol.settings.RemoteSetPresenter;
import app.localcontrol.settings.ReportPowerPresenter;

import dagger.internal.Preconditions;

public final class FragmentComponentImpl implements FragmentComponent {
    /**
     * Kept from construction. The factories ask it for an API on each call, choosing service1Api
     * or service2Api according to the presenter type.
     */
    public final AppComponent appComponent;

    private FragmentComponentImpl(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(RemoteCabinet215HomeF remoteCabinet215HomeF) {
    }

    @Override
    public void inject(RemotePlantHomeF remotePlantHomeF) {
        injectRemotePlantHomeF(remotePlantHomeF);
    }

    @Override
    public void inject(MessageFragment messageFragment) {
        injectMessageFragment(messageFragment);
    }

    @Override
    public void inject(RemoteMineF remoteMineF) {
        injectRemoteMineF(remoteMineF);
    }

    @Override
    public void inject(RemoteInverterHomeF remoteInverterHomeF) {
        injectRemoteInverterHomeF(remoteInverterHomeF);
    }

    @Override
    public void inject(LocalHomeF localHomeF) {
        injectLocalHomeF(localHomeF);
    }

    @Override
    public void inject(ReportBatSoc feaSocMyChartReport) {
        injectReportBatSoc(feaSocMyChartReport);
    }

    @Override
    public void inject(ReportPower reportPower) {
        injectReportPower(reportPower);
    }

    @Override
    public void inject(AbstractRemoteSet fragSet) {
        injectAbstractRemoteSet(fragSet);
    }

    @Override
    public void inject(AbstractlocalSet abstractlocalSet) {
        injectAbstractlocalSet(abstractlocalSet);
    }

    /**
     * Each presenter factory builds a new presenter around the CloudApi from service1Api().
     * checkNotNull turns a null API into a NullPointerException with the quoted message during
     * injection.
     */
    private BatterySocPresenter getBatterySocMyChartPresenter() {
        return new BatterySocPresenter(Preconditions.checkNotNull(appComponent.service1Api(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private RemoteInverterPresenter getCollectorCloudFragmentP() {
        return new RemoteInverterPresenter(Preconditions.checkNotNull(appComponent.service1Api(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private MessagePresenter getMessageFragmentP() {
        return new MessagePresenter(Preconditions.checkNotNull(appComponent.service1Api(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private RemoteMinePresenter getMineFragmentP() {
        return new RemoteMinePresenter(Preconditions.checkNotNull(appComponent.service1Api(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private RemotePlantHomePresenter getRemoteMainP() {
        return new RemotePlantHomePresenter(Preconditions.checkNotNull(appComponent.service1Api(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Unlike the other factories, this one builds on service2Api(), the DeviceCommandApi, so
     * AbstractRemoteSet instances depend on the second Retrofit service rather than the cloud one.
     */
    private RemoteSetPresenter getRemoteSetP() {
        return new RemoteSetPresenter(Preconditions.checkNotNull(appComponent.service2Api(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private ReportPowerPresenter getReportPowerP() {
        return new ReportPowerPresenter(Preconditions.checkNotNull(appComponent.service1Api(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Accepts any fragment whose static type is AbstractRemoteSet or a subtype, so this one helper
     * serves all of them.
     */
    private AbstractRemoteSet injectAbstractRemoteSet(AbstractRemoteSet instance) {
        FragmentMembersInjector.injectMPresenter(instance, getRemoteSetP());
        return instance;
    }

    /**
     * LocalSettingCommands is built directly; its constructor takes no argument, so these
     * fragments get nothing from the AppComponent.
     */
    private AbstractlocalSet injectAbstractlocalSet(AbstractlocalSet instance) {
        FragmentMembersInjector.injectMPresenter(instance, new LocalSettingCommands());
        return instance;
    }

    /**
     * LocalHomeF gets the same presenter type as RemoteInverterHomeF, a RemoteInverterPresenter on
     * the cloud API, but each call creates a separate instance.
     */
    private LocalHomeF injectLocalHomeF(LocalHomeF instance) {
        FragmentMembersInjector.injectMPresenter(instance, getCollectorCloudFragmentP());
        return instance;
    }

    private MessageFragment injectMessageFragment(MessageFragment instance) {
        FragmentMembersInjector.injectMPresenter(instance, getMessageFragmentP());
        return instance;
    }

    private RemoteInverterHomeF injectRemoteInverterHomeF(RemoteInverterHomeF instance) {
        FragmentMembersInjector.injectMPresenter(instance, getCollectorCloudFragmentP());
        return instance;
    }

    private RemoteMineF injectRemoteMineF(RemoteMineF instance) {
        FragmentMembersInjector.injectMPresenter(instance, getMineFragmentP());
        return instance;
    }

    /**
     * RemotePlantHomeF receives a RemotePlantHomePresenter from the factory named getRemoteMainP;
     * match factories to fragments by return type, not by name.
     */
    private RemotePlantHomeF injectRemotePlantHomeF(RemotePlantHomeF instance) {
        FragmentMembersInjector.injectMPresenter(instance, getRemoteMainP());
        return instance;
    }

    /**
     * ReportBatSoc is paired with the factory named getBatterySocMyChartPresenter, which returns a
     * BatterySocPresenter.
     */
    private ReportBatSoc injectReportBatSoc(ReportBatSoc instance) {
        FragmentMembersInjector.injectMPresenter(instance, getBatterySocMyChartPresenter());
        return instance;
    }

    private ReportPower injectReportPower(ReportPower instance) {
        FragmentMembersInjector.injectMPresenter(instance, getReportPowerP());
        return instance;
    }

    /**
     * Follows the same contract as the activity component's Builder: appComponent rejects null at
     * once, and build throws an IllegalStateException if it was never set.
     */
    public static final class Builder {
        public AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Returns the interface type, so callers reach only the inject overloads, not the helpers
         * or the factories.
         */
        public FragmentComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new FragmentComponentImpl(appComponent);
        }
    }
}
