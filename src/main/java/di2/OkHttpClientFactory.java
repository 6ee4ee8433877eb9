/*
 * Dagger factory that builds the OkHttp client through NetworkModule, using the Cache its provider
 * gives.
 */
package di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  public final NetworkModule module;

  public final Provider<Cache> cacheProvider;

  public OkHttpClientFactory(NetworkModule module, Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get asks for a cache and builds a fresh client, with a new cookie jar and new
    // interceptors.
    return okHttpClient(module, cacheProvider.get());
  }

  public static OkHttpClientFactory create(NetworkModule module, Provider<Cache> cacheProvider) {
    return new OkHttpClientFactory(module, cacheProvider);
  }

  public static OkHttpClient okHttpClient(NetworkModule instance, Cache cache) {
    // A null client from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(instance.okHttpClient(cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
