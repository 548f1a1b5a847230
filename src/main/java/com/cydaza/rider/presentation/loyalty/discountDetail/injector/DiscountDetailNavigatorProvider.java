/*
 * Supplies the discount detail screen's DiscountRepository, which
 * LoyaltyDiscountDetailModule.provideLoyaltyDiscountDetails builds from a LoyaltyUseCase. No
 * navigator is produced despite the names.
 */
package com.cydaza.rider.presentation.loyalty.discountDetail.injector;

import loyalty3.LoyaltyUseCase;

import app.loyalty4.DiscountRepository;

public final class DiscountDetailNavigatorProvider implements di.c_2<DiscountRepository> {
  public final LoyaltyDiscountDetailModule module;

  public final dagger.internal.Provider<LoyaltyUseCase> loyaltyUseCaseProvider;

  public DiscountDetailNavigatorProvider(LoyaltyDiscountDetailModule module,
      dagger.internal.Provider<LoyaltyUseCase> loyaltyUseCaseProvider) {
    this.module = module;
    this.loyaltyUseCaseProvider = loyaltyUseCaseProvider;
  }

  @Override
  public DiscountRepository get() {
    // Resolves the use case anew on each get(), then delegates to the static method that the
    // component also calls directly.
    return provideNavigator(module, loyaltyUseCaseProvider.get());
  }

  public static DiscountRepository provideNavigator(LoyaltyDiscountDetailModule instance, LoyaltyUseCase loyaltyUseCase) {
    return di.Preconditions2.checkProvidesReturn(instance.provideLoyaltyDiscountDetails(loyaltyUseCase));
  }
}
