/*
 * Supplies an AlliancesNavigationSource built by
 * DiscountsRepositoryModule.provideGetAlliancesNavigationTargetUseCase from a
 * RemoteSettingsRepository and an IsLoyaltyBenefitEnabled. Each get() reads storeProvider, then
 * policyProvider, and passes both values straight through, keeping nothing between calls.
 */
package com.cydaza.rider.presentation.vouchers.injector;

import app.loyalty4.AlliancesNavigationSource;
import app.loyalty4.IsLoyaltyBenefitEnabled;
import app.remotesettings2.RemoteSettingsRepository;

public final class RedeemUseCaseFactory implements di.c_2<AlliancesNavigationSource> {
  public final DiscountsRepositoryModule module;

  /**
   * Supplies the RemoteSettingsRepository, the first module argument.
   */
  public final dagger.internal.Provider<RemoteSettingsRepository> storeProvider;

  /**
   * Supplies the IsLoyaltyBenefitEnabled, the second module argument.
   */
  public final dagger.internal.Provider<IsLoyaltyBenefitEnabled> policyProvider;

  public RedeemUseCaseFactory(DiscountsRepositoryModule module,
      dagger.internal.Provider<RemoteSettingsRepository> storeProvider,
      dagger.internal.Provider<IsLoyaltyBenefitEnabled> policyProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.policyProvider = policyProvider;
  }

  public static RedeemUseCaseFactory create(DiscountsRepositoryModule module,
      dagger.internal.Provider<RemoteSettingsRepository> storeProvider,
      dagger.internal.Provider<IsLoyaltyBenefitEnabled> policyProvider) {
    return new RedeemUseCaseFactory(module, storeProvider, policyProvider);
  }

  /**
   * Callable without a factory: the caller supplies the module and both inputs directly, which is
   * what get() does with its stored providers.
   */
  public static AlliancesNavigationSource provideRedeemUseCase(
      DiscountsRepositoryModule instance, RemoteSettingsRepository store,
      IsLoyaltyBenefitEnabled policy) {
    return di.Preconditions2.checkProvidesReturn(instance.provideGetAlliancesNavigationTargetUseCase(store, policy));
  }

  @Override
  public AlliancesNavigationSource get() {
    return provideRedeemUseCase(module, storeProvider.get(), policyProvider.get());
  }
}
