package com.cydaza.rider.presentation.ralnorio.injector;

import app.authenticator2.MobileDataSource;
import app.configuration2.ConfigurationProvider;
import flavor.AppBuildResource;

/**
 * Provider form of MobileDataSource, built from a ConfigurationProvider and an AppBuildResource.
 */
public final class ManagerFactory implements gg0.c_2<MobileDataSource> {
  public final RalnoRioDetailsModule module;

  public final gg0.f<ConfigurationProvider> sessionProvider;

  public final gg0.f<AppBuildResource> tripProvider;

  public ManagerFactory(RalnoRioDetailsModule module,
      gg0.f<ConfigurationProvider> sessionProvider, gg0.f<AppBuildResource> tripProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.tripProvider = tripProvider;
  }

  /**
   * Both providers are read on every call, session first and then trip. Nothing is cached.
   */
  @Override
  public MobileDataSource get() {
    return provide(module, sessionProvider.get(), tripProvider.get());
  }

  public static ManagerFactory create(RalnoRioDetailsModule module,
      gg0.f<ConfigurationProvider> sessionProvider, gg0.f<AppBuildResource> tripProvider) {
    return new ManagerFactory(module, sessionProvider, tripProvider);
  }

  /**
   * configurationProvider comes before appBuildSource, matching provideGetPhoneInformation.
   */
  public static MobileDataSource provide(RalnoRioDetailsModule instance,
      ConfigurationProvider configurationProvider, AppBuildResource appBuildSource) {
    return gg0.e_2.e(instance.provideGetPhoneInformation(configurationProvider, appBuildSource));
  }
}
