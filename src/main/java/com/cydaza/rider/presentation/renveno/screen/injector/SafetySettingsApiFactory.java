/*
 * Supplies the SafetySettingsStatusApiDefinition that SafetySettingsModule builds from an
 * ApiClient and an Environment2, both read from providers on each get(). It sits at the base of
 * the safety-settings factories: SafetySettingsRepositoryFactory takes this definition type as its
 * input.
 */
package com.cydaza.rider.presentation.renveno.screen.injector;

import api.ApiClient;
import app.environment2.Environment2;
import com.cydaza.rider.data.safety.settings.SafetySettingsStatusApiDefinition;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class SafetySettingsApiFactory implements Factory<SafetySettingsStatusApiDefinition> {
  public final SafetySettingsModule module;
  /**
   * Yields the ApiClient despite the retrofit name.
   */
  public final Provider<ApiClient> retrofitProvider;
  /**
   * Yields the Environment2, not a converter.
   */
  public final Provider<Environment2> converterProvider;

  public SafetySettingsApiFactory(SafetySettingsModule module,
      Provider<ApiClient> retrofitProvider, Provider<Environment2> converterProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.converterProvider = converterProvider;
  }

  public static SafetySettingsApiFactory create(SafetySettingsModule module,
      Provider<ApiClient> retrofitProvider, Provider<Environment2> converterProvider) {
    return new SafetySettingsApiFactory(module, retrofitProvider, converterProvider);
  }

  /**
   * Client first, environment second, as provideSafetySettingsApiDefinition takes them; the result
   * goes through Preconditions.e.
   */
  public static SafetySettingsStatusApiDefinition provideSettingsApi(SafetySettingsModule module, ApiClient apiClient, Environment2 environment) {
    return Preconditions.e(module.provideSafetySettingsApiDefinition(apiClient, environment));
  }

  @Override
  public SafetySettingsStatusApiDefinition get() {
    return provideSettingsApi(module, retrofitProvider.get(), converterProvider.get());
  }
}
