/*
 * Assembles a CheckoutResource by passing a CheckoutApi, the reactive configuration cache and an
 * AnalyticsTracker to CheckoutModule2.provideCheckoutResource. It takes the output types of
 * CheckoutRepositoryFactory and CheckoutCacheStoreFactory as inputs.
 */
package app.di.modules3;

import app.cache.ReactiveCache;

import analytics2.AnalyticsTracker;

import com.cydaza.rider.domain.checkout.CheckoutConfigurationCacheModel;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

import checkout4.CheckoutApi;
import checkout4.CheckoutResource;

public final class CheckoutConfigRepositoryFactory implements Factory<CheckoutResource> {
  public final CheckoutModule2 module;

  /**
   * Supplies the CheckoutApi, the type CheckoutRepositoryFactory produces.
   */
  public final Provider<CheckoutApi> repository;

  public final Provider<ReactiveCache<String, CheckoutConfigurationCacheModel>> cache;

  /**
   * Supplies the AnalyticsTracker, passed last to the module.
   */
  public final Provider<AnalyticsTracker> session;

  public CheckoutConfigRepositoryFactory(
      CheckoutModule2 module,
      Provider<CheckoutApi> repository,
      Provider<ReactiveCache<String, CheckoutConfigurationCacheModel>> cache,
      Provider<AnalyticsTracker> session) {
    this.module = module;
    this.repository = repository;
    this.cache = cache;
    this.session = session;
  }

  @Override
  public CheckoutResource get() {
    // Arguments are evaluated left to right, so on each call the api, cache and tracker providers
    // are asked in that order.
    return provide(module, repository.get(), cache.get(), session.get());
  }

  public static CheckoutConfigRepositoryFactory create(
      CheckoutModule2 module,
      Provider<CheckoutApi> repository,
      Provider<ReactiveCache<String, CheckoutConfigurationCacheModel>> cache,
      Provider<AnalyticsTracker> session) {
    return new CheckoutConfigRepositoryFactory(module, repository, cache, session);
  }

  public static CheckoutResource provide(
      CheckoutModule2 instance,
      CheckoutApi repository,
      ReactiveCache<String, CheckoutConfigurationCacheModel> cache,
      AnalyticsTracker session) {
    // The argument order here must match the parameters of provideCheckoutResource: api, cache,
    // tracker.
    return Preconditions.e(instance.provideCheckoutResource(repository, cache, session));
  }
}
