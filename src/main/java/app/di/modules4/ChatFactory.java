/*
 * Supplies a PaymentMethodDetailsRepository by calling PaymentModule.provideUserPaymentGateway
 * with a payment method repository, a user repository and a scheduler provider. The get method
 * resolves the three providers in constructor order and forwards them to the static
 * provideDetailsRepository, which can also be called directly with values that are already built.
 */
package app.di.modules4;

import payment.method.PaymentMethodRepository;
import app.user3.UserRepository;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import payment8.PaymentMethodDetailsRepository;

import scheduling.SchedulerProvider2;

public final class ChatFactory implements c_2<PaymentMethodDetailsRepository> {

  public final PaymentModule module;
  public final Provider<PaymentMethodRepository> storeProvider;
  public final Provider<UserRepository> clockProvider;
  public final Provider<SchedulerProvider2> userProvider;

  public ChatFactory(
      PaymentModule module,
      Provider<PaymentMethodRepository> storeProvider,
      Provider<UserRepository> clockProvider,
      Provider<SchedulerProvider2> userProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.clockProvider = clockProvider;
    this.userProvider = userProvider;
  }

  @Override
  public PaymentMethodDetailsRepository get() {
    // The providers are resolved again on every call, so this factory adds no caching of its own.
    return provideDetailsRepository(module, storeProvider.get(), clockProvider.get(), userProvider.get());
  }

  public static ChatFactory create(
      PaymentModule module,
      Provider<PaymentMethodRepository> storeProvider,
      Provider<UserRepository> clockProvider,
      Provider<SchedulerProvider2> userProvider) {
    return new ChatFactory(module, storeProvider, clockProvider, userProvider);
  }

  public static PaymentMethodDetailsRepository provideDetailsRepository(
      PaymentModule instance, PaymentMethodRepository store, UserRepository session, SchedulerProvider2 dict) {
    // The module result is routed through Preconditions2.checkProvidesReturn before it is
    // returned.
    return Preconditions2.checkProvidesReturn(instance.provideUserPaymentGateway(store, session, dict));
  }
}
