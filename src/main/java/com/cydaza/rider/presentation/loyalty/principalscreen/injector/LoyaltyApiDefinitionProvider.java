/*
 * Builds the LoyaltyApiDefinition from an ApiClient and an Environment2 through
 * LoyaltyResourceModule. get() resolves apiClientProvider first, then environmentProvider, and
 * passes both to the static provideLoyaltyApiDefinition. Its product is the type that
 * LoyaltyRepositoryProvider takes as input.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.injector;

import api.ApiClient;
import com.cydaza.rider.data.loyalty.LoyaltyApiDefinition;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.environment2.Environment2;

public final class LoyaltyApiDefinitionProvider implements Factory<LoyaltyApiDefinition> {
  public final LoyaltyResourceModule module;

  public final Provider<ApiClient> apiClientProvider;

  public final Provider<Environment2> environmentProvider;

  public LoyaltyApiDefinitionProvider(LoyaltyResourceModule module, Provider<ApiClient> apiClientProvider, Provider<Environment2> environmentProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public LoyaltyApiDefinition get() {
    return provideLoyaltyApiDefinition(module, apiClientProvider.get(), environmentProvider.get());
  }

  public static LoyaltyApiDefinitionProvider create(LoyaltyResourceModule module, Provider<ApiClient> apiClientProvider, Provider<Environment2> environmentProvider) {
    return new LoyaltyApiDefinitionProvider(module, apiClientProvider, environmentProvider);
  }

  public static LoyaltyApiDefinition provideLoyaltyApiDefinition(LoyaltyResourceModule module,
      ApiClient apiClient, Environment2 environment) {
    // The module method takes the environment before the client, the reverse of this method's
    // parameter order, so keep that swap when changing either signature. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideLoyaltyApiDefinition(environment, apiClient));
  }
}
