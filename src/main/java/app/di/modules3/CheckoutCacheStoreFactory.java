/*
 * Obtains a ReactiveCache from CheckoutModule2.provideCheckoutConfigurationRepository, given an
 * InMemoryCache with the same String keys and CheckoutConfigurationCacheModel values.
 */
package app.di.modules3;

import app.cache.ReactiveCache;

import app.cache2.InMemoryCache;

import com.cydaza.rider.domain.checkout.CheckoutConfigurationCacheModel;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class CheckoutCacheStoreFactory
    implements Factory<ReactiveCache<String, CheckoutConfigurationCacheModel>> {
  public final CheckoutModule2 module;

  /**
   * Its element type is what CheckoutCacheFactory produces, so that factory's output can feed this
   * one.
   */
  public final Provider<InMemoryCache<String, CheckoutConfigurationCacheModel>> cacheSource;

  public CheckoutCacheStoreFactory(
      CheckoutModule2 module,
      Provider<InMemoryCache<String, CheckoutConfigurationCacheModel>> cacheSource) {
    this.module = module;
    this.cacheSource = cacheSource;
  }

  @Override
  public ReactiveCache<String, CheckoutConfigurationCacheModel> get() {
    // The source cache is fetched before the module call, and fetched again on every get().
    return provide(module, cacheSource.get());
  }

  public static CheckoutCacheStoreFactory create(
      CheckoutModule2 module,
      Provider<InMemoryCache<String, CheckoutConfigurationCacheModel>> cacheSource) {
    return new CheckoutCacheStoreFactory(module, cacheSource);
  }

  /**
   * Returns a ReactiveCache, the type CheckoutConfigRepositoryFactory takes in its cache slot.
   */
  public static ReactiveCache<String, CheckoutConfigurationCacheModel> provide(
      CheckoutModule2 instance, InMemoryCache<String, CheckoutConfigurationCacheModel> cache) {
    return Preconditions.e(instance.provideCheckoutConfigurationRepository(cache));
  }
}
