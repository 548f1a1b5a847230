/*
 * Supplies a CreditEnabler by taking a CreditResource from its provider and handing it to
 * CreditModule.provideCreditFeature. Nothing is fetched at construction; each get() reads the
 * provider again. The result passes through Preconditions2.checkProvidesReturn, and the
 * CreditResource input is the type CreditStatusFactory produces.
 */
package app.credit.usecase;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.credit.usecase2.CreditEnabler;
import app.credit.usecase2.CreditResource;

public final class CreditBalanceFactory implements c_2<CreditEnabler> {
  public final CreditModule module;

  public final Provider<CreditResource> dataProvider;

  public CreditBalanceFactory(CreditModule module, Provider<CreditResource> dataProvider) {

    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public CreditEnabler get() {
    return provideCreditBalance(module, dataProvider.get());
  }

  public static CreditBalanceFactory create(
      CreditModule module, Provider<CreditResource> dataProvider) {

    return new CreditBalanceFactory(module, dataProvider);
  }

  public static CreditEnabler provideCreditBalance(
      CreditModule module, CreditResource creditStatusUseCase) {

    return Preconditions2.checkProvidesReturn(module.provideCreditFeature(creditStatusUseCase));
  }
}
