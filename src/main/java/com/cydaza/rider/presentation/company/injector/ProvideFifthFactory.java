/*
 * Supplies the billing screen's GetBillingContract: get fetches CompanyResource and calls
 * provideGetMyCompanyBillingUseCase on MyCompanyBillingModule. The component stores it as
 * navigationProvider and passes it to ProvideSixthFactory.
 */
package com.cydaza.rider.presentation.company.injector;

import app.company2.CompanyResource;
import app.company2.GetBillingContract;

public final class ProvideFifthFactory implements di.c_2<GetBillingContract> {
  public final MyCompanyBillingModule module;

  public final dagger.internal.Provider<CompanyResource> providerProvider;

  public ProvideFifthFactory(MyCompanyBillingModule module,
      dagger.internal.Provider<CompanyResource> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public GetBillingContract get() {
    // Calls the module on every get; any reuse of the contract is up to the module.
    return provide(module, providerProvider.get());
  }

  public static ProvideFifthFactory create(MyCompanyBillingModule module,
      dagger.internal.Provider<CompanyResource> providerProvider) {
    return new ProvideFifthFactory(module, providerProvider);
  }

  public static GetBillingContract provide(MyCompanyBillingModule instance,
      CompanyResource provider) {
    return di.Preconditions2.checkProvidesReturn(instance.provideGetMyCompanyBillingUseCase(provider));
  }
}
