/*
 * Builds the CreditHistoryFetcher by calling
 * CreditHistoryModule.provideGetRequestForCreditHistoryUseCase with four inputs: a credit status
 * fetcher, a loyalty level source, the environment and the web authorization config. Each input
 * comes from its own provider field, and all of these fields are fixed at construction. get
 * resolves the four providers afresh on every call and forwards them, with the module, to the
 * static provideInstance. The module's result passes through di.Preconditions2.checkProvidesReturn
 * before it is returned. In this package, CreditViewModelFactory takes a CreditHistoryFetcher
 * provider as one of its inputs.
 */
package com.cydaza.rider.presentation.payment.credit.injector;

import app.credit.usecase2.CreditHistoryFetcher;
import app.credit.usecase2.CreditStatusFetcher;
import app.environment2.Environment2;
import app.loyalty4.LoyaltyLevelSource;

import webauthorization.GetWebAuthorizationConfig;

public final class CreditRepositoryFactory implements di.c_2<CreditHistoryFetcher> {
  public final CreditHistoryModule module;

  public final dagger.internal.Provider<CreditStatusFetcher> creditStatusFetcherProvider;

  public final dagger.internal.Provider<LoyaltyLevelSource> loyaltyLevelSourceProvider;

  public final dagger.internal.Provider<Environment2> environmentProvider;

  public final dagger.internal.Provider<GetWebAuthorizationConfig> getWebAuthorizationConfigProvider;

  public CreditRepositoryFactory(CreditHistoryModule module,
      dagger.internal.Provider<CreditStatusFetcher> creditStatusFetcherProvider,
      dagger.internal.Provider<LoyaltyLevelSource> loyaltyLevelSourceProvider,
      dagger.internal.Provider<Environment2> environmentProvider,
      dagger.internal.Provider<GetWebAuthorizationConfig> getWebAuthorizationConfigProvider) {
    this.module = module;
    this.creditStatusFetcherProvider = creditStatusFetcherProvider;
    this.loyaltyLevelSourceProvider = loyaltyLevelSourceProvider;
    this.environmentProvider = environmentProvider;
    this.getWebAuthorizationConfigProvider = getWebAuthorizationConfigProvider;
  }

  @Override
  public CreditHistoryFetcher get() {
    // The providers are read left to right in the parameter order of provideInstance, once each
    // per get.
    return provideInstance(module, creditStatusFetcherProvider.get(), loyaltyLevelSourceProvider.get(), environmentProvider.get(), getWebAuthorizationConfigProvider.get());
  }

  public static CreditRepositoryFactory create(CreditHistoryModule module,
      dagger.internal.Provider<CreditStatusFetcher> creditStatusFetcherProvider,
      dagger.internal.Provider<LoyaltyLevelSource> loyaltyLevelSourceProvider,
      dagger.internal.Provider<Environment2> environmentProvider,
      dagger.internal.Provider<GetWebAuthorizationConfig> getWebAuthorizationConfigProvider) {
    return new CreditRepositoryFactory(module, creditStatusFetcherProvider, loyaltyLevelSourceProvider, environmentProvider, getWebAuthorizationConfigProvider);
  }

  /**
   * Arguments reach the module method in the same order in which they are declared here.
   */
  public static CreditHistoryFetcher provideInstance(CreditHistoryModule module,
      CreditStatusFetcher creditStatusFetcher, LoyaltyLevelSource loyaltyLevelSource,
      Environment2 environment, GetWebAuthorizationConfig getWebAuthorizationConfig) {
    return di.Preconditions2.checkProvidesReturn(module.provideGetRequestForCreditHistoryUseCase(creditStatusFetcher, loyaltyLevelSource, environment, getWebAuthorizationConfig));
  }
}
