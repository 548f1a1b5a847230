/*
 * Supplies a CreditCodeClaimer by passing a CreditResource from its provider to
 * CreditModule.provideCreditDataSource. The constructor only stores its arguments, and each get()
 * reads the provider again. The result passes through Preconditions2.checkProvidesReturn, and the
 * input type is what CreditStatusFactory produces.
 */
package app.credit.usecase;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.credit.usecase2.CreditCodeClaimer;
import app.credit.usecase2.CreditResource;

public final class CreditsFactory implements c_2<CreditCodeClaimer> {
  public final CreditModule module;

  public final Provider<CreditResource> dataProvider;

  public CreditsFactory(CreditModule module, Provider<CreditResource> dataProvider) {

    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public CreditCodeClaimer get() {
    return provideCredits(module, dataProvider.get());
  }

  public static CreditsFactory create(CreditModule module, Provider<CreditResource> dataProvider) {

    return new CreditsFactory(module, dataProvider);
  }

  public static CreditCodeClaimer provideCredits(
      CreditModule module, CreditResource creditRepository) {

    return Preconditions2.checkProvidesReturn(module.provideCreditDataSource(creditRepository));
  }
}
