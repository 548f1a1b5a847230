/*
 * Supplies the in-memory cache of loyalty statuses keyed by String, which LoyaltyResourceModule
 * builds from a Clock, following the same pattern as the details cache factory. get() fetches a
 * Clock from sourceProvider on each call and passes it to the static provideStatusCache. Its
 * product is the cache type that StatusStoreProvider wraps.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.injector;

import com.cydaza.rider.domain.loyalty.model.LoyaltyStatus;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import time.Clock;
import app.cache2.InMemoryCache;

public final class StatusCacheProvider implements Factory<InMemoryCache<String, LoyaltyStatus>> {
  public final LoyaltyResourceModule module;

  public final Provider<Clock> sourceProvider;

  public StatusCacheProvider(LoyaltyResourceModule module, Provider<Clock> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public InMemoryCache<String, LoyaltyStatus> get() {
    return provideStatusCache(module, sourceProvider.get());
  }

  public static StatusCacheProvider create(LoyaltyResourceModule module,
      Provider<Clock> sourceProvider) {
    return new StatusCacheProvider(module, sourceProvider);
  }

  public static InMemoryCache<String, LoyaltyStatus> provideStatusCache(LoyaltyResourceModule module,
      Clock source) {
    // A null cache throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideLoyaltyStatusCache(source));
  }
}
