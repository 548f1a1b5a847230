package com.cydaza.rider.presentation.authenticator.injector;

import app.authenticator2.MobileDataSource;
import app.configuration2.ConfigurationProvider;
import flavor.AppBuildResource;

/**
 * Supplies MobileDataSource through AuthenticatorCoreModule from a ConfigurationProvider and an
 * AppBuildResource.
 */
public final class ValidatorFactory implements gg0.c_2<MobileDataSource> {
  public final AuthenticatorCoreModule module;

  public final gg0.f<ConfigurationProvider> configurationProvider;

  public final gg0.f<AppBuildResource> appBuildResourceProvider;

  public ValidatorFactory(AuthenticatorCoreModule module,
      gg0.f<ConfigurationProvider> configurationProvider,
      gg0.f<AppBuildResource> appBuildResourceProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.appBuildResourceProvider = appBuildResourceProvider;
  }

  @Override
  public MobileDataSource get() {
    // Both providers are read on every call, configuration first. No result is kept, so repeated
    // calls ask the module again.
    return provide(module, configurationProvider.get(), appBuildResourceProvider.get());
  }

  public static ValidatorFactory create(AuthenticatorCoreModule module,
      gg0.f<ConfigurationProvider> configurationProvider,
      gg0.f<AppBuildResource> appBuildResourceProvider) {
    return new ValidatorFactory(module, configurationProvider, appBuildResourceProvider);
  }

  public static MobileDataSource provide(AuthenticatorCoreModule module,
      ConfigurationProvider configurationProvider, AppBuildResource appBuildResource) {
    return gg0.e_2.e(module.provideMobileDataSource(configurationProvider, appBuildResource));
  }
}
