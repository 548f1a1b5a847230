/*
 * Builds a CreditOnboarding from two inputs, an OnboardingStatusChecker and an
 * IsLoyaltyBenefitEnabled, through CreditModule.provideCreditOnboarding. Unlike most factories in
 * this package, it does not depend on CreditResource. Each get() reads both providers again, and
 * the module's result passes through Preconditions2.checkProvidesReturn.
 */
package app.credit.usecase;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.loyalty4.IsLoyaltyBenefitEnabled;
import britelor.OnboardingStatusChecker;

public final class CreditOrderFactory implements c_2<CreditOnboarding> {
  public final CreditModule module;

  /**
   * Despite its name, this field supplies the OnboardingStatusChecker, which becomes the module
   * call's first argument.
   */
  public final Provider<OnboardingStatusChecker> orderProvider;

  /**
   * Supplies the IsLoyaltyBenefitEnabled, which becomes the module call's second argument.
   */
  public final Provider<IsLoyaltyBenefitEnabled> accountProvider;

  public CreditOrderFactory(
      CreditModule module,
      Provider<OnboardingStatusChecker> orderProvider,
      Provider<IsLoyaltyBenefitEnabled> accountProvider) {

    this.module = module;
    this.orderProvider = orderProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public CreditOnboarding get() {
    // The onboarding checker is fetched before the loyalty check because the arguments are
    // evaluated left to right.
    return provideCreditOrder(module, orderProvider.get(), accountProvider.get());
  }

  public static CreditOrderFactory create(
      CreditModule module,
      Provider<OnboardingStatusChecker> orderProvider,
      Provider<IsLoyaltyBenefitEnabled> accountProvider) {

    return new CreditOrderFactory(module, orderProvider, accountProvider);
  }

  public static CreditOnboarding provideCreditOrder(
      CreditModule module,
      OnboardingStatusChecker isOnboardingCompleted,
      IsLoyaltyBenefitEnabled isAccountEnabled) {

    return Preconditions2.checkProvidesReturn(
        module.provideCreditOnboarding(isOnboardingCompleted, isAccountEnabled));
  }
}
