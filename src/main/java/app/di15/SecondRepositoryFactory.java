/*
 * Builds an IsLoyaltyBenefitEnabled from an IsLoyaltyAvailable and a LoyaltyUseCase through
 * LoyaltyModule.provideLoyaltyOffers. Its first input is the type RepositoryFactory builds, which
 * is itself made from a LoyaltyUseCase.
 */
package app.di15;

import app.loyalty4.IsLoyaltyAvailable;
import app.loyalty4.IsLoyaltyBenefitEnabled;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import loyalty3.LoyaltyUseCase;

public final class SecondRepositoryFactory implements c_2<IsLoyaltyBenefitEnabled> {
  public final LoyaltyModule module;

  /**
   * Supplies the IsLoyaltyAvailable. Through it, a LoyaltyUseCase reaches the module a second way
   * besides secondProvider.
   */
  public final Provider<IsLoyaltyAvailable> firstProvider;

  /**
   * Supplies the LoyaltyUseCase passed directly to the module.
   */
  public final Provider<LoyaltyUseCase> secondProvider;

  public SecondRepositoryFactory(LoyaltyModule module,
      Provider<IsLoyaltyAvailable> firstProvider,
      Provider<LoyaltyUseCase> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public IsLoyaltyBenefitEnabled get() {
    // The availability value is fetched before the use case on every call.
    return provide(module, firstProvider.get(), secondProvider.get());
  }

  public static SecondRepositoryFactory create(LoyaltyModule module,
      Provider<IsLoyaltyAvailable> firstProvider, Provider<LoyaltyUseCase> secondProvider) {
    return new SecondRepositoryFactory(module, firstProvider, secondProvider);
  }

  public static IsLoyaltyBenefitEnabled provide(LoyaltyModule instance,
      IsLoyaltyAvailable isLoyaltyAvailable, LoyaltyUseCase loyaltyUseCase) {
    // The module's result is checked by Preconditions2.checkProvidesReturn.
    return Preconditions2.checkProvidesReturn(instance.provideLoyaltyOffers(isLoyaltyAvailable, loyaltyUseCase));
  }
}
