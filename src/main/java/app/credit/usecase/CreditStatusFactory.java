/*
 * Builds the CreditResource that the balance, currency, limit and credits factories take as input.
 * It combines a CreditStatusApi, which is CreditDefinitionFactory's output type, with a
 * ReactiveCache keyed by String holding CreditStatus, which is CreditStatusMapProviderFactory's
 * output type. Both are passed to CreditModule.provideCreditResource. Each get() reads both
 * providers again.
 */
package app.credit.usecase;

import app.cache.ReactiveCache;
import com.cydaza.rider.domain.payment.credit.CreditStatus;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.credit.usecase2.CreditResource;
import app.credit.usecase2.CreditStatusApi;

public final class CreditStatusFactory implements c_2<CreditResource> {
  public final CreditModule module;

  /**
   * Supplies the CreditStatusApi, which is passed as the module call's first argument.
   */
  public final Provider<CreditStatusApi> dataProvider;

  /**
   * Supplies the ReactiveCache that holds CreditStatus values under String keys; it is passed as
   * the module call's second argument.
   */
  public final Provider<ReactiveCache<String, CreditStatus>> dataProvider2;

  public CreditStatusFactory(
      CreditModule module,
      Provider<CreditStatusApi> dataProvider,
      Provider<ReactiveCache<String, CreditStatus>> dataProvider2) {

    this.module = module;
    this.dataProvider = dataProvider;
    this.dataProvider2 = dataProvider2;
  }

  @Override
  public CreditResource get() {
    // The API provider is read before the cache provider, following Java's left-to-right argument
    // evaluation.
    return provideCreditStatus(module, dataProvider.get(), dataProvider2.get());
  }

  public static CreditStatusFactory create(
      CreditModule module,
      Provider<CreditStatusApi> dataProvider,
      Provider<ReactiveCache<String, CreditStatus>> dataProvider2) {

    return new CreditStatusFactory(module, dataProvider, dataProvider2);
  }

  public static CreditResource provideCreditStatus(
      CreditModule module,
      CreditStatusApi creditDefinition,
      ReactiveCache<String, CreditStatus> mapProvider) {

    // The module's result is passed through Preconditions2.checkProvidesReturn before it is
    // returned.
    return Preconditions2.checkProvidesReturn(
        module.provideCreditResource(creditDefinition, mapProvider));
  }
}
