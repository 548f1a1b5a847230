/*
 * Supplies a String-keyed ReactiveCache of RemoteSafetySettingsStatus, which
 * SafetySettingsModule.provideSafetySettingsCacheRepository builds around an InMemoryCache with
 * the same key and value types. The in-memory cache is read from its provider on each get(), and
 * the result is the cache type SafetySettingsServiceFactory consumes.
 */
package com.cydaza.rider.presentation.renveno.screen.injector;

import app.cache.ReactiveCache;
import app.cache2.InMemoryCache;
import com.cydaza.rider.domain.safety.settings.RemoteSafetySettingsStatus;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class SafetySettingsMapFactory implements Factory<ReactiveCache<String, RemoteSafetySettingsStatus>> {
  public final SafetySettingsModule module;
  public final Provider<InMemoryCache<String, RemoteSafetySettingsStatus>> cacheProvider;

  public SafetySettingsMapFactory(SafetySettingsModule module,
      Provider<InMemoryCache<String, RemoteSafetySettingsStatus>> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  public static SafetySettingsMapFactory create(SafetySettingsModule module,
      Provider<InMemoryCache<String, RemoteSafetySettingsStatus>> cacheProvider) {
    return new SafetySettingsMapFactory(module, cacheProvider);
  }

  /**
   * Key and value types are fixed at String and RemoteSafetySettingsStatus on both sides; the
   * result goes through Preconditions.e.
   */
  public static ReactiveCache<String, RemoteSafetySettingsStatus> provideSettingsMap(SafetySettingsModule module, InMemoryCache<String, RemoteSafetySettingsStatus> cache) {
    return Preconditions.e(module.provideSafetySettingsCacheRepository(cache));
  }

  @Override
  public ReactiveCache<String, RemoteSafetySettingsStatus> get() {
    return provideSettingsMap(module, cacheProvider.get());
  }
}
