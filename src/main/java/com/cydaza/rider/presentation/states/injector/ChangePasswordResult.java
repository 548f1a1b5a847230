package com.cydaza.rider.presentation.states.injector;

import app.environment2.Environment2;
import api.ApiClient;
import com.cydaza.rider.data.cancel.badpractices.WeldaNoApiDefinition;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a WeldaNoApiDefinition from the environment and the API client. Nothing
 * is cached, so each get() calls the module again.
 */
public final class ChangePasswordResult implements c_2<WeldaNoApiDefinition> {
  public final WeldaNoModule module;

  public final Provider<Environment2> environmentProvider;

  public final Provider<ApiClient> apiClientProvider;

  public ChangePasswordResult(
      WeldaNoModule module,
      Provider<Environment2> environmentProvider,
      Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public WeldaNoApiDefinition get() {
    // The environment is resolved before the API client, following argument order.
    return provide(module, environmentProvider.get(), apiClientProvider.get());
  }

  public static ChangePasswordResult create(
      WeldaNoModule module,
      Provider<Environment2> environmentProvider,
      Provider<ApiClient> apiClientProvider) {
    return new ChangePasswordResult(module, environmentProvider, apiClientProvider);
  }

  public static WeldaNoApiDefinition provide(
      WeldaNoModule instance, Environment2 environment, ApiClient apiClient) {
    // A null module instance throws NullPointerException here. The result passes through Preconditions2.checkProvidesReturn
    // before it is returned.
    return Preconditions2.checkProvidesReturn(instance.provideCancelBadPracticesApiDefinition(environment, apiClient));
  }
}
