/*
 * Dagger factory that turns a Retrofit from its provider into a DeviceCommandApi through
 * NetworkModule.
 */
package di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.api.DeviceCommandApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * get() resolves the Retrofit provider and creates a new DeviceCommandApi on every call. Nothing is
 * kept between calls.
 */
public final class Service2ApiFactory implements Factory<DeviceCommandApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public Service2ApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeviceCommandApi get() {
    // The injected Retrofit provider decides which Retrofit backs the API; both NetworkModule
    // Retrofits use the same base address.
    return provideService2Api(module, retrofitProvider.get());
  }

  public static Service2ApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new Service2ApiFactory(module, retrofitProvider);
  }

  public static DeviceCommandApi provideService2Api(NetworkModule instance, Retrofit retrofit) {
    // A null implementation throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideService2Api(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
