/*
 * Creates an AppUserManager from an AppUserModule, an AppUserRepository and an AnalyticsTracker.
 * get() reads both providers on each call and forwards them to provideConfig. That method calls
 * the module's provideAppUserResource and returns its value through
 * Preconditions2.checkProvidesReturn.
 */
package app.di12;

import analytics2.AnalyticsTracker;
import app.user3.AppUserManager;
import app.user3.AppUserRepository;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class ConfigFactory implements c_2<AppUserManager> {
  public final AppUserModule provider;

  public final Provider<AppUserRepository> storeProvider;

  /**
   * Yields the AnalyticsTracker that is passed as the second argument to provideAppUserResource.
   */
  public final Provider<AnalyticsTracker> clockProvider;

  public ConfigFactory(AppUserModule provider, Provider<AppUserRepository> storeProvider,
      Provider<AnalyticsTracker> clockProvider) {
    this.provider = provider;
    this.storeProvider = storeProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public AppUserManager get() {
    return provideConfig(provider, storeProvider.get(), clockProvider.get());
  }

  public static ConfigFactory create(AppUserModule provider,
      Provider<AppUserRepository> storeProvider, Provider<AnalyticsTracker> clockProvider) {
    return new ConfigFactory(provider, storeProvider, clockProvider);
  }

  public static AppUserManager provideConfig(AppUserModule instance, AppUserRepository store,
      AnalyticsTracker clock) {
    return Preconditions2.checkProvidesReturn(instance.provideAppUserResource(store, clock));
  }
}
