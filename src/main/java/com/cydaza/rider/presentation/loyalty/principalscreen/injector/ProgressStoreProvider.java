/*
 * Wraps the cache of loyalty progress entries in a ReactiveCache through
 * LoyaltyResourceModule.provideLoyaltyProgressRepository. get() resolves cacheProvider and
 * delegates to the static provideProgressStore. The result is the progress store type that
 * LoyaltyInteractorProvider expects.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.injector;

import app.cache.DatabaseCache;
import app.cache.ReactiveCache;
import com.cydaza.rider.domain.loyalty.model.LoyaltyProgressEntry;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProgressStoreProvider implements Factory<ReactiveCache<String, LoyaltyProgressEntry>> {
  public final LoyaltyResourceModule module;

  public final Provider<DatabaseCache<String, LoyaltyProgressEntry>> cacheProvider;

  public ProgressStoreProvider(LoyaltyResourceModule module, Provider<DatabaseCache<String, LoyaltyProgressEntry>> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ReactiveCache<String, LoyaltyProgressEntry> get() {
    // Each call asks cacheProvider again, so whether stores share one cache depends on how that
    // provider is scoped.
    return provideProgressStore(module, cacheProvider.get());
  }

  public static ProgressStoreProvider create(LoyaltyResourceModule module, Provider<DatabaseCache<String, LoyaltyProgressEntry>> cacheProvider) {
    return new ProgressStoreProvider(module, cacheProvider);
  }

  public static ReactiveCache<String, LoyaltyProgressEntry> provideProgressStore(LoyaltyResourceModule module,
      DatabaseCache<String, LoyaltyProgressEntry> cache) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideLoyaltyProgressRepository(cache));
  }
}
