/*
 * Builds a LoyaltyPartnerDetailSource from the parent's LoyaltyUseCase through the module's
 * provideAllianceDetailsUseCase. The component's second view model provider consumes it.
 */
package com.cydaza.rider.presentation.loyalty.partnerDetails.injector;

import app.loyalty4.LoyaltyPartnerDetailSource;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

import loyalty3.LoyaltyUseCase;

public final class PartnerRouterFactory implements Factory<LoyaltyPartnerDetailSource> {
  public final LoyaltyPartnerDetailsModule module;

  public final Provider<LoyaltyUseCase> presenterProvider;

  public PartnerRouterFactory(LoyaltyPartnerDetailsModule module,
      Provider<LoyaltyUseCase> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LoyaltyPartnerDetailSource get() {
    // Resolves the use case and calls the module on every get(); this class caches nothing.
    return provideRouter(module, presenterProvider.get());
  }

  public static PartnerRouterFactory create(LoyaltyPartnerDetailsModule module,
      Provider<LoyaltyUseCase> presenterProvider) {
    return new PartnerRouterFactory(module, presenterProvider);
  }

  public static LoyaltyPartnerDetailSource provideRouter(LoyaltyPartnerDetailsModule instance,
      LoyaltyUseCase useCase) {
    // Static entry point that needs no factory instance; the module maps the use case to the
    // source.
    return Preconditions.e(instance.provideAllianceDetailsUseCase(useCase));
  }
}
