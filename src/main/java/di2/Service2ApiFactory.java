package di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.api.DeviceCommandApi;

import h5.a_2;

import i6.m_2;

/**
 * get() resolves the m_2 provider and creates a new DeviceCommandApi on every call. Nothing is
 * kept between calls.
 */
public final class Service2ApiFactory implements Factory<DeviceCommandApi> {
  public final NetworkModule module;

  public final a_2<m_2> retrofitProvider;

  public Service2ApiFactory(NetworkModule module, a_2<m_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeviceCommandApi get() {
    return provideService2Api(module, retrofitProvider.get());
  }

  public static Service2ApiFactory create(NetworkModule module,
      a_2<m_2> retrofitProvider) {
    return new Service2ApiFactory(module, retrofitProvider);
  }

  /**
   * If the module returns null, this throws NullPointerException with the given message.
   */
  public static DeviceCommandApi provideService2Api(NetworkModule instance, m_2 retrofit) {
    return Preconditions.checkNotNull(instance.provideService2Api(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
