/*
 * Supplies the SafetySettingsSource that SafetySettingsModule.provideSafetySettingsResource builds
 * from a SafetySettingsApi and a String-keyed ReactiveCache of RemoteSafetySettingsStatus. Within
 * the safety-settings factories it joins the api branch with the cache branch, and its output type
 * is what SafetySettingsUseCaseFactory takes as input.
 */
package com.cydaza.rider.presentation.renveno.screen.injector;

import app.cache.ReactiveCache;
import com.cydaza.rider.domain.safety.settings.RemoteSafetySettingsStatus;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;
import safetysettings.SafetySettingsApi;
import safetysettings.SafetySettingsSource;

public final class SafetySettingsServiceFactory implements Factory<SafetySettingsSource> {
  public final SafetySettingsModule module;
  /**
   * Yields the SafetySettingsApi despite the repository name.
   */
  public final Provider<SafetySettingsApi> repositoryProvider;
  /**
   * Yields the ReactiveCache, not a map.
   */
  public final Provider<ReactiveCache<String, RemoteSafetySettingsStatus>> mapProvider;

  public SafetySettingsServiceFactory(SafetySettingsModule module,
      Provider<SafetySettingsApi> repositoryProvider,
      Provider<ReactiveCache<String, RemoteSafetySettingsStatus>> mapProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.mapProvider = mapProvider;
  }

  public static SafetySettingsServiceFactory create(SafetySettingsModule module,
      Provider<SafetySettingsApi> repositoryProvider,
      Provider<ReactiveCache<String, RemoteSafetySettingsStatus>> mapProvider) {
    return new SafetySettingsServiceFactory(module, repositoryProvider, mapProvider);
  }

  /**
   * Api first, cache second, matching the module method; the result goes through Preconditions.e.
   */
  public static SafetySettingsSource provideSettingsService(SafetySettingsModule module, SafetySettingsApi repository, ReactiveCache<String, RemoteSafetySettingsStatus> map) {
    return Preconditions.e(module.provideSafetySettingsResource(repository, map));
  }

  @Override
  public SafetySettingsSource get() {
    return provideSettingsService(module, repositoryProvider.get(), mapProvider.get());
  }
}
