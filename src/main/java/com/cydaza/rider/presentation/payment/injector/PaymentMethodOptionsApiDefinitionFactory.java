/*
 * Builds a PaymentMethodOptionsApiDefinition from an Environment2 and an ApiClient through
 * PaymentDataModule.providePaymentMethodOptionsApiDefinition; get() reads the environment
 * provider, then the client provider, on each call and routes both through the static
 * createPaymentMethodOptionsApiDefinition, which throws NullPointerException on a null result.
 */
package com.cydaza.rider.presentation.payment.injector;

import api.ApiClient;
import com.cydaza.rider.data.payment.PaymentMethodOptionsApiDefinition;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.environment2.Environment2;

public final class PaymentMethodOptionsApiDefinitionFactory implements Factory<PaymentMethodOptionsApiDefinition> {
  public final PaymentDataModule module;

  public final Provider<Environment2> environmentProvider;

  /**
   * Takes the same input types as the payment method definition factory; both take an Environment2
   * and an ApiClient and differ only in which module method they call.
   */
  public final Provider<ApiClient> apiClientProvider;

  public PaymentMethodOptionsApiDefinitionFactory(PaymentDataModule module,
      Provider<Environment2> environmentProvider, Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.apiClientProvider = apiClientProvider;
  }

  public static PaymentMethodOptionsApiDefinitionFactory create(PaymentDataModule module,
      Provider<Environment2> environmentProvider, Provider<ApiClient> apiClientProvider) {
    return new PaymentMethodOptionsApiDefinitionFactory(module, environmentProvider, apiClientProvider);
  }

  public static PaymentMethodOptionsApiDefinition createPaymentMethodOptionsApiDefinition(
      PaymentDataModule instance, Environment2 environment, ApiClient apiClient) {
    return Preconditions.checkNotNullFromProvides(instance. providePaymentMethodOptionsApiDefinition(environment, apiClient));
  }

  @Override
  public PaymentMethodOptionsApiDefinition get() {
    return createPaymentMethodOptionsApiDefinition(module, environmentProvider. get(), apiClientProvider. get());
  }
}
