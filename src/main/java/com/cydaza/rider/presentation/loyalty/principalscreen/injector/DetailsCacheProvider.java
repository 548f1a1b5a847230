/*
 * Supplies the in-memory cache of loyalty details keyed by String, which LoyaltyResourceModule
 * builds from a Clock. get() pulls a fresh Clock from sourceProvider on every call and hands it to
 * the static provideDetailsCache. The factory itself keeps no cache instance, so sharing one
 * depends on how it is scoped where it is wired.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.injector;

import com.cydaza.rider.domain.loyalty.model.LoyaltyDetails;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import time.Clock;
import app.cache2.InMemoryCache;

public final class DetailsCacheProvider implements Factory<InMemoryCache<String, LoyaltyDetails>> {
  public final LoyaltyResourceModule module;

  public final Provider<Clock> sourceProvider;

  public DetailsCacheProvider(LoyaltyResourceModule module, Provider<Clock> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public InMemoryCache<String, LoyaltyDetails> get() {
    return provideDetailsCache(module, sourceProvider.get());
  }

  public static DetailsCacheProvider create(LoyaltyResourceModule module,
      Provider<Clock> sourceProvider) {
    return new DetailsCacheProvider(module, sourceProvider);
  }

  public static InMemoryCache<String, LoyaltyDetails> provideDetailsCache(LoyaltyResourceModule module,
      Clock source) {
    // Throws NullPointerException if the module method returns null, so a null cache never reaches
    // a consumer.
    return Preconditions.checkNotNullFromProvides(module.provideLoyaltyDetailsCache(source));
  }
}
