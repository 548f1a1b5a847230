/*
 * Creates the AccessibilityApiDefinition through AccessibilityModule.provideAccessibilityApi from
 * an environment and an API client. get() resolves both providers, environment first, and calls
 * the static provideApiDefinition, which passes the module result through
 * Preconditions2.checkProvidesReturn. In the accessibility component its output feeds
 * AccessibilityApiFactory. It is not wrapped in DoubleCheck, so a new definition is requested from
 * the module on every get().
 */
package com.cydaza.rider.presentation.accessibility.injector;

import com.cydaza.rider.data.accessibility.AccessibilityApiDefinition;

import app.environment2.Environment2;
import api.ApiClient;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class AccessibilityApiDefinitionProvider implements c_2<AccessibilityApiDefinition> {
  public final AccessibilityModule module;

  public final Provider<Environment2> environmentProvider;

  public final Provider<ApiClient> apiClientProvider;

  public AccessibilityApiDefinitionProvider(AccessibilityModule module,
      Provider<Environment2> environmentProvider, Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.apiClientProvider = apiClientProvider;
  }

  public static AccessibilityApiDefinitionProvider create(AccessibilityModule module,
      Provider<Environment2> environmentProvider, Provider<ApiClient> apiClientProvider) {
    return new AccessibilityApiDefinitionProvider(module, environmentProvider, apiClientProvider);
  }


  public static AccessibilityApiDefinition provideApiDefinition(AccessibilityModule instance,
      Environment2 environment, ApiClient apiClient) {
    return Preconditions2.checkProvidesReturn(instance.provideAccessibilityApi(environment, apiClient));
  }

  @Override
  public AccessibilityApiDefinition get() {
    return provideApiDefinition(module, environmentProvider.get(), apiClientProvider.get());
  }
}
