/*
 * Builds a PaymentMethodProvider from a PaymentMethodRepository, a UserRepository and a
 * SchedulerProvider2 by calling PaymentNavigationModule.provideAddPaymentMethodUseCase; get()
 * resolves the three providers in that order on each call and passes them to the static
 * createPaymentMethodProvider, which throws NullPointerException on a null result.
 */
package com.cydaza.rider.presentation.payment.injector;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import payment.method.PaymentMethodRepository;
import payment.gateway2.PaymentMethodProvider;
import scheduling.SchedulerProvider2;
import app.user3.UserRepository;

public final class PaymentMethodProviderFactory implements Factory<PaymentMethodProvider> {
  /**
   * Comes from the navigation module, not the data or presenter module, even though the product is
   * a payment method provider.
   */
  public final PaymentNavigationModule module;

  public final Provider<PaymentMethodRepository> paymentMethodRepositoryProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<SchedulerProvider2> schedulerProvider;

  public PaymentMethodProviderFactory(PaymentNavigationModule module,
      Provider<PaymentMethodRepository> paymentMethodRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    this.module = module;
    this.paymentMethodRepositoryProvider = paymentMethodRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static PaymentMethodProviderFactory create(PaymentNavigationModule module,
      Provider<PaymentMethodRepository> paymentMethodRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    return new PaymentMethodProviderFactory(module, paymentMethodRepositoryProvider, userRepositoryProvider, schedulerProvider);
  }

  /**
   * Delegates to provideAddPaymentMethodUseCase rather than to a method named after
   * PaymentMethodProvider; callers get that module method's return value, so changing that method
   * changes this binding.
   */
  public static PaymentMethodProvider createPaymentMethodProvider(PaymentNavigationModule instance,
      PaymentMethodRepository paymentMethodRepository, UserRepository userRepository,
      SchedulerProvider2 schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddPaymentMethodUseCase(paymentMethodRepository, userRepository, schedulerProvider));
  }

  @Override
  public PaymentMethodProvider get() {
    return createPaymentMethodProvider(module, paymentMethodRepositoryProvider. get(), userRepositoryProvider. get(), schedulerProvider. get());
  }
}
