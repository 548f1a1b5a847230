/*
 * Despite its name, supplies a MobileDataSource, which
 * SafetyCommonModule.provideGetPhoneInformation builds from a ConfigurationProvider and an
 * AppBuildResource; get() reads both from providers on each call.
 */
package com.cydaza.rider.presentation.renveno.screen.injector;

import app.authenticator2.MobileDataSource;
import app.configuration2.ConfigurationProvider;
import flavor.AppBuildResource;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class SafetyTrackingFactory implements Factory<MobileDataSource> {
  public final SafetyCommonModule module;
  /**
   * Yields the ConfigurationProvider despite the session name.
   */
  public final Provider<ConfigurationProvider> sessionProvider;
  /**
   * Yields the AppBuildResource, not events.
   */
  public final Provider<AppBuildResource> eventsProvider;

  public SafetyTrackingFactory(SafetyCommonModule module,
      Provider<ConfigurationProvider> sessionProvider,
      Provider<AppBuildResource> eventsProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.eventsProvider = eventsProvider;
  }

  public static SafetyTrackingFactory create(SafetyCommonModule module,
      Provider<ConfigurationProvider> sessionProvider,
      Provider<AppBuildResource> eventsProvider) {
    return new SafetyTrackingFactory(module, sessionProvider, eventsProvider);
  }

  /**
   * Configuration first, build resource second, as the module method takes them; the result passes
   * through Preconditions.e.
   */
  public static MobileDataSource provideTracking(SafetyCommonModule module, ConfigurationProvider configurationProvider,
      AppBuildResource appBuildResource) {
    return Preconditions.e(module.provideGetPhoneInformation(configurationProvider, appBuildResource));
  }

  @Override
  public MobileDataSource get() {
    return provideTracking(module, sessionProvider.get(), eventsProvider.get());
  }
}
