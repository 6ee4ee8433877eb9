/*
 * Dagger factory for the Retrofit that NetworkModule.getRetrofit1 builds from an OkHttp client.
 */
package di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

/**
 * get() resolves the client provider and builds a new Retrofit on every call. Nothing is cached
 * in this factory.
 */
public final class Retrofit1Factory implements Factory<Retrofit> {
  public final NetworkModule module;

  public final Provider<OkHttpClient> clientProvider;

  public Retrofit1Factory(NetworkModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Because the Retrofit is built again each time, each get reads the base address from
    // ApiConfig as it is at that moment.
    return getRetrofit1(module, clientProvider.get());
  }

  public static Retrofit1Factory create(NetworkModule module, Provider<OkHttpClient> clientProvider) {
    return new Retrofit1Factory(module, clientProvider);
  }

  public static Retrofit getRetrofit1(NetworkModule instance, OkHttpClient okHttpClient) {
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.getRetrofit1(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
