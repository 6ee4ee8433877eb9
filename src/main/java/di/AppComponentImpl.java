/*
 * Builds the app-wide object graph from an AppModule and a NetworkModule, and serves the App, the
 * Context and two API services from it. The constructor wires a chain of providers once, each
 * wrapped by DoubleCheck. Each object is therefore created on the first get() and the same
 * instance is returned afterwards. Both Retrofit providers draw on one OkHttpClient provider,
 * which in turn draws on the Cache provider, so both APIs share a single client and cache.
 */
package di;

import android.content.Context;

import com.lordetix.sehi.base.App;

import di2.ApplicationFactory;
import di2.AppModule;
import di2.CacheFactory;
import di2.ContextFactory;
import di2.NetworkModule;
import di2.OkHttpClientFactory;
import di2.Retrofit1Factory;
import di2.Retrofit2Factory;
import di2.Service1ApiFactory;
import di2.Service2ApiFactory;

import retrofit2.Retrofit;

import app.api.CloudApi;
import app.api.DeviceCommandApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class AppComponentImpl implements AppComponent {
    public Provider<App> appProvider;

    public Provider<Cache> cacheProvider;

    public Provider<Context> contextProvider;

    public Provider<OkHttpClient> okHttpClientProvider;

    public Provider<Retrofit> serviceProviderA;

    public Provider<Retrofit> serviceProviderB;

    public Provider<CloudApi> service1ApiProvider;

    public Provider<DeviceCommandApi> service2ApiProvider;

    private AppComponentImpl(AppModule appModuleParam, NetworkModule apiModuleParam) {

        initialize(appModuleParam, apiModuleParam);

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters. Each factory receives the provider fields it depends on, so a provider must
     * be assigned before the line that passes it on. Moving a line above its dependency would hand
     * a still-null field to a factory.
     */
    private void initialize(final AppModule appModuleParam, final NetworkModule apiModuleParam) {
        this.contextProvider = dagger.internal.DoubleCheck.provider(ContextFactory.create(appModuleParam));
        this.appProvider = dagger.internal.DoubleCheck.provider(ApplicationFactory.create(appModuleParam));
        this.cacheProvider = dagger.internal.DoubleCheck.provider(CacheFactory.create(apiModuleParam, appProvider));
        this.okHttpClientProvider =
                dagger.internal.DoubleCheck.provider(OkHttpClientFactory.create(apiModuleParam, cacheProvider));
        this.serviceProviderA =
                dagger.internal.DoubleCheck.provider(Retrofit1Factory.create(apiModuleParam, okHttpClientProvider));
        this.service1ApiProvider =
                dagger.internal.DoubleCheck.provider(Service1ApiFactory.create(apiModuleParam, serviceProviderA));
        this.serviceProviderB =
                dagger.internal.DoubleCheck.provider(Retrofit2Factory.create(apiModuleParam, okHttpClientProvider));
        this.service2ApiProvider =
                dagger.internal.DoubleCheck.provider(Service2ApiFactory.create(apiModuleParam, serviceProviderB));
    }

    /**
     * Each of the four accessors calls get() on its provider, so the first call builds the object
     * together with the whole chain it needs.
     */
    @Override
    public App application() {
        return appProvider.get();
    }

    @Override
    public Context context() {
        return contextProvider.get();
    }

    @Override
    public CloudApi service1Api() {
        return service1ApiProvider.get();
    }

    @Override
    public DeviceCommandApi service2Api() {
        return service2ApiProvider.get();
    }

    public static final class Builder {
        public AppModule appModule;

        public NetworkModule apiModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModuleParam) {
            this.appModule = Preconditions.checkNotNull(appModuleParam);
            return this;
        }

        public Builder apiModule(NetworkModule apiModuleParam) {
            this.apiModule = Preconditions.checkNotNull(apiModuleParam);
            return this;
        }

        /**
         * appModule is required, and build throws an IllegalStateException without it. apiModule
         * is optional; a new NetworkModule is used when none was set.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            if (apiModule == null) {
                this.apiModule = new NetworkModule();
            }
            return new AppComponentImpl(appModule, apiModule);
        }
    }
}
