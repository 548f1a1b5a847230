/*
 * Supplies the ReactiveCache<String, Discount> that
 * DiscountsRepositoryModule.provideDiscountsCache builds on top of an InMemoryCache<String,
 * Discount> taken from sourceProvider.
 */
package com.cydaza.rider.presentation.vouchers.injector;

import app.cache.ReactiveCache;
import com.cydaza.rider.domain.discounts.Discount;
import app.cache2.InMemoryCache;

public final class DiscountMapFactory implements di.c_2<ReactiveCache<String, Discount>> {
  public final DiscountsRepositoryModule module;

  public final dagger.internal.Provider<InMemoryCache<String, Discount>> sourceProvider;

  public DiscountMapFactory(DiscountsRepositoryModule module,
      dagger.internal.Provider<InMemoryCache<String, Discount>> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static DiscountMapFactory create(DiscountsRepositoryModule module,
      dagger.internal.Provider<InMemoryCache<String, Discount>> sourceProvider) {
    return new DiscountMapFactory(module, sourceProvider);
  }

  public static ReactiveCache<String, Discount> provideDiscountMap(
      DiscountsRepositoryModule instance, InMemoryCache<String, Discount> source) {
    return di.Preconditions2.checkProvidesReturn(instance.provideDiscountsCache(source));
  }

  @Override
  public ReactiveCache<String, Discount> get() {
    // get() reads sourceProvider once per call and keeps no result here, so every call reaches
    // provideDiscountsCache again; whether callers share one cache depends on what sourceProvider
    // and the module return.
    return provideDiscountMap(module, sourceProvider.get());
  }
}
