/*
 * Builds a CreditCardPaymentMethodProvider from three inputs, a CreditCardResource, a
 * UserRepository and a SchedulerProvider2, each held in its own provider field. get() resolves all
 * three on every call and passes them to provideRepository, which calls
 * CreditCardModule.provideCreditCardRepository and runs the result through
 * Preconditions2.checkProvidesReturn.
 */
package app.payment.creditcard;

import app.user3.UserRepository;

import creditcard.CreditCardPaymentMethodProvider;
import creditcard.CreditCardResource;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import scheduling.SchedulerProvider2;

public final class RepositoryFactory implements c_2<CreditCardPaymentMethodProvider> {
  public final CreditCardModule module;

  /**
   * clientProvider yields the CreditCardResource; configProvider below yields the UserRepository
   * and analyticsProvider the SchedulerProvider2.
   */
  public final Provider<CreditCardResource> clientProvider;

  public final Provider<UserRepository> configProvider;

  public final Provider<SchedulerProvider2> analyticsProvider;

  public RepositoryFactory(CreditCardModule module, Provider<CreditCardResource> clientProvider,
      Provider<UserRepository> configProvider,
      Provider<SchedulerProvider2> analyticsProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CreditCardPaymentMethodProvider get() {
    // Providers are resolved left to right, client, then config, then analytics, so the card
    // resource is obtained before the user repository is fetched.
    return provideRepository(module, clientProvider.get(), configProvider.get(), analyticsProvider.get());
  }

  public static RepositoryFactory create(CreditCardModule module,
      Provider<CreditCardResource> clientProvider, Provider<UserRepository> configProvider,
      Provider<SchedulerProvider2> analyticsProvider) {
    return new RepositoryFactory(module, clientProvider, configProvider, analyticsProvider);
  }

  public static CreditCardPaymentMethodProvider provideRepository(CreditCardModule instance,
      CreditCardResource client, UserRepository config, SchedulerProvider2 analytics) {
    return Preconditions2.checkProvidesReturn(instance.provideCreditCardRepository(client, config, analytics));
  }
}
