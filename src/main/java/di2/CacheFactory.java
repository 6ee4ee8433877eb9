/*
 * Dagger factory for the OkHttp Cache, which NetworkModule builds from the App given by the
 * provider.
 */
package di2;

import com.lordetix.sehi.base.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class CacheFactory implements Factory<Cache> {
  public final NetworkModule module;

  public final Provider<App> appProvider;

  public CacheFactory(NetworkModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Cache get() {
    // The App provider is asked on every get, and each call makes a new Cache object for the same
    // directory.
    return getCache(module, appProvider.get());
  }

  public static CacheFactory create(NetworkModule module, Provider<App> appProvider) {
    return new CacheFactory(module, appProvider);
  }

  public static Cache getCache(NetworkModule instance, App app) {
    // A null from the module stops here with a NullPointerException that carries this message.
    return Preconditions.checkNotNull(instance.getCache(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
