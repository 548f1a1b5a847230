/*
 * Supplies a PaymentSource from PaymentModule.providePaymentRepository, using a payment method
 * repository and a scheduler provider that are resolved from the two providers on each get call.
 */
package app.di.modules4;

import payment6.PaymentSource;
import payment.method.PaymentMethodRepository;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import scheduling.SchedulerProvider2;

public final class ConversationFactory implements c_2<PaymentSource> {

  public final PaymentModule module;
  public final Provider<PaymentMethodRepository> storeProvider;
  public final Provider<SchedulerProvider2> userProvider;

  public ConversationFactory(
      PaymentModule module,
      Provider<PaymentMethodRepository> storeProvider,
      Provider<SchedulerProvider2> userProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.userProvider = userProvider;
  }

  @Override
  public PaymentSource get() {
    // Both providers are resolved on each call, with store before scheduler, matching
    // provideConversation's parameters.
    return provideConversation(module, storeProvider.get(), userProvider.get());
  }

  public static ConversationFactory create(
      PaymentModule module,
      Provider<PaymentMethodRepository> storeProvider,
      Provider<SchedulerProvider2> userProvider) {
    return new ConversationFactory(module, storeProvider, userProvider);
  }

  public static PaymentSource provideConversation(
      PaymentModule instance, PaymentMethodRepository store, SchedulerProvider2 dict) {
    // The module's result goes through Preconditions2.checkProvidesReturn before the caller
    // receives it.
    return Preconditions2.checkProvidesReturn(instance.providePaymentRepository(store, dict));
  }
}
