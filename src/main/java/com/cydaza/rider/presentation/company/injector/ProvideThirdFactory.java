/*
 * Supplies GetUserDataFormContract through provideGetMyCompanyUserDataFormUseCase on
 * MyCompanyUserDataModule, with CompanyResource resolved on each get; it is the ninth input of
 * ProvideViewModelsFactory.
 */
package com.cydaza.rider.presentation.company.injector;

import app.company2.CompanyResource;
import app.company2.GetUserDataFormContract;

public final class ProvideThirdFactory implements di.c_2<GetUserDataFormContract> {
  public final MyCompanyUserDataModule module;

  public final dagger.internal.Provider<CompanyResource> providerProvider;

  public ProvideThirdFactory(MyCompanyUserDataModule module,
      dagger.internal.Provider<CompanyResource> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public GetUserDataFormContract get() {
    return provide(module, providerProvider.get());
  }

  public static ProvideThirdFactory create(MyCompanyUserDataModule module,
      dagger.internal.Provider<CompanyResource> providerProvider) {
    return new ProvideThirdFactory(module, providerProvider);
  }

  public static GetUserDataFormContract provide(MyCompanyUserDataModule instance,
      CompanyResource provider) {
    // The module result passes through checkProvidesReturn before it is returned.
    return di.Preconditions2.checkProvidesReturn(instance.provideGetMyCompanyUserDataFormUseCase(provider));
  }
}
