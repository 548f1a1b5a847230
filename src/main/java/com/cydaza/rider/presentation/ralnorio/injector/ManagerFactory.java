/*
 * Builds the MobileDataSource that the details view model receives first. An instance from create
 * holds the module and two providers. Its get() reads the ConfigurationProvider and
 * AppBuildResource anew and passes them to provide, which calls provideGetPhoneInformation on the
 * module.
 */
package com.cydaza.rider.presentation.ralnorio.injector;

import app.authenticator2.MobileDataSource;
import app.configuration2.ConfigurationProvider;
import flavor.AppBuildResource;

public final class ManagerFactory implements di.c_2<MobileDataSource> {
  public final RalnoRioDetailsModule module;

  public final dagger.internal.Provider<ConfigurationProvider> sessionProvider;

  public final dagger.internal.Provider<AppBuildResource> tripProvider;

  public ManagerFactory(RalnoRioDetailsModule module,
      dagger.internal.Provider<ConfigurationProvider> sessionProvider, dagger.internal.Provider<AppBuildResource> tripProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.tripProvider = tripProvider;
  }

  @Override
  public MobileDataSource get() {
    // Both providers are asked on every call, so each get() produces a new MobileDataSource from
    // the values they hold at that moment.
    return provide(module, sessionProvider.get(), tripProvider.get());
  }

  public static ManagerFactory create(RalnoRioDetailsModule module,
      dagger.internal.Provider<ConfigurationProvider> sessionProvider, dagger.internal.Provider<AppBuildResource> tripProvider) {
    return new ManagerFactory(module, sessionProvider, tripProvider);
  }

  public static MobileDataSource provide(RalnoRioDetailsModule instance,
      ConfigurationProvider configurationProvider, AppBuildResource appBuildSource) {
    return di.Preconditions2.checkProvidesReturn(instance.provideGetPhoneInformation(configurationProvider, appBuildSource));
  }
}
