/*
 * Builds a PartnerDetailRepository from the parent's LoyaltyUseCase through the module's
 * providePartnerDetailsUseCase. Only the component's first view model provider reads the result.
 */
package com.cydaza.rider.presentation.loyalty.partnerDetails.injector;

import app.loyalty4.PartnerDetailRepository;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

import loyalty3.LoyaltyUseCase;

public final class PresenterFactory implements Factory<PartnerDetailRepository> {
  public final LoyaltyPartnerDetailsModule module;

  public final Provider<LoyaltyUseCase> presenterProvider;

  public PresenterFactory(LoyaltyPartnerDetailsModule module,
      Provider<LoyaltyUseCase> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PartnerDetailRepository get() {
    // Resolves the use case and calls the module again on each get(), so each call may yield a new
    // repository.
    return providePresenter(module, presenterProvider.get());
  }

  public static PresenterFactory create(LoyaltyPartnerDetailsModule module,
      Provider<LoyaltyUseCase> presenterProvider) {
    return new PresenterFactory(module, presenterProvider);
  }

  /**
   * Static entry point used by get(); it takes already-resolved values instead of providers.
   */
  public static PartnerDetailRepository providePresenter(LoyaltyPartnerDetailsModule instance,
      LoyaltyUseCase useCase) {
    return Preconditions.e(instance.providePartnerDetailsUseCase(useCase));
  }
}
