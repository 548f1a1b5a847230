/*
 * Supplies the LoyaltyPartnersSource used by the content view model: get takes a LoyaltyUseCase
 * from its provider and passes it to LoyaltyPartnersModule.provideGetLoyaltyAlliances, then
 * through checkProvidesReturn.
 */
package com.cydaza.rider.presentation.loyalty.partners.injector;

import app.loyalty4.LoyaltyPartnersSource;

import loyalty3.LoyaltyUseCase;

public final class PartnersRepositoryFactory implements di.c_2<LoyaltyPartnersSource> {
  public final LoyaltyPartnersModule module;

  public final dagger.internal.Provider<LoyaltyUseCase> sessionProvider;

  public PartnersRepositoryFactory(LoyaltyPartnersModule module,
      dagger.internal.Provider<LoyaltyUseCase> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public LoyaltyPartnersSource get() {
    // Nothing is cached here, so every get reads the use case again and calls the module once
    // more.
    return provideRepository(module, sessionProvider.get());
  }

  public static PartnersRepositoryFactory create(LoyaltyPartnersModule module,
      dagger.internal.Provider<LoyaltyUseCase> sessionProvider) {
    return new PartnersRepositoryFactory(module, sessionProvider);
  }

  public static LoyaltyPartnersSource provideRepository(LoyaltyPartnersModule instance,
      LoyaltyUseCase session) {
    return di.Preconditions2.checkProvidesReturn(instance.provideGetLoyaltyAlliances(session));
  }
}
