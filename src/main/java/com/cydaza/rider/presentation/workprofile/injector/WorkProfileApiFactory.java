/*
 * Converts a WorkProfileApiDefinition into a WorkProfileApi via
 * WorkProfileModule2.provideWorkProfileApi, resolving the definition provider on every get().
 */
package com.cydaza.rider.presentation.workprofile.injector;

import com.cydaza.rider.data.workprofile.WorkProfileApiDefinition;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import userprofile.WorkProfileApi;

/**
 * Turns the API definition into the WorkProfileApi used by both WorkProfileResourceFactory and
 * VeldaBexRepositoryFactory.
 */
public final class WorkProfileApiFactory implements c_2<WorkProfileApi> {
  public final WorkProfileModule2 module;

  /**
   * Holds a provider rather than a definition, so constructing this factory does not build the
   * definition; that happens on the first get().
   */
  public final Provider<WorkProfileApiDefinition> definitionProvider;

  public WorkProfileApiFactory(WorkProfileModule2 module,
      Provider<WorkProfileApiDefinition> definitionProvider) {
    this.module = module;
    this.definitionProvider = definitionProvider;
  }

  @Override
  public WorkProfileApi get() {
    return provideWorkProfileApi(module, definitionProvider.get());
  }

  public static WorkProfileApiFactory create(WorkProfileModule2 module,
      Provider<WorkProfileApiDefinition> definitionProvider) {
    return new WorkProfileApiFactory(module, definitionProvider);
  }

  public static WorkProfileApi provideWorkProfileApi(WorkProfileModule2 instance,
      WorkProfileApiDefinition define) {
    // The definition in define goes straight to the module; the static form lets a caller reuse
    // one definition without a provider.
    return Preconditions2.checkProvidesReturn(instance.provideWorkProfileApi(define));
  }
}
