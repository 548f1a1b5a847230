/*
 * Builds the WorkProfileApiDefinition from an Environment2 and an ApiClient through
 * WorkProfileModule2. Its output type is the input of WorkProfileApiFactory, whose WorkProfileApi
 * in turn feeds the resource and VeldaBex repository factories.
 */
package com.cydaza.rider.presentation.workprofile.injector;

import api.ApiClient;
import com.cydaza.rider.data.workprofile.WorkProfileApiDefinition;
import app.environment2.Environment2;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class WorkProfileApiDefinitionFactory implements c_2<WorkProfileApiDefinition> {
  public final WorkProfileModule2 module;

  public final Provider<Environment2> environmentProvider;

  public final Provider<ApiClient> apiClientProvider;

  public WorkProfileApiDefinitionFactory(WorkProfileModule2 module,
      Provider<Environment2> environmentProvider, Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public WorkProfileApiDefinition get() {
    // The environment is resolved before the client. Each get() resolves both again and asks the
    // module for a definition again, so whether callers share one definition depends on how this
    // factory is bound.
    return provideWorkProfileApiDefinition(module, environmentProvider.get(), apiClientProvider.get());
  }

  public static WorkProfileApiDefinitionFactory create(WorkProfileModule2 module,
      Provider<Environment2> environmentProvider, Provider<ApiClient> apiClientProvider) {
    return new WorkProfileApiDefinitionFactory(module, environmentProvider, apiClientProvider);
  }

  public static WorkProfileApiDefinition provideWorkProfileApiDefinition(WorkProfileModule2 instance,
      Environment2 environment, ApiClient apiClient) {
    return Preconditions2.checkProvidesReturn(instance.provideWorkProfileApiDefinition(environment, apiClient));
  }
}
