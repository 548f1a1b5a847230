/*
 * Supplies GetUsersPageContract from provideGetMyCompanyInvoicesUseCase on
 * MyCompanyInvoicesModule, resolving CompanyResource on each get; the component passes it to
 * ProvideInjectorFactory as the users-page input of the invoices presenter.
 */
package com.cydaza.rider.presentation.company.injector;

import app.company2.CompanyResource;
import app.company2.GetUsersPageContract;

public final class ProvideFirstFactory implements di.c_2<GetUsersPageContract> {
  public final MyCompanyInvoicesModule module;

  public final dagger.internal.Provider<CompanyResource> providerProvider;

  public ProvideFirstFactory(MyCompanyInvoicesModule module,
      dagger.internal.Provider<CompanyResource> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public GetUsersPageContract get() {
    return provide(module, providerProvider.get());
  }

  public static ProvideFirstFactory create(MyCompanyInvoicesModule module,
      dagger.internal.Provider<CompanyResource> providerProvider) {
    // create only stores the module and provider; nothing is resolved until get runs.
    return new ProvideFirstFactory(module, providerProvider);
  }

  public static GetUsersPageContract provide(MyCompanyInvoicesModule instance,
      CompanyResource provider) {
    return di.Preconditions2.checkProvidesReturn(instance.provideGetMyCompanyInvoicesUseCase(provider));
  }
}
