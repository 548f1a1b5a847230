/*
 * Supplies a CreditStatusFetcher by taking a CreditResource from its provider and passing it to
 * CreditModule.provideCreditStatusUseCase. Nothing is resolved when the factory is built; each
 * get() reads the provider again. The result passes through Preconditions2.checkProvidesReturn,
 * and the input type is what CreditStatusFactory produces.
 */
package app.credit.usecase;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.credit.usecase2.CreditResource;
import app.credit.usecase2.CreditStatusFetcher;

public final class CreditLimitFactory implements c_2<CreditStatusFetcher> {
  public final CreditModule module;

  public final Provider<CreditResource> dataProvider;

  public CreditLimitFactory(CreditModule module, Provider<CreditResource> dataProvider) {

    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public CreditStatusFetcher get() {
    return provideCreditLimit(module, dataProvider.get());
  }

  public static CreditLimitFactory create(
      CreditModule module, Provider<CreditResource> dataProvider) {

    return new CreditLimitFactory(module, dataProvider);
  }

  public static CreditStatusFetcher provideCreditLimit(
      CreditModule module, CreditResource creditStatusUseCase) {

    return Preconditions2.checkProvidesReturn(module.provideCreditStatusUseCase(creditStatusUseCase));
  }
}
