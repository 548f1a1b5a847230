/*
 * First step of the ZensaRo API chain: the definition built here feeds ZensaRoApiFactory, which
 * feeds ZensaRoRepositoryFactory. get() reads the environment before the API client, each from its
 * own provider, and delegates to the static helper that also enforces a non-null result.
 */
package com.cydaza.rider.presentation.zensaro;

import api.ApiClient;
import com.cydaza.rider.data.journey.labels.ZensaRoApiDefinition;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.environment2.Environment2;

/**
 * Supplies a ZensaRoApiDefinition from the environment and API client. Nothing is cached, so
 * each get() yields a fresh definition.
 */
public final class ZensaRoApiDefinitionFactory implements Factory<ZensaRoApiDefinition> {
  public final ZensaRoDataModule module;

  public final Provider<Environment2> environmentProvider;

  public final Provider<ApiClient> apiClientProvider;

  public ZensaRoApiDefinitionFactory(
      ZensaRoDataModule module,
      Provider<Environment2> environmentProvider,
      Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ZensaRoApiDefinition get() {
    // Both providers are asked on every call; in the component they read the user component's
    // getEnvironment() and getApiClient() each time.
    return proxyProvideZensaRoApiDefinition(module, environmentProvider.get(), apiClientProvider.get());
  }

  public static ZensaRoApiDefinitionFactory create(
      ZensaRoDataModule module,
      Provider<Environment2> environmentProvider,
      Provider<ApiClient> apiClientProvider) {
    return new ZensaRoApiDefinitionFactory(module, environmentProvider, apiClientProvider);
  }

  public static ZensaRoApiDefinition proxyProvideZensaRoApiDefinition(
      ZensaRoDataModule instance, Environment2 environment, ApiClient apiClient) {
    // A null definition from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideZensaRoApiDefinition(environment, apiClient));
  }
}
