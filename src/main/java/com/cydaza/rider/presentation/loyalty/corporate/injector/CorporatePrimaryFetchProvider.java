/*
 * Produces a PrimaryFetch from the loyalty use case. Each get() reads a LoyaltyUseCase from the
 * provider and passes it, with the LoyaltyUseCaseModule, to providePrimaryFetch. That method
 * returns the module's resend-validate-account result after the Preconditions2 check.
 */
package com.cydaza.rider.presentation.loyalty.corporate.injector;

import loyalty5.PrimaryFetch;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import loyalty3.LoyaltyUseCase;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CorporatePrimaryFetchProvider implements c_2<PrimaryFetch> {
  public final LoyaltyUseCaseModule module;

  public final Provider<LoyaltyUseCase> loyaltyUseCaseProvider;

  public CorporatePrimaryFetchProvider(LoyaltyUseCaseModule module,
      Provider<LoyaltyUseCase> loyaltyUseCaseProvider) {
    this.module = module;
    this.loyaltyUseCaseProvider = loyaltyUseCaseProvider;
  }

  @Override
  public PrimaryFetch get() {
    return providePrimaryFetch(module, loyaltyUseCaseProvider.get());
  }

  public static CorporatePrimaryFetchProvider create(LoyaltyUseCaseModule module,
      Provider<LoyaltyUseCase> loyaltyUseCaseProvider) {
    return new CorporatePrimaryFetchProvider(module, loyaltyUseCaseProvider);
  }

  public static PrimaryFetch providePrimaryFetch(LoyaltyUseCaseModule instance,
      LoyaltyUseCase loyaltyUseCase) {
    // The PrimaryFetch value is whatever provideResendValidateAccountUseCase returns, so changes
    // to that module method change this dependency.
    return Preconditions2.checkProvidesReturn(instance.provideResendValidateAccountUseCase(loyaltyUseCase));
  }
}
