/*
 * Supplies a ShouldDisplayCheck by taking a CreditResource from its provider and handing it to
 * CreditModule.provideShouldDisplayCreditUseCase. The constructor only stores the module and
 * provider, and each get() reads the provider afresh. The result passes through
 * Preconditions2.checkProvidesReturn, and its CreditResource input is what CreditStatusFactory
 * produces.
 */
package app.credit.usecase;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.credit.usecase2.CreditResource;
import app.credit.usecase2.ShouldDisplayCheck;

public final class CreditCurrencyFactory implements c_2<ShouldDisplayCheck> {
  public final CreditModule module;

  public final Provider<CreditResource> dataProvider;

  public CreditCurrencyFactory(CreditModule module, Provider<CreditResource> dataProvider) {

    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public ShouldDisplayCheck get() {
    return provideCreditCurrency(module, dataProvider.get());
  }

  public static CreditCurrencyFactory create(
      CreditModule module, Provider<CreditResource> dataProvider) {

    return new CreditCurrencyFactory(module, dataProvider);
  }

  public static ShouldDisplayCheck provideCreditCurrency(
      CreditModule module, CreditResource creditStatusUseCase) {

    return Preconditions2.checkProvidesReturn(module.provideShouldDisplayCreditUseCase(creditStatusUseCase));
  }
}
