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
    return provideNavigator(di.Preconditions2.checkProvidesReturn(null), di.Preconditions2.checkProvidesReturn(null));
  }

  /**
   * The component calls this from discountRepository(), passing the settings-store value as the
   * LoyaltyUseCase.
   */
  public static DiscountRepository provideNavigator(LoyaltyDiscountDetailModule instance, LoyaltyUseCase loyaltyUseCase) {
    return di.Preconditions2.checkProvidesReturn(instance.provideLoyaltyDiscountDetails(loyaltyUseCase));
  }
}
