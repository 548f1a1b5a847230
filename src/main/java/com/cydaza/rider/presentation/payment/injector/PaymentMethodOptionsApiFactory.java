/*
 * Turns a PaymentMethodOptionsApiDefinition into a PaymentMethodOptionsApi through
 * PaymentDataModule.providePaymentMethodOptionsApi; get() fetches the definition on each call and
 * passes it to the static createPaymentMethodOptionsApi, which throws NullPointerException if the
 * module returns null.
 */
package com.cydaza.rider.presentation.payment.injector;

import com.cydaza.rider.data.payment.PaymentMethodOptionsApiDefinition;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import payment.method.PaymentMethodOptionsApi;

public final class PaymentMethodOptionsApiFactory implements Factory<PaymentMethodOptionsApi> {
  public final PaymentDataModule module;

  public final Provider<PaymentMethodOptionsApiDefinition> definitionProvider;

  public PaymentMethodOptionsApiFactory(PaymentDataModule module,
      Provider<PaymentMethodOptionsApiDefinition> definitionProvider) {
    this.module = module;
    this.definitionProvider = definitionProvider;
  }

  public static PaymentMethodOptionsApiFactory create(PaymentDataModule module,
      Provider<PaymentMethodOptionsApiDefinition> definitionProvider) {
    return new PaymentMethodOptionsApiFactory(module, definitionProvider);
  }

  /**
   * Can be called directly with a ready definition; nothing is cached, so each call returns
   * whatever the module method produces, which may or may not be the same object.
   */
  public static PaymentMethodOptionsApi createPaymentMethodOptionsApi(PaymentDataModule instance,
      PaymentMethodOptionsApiDefinition definition) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodOptionsApi(definition));
  }

  @Override
  public PaymentMethodOptionsApi get() {
    return createPaymentMethodOptionsApi(module, definitionProvider. get());
  }
}
