/*
 * Supplies the CompletableUseCase that WorkProfileModule2.provideActivateWorkProfile builds from a
 * WorkProfileResource and a UserRepository; in the component this is the only use case given to
 * the activation view model.
 */
package com.cydaza.rider.presentation.workprofile.injector;

import app.user3.UserRepository;
import userprofile.CompletableUseCase;
import userprofile.WorkProfileResource;

public final class WorkProfileRepositoryFactory implements di.c_2<CompletableUseCase> {
  public final WorkProfileModule2 module;

  /**
   * Supplies the WorkProfileResource, passed first.
   */
  public final dagger.internal.Provider<WorkProfileResource> apiProvider;

  /**
   * Supplies the UserRepository, passed second.
   */
  public final dagger.internal.Provider<UserRepository> sessionProvider;

  public WorkProfileRepositoryFactory(WorkProfileModule2 module,
      dagger.internal.Provider<WorkProfileResource> apiProvider, dagger.internal.Provider<UserRepository> sessionProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
  }

  public static WorkProfileRepositoryFactory create(WorkProfileModule2 module,
      dagger.internal.Provider<WorkProfileResource> apiProvider, dagger.internal.Provider<UserRepository> sessionProvider) {
    return new WorkProfileRepositoryFactory(module, apiProvider, sessionProvider);
  }

  public static CompletableUseCase provideWorkProfileRepository(WorkProfileModule2 instance,
      WorkProfileResource api, UserRepository session) {
    return di.Preconditions2.checkProvidesReturn(instance.provideActivateWorkProfile(api, session));
  }

  @Override
  public CompletableUseCase get() {
    // Both providers are read on every call, resource before repository, with nothing kept.
    return provideWorkProfileRepository(module, apiProvider.get(), sessionProvider.get());
  }
}
