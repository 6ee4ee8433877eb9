/*
 * Dagger factory that turns a Retrofit from its provider into a CloudApi through NetworkModule.
 */
package di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.api.CloudApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * get() resolves the Retrofit provider and creates a new CloudApi on every call. Nothing is kept
 * between calls.
 */
public final class Service1ApiFactory implements Factory<CloudApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public Service1ApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CloudApi get() {
    // The injected Retrofit provider decides which Retrofit backs the API; both NetworkModule
    // Retrofits use the same base address.
    return provideService1Api(module, retrofitProvider.get());
  }

  public static Service1ApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new Service1ApiFactory(module, retrofitProvider);
  }

  public static CloudApi provideService1Api(NetworkModule instance, Retrofit retrofit) {
    // A null implementation throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideService1Api(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
