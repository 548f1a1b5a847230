/*
 * Supplies UserDataFormSubmitContract through provideSaveMyCompanyUserDataFormUseCase on
 * MyCompanyUserDataModule, with CompanyResource resolved on each get; it reaches the user data
 * view model as the tenth input of ProvideViewModelsFactory.
 */
package com.cydaza.rider.presentation.company.injector;

import app.company2.CompanyResource;
import app.company2.UserDataFormSubmitContract;

public final class ProvideFourthFactory implements di.c_2<UserDataFormSubmitContract> {
  public final MyCompanyUserDataModule module;

  public final dagger.internal.Provider<CompanyResource> providerProvider;

  public ProvideFourthFactory(MyCompanyUserDataModule module,
      dagger.internal.Provider<CompanyResource> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public UserDataFormSubmitContract get() {
    return provide(module, providerProvider.get());
  }

  public static ProvideFourthFactory create(MyCompanyUserDataModule module,
      dagger.internal.Provider<CompanyResource> providerProvider) {
    return new ProvideFourthFactory(module, providerProvider);
  }

  public static UserDataFormSubmitContract provide(MyCompanyUserDataModule instance,
      CompanyResource provider) {
    // The module result passes through checkProvidesReturn before it is returned.
    return di.Preconditions2.checkProvidesReturn(instance.provideSaveMyCompanyUserDataFormUseCase(provider));
  }
}
