/*
 * Starts the price-drop chain in this package by combining an Environment2 and an ApiClient,
 * through PriceDropModule.provideApiClientDefinition, into a PriceDropApiClientDefinition.
 * PriceDropServiceProvider then turns that definition into a PriceDropApi. get() resolves both
 * providers on every call, environment first, and forwards them to the static provideApiClient,
 * which callers holding both values can also use directly.
 */
package app.pricedrop.di;

import api.ApiClient;
import app.environment2.Environment2;
import com.cydaza.rider.data.pricedrop.PriceDropApiClientDefinition;

public final class PriceDropApiClientProvider implements di.c_2<PriceDropApiClientDefinition> {
  public final PriceDropModule factory;

  public final dagger.internal.Provider<Environment2> clientSource;

  /**
   * Supplies the ApiClient passed as the module's second argument.
   */
  public final dagger.internal.Provider<ApiClient> httpClient;

  public PriceDropApiClientProvider(PriceDropModule factory,
      dagger.internal.Provider<Environment2> clientSource, dagger.internal.Provider<ApiClient> httpClient) {
    this.factory = factory;
    this.clientSource = clientSource;
    this.httpClient = httpClient;
  }

  public static PriceDropApiClientProvider create(PriceDropModule factory,
      dagger.internal.Provider<Environment2> clientSource, dagger.internal.Provider<ApiClient> httpClient) {
    return new PriceDropApiClientProvider(factory, clientSource, httpClient);
  }

  public static PriceDropApiClientDefinition provideApiClient(PriceDropModule factory,
      Environment2 environment, ApiClient apiClient) {
    return di.Preconditions2.checkProvidesReturn(factory.provideApiClientDefinition(environment, apiClient));
  }

  @Override
  public PriceDropApiClientDefinition get() {
    return provideApiClient(factory, clientSource.get(), httpClient.get());
  }
}
