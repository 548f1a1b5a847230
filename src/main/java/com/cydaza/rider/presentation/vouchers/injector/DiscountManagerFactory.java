/*
 * Adapts DiscountsRepositoryModule.provideGetDiscountsUseCase into a provider of DiscountsLoader:
 * get() pulls a DiscountsResource from storeProvider and hands it to the module through
 * provideDiscountManager.
 */
package com.cydaza.rider.presentation.vouchers.injector;

import discounts.DiscountsLoader;
import discounts.DiscountsResource;

public final class DiscountManagerFactory implements di.c_2<DiscountsLoader> {
  public final DiscountsRepositoryModule module;

  public final dagger.internal.Provider<DiscountsResource> storeProvider;

  public DiscountManagerFactory(DiscountsRepositoryModule module,
      dagger.internal.Provider<DiscountsResource> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  public static DiscountManagerFactory create(DiscountsRepositoryModule module,
      dagger.internal.Provider<DiscountsResource> storeProvider) {
    return new DiscountManagerFactory(module, storeProvider);
  }

  public static DiscountsLoader provideDiscountManager(DiscountsRepositoryModule instance,
      DiscountsResource store) {
    return di.Preconditions2.checkProvidesReturn(instance.provideGetDiscountsUseCase(store));
  }

  @Override
  public DiscountsLoader get() {
    // Nothing is cached here, so each get() asks storeProvider again and calls the module method
    // again; create and the constructor only store references.
    return provideDiscountManager(module, storeProvider.get());
  }
}
