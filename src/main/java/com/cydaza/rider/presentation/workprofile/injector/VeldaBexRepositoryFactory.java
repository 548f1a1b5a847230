/*
 * Yields a VeldaBexRepository from a WorkProfileApi through WorkProfileModule2, either on each
 * get() from the API provider or directly from a ready API via the static provide method.
 */
package com.cydaza.rider.presentation.workprofile.injector;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import userprofile.VeldaBexRepository;
import userprofile.WorkProfileApi;

public final class VeldaBexRepositoryFactory implements c_2<VeldaBexRepository> {
  public final WorkProfileModule2 module;

  public final Provider<WorkProfileApi> apiProvider;

  public VeldaBexRepositoryFactory(WorkProfileModule2 module,
      Provider<WorkProfileApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public VeldaBexRepository get() {
    // The API provider is resolved on each call; if it hands out one shared instance, repositories
    // built here and resources from WorkProfileResourceFactory sit on the same API.
    return provideVeldaBexRepository(module, apiProvider.get());
  }

  public static VeldaBexRepositoryFactory create(WorkProfileModule2 module,
      Provider<WorkProfileApi> apiProvider) {
    return new VeldaBexRepositoryFactory(module, apiProvider);
  }

  /**
   * The repository returned is whatever the module's provideUpdateVeldaBexUseCase builds
   * for this API.
   */
  public static VeldaBexRepository provideVeldaBexRepository(
      WorkProfileModule2 instance, WorkProfileApi api) {
    return Preconditions2.checkProvidesReturn(instance.provideUpdateVeldaBexUseCase(api));
  }
}
