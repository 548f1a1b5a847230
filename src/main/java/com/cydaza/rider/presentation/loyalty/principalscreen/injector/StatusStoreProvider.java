/*
 * Wraps the in-memory loyalty status cache in a ReactiveCache through
 * LoyaltyResourceModule.provideLoyaltyStatusRepository, producing the status store type that
 * LoyaltyInteractorProvider takes. get() resolves cacheProvider and forwards it to the static
 * provideStatusStore, which can also be called with a cache built elsewhere.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.injector;

import app.cache.ReactiveCache;
import com.cydaza.rider.domain.loyalty.model.LoyaltyStatus;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.cache2.InMemoryCache;

public final class StatusStoreProvider implements Factory<ReactiveCache<String, LoyaltyStatus>> {
  public final LoyaltyResourceModule module;

  public final Provider<InMemoryCache<String, LoyaltyStatus>> cacheProvider;

  public StatusStoreProvider(LoyaltyResourceModule module, Provider<InMemoryCache<String, LoyaltyStatus>> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ReactiveCache<String, LoyaltyStatus> get() {
    return provideStatusStore(module, cacheProvider.get());
  }

  public static StatusStoreProvider create(LoyaltyResourceModule module, Provider<InMemoryCache<String, LoyaltyStatus>> cacheProvider) {
    return new StatusStoreProvider(module, cacheProvider);
  }

  public static ReactiveCache<String, LoyaltyStatus> provideStatusStore(LoyaltyResourceModule module,
      InMemoryCache<String, LoyaltyStatus> cache) {
    // The module's result is checked, and null throws NullPointerException. This factory keeps no
    // reference to the store.
    return Preconditions.checkNotNullFromProvides(module.provideLoyaltyStatusRepository(cache));
  }
}
