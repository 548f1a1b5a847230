/*
 * Turns a PaymentMethodApiDefinition into a PaymentMethodApi through
 * PaymentDataModule.providePaymentMethodApi; get() takes the definition from definitionProvider on
 * each call and passes it to the static createPaymentMethodApi, which throws NullPointerException
 * on a null result.
 */
package com.cydaza.rider.presentation.payment.injector;

import com.cydaza.rider.data.payment.PaymentMethodApiDefinition;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import payment.method.PaymentMethodApi;

public final class PaymentMethodApiFactory implements Factory<PaymentMethodApi> {
  public final PaymentDataModule module;

  /**
   * Each get() asks this provider first, so any cost of building the definition is paid before the
   * module method runs.
   */
  public final Provider<PaymentMethodApiDefinition> definitionProvider;

  public PaymentMethodApiFactory(PaymentDataModule module,
      Provider<PaymentMethodApiDefinition> definitionProvider) {
    this.module = module;
    this.definitionProvider = definitionProvider;
  }

  public static PaymentMethodApiFactory create(PaymentDataModule module,
      Provider<PaymentMethodApiDefinition> definitionProvider) {
    return new PaymentMethodApiFactory(module, definitionProvider);
  }

  public static PaymentMethodApi createPaymentMethodApi(PaymentDataModule instance,
      PaymentMethodApiDefinition definition) {
    return Preconditions.checkNotNullFromProvides(instance. providePaymentMethodApi(definition));
  }

  @Override
  public PaymentMethodApi get() {
    return createPaymentMethodApi(module, definitionProvider. get());
  }
}
