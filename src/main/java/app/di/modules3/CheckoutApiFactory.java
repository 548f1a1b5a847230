/*
 * Builds a CheckoutApiDefinition by passing an Environment2 and an ApiClient to
 * CheckoutModule2.provideCheckoutApiDefinition, either lazily through get() or directly through
 * the static provide.
 */
package app.di.modules3;

import api.ApiClient;

import app.environment2.Environment2;

import com.cydaza.rider.data.checkout.CheckoutApiDefinition;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class CheckoutApiFactory implements Factory<CheckoutApiDefinition> {
  public final CheckoutModule2 module;

  /**
   * Supplies the Environment2, the first module argument; the ApiClient comes from serializer.
   */
  public final Provider<Environment2> apiClient;

  public final Provider<ApiClient> serializer;

  public CheckoutApiFactory(
      CheckoutModule2 module,
      Provider<Environment2> apiClient,
      Provider<ApiClient> serializer) {
    this.module = module;
    this.apiClient = apiClient;
    this.serializer = serializer;
  }

  @Override
  public CheckoutApiDefinition get() {
    // Both providers are queried on every call, environment first, and this class caches nothing.
    return provide(module, apiClient.get(), serializer.get());
  }

  public static CheckoutApiFactory create(
      CheckoutModule2 module,
      Provider<Environment2> apiClient,
      Provider<ApiClient> serializer) {
    return new CheckoutApiFactory(module, apiClient, serializer);
  }

  public static CheckoutApiDefinition provide(
      CheckoutModule2 instance, Environment2 apiClient, ApiClient serializer) {
    return Preconditions.e(instance.provideCheckoutApiDefinition(apiClient, serializer));
  }
}
