/*
 * Wraps WorkProfileModule2.provideSubmitGalnoTroUseCase as a provider: each get() pulls a value
 * from each of its three providers and forwards them unchanged. In the component its result goes
 * only to the GalnoTro view model, next to the invoice-form and GalnoTro-update use cases.
 */
package com.cydaza.rider.presentation.workprofile.injector;

import scheduling.SchedulerProvider2;
import app.user3.UserRepository;
import userprofile.SaveWorkProfileUseCase;
import userprofile.WorkProfileResource;

/**
 * Supplies the SaveWorkProfileUseCase through provideSubmitGalnoTroUseCase for the fiscal data
 * view model. apiProvider, sessionProvider and configProvider hold WorkProfileResource,
 * UserRepository and SchedulerProvider2, passed in that order.
 */
public final class WorkProfileStateFactory implements di.c_2<SaveWorkProfileUseCase> {
  public final WorkProfileModule2 module;

  public final dagger.internal.Provider<WorkProfileResource> apiProvider;

  public final dagger.internal.Provider<UserRepository> sessionProvider;

  public final dagger.internal.Provider<SchedulerProvider2> configProvider;

  /**
   * Stores references only; no provider is called until get(), so a null passed here surfaces only
   * when get() runs.
   */
  public WorkProfileStateFactory(WorkProfileModule2 module,
      dagger.internal.Provider<WorkProfileResource> apiProvider, dagger.internal.Provider<UserRepository> sessionProvider,
      dagger.internal.Provider<SchedulerProvider2> configProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
  }

  public static WorkProfileStateFactory create(WorkProfileModule2 module,
      dagger.internal.Provider<WorkProfileResource> apiProvider, dagger.internal.Provider<UserRepository> sessionProvider,
      dagger.internal.Provider<SchedulerProvider2> configProvider) {
    return new WorkProfileStateFactory(module, apiProvider, sessionProvider, configProvider);
  }

  public static SaveWorkProfileUseCase provideWorkProfileState(WorkProfileModule2 instance,
      WorkProfileResource api, UserRepository session, SchedulerProvider2 config) {
    return di.Preconditions2.checkProvidesReturn(instance.provideSubmitGalnoTroUseCase(api, session, config));
  }

  @Override
  public SaveWorkProfileUseCase get() {
    // Providers are queried left to right on each call; an exception from one stops the call
    // before the module method runs.
    return provideWorkProfileState(module, apiProvider.get(), sessionProvider.get(), configProvider.get());
  }
}
