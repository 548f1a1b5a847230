/*
 * Builds the DiscountsResource from two inputs, a DiscountsApi from repositoryProvider and a
 * ReactiveCache<String, Discount> from cacheProvider, combined by
 * DiscountsRepositoryModule.provideDiscountsResource. These inputs have the same types that
 * DiscountRepositoryFactory and DiscountMapFactory supply.
 */
package com.cydaza.rider.presentation.vouchers.injector;

import app.cache.ReactiveCache;
import com.cydaza.rider.domain.discounts.Discount;
import discounts.DiscountsApi;
import discounts.DiscountsResource;

public final class DiscountStoreFactory implements di.c_2<DiscountsResource> {
  public final DiscountsRepositoryModule module;

  public final dagger.internal.Provider<DiscountsApi> repositoryProvider;

  public final dagger.internal.Provider<ReactiveCache<String, Discount>> cacheProvider;

  public DiscountStoreFactory(DiscountsRepositoryModule module,
      dagger.internal.Provider<DiscountsApi> repositoryProvider,
      dagger.internal.Provider<ReactiveCache<String, Discount>> cacheProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  public static DiscountStoreFactory create(DiscountsRepositoryModule module,
      dagger.internal.Provider<DiscountsApi> repositoryProvider,
      dagger.internal.Provider<ReactiveCache<String, Discount>> cacheProvider) {
    return new DiscountStoreFactory(module, repositoryProvider, cacheProvider);
  }

  public static DiscountsResource provideDiscountStore(DiscountsRepositoryModule instance,
      DiscountsApi repository, ReactiveCache<String, Discount> cache) {
    // The module receives the repository first and the cache second, matching the field order.
    return di.Preconditions2.checkProvidesReturn(instance.provideDiscountsResource(repository, cache));
  }

  @Override
  public DiscountsResource get() {
    // Both providers are read left to right on every call and nothing is kept, so each get() makes
    // a new module call.
    return provideDiscountStore(module, repositoryProvider.get(), cacheProvider.get());
  }
}
