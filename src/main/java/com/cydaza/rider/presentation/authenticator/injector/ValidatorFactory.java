/*
 * Supplies a MobileDataSource from a ConfigurationProvider and an AppBuildResource through
 * AuthenticatorCoreModule. get() resolves both providers and defers to the static provide(), which
 * makes the single module call.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import app.authenticator2.MobileDataSource;
import app.configuration2.ConfigurationProvider;
import flavor.AppBuildResource;

public final class ValidatorFactory implements di.c_2<MobileDataSource> {
  public final AuthenticatorCoreModule module;

  public final dagger.internal.Provider<ConfigurationProvider> configurationProvider;

  public final dagger.internal.Provider<AppBuildResource> appBuildResourceProvider;

  public ValidatorFactory(AuthenticatorCoreModule module,
      dagger.internal.Provider<ConfigurationProvider> configurationProvider,
      dagger.internal.Provider<AppBuildResource> appBuildResourceProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.appBuildResourceProvider = appBuildResourceProvider;
  }

  @Override
  public MobileDataSource get() {
    // Configuration first, build resource second, the order provideMobileDataSource expects. Both
    // are looked up again on every call.
    return provide(module, configurationProvider.get(), appBuildResourceProvider.get());
  }

  public static ValidatorFactory create(AuthenticatorCoreModule module,
      dagger.internal.Provider<ConfigurationProvider> configurationProvider,
      dagger.internal.Provider<AppBuildResource> appBuildResourceProvider) {
    return new ValidatorFactory(module, configurationProvider, appBuildResourceProvider);
  }

  public static MobileDataSource provide(AuthenticatorCoreModule module,
      ConfigurationProvider configurationProvider, AppBuildResource appBuildResource) {
    // Direct entry point for callers that already hold both dependencies. It reaches the same
    // module method as get().
    return di.Preconditions2.checkProvidesReturn(module.provideMobileDataSource(configurationProvider, appBuildResource));
  }
}
