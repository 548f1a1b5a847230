/*
 * Produces the PreferencesApiDefinition by handing an Environment2 and an ApiClient to
 * PreferencesDataModule.providePreferencesApiDefinition. It holds only providers, so creating it
 * does no work. get() resolves the environment and then the API client, and calls the module each
 * time. It sits at the base of the preferences data chain that feeds PreferencesDataSourceFactory.
 */
package com.cydaza.rider.presentation.preferences.injection;

import app.environment2.Environment2;

import api.ApiClient;

import com.cydaza.rider.data.preferences.PreferencesApiDefinition;

import dagger.internal.Provider;

public final class PreferencesApiDefinitionFactory implements di.c_2<PreferencesApiDefinition> {
  public final PreferencesDataModule module;

  public final Provider<Environment2> environmentProvider;

  public final Provider<ApiClient> apiClientProvider;

  public PreferencesApiDefinitionFactory(PreferencesDataModule module,
      Provider<Environment2> environmentProvider, Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.apiClientProvider = apiClientProvider;
  }

  public static PreferencesApiDefinitionFactory create(PreferencesDataModule module,
      Provider<Environment2> environmentProvider, Provider<ApiClient> apiClientProvider) {
    return new PreferencesApiDefinitionFactory(module, environmentProvider, apiClientProvider);
  }

  /**
   * This static entry point is used directly by the component's getApiDefinition, which bypasses
   * the providers.
   */
  public static PreferencesApiDefinition provide(PreferencesDataModule module, Environment2 environment,
      ApiClient apiClient) {
    return di.Preconditions2.checkProvidesReturn(module.providePreferencesApiDefinition(environment, apiClient));
  }

  @Override
  public PreferencesApiDefinition get() {
    return provide(module, environmentProvider.get(), apiClientProvider.get());
  }
}
