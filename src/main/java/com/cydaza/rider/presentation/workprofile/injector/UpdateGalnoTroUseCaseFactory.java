/*
 * Supplies an UpdateGalnoTroUseCase from WorkProfileModule2, feeding it a CurrentUserRepository, a
 * WorkProfileResource and a SchedulerProvider2. get() resolves the three providers and delegates
 * to the static provide method, so every get() makes a new module call. The WorkProfileResource it
 * needs is the type that WorkProfileResourceFactory produces.
 */
package com.cydaza.rider.presentation.workprofile.injector;

import account.CurrentUserRepository;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import scheduling.SchedulerProvider2;
import userprofile.UpdateGalnoTroUseCase;
import userprofile.WorkProfileResource;

public final class UpdateGalnoTroUseCaseFactory implements c_2<UpdateGalnoTroUseCase> {
  /**
   * Unlike the view model factories, this one holds WorkProfileModule2, not ViewModelModule.
   */
  public final WorkProfileModule2 module;

  public final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public final Provider<WorkProfileResource> workProfileResourceProvider;

  public final Provider<SchedulerProvider2> schedulerProvider;

  public UpdateGalnoTroUseCaseFactory(WorkProfileModule2 module,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<WorkProfileResource> workProfileResourceProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    this.module = module;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.workProfileResourceProvider = workProfileResourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UpdateGalnoTroUseCase get() {
    // The current user repository is fetched before the resource and the scheduler, following the
    // module method's parameter order.
    return provideUpdateGalnoTroUseCase(module, currentUserRepositoryProvider.get(), workProfileResourceProvider.get(), schedulerProvider.get());
  }

  public static UpdateGalnoTroUseCaseFactory create(WorkProfileModule2 module,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<WorkProfileResource> workProfileResourceProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    // Forwards its four arguments to the constructor without resolving any provider.
    return new UpdateGalnoTroUseCaseFactory(module, currentUserRepositoryProvider, workProfileResourceProvider, schedulerProvider);
  }

  /**
   * The object returned is the one the module's provideValidateGalnoTroFormUseCase produces.
   */
  public static UpdateGalnoTroUseCase provideUpdateGalnoTroUseCase(WorkProfileModule2 instance,
      CurrentUserRepository currentUserRepository, WorkProfileResource workProfileResource,
      SchedulerProvider2 schedulerProvider) {
    return Preconditions2.checkProvidesReturn(instance.provideValidateGalnoTroFormUseCase(currentUserRepository, workProfileResource, schedulerProvider));
  }
}
