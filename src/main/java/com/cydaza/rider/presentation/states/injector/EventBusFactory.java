/*
 * Lets a VelroZaApi be obtained from a SettingsModule, either directly through the static provide
 * or later through a factory instance that holds the repository provider.
 */
package com.cydaza.rider.presentation.states.injector;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import promotion.badge.VelroZaApi;
import app.remotesettings2.RemoteSettingsRepository;

/**
 * Produces a VelroZaApi from a RemoteSettingsRepository through provideRemoteSettingsApi.
 */
public final class EventBusFactory implements Factory<VelroZaApi> {
  public final SettingsModule module;

  /**
   * This provider is read at each get(); the repository is never fetched while the factory is
   * constructed or created.
   */
  public final Provider<RemoteSettingsRepository> firstDependencyProvider;

  public EventBusFactory(SettingsModule module,
      Provider<RemoteSettingsRepository> firstDependencyProvider) {
    this.module = module;
    this.firstDependencyProvider = firstDependencyProvider;
  }

  public static EventBusFactory create(SettingsModule module,
      Provider<RemoteSettingsRepository> firstDependencyProvider) {
    return new EventBusFactory(module, firstDependencyProvider);
  }

  public static VelroZaApi provide(SettingsModule module,
      RemoteSettingsRepository remoteSettingsRepository) {
    // checkNotNullFromProvides turns a null from provideRemoteSettingsApi into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRemoteSettingsApi(remoteSettingsRepository));
  }

  @Override
  public VelroZaApi get() {
    return provide(module, firstDependencyProvider.get());
  }
}
