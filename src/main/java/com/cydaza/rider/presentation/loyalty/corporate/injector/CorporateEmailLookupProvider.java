/*
 * Produces an EmailLookup from the loyalty use case. get() fetches a LoyaltyUseCase from its
 * provider on each call and passes it, together with the stored LoyaltyUseCaseModule, to the
 * static provideEmailLookup. Both wired access and direct calls therefore go through the same
 * module method.
 */
package com.cydaza.rider.presentation.loyalty.corporate.injector;

import loyalty5.EmailLookup;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import loyalty3.LoyaltyUseCase;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CorporateEmailLookupProvider implements c_2<EmailLookup> {
  public final LoyaltyUseCaseModule module;

  public final Provider<LoyaltyUseCase> loyaltyUseCaseProvider;

  public CorporateEmailLookupProvider(LoyaltyUseCaseModule module,
      Provider<LoyaltyUseCase> loyaltyUseCaseProvider) {
    this.module = module;
    this.loyaltyUseCaseProvider = loyaltyUseCaseProvider;
  }

  @Override
  public EmailLookup get() {
    return provideEmailLookup(module, loyaltyUseCaseProvider.get());
  }

  public static CorporateEmailLookupProvider create(LoyaltyUseCaseModule module,
      Provider<LoyaltyUseCase> loyaltyUseCaseProvider) {
    return new CorporateEmailLookupProvider(module, loyaltyUseCaseProvider);
  }

  public static EmailLookup provideEmailLookup(LoyaltyUseCaseModule instance,
      LoyaltyUseCase loyaltyUseCase) {
    // The value is built by provideLinkCorporateAccountUseCase, so that module method alone
    // decides what this EmailLookup does.
    return Preconditions2.checkProvidesReturn(instance.provideLinkCorporateAccountUseCase(loyaltyUseCase));
  }
}
