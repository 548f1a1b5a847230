/*
 * Wraps an in-memory loyalty-details cache in a ReactiveCache through
 * LoyaltyResourceModule.provideLoyaltyDetailsRepository. get() resolves cacheProvider first and
 * then calls the static provideDetailsStore, which can also be called directly with a cache that
 * is already built. This factory stores nothing, so whether calls reuse the same cache instance
 * depends on how cacheProvider is scoped.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.injector;

import app.cache.ReactiveCache;
import com.cydaza.rider.domain.loyalty.model.LoyaltyDetails;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.cache2.InMemoryCache;

public final class DetailsStoreProvider implements Factory<ReactiveCache<String, LoyaltyDetails>> {
  public final LoyaltyResourceModule module;

  public final Provider<InMemoryCache<String, LoyaltyDetails>> cacheProvider;

  public DetailsStoreProvider(LoyaltyResourceModule module, Provider<InMemoryCache<String, LoyaltyDetails>> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ReactiveCache<String, LoyaltyDetails> get() {
    return provideDetailsStore(module, cacheProvider.get());
  }

  public static DetailsStoreProvider create(LoyaltyResourceModule module, Provider<InMemoryCache<String, LoyaltyDetails>> cacheProvider) {
    return new DetailsStoreProvider(module, cacheProvider);
  }

  public static ReactiveCache<String, LoyaltyDetails> provideDetailsStore(LoyaltyResourceModule module,
      InMemoryCache<String, LoyaltyDetails> cache) {
    // A null repository from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideLoyaltyDetailsRepository(cache));
  }
}
