/*
 * Supplies a PageRepository from WorkProfileModule2.provideGetInvoicesUseCase, given a
 * WorkProfileResource from apiProvider; the component passes it as the first input of the
 * invoicing view model.
 */
package com.cydaza.rider.presentation.workprofile.injector;

import userprofile.PageRepository;
import userprofile.WorkProfileResource;

public final class WorkProfileSyncFactory implements di.c_2<PageRepository> {
  public final WorkProfileModule2 module;

  public final dagger.internal.Provider<WorkProfileResource> apiProvider;

  public WorkProfileSyncFactory(WorkProfileModule2 module,
      dagger.internal.Provider<WorkProfileResource> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static WorkProfileSyncFactory create(WorkProfileModule2 module,
      dagger.internal.Provider<WorkProfileResource> apiProvider) {
    return new WorkProfileSyncFactory(module, apiProvider);
  }

  /**
   * Usable without an instance when the caller already holds the resource.
   */
  public static PageRepository provideWorkProfileSync(WorkProfileModule2 instance,
      WorkProfileResource api) {
    return di.Preconditions2.checkProvidesReturn(instance.provideGetInvoicesUseCase(api));
  }

  @Override
  public PageRepository get() {
    // No caching: each call asks apiProvider again and rebuilds through the module.
    return provideWorkProfileSync(module, apiProvider.get());
  }
}
