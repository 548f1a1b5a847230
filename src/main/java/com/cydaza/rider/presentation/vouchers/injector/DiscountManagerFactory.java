package com.cydaza.rider.presentation.vouchers.injector;

import discounts.DiscountsLoader;
import discounts.DiscountsResource;

/**
 * Wraps a DiscountsResource in the DiscountsLoader that VouchersPresenterFactory2 receives through
 * analyticsProvider.
 */
public final class DiscountManagerFactory implements gg0.c_2<DiscountsLoader> {
  public final DiscountsRepositoryModule module;

  public final gg0.f<DiscountsResource> storeProvider;

  public DiscountManagerFactory(DiscountsRepositoryModule module,
      gg0.f<DiscountsResource> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  public static DiscountManagerFactory create(DiscountsRepositoryModule module,
      gg0.f<DiscountsResource> storeProvider) {
    return new DiscountManagerFactory(module, storeProvider);
  }

  public static DiscountsLoader provideDiscountManager(DiscountsRepositoryModule instance,
      DiscountsResource store) {
    return gg0.e_2.e(instance.provideGetDiscountsUseCase(store));
  }

  /**
   * storeProvider is asked on every call.
   */
  @Override
  public DiscountsLoader get() {
    return provideDiscountManager(module, storeProvider.get());
  }
}
