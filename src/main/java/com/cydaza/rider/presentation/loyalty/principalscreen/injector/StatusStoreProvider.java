package com.cydaza.rider.presentation.loyalty.principalscreen.injector;

import app.cache.ReactiveCache;
import com.cydaza.rider.domain.loyalty.model.LoyaltyStatus;
import di.Factory;
import dagger.internal.Preconditions;
import app.cache2.InMemoryCache;

public final class StatusStoreProvider implements Factory<ReactiveCache<String, LoyaltyStatus>> {
  /**
   * Wraps the in-memory status cache as the ReactiveCache passed to the loyalty use case. A null
   * result throws.
   */
  public static ReactiveCache<String, LoyaltyStatus> provideStatusStore(LoyaltyResourceModule module,
      InMemoryCache<String, LoyaltyStatus> cache) {
    return Preconditions.checkNotNullFromProvides(module.provideLoyaltyStatusRepository(cache));
  }
}
