/*
 * Dagger factory that supplies the App held by an AppModule.
 */
package di2;

import com.lordetix.sehi.base.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<App> {
  public final AppModule module;

  public ApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    return provideApplication(module);
  }

  public static ApplicationFactory create(AppModule module) {
    return new ApplicationFactory(module);
  }

  public static App provideApplication(AppModule instance) {
    // If the module holds no App, this throws NullPointerException with this message instead of
    // returning null.
    return Preconditions.checkNotNull(instance.getApp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
