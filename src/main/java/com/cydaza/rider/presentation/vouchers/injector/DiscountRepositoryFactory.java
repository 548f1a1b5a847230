/*
 * Turns a DiscountsApiDefinition into a DiscountsApi through
 * DiscountsApiModule.provideDiscountsApi, with the definition taken from apiProvider on each
 * get().
 */
package com.cydaza.rider.presentation.vouchers.injector;

import com.cydaza.rider.data.discounts.DiscountsApiDefinition;
import discounts.DiscountsApi;

public final class DiscountRepositoryFactory implements di.c_2<DiscountsApi> {
  public final DiscountsApiModule module;

  public final dagger.internal.Provider<DiscountsApiDefinition> apiProvider;

  public DiscountRepositoryFactory(DiscountsApiModule module,
      dagger.internal.Provider<DiscountsApiDefinition> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static DiscountRepositoryFactory create(DiscountsApiModule module,
      dagger.internal.Provider<DiscountsApiDefinition> apiProvider) {
    return new DiscountRepositoryFactory(module, apiProvider);
  }

  /**
   * The static form takes the module and the definition directly, so a caller holding both needs
   * no factory instance; get() only fills in its stored module and a fresh apiProvider.get().
   */
  public static DiscountsApi provideDiscountRepository(DiscountsApiModule instance,
      DiscountsApiDefinition api) {
    return di.Preconditions2.checkProvidesReturn(instance.provideDiscountsApi(api));
  }

  @Override
  public DiscountsApi get() {
    return provideDiscountRepository(module, apiProvider.get());
  }
}
