/*
 * get() resolves an Environment2 and an ApiClient from their providers on every call and passes
 * them, with the MiveRioModule, to the static proxyProvidesMiveRioApiDefinition. That method is
 * the single call site of providesMiveRioApiDefinition and checks its return through
 * di.Preconditions2.checkProvidesReturn. Nothing is cached, so repeated get() calls run the module
 * each time.
 */
package com.cydaza.rider.presentation.belberex.injector;

import api.ApiClient;

import app.environment2.Environment2;

import com.cydaza.rider.data.journey.previous.MiveRioApiDefinition;

/**
 * Supplies the MiveRioApiDefinition built from the Environment2 and the ApiClient.
 * MiveRioServiceFactory takes a value of this type to build MiveRioApi.
 */
public final class MiveRioApiFactory implements di.c_2<MiveRioApiDefinition> {
  public final MiveRioModule module;

  public final dagger.internal.Provider<Environment2> environmentProvider;

  public final dagger.internal.Provider<ApiClient> apiClientProvider;

  public MiveRioApiFactory(MiveRioModule module,
      dagger.internal.Provider<Environment2> environmentProvider, dagger.internal.Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public MiveRioApiDefinition get() {
    // The environment goes first and the API client second, in the order of the module method's
    // parameters.
    return proxyProvidesMiveRioApiDefinition(module, environmentProvider.get(), apiClientProvider.get());
  }

  public static MiveRioApiFactory create(MiveRioModule module,
      dagger.internal.Provider<Environment2> environmentProvider, dagger.internal.Provider<ApiClient> apiClientProvider) {
    return new MiveRioApiFactory(module, environmentProvider, apiClientProvider);
  }

  public static MiveRioApiDefinition proxyProvidesMiveRioApiDefinition(
      MiveRioModule instance, Environment2 environment, ApiClient apiClient) {
    return di.Preconditions2.checkProvidesReturn(instance.providesMiveRioApiDefinition(environment, apiClient));
  }
}
