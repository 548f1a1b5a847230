package app.payment.creditcard;

import app.user3.UserRepository;

import creditcard.CreditCardPaymentMethodProvider;
import creditcard.CreditCardResource;

import di.c_2;
import di.e_2;
import di.f;

import scheduling.SchedulerProvider2;

/**
 * Last link in the card chain. It consumes the CreditCardResource produced by
 * PaymentServiceFactory.
 */
public final class RepositoryFactory implements c_2<CreditCardPaymentMethodProvider> {
  public final CreditCardModule module;

  public final f<CreditCardResource> clientProvider;

  public final f<UserRepository> configProvider;

  public final f<SchedulerProvider2> analyticsProvider;

  public RepositoryFactory(CreditCardModule module, f<CreditCardResource> clientProvider,
      f<UserRepository> configProvider,
      f<SchedulerProvider2> analyticsProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Resolves all three providers on every call, left to right in argument order, then delegates to
   * the module.
   */
  @Override
  public CreditCardPaymentMethodProvider get() {
    return provideRepository(module, clientProvider.get(), configProvider.get(), analyticsProvider.get());
  }

  public static RepositoryFactory create(CreditCardModule module,
      f<CreditCardResource> clientProvider, f<UserRepository> configProvider,
      f<SchedulerProvider2> analyticsProvider) {
    return new RepositoryFactory(module, clientProvider, configProvider, analyticsProvider);
  }

  /**
   * Argument order must match provideCreditCardRepository: resource, then user repository, then
   * scheduler provider.
   */
  public static CreditCardPaymentMethodProvider provideRepository(CreditCardModule instance,
      CreditCardResource client, UserRepository config, SchedulerProvider2 analytics) {
    return e_2.e(instance.provideCreditCardRepository(client, config, analytics));
  }
}
