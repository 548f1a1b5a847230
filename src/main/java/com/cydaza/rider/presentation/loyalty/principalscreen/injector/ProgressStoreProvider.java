package com.cydaza.rider.presentation.loyalty.principalscreen.injector;

import app.cache.DatabaseCache;
import app.cache.ReactiveCache;
import com.cydaza.rider.domain.loyalty.model.LoyaltyProgressEntry;
import di.Factory;
import dagger.internal.Preconditions;

public final class ProgressStoreProvider implements Factory<ReactiveCache<String, LoyaltyProgressEntry>> {
  /**
   * Wraps the database-backed progress cache, not an in-memory one, as a ReactiveCache. A null
   * result throws.
   */
  public static ReactiveCache<String, LoyaltyProgressEntry> provideProgressStore(LoyaltyResourceModule module,
      DatabaseCache<String, LoyaltyProgressEntry> cache) {
    return Preconditions.checkNotNullFromProvides(module.provideLoyaltyProgressRepository(cache));
  }
}
