/*
 * Chains the repository provider into the selector module: the repository feeds
 * provideGetPaymentMethodOptions, and the resulting PaymentMethodSource goes through
 * Preconditions2.checkProvidesReturn before it is returned. create builds the factory, and
 * providePaymentMethodSource does the same work without one.
 */
package paymentselector;

import dagger.internal.Provider;
import di.c_2;
import di.Preconditions2;
import payment.method.PaymentMethodRepository;
import payment.selector.PaymentSelectorModule;
import payment7.PaymentMethodSource;

/**
 * Builds a PaymentMethodSource through PaymentSelectorModule.provideGetPaymentMethodOptions.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class PaymentMethodSourceFactory implements c_2<PaymentMethodSource> {
  /**
   * Kept so that every get() builds through the same module instance.
   */
  public final PaymentSelectorModule module;

  public final Provider<PaymentMethodRepository> paymentResourceProvider;

  public PaymentMethodSourceFactory(PaymentSelectorModule module, Provider<PaymentMethodRepository> paymentResourceProvider) {
    this.module = module;
    this.paymentResourceProvider = paymentResourceProvider;
  }

  @Override
  public PaymentMethodSource get() {
    // The repository is looked up on each call, so whether two sources share one repository
    // depends on the provider's scope.
    return providePaymentMethodSource(module, paymentResourceProvider.get());
  }

  public static PaymentMethodSourceFactory create(PaymentSelectorModule module, Provider<PaymentMethodRepository> paymentResourceProvider) {
    return new PaymentMethodSourceFactory(module, paymentResourceProvider);
  }

  public static PaymentMethodSource providePaymentMethodSource(PaymentSelectorModule instance, PaymentMethodRepository paymentResource) {
    return Preconditions2.checkProvidesReturn(instance.provideGetPaymentMethodOptions(paymentResource));
  }
}

