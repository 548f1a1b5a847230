/*
 * Maps a WorkProfileApi to a WorkProfileResource through
 * WorkProfileModule2.provideWorkProfileResource, resolving the API provider on each get().
 */
package com.cydaza.rider.presentation.workprofile.injector;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import userprofile.WorkProfileApi;
import userprofile.WorkProfileResource;

/**
 * Turns the work-profile API into the resource that UpdateGalnoTroUseCaseFactory consumes.
 */
public final class WorkProfileResourceFactory implements c_2<WorkProfileResource> {
  public final WorkProfileModule2 module;

  public final Provider<WorkProfileApi> apiProvider;

  public WorkProfileResourceFactory(WorkProfileModule2 module, Provider<WorkProfileApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public WorkProfileResource get() {
    // Every call makes a new module call, so repeated get() calls share a resource only if the
    // surrounding binding caches this factory's output.
    return provideWorkProfileResource(module, apiProvider.get());
  }

  /**
   * Forwards to the constructor; the API is not resolved until get().
   */
  public static WorkProfileResourceFactory create(WorkProfileModule2 module,
      Provider<WorkProfileApi> apiProvider) {
    return new WorkProfileResourceFactory(module, apiProvider);
  }

  public static WorkProfileResource provideWorkProfileResource(WorkProfileModule2 instance,
      WorkProfileApi api) {
    return Preconditions2.checkProvidesReturn(instance.provideWorkProfileResource(api));
  }
}
