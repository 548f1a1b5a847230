package com.cydaza.rider.presentation.workprofile.injector;

import api.ApiClient;
import com.cydaza.rider.data.workprofile.WorkProfileApiDefinition;
import environment.Environment;
import di.c_2;
import di.e_2;
import di.f;

/**
 * Root of the work-profile API chain. The definition built here feeds WorkProfileApiFactory, which
 * in turn feeds the resource and reports-frequency repository factories.
 */
public final class WorkProfileApiDefinitionFactory implements c_2<WorkProfileApiDefinition> {
  public final WorkProfileModule module;

  public final f<Environment> environmentProvider;

  public final f<ApiClient> apiClientProvider;

  public WorkProfileApiDefinitionFactory(WorkProfileModule module,
      f<Environment> environmentProvider, f<ApiClient> apiClientProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public WorkProfileApiDefinition get() {
    return provideWorkProfileApiDefinition(module, environmentProvider.get(), apiClientProvider.get());
  }

  public static WorkProfileApiDefinitionFactory create(WorkProfileModule module,
      f<Environment> environmentProvider, f<ApiClient> apiClientProvider) {
    return new WorkProfileApiDefinitionFactory(module, environmentProvider, apiClientProvider);
  }

  /**
   * Callers that already hold an Environment and an ApiClient can build the definition this way
   * without creating a factory.
   */
  public static WorkProfileApiDefinition provideWorkProfileApiDefinition(WorkProfileModule instance,
      Environment environment, ApiClient apiClient) {
    return e_2.e(instance.provideWorkProfileApiDefinition(environment, apiClient));
  }
}
