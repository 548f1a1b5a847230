/*
 * Builds the in-memory cache of CheckoutConfigurationCacheModel values keyed by String by handing
 * a Clock2 to CheckoutModule2.provideCheckoutConfigurationCache.
 */
package app.di.modules3;

import app.cache2.InMemoryCache;

import app.injection.Clock2;

import com.cydaza.rider.domain.checkout.CheckoutConfigurationCacheModel;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class CheckoutCacheFactory
    implements Factory<InMemoryCache<String, CheckoutConfigurationCacheModel>> {
  public final CheckoutModule2 module;

  public final Provider<Clock2> clock;

  public CheckoutCacheFactory(CheckoutModule2 module, Provider<Clock2> clock) {
    this.module = module;
    this.clock = clock;
  }

  @Override
  public InMemoryCache<String, CheckoutConfigurationCacheModel> get() {
    // The clock provider is read and the module called again on each get(); this class keeps no
    // cache instance of its own.
    return provide(module, clock.get());
  }

  public static CheckoutCacheFactory create(CheckoutModule2 module, Provider<Clock2> clock) {
    return new CheckoutCacheFactory(module, clock);
  }

  /**
   * Static, so a caller holding a ready Clock2 can build the cache without a factory object.
   */
  public static InMemoryCache<String, CheckoutConfigurationCacheModel> provide(
      CheckoutModule2 instance, Clock2 clock) {
    return Preconditions.e(instance.provideCheckoutConfigurationCache(clock));
  }
}
