/*
 * Produces a SecondaryFetch from the loyalty use case. Each get() reads a LoyaltyUseCase from the
 * provider and passes it, with the LoyaltyUseCaseModule, to provideSecondaryFetch. That method
 * returns the module's unlink-account result after the Preconditions2 check.
 */
package com.cydaza.rider.presentation.loyalty.corporate.injector;

import loyalty5.SecondaryFetch;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import loyalty3.LoyaltyUseCase;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CorporateSecondaryFetchProvider implements c_2<SecondaryFetch> {
  public final LoyaltyUseCaseModule module;

  public final Provider<LoyaltyUseCase> loyaltyUseCaseProvider;

  public CorporateSecondaryFetchProvider(LoyaltyUseCaseModule module,
      Provider<LoyaltyUseCase> loyaltyUseCaseProvider) {
    this.module = module;
    this.loyaltyUseCaseProvider = loyaltyUseCaseProvider;
  }

  @Override
  public SecondaryFetch get() {
    return provideSecondaryFetch(module, loyaltyUseCaseProvider.get());
  }

  public static CorporateSecondaryFetchProvider create(LoyaltyUseCaseModule module,
      Provider<LoyaltyUseCase> loyaltyUseCaseProvider) {
    return new CorporateSecondaryFetchProvider(module, loyaltyUseCaseProvider);
  }

  public static SecondaryFetch provideSecondaryFetch(LoyaltyUseCaseModule instance,
      LoyaltyUseCase loyaltyUseCase) {
    // The SecondaryFetch value comes from provideUnlinkCorporateAccountUseCase, so that module
    // method alone decides its behaviour.
    return Preconditions2.checkProvidesReturn(instance.provideUnlinkCorporateAccountUseCase(loyaltyUseCase));
  }
}
