/*
 * Wraps the InMemoryCache from String to CreditStatus in a ReactiveCache of the same key and value
 * types through CreditModule.provideCachedRepository. Its input type is what
 * CreditStatusMapFactory builds, and its output type is the second input of CreditStatusFactory.
 * Each get() reads the cache provider again.
 */
package app.credit.usecase;

import app.cache.ReactiveCache;
import com.cydaza.rider.domain.payment.credit.CreditStatus;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.cache2.InMemoryCache;

public final class CreditStatusMapProviderFactory
    implements c_2<ReactiveCache<String, CreditStatus>> {
  public final CreditModule module;

  /**
   * Supplies the in-memory cache that the module wraps; the key and value types must match those
   * of the ReactiveCache returned by get().
   */
  public final Provider<InMemoryCache<String, CreditStatus>> mapProvider;

  public CreditStatusMapProviderFactory(
      CreditModule module,
      Provider<InMemoryCache<String, CreditStatus>> mapProvider) {

    this.module = module;
    this.mapProvider = mapProvider;
  }

  @Override
  public ReactiveCache<String, CreditStatus> get() {
    return provideCreditStatusMapProvider(module, mapProvider.get());
  }

  public static CreditStatusMapProviderFactory create(
      CreditModule module,
      Provider<InMemoryCache<String, CreditStatus>> mapProvider) {

    return new CreditStatusMapProviderFactory(module, mapProvider);
  }

  public static ReactiveCache<String, CreditStatus> provideCreditStatusMapProvider(
      CreditModule module, InMemoryCache<String, CreditStatus> cache) {

    // The wrapped cache passes through Preconditions2.checkProvidesReturn before it is returned.
    return Preconditions2.checkProvidesReturn(module.provideCachedRepository(cache));
  }
}
