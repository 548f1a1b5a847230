package com.cydaza.rider.presentation.loyalty.discountDetail.injector;

import loyalty3.LoyaltyUseCase;

import app.loyalty4.DiscountRepository;

/**
 * Despite the class name, this yields a DiscountRepository.
 */
public final class DiscountDetailNavigatorProvider implements di.c_2<DiscountRepository> {
  public DiscountDetailNavigatorProvider() {
  }

  @Override
  public DiscountRepository get() {
    return provideNavigator(di.e_2.e(null), di.e_2.e(null));
  }

  /**
   * The component calls this from discountRepository(), passing the settings-store value as the
   * LoyaltyUseCase.
   */
  public static DiscountRepository provideNavigator(LoyaltyDiscountDetailModule instance, LoyaltyUseCase loyaltyUseCase) {
    return di.e_2.e(instance.provideLoyaltyDiscountDetails(loyaltyUseCase));
  }
}
