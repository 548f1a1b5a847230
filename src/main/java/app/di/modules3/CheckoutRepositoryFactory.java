/*
 * Produces the CheckoutApi by handing a CheckoutApiDefinition and a Clock2 to
 * CheckoutModule2.provideCheckoutRemoteDataSource.
 */
package app.di.modules3;

import app.injection.Clock2;

import com.cydaza.rider.data.checkout.CheckoutApiDefinition;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

import checkout4.CheckoutApi;

public final class CheckoutRepositoryFactory implements Factory<CheckoutApi> {
  public final CheckoutModule2 module;

  /**
   * Supplies the CheckoutApiDefinition, the type CheckoutApiFactory builds.
   */
  public final Provider<CheckoutApiDefinition> definition;

  public final Provider<Clock2> clock;

  public CheckoutRepositoryFactory(
      CheckoutModule2 module,
      Provider<CheckoutApiDefinition> definition,
      Provider<Clock2> clock) {
    this.module = module;
    this.definition = definition;
    this.clock = clock;
  }

  @Override
  public CheckoutApi get() {
    // Each call reads both providers afresh and calls the module again.
    return provide(module, definition.get(), clock.get());
  }

  public static CheckoutRepositoryFactory create(
      CheckoutModule2 module,
      Provider<CheckoutApiDefinition> definition,
      Provider<Clock2> clock) {
    return new CheckoutRepositoryFactory(module, definition, clock);
  }

  public static CheckoutApi provide(
      CheckoutModule2 instance, CheckoutApiDefinition definition, Clock2 clock) {
    // The result is the CheckoutApi that CheckoutConfigRepositoryFactory takes as its first input.
    return Preconditions.e(instance.provideCheckoutRemoteDataSource(definition, clock));
  }
}
