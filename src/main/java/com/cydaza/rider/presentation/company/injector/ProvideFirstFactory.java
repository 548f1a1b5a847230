package com.cydaza.rider.presentation.company.injector;

import app.company2.CompanyResource;
import app.company2.GetUsersPageContract;

/**
 * Builds the invoices-page contract from the invoices module. get resolves CompanyResource and
 * calls the module again on every call, so an earlier result is never reused.
 */
public final class ProvideFirstFactory implements gg0.c_2<GetUsersPageContract> {
  public final MyCompanyInvoicesModule module;

  public final gg0.f<CompanyResource> providerProvider;

  public ProvideFirstFactory(MyCompanyInvoicesModule module,
      gg0.f<CompanyResource> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public GetUsersPageContract get() {
    return provide(module, providerProvider.get());
  }

  public static ProvideFirstFactory create(MyCompanyInvoicesModule module,
      gg0.f<CompanyResource> providerProvider) {
    return new ProvideFirstFactory(module, providerProvider);
  }

  public static GetUsersPageContract provide(MyCompanyInvoicesModule instance,
      CompanyResource provider) {
    return gg0.e_2.e(instance.provideGetMyCompanyInvoicesUseCase(provider));
  }
}
