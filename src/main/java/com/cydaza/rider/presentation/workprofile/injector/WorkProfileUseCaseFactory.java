/*
 * Adapts provideGetGalnoTroFormUseCase to a provider of InvoiceFormUseCase. It combines the
 * CurrentUserRepository built in the component with the WorkProfileResource chain and the shared
 * scheduler, and the component hands the result to the GalnoTro view model.
 * UpdateGalnoTroUseCaseFactory receives the same three providers in the same order.
 */
package com.cydaza.rider.presentation.workprofile.injector;

import account.CurrentUserRepository;
import scheduling.SchedulerProvider2;
import userprofile.InvoiceFormUseCase;
import userprofile.WorkProfileResource;

/**
 * Supplies the InvoiceFormUseCase through provideGetGalnoTroFormUseCase. storeProvider holds
 * CurrentUserRepository, apiProvider WorkProfileResource and configProvider SchedulerProvider2,
 * passed in that order.
 */
public final class WorkProfileUseCaseFactory implements di.c_2<InvoiceFormUseCase> {
  public final WorkProfileModule2 module;

  public final dagger.internal.Provider<CurrentUserRepository> storeProvider;

  public final dagger.internal.Provider<WorkProfileResource> apiProvider;

  public final dagger.internal.Provider<SchedulerProvider2> configProvider;

  /**
   * This order differs from WorkProfileStateFactory, which takes the resource first; the
   * component's create call must match this constructor.
   */
  public WorkProfileUseCaseFactory(WorkProfileModule2 module,
      dagger.internal.Provider<CurrentUserRepository> storeProvider, dagger.internal.Provider<WorkProfileResource> apiProvider,
      dagger.internal.Provider<SchedulerProvider2> configProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
  }

  public static WorkProfileUseCaseFactory create(WorkProfileModule2 module,
      dagger.internal.Provider<CurrentUserRepository> storeProvider, dagger.internal.Provider<WorkProfileResource> apiProvider,
      dagger.internal.Provider<SchedulerProvider2> configProvider) {
    return new WorkProfileUseCaseFactory(module, storeProvider, apiProvider, configProvider);
  }

  public static InvoiceFormUseCase provideWorkProfileUseCase(WorkProfileModule2 instance,
      CurrentUserRepository store, WorkProfileResource api, SchedulerProvider2 config) {
    return di.Preconditions2.checkProvidesReturn(instance.provideGetGalnoTroFormUseCase(store, api, config));
  }

  @Override
  public InvoiceFormUseCase get() {
    // All three providers are read on each call in field order, and no result is cached here.
    return provideWorkProfileUseCase(module, storeProvider.get(), apiProvider.get(), configProvider.get());
  }
}
