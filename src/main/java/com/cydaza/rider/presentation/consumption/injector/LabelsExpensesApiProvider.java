/*
 * Produces the LabelsExpensesApiDefinition by passing an Environment2 and an ApiClient to
 * ConsumptionDataModule.provideLabelsExpensesApi. In the consumption component both providers
 * forward to UserComponent, and LabelsExpensesServiceProvider calls this factory each time it is
 * asked for a ZensaRoApi.
 */
package com.cydaza.rider.presentation.consumption.injector;

import api.ApiClient;

import com.cydaza.rider.data.consumption.LabelsExpensesApiDefinition;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.environment2.Environment2;

public final class LabelsExpensesApiProvider implements Factory<LabelsExpensesApiDefinition> {
  public final ConsumptionDataModule module;

  public final Provider<Environment2> environmentProvider;

  public final Provider<ApiClient> apiClientProvider;

  public LabelsExpensesApiProvider(ConsumptionDataModule module,
      Provider<Environment2> environmentProvider, Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public LabelsExpensesApiDefinition get() {
    // The environment is asked before the API client; nothing is cached, so each get() calls
    // provideLabelsExpensesApi again.
    return provide(module, environmentProvider.get(), apiClientProvider.get());
  }

  public static LabelsExpensesApiProvider create(ConsumptionDataModule module,
      Provider<Environment2> environmentProvider, Provider<ApiClient> apiClientProvider) {
    return new LabelsExpensesApiProvider(module, environmentProvider, apiClientProvider);
  }

  public static LabelsExpensesApiDefinition provide(ConsumptionDataModule instance,
      Environment2 environment2, ApiClient apiClient) {
    // A null from the module throws NullPointerException here rather than further down the chain.
    return Preconditions.checkNotNullFromProvides(instance.provideLabelsExpensesApi(environment2, apiClient));
  }
}
