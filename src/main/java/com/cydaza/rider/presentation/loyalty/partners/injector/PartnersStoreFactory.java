/*
 * Supplies the PartnerListSource for the partners view model by handing a LoyaltyUseCase to
 * LoyaltyPartnersModule.provideGetLoyaltyPartners; the component gives it the same use case
 * provider that PartnersRepositoryFactory receives.
 */
package com.cydaza.rider.presentation.loyalty.partners.injector;

import app.loyalty4.PartnerListSource;

import loyalty3.LoyaltyUseCase;

public final class PartnersStoreFactory implements di.c_2<PartnerListSource> {
  public final LoyaltyPartnersModule module;

  public final dagger.internal.Provider<LoyaltyUseCase> sessionProvider;

  public PartnersStoreFactory(LoyaltyPartnersModule module,
      dagger.internal.Provider<LoyaltyUseCase> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PartnerListSource get() {
    return provideStore(module, sessionProvider.get());
  }

  public static PartnersStoreFactory create(LoyaltyPartnersModule module,
      dagger.internal.Provider<LoyaltyUseCase> sessionProvider) {
    return new PartnersStoreFactory(module, sessionProvider);
  }

  /**
   * get delegates here after resolving the use case, so the module is called once per get.
   */
  public static PartnerListSource provideStore(LoyaltyPartnersModule instance,
      LoyaltyUseCase session) {
    return di.Preconditions2.checkProvidesReturn(instance.provideGetLoyaltyPartners(session));
  }
}
