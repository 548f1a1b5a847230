/*
 * Supplies a ReceiptUrlRepository by passing a WorkProfileResource from apiProvider to
 * WorkProfileModule2.provideGetInvoiceReceiptUseCase; the component feeds the result, alongside a
 * PageRepository, into the invoicing view model.
 */
package com.cydaza.rider.presentation.workprofile.injector;

import userprofile.ReceiptUrlRepository;
import userprofile.WorkProfileResource;

public final class WorkProfileMapperFactory implements di.c_2<ReceiptUrlRepository> {
  public final WorkProfileModule2 module;

  public final dagger.internal.Provider<WorkProfileResource> apiProvider;

  public WorkProfileMapperFactory(WorkProfileModule2 module,
      dagger.internal.Provider<WorkProfileResource> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static WorkProfileMapperFactory create(WorkProfileModule2 module,
      dagger.internal.Provider<WorkProfileResource> apiProvider) {
    return new WorkProfileMapperFactory(module, apiProvider);
  }

  public static ReceiptUrlRepository provideWorkProfileMapper(WorkProfileModule2 instance,
      WorkProfileResource api) {
    return di.Preconditions2.checkProvidesReturn(instance.provideGetInvoiceReceiptUseCase(api));
  }

  @Override
  public ReceiptUrlRepository get() {
    // apiProvider is queried on every call and no result is stored, so repeated get() calls reach
    // the module each time.
    return provideWorkProfileMapper(module, apiProvider.get());
  }
}
