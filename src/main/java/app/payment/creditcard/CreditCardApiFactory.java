/*
 * Supplies a CreditCardApiDefinition by handing an Environment2 and an ApiClient to
 * CreditCardModule. get() resolves both providers on every call and delegates to the static
 * provideCreditCardApi, which direct callers can also use without a factory instance.
 */
package app.payment.creditcard;

import app.environment2.Environment2;

import api.ApiClient;

import com.cydaza.rider.data.payment.card.CreditCardApiDefinition;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Produces the CreditCardApiDefinition that PaymentGatewayFactory combines with the Jalrevik
 * definition.
 */
public final class CreditCardApiFactory implements c_2<CreditCardApiDefinition> {
  public final CreditCardModule module;

  public final Provider<Environment2> httpClientProvider;

  public final Provider<ApiClient> serializerProvider;

  public CreditCardApiFactory(CreditCardModule module,
      Provider<Environment2> httpClientProvider,
      Provider<ApiClient> serializerProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public CreditCardApiDefinition get() {
    // Java evaluates arguments left to right, so the Environment2 provider is resolved before the
    // ApiClient one, matching provideCreditCardApi's parameter order.
    return provideCreditCardApi(module, httpClientProvider.get(), serializerProvider.get());
  }

  public static CreditCardApiFactory create(CreditCardModule module,
      Provider<Environment2> httpClientProvider, Provider<ApiClient> serializerProvider) {
    return new CreditCardApiFactory(module, httpClientProvider, serializerProvider);
  }

  public static CreditCardApiDefinition provideCreditCardApi(CreditCardModule instance,
      Environment2 httpClient, ApiClient serializer) {
    // As in the other card factories, the module's result goes through
    // Preconditions2.checkProvidesReturn, so both get() and direct calls see the same check.
    return Preconditions2.checkProvidesReturn(instance.provideCreditCardApiDefinition(httpClient, serializer));
  }
}
