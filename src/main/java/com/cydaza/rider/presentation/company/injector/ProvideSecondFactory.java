/*
 * Supplies GetReceiptUrlContract via provideGetMyCompanyReceiptUseCase on MyCompanyInvoicesModule,
 * resolving CompanyResource on each get; the invoices presenter receives it as its last input.
 */
package com.cydaza.rider.presentation.company.injector;

import app.company2.CompanyResource;
import app.company2.GetReceiptUrlContract;

public final class ProvideSecondFactory implements di.c_2<GetReceiptUrlContract> {
  public final MyCompanyInvoicesModule module;

  public final dagger.internal.Provider<CompanyResource> providerProvider;

  public ProvideSecondFactory(MyCompanyInvoicesModule module,
      dagger.internal.Provider<CompanyResource> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public GetReceiptUrlContract get() {
    return provide(module, providerProvider.get());
  }

  public static ProvideSecondFactory create(MyCompanyInvoicesModule module,
      dagger.internal.Provider<CompanyResource> providerProvider) {
    return new ProvideSecondFactory(module, providerProvider);
  }

  /**
   * The module result passes through checkProvidesReturn before it is returned.
   */
  public static GetReceiptUrlContract provide(MyCompanyInvoicesModule instance,
      CompanyResource provider) {
    return di.Preconditions2.checkProvidesReturn(instance.provideGetMyCompanyReceiptUseCase(provider));
  }
}
