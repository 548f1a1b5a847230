/*
 * Creates the InMemoryCache from String to CreditStatus by passing a Clock2 to
 * CreditModule.provideInMemoryCache. Its output type is the input that
 * CreditStatusMapProviderFactory wraps. The clock provider is read on each get(), not at
 * construction, and the result passes through Preconditions2.checkProvidesReturn.
 */
package app.credit.usecase;

import com.cydaza.rider.domain.payment.credit.CreditStatus;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.injection.Clock2;
import app.cache2.InMemoryCache;

public final class CreditStatusMapFactory implements c_2<InMemoryCache<String, CreditStatus>> {
  public final CreditModule module;

  public final Provider<Clock2> dataProvider;

  public CreditStatusMapFactory(CreditModule module, Provider<Clock2> dataProvider) {

    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public InMemoryCache<String, CreditStatus> get() {
    return provideCreditStatusMap(module, dataProvider.get());
  }

  public static CreditStatusMapFactory create(CreditModule module, Provider<Clock2> dataProvider) {

    return new CreditStatusMapFactory(module, dataProvider);
  }

  public static InMemoryCache<String, CreditStatus> provideCreditStatusMap(
      CreditModule module, Clock2 clock) {

    return Preconditions2.checkProvidesReturn(module.provideInMemoryCache(clock));
  }
}
