/*
 * Holds only a static hook: provideDiscountSource hands a DiscountsResource to
 * VoucherUseCaseModule.provideClaimVoucherUseCase and returns the resulting DiscountCodeSource.
 */
package com.cydaza.rider.presentation.vouchers.injector;

import discounts.DiscountCodeSource;
import discounts.DiscountsResource;

public abstract class DiscountSourceFactory implements di.c_2<DiscountCodeSource> {
  public static DiscountCodeSource provideDiscountSource(VoucherUseCaseModule instance,
      DiscountsResource store) {
    return di.Preconditions2.checkProvidesReturn(instance.provideClaimVoucherUseCase(store));
  }
}
