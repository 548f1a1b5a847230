/*
 * Builds a PaymentMethodApiDefinition from an Environment2 and an ApiClient through
 * PaymentDataModule.providePaymentMethodApiDefinition; get() reads both providers on each call,
 * environment first, and passes the values through the static createPaymentMethodApiDefinition,
 * which turns a null result into a NullPointerException.
 */
package com.cydaza.rider.presentation.payment.injector;

import api.ApiClient;
import com.cydaza.rider.data.payment.PaymentMethodApiDefinition;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.environment2.Environment2;

public final class PaymentMethodApiDefinitionFactory implements Factory<PaymentMethodApiDefinition> {
  public final PaymentDataModule module;

  /**
   * Read at get() time rather than at construction, so the definition is built with whichever
   * Environment2 the provider returns at that moment.
   */
  public final Provider<Environment2> environmentProvider;

  public final Provider<ApiClient> apiClientProvider;

  public PaymentMethodApiDefinitionFactory(PaymentDataModule module,
      Provider<Environment2> environmentProvider, Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.apiClientProvider = apiClientProvider;
  }

  public static PaymentMethodApiDefinitionFactory create(PaymentDataModule module,
      Provider<Environment2> environmentProvider, Provider<ApiClient> apiClientProvider) {
    return new PaymentMethodApiDefinitionFactory(module, environmentProvider, apiClientProvider);
  }

  /**
   * Can be called directly with ready values; apart from the null check it only forwards to the
   * module.
   */
  public static PaymentMethodApiDefinition createPaymentMethodApiDefinition(
      PaymentDataModule instance, Environment2 environment, ApiClient apiClient) {
    return Preconditions.checkNotNullFromProvides(instance. providePaymentMethodApiDefinition(environment, apiClient));
  }

  @Override
  public PaymentMethodApiDefinition get() {
    return createPaymentMethodApiDefinition(module, environmentProvider. get(), apiClientProvider. get());
  }
}
