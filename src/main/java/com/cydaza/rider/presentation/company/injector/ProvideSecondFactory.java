package com.cydaza.rider.presentation.company.injector;

import app.company2.CompanyResource;
import app.company2.GetReceiptUrlContract;

/**
 * Builds the receipt contract from the same invoices module as ProvideFirstFactory.
 * ProvideInjectorFactory consumes both together for the invoices presenter.
 */
public final class ProvideSecondFactory implements gg0.c_2<GetReceiptUrlContract> {
  public final MyCompanyInvoicesModule module;

  public final gg0.f<CompanyResource> providerProvider;

  public ProvideSecondFactory(MyCompanyInvoicesModule module,
      gg0.f<CompanyResource> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public GetReceiptUrlContract get() {
    return provide(module, providerProvider.get());
  }

  public static ProvideSecondFactory create(MyCompanyInvoicesModule module,
      gg0.f<CompanyResource> providerProvider) {
    return new ProvideSecondFactory(module, providerProvider);
  }

  public static GetReceiptUrlContract provide(MyCompanyInvoicesModule instance,
      CompanyResource provider) {
    return gg0.e_2.e(instance.provideGetMyCompanyReceiptUseCase(provider));
  }
}
