/*
 * Produces the GetCorporateLinkAccountUseCase from the loyalty use case. Every get() reads a
 * LoyaltyUseCase from the stored provider and hands it, with the LoyaltyUseCaseModule, to
 * provideGetLinkAccount. Nothing is kept between calls, so the module method runs again each time.
 */
package com.cydaza.rider.presentation.loyalty.corporate.injector;

import loyalty5.GetCorporateLinkAccountUseCase;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import loyalty3.LoyaltyUseCase;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CorporateGetLinkAccountProvider implements c_2<GetCorporateLinkAccountUseCase> {
  public final LoyaltyUseCaseModule module;

  public final Provider<LoyaltyUseCase> loyaltyUseCaseProvider;

  public CorporateGetLinkAccountProvider(LoyaltyUseCaseModule module,
      Provider<LoyaltyUseCase> loyaltyUseCaseProvider) {
    this.module = module;
    this.loyaltyUseCaseProvider = loyaltyUseCaseProvider;
  }

  @Override
  public GetCorporateLinkAccountUseCase get() {
    // Any exception from loyaltyUseCaseProvider.get() surfaces here, before the module is
    // consulted.
    return provideGetLinkAccount(module, loyaltyUseCaseProvider.get());
  }

  public static CorporateGetLinkAccountProvider create(LoyaltyUseCaseModule module,
      Provider<LoyaltyUseCase> loyaltyUseCaseProvider) {
    return new CorporateGetLinkAccountProvider(module, loyaltyUseCaseProvider);
  }

  public static GetCorporateLinkAccountUseCase provideGetLinkAccount(LoyaltyUseCaseModule instance,
      LoyaltyUseCase loyaltyUseCase) {
    // Delegates to the module's provideGetCorporateLinkAccountUseCase and returns its result after
    // the Preconditions2 check.
    return Preconditions2.checkProvidesReturn(instance.provideGetCorporateLinkAccountUseCase(loyaltyUseCase));
  }
}
