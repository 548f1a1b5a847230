/*
 * Builds a UserStateProvider from an Environment2 through provideTermsOfContract. The component
 * creates it with AnalyticsProvider, so the Environment2 is read from the UserComponent.
 */
package com.cydaza.rider.presentation.ralnorio.injector;

import app.authenticator2.UserStateProvider;
import app.environment2.Environment2;

public final class RiderRepositoryFactory implements di.c_2<UserStateProvider> {
  public final RalnoRioDetailsModule module;

  public final dagger.internal.Provider<Environment2> analyticsProvider;

  public RiderRepositoryFactory(RalnoRioDetailsModule module,
      dagger.internal.Provider<Environment2> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UserStateProvider get() {
    // The Environment2 is fetched on each call, not when the factory is created.
    return provide(module, analyticsProvider.get());
  }

  public static RiderRepositoryFactory create(RalnoRioDetailsModule module,
      dagger.internal.Provider<Environment2> analyticsProvider) {
    return new RiderRepositoryFactory(module, analyticsProvider);
  }

  public static UserStateProvider provide(RalnoRioDetailsModule instance,
      Environment2 analyticsTracker) {
    return di.Preconditions2.checkProvidesReturn(instance.provideTermsOfContract(analyticsTracker));
  }
}
