/*
 * Supplies a String-keyed InMemoryCache of RemoteSafetySettingsStatus built by
 * SafetySettingsModule.provideInMemoryStatusCache from a Clock2. SafetySettingsMapFactory takes a
 * cache of this exact type as its input.
 */
package com.cydaza.rider.presentation.renveno.screen.injector;

import app.cache2.InMemoryCache;
import app.injection.Clock2;
import com.cydaza.rider.domain.safety.settings.RemoteSafetySettingsStatus;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class SafetySettingsCacheFactory implements Factory<InMemoryCache<String, RemoteSafetySettingsStatus>> {
  public final SafetySettingsModule module;
  /**
   * Yields the Clock2 the cache is given, not a cache.
   */
  public final Provider<Clock2> cacheProvider;

  public SafetySettingsCacheFactory(SafetySettingsModule module, Provider<Clock2> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  public static SafetySettingsCacheFactory create(SafetySettingsModule module,
      Provider<Clock2> cacheProvider) {
    return new SafetySettingsCacheFactory(module, cacheProvider);
  }

  /**
   * The module's result goes through Preconditions.e; the full generic type must match what
   * SafetySettingsMapFactory asks for.
   */
  public static InMemoryCache<String, RemoteSafetySettingsStatus> provideSettingsCache(SafetySettingsModule module, Clock2 clock) {
    return Preconditions.e(module.provideInMemoryStatusCache(clock));
  }

  @Override
  public InMemoryCache<String, RemoteSafetySettingsStatus> get() {
    return provideSettingsCache(module, cacheProvider.get());
  }
}
