/*
 * Supplies DisableUserContract by calling provideDeactivateMyCompanyUserUseCase on
 * MyCompanyUserSectionModule with a CompanyResource fetched on each get; the component stores it
 * as thirdInteractorProvider, which feeds only the user data view model.
 */
package com.cydaza.rider.presentation.company.injector;

import app.company2.CompanyResource;
import app.company2.DisableUserContract;

public final class ProvideEighthFactory implements di.c_2<DisableUserContract> {
  public final MyCompanyUserSectionModule module;

  public final dagger.internal.Provider<CompanyResource> providerProvider;

  public ProvideEighthFactory(MyCompanyUserSectionModule module,
      dagger.internal.Provider<CompanyResource> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DisableUserContract get() {
    return provide(module, providerProvider.get());
  }

  public static ProvideEighthFactory create(MyCompanyUserSectionModule module,
      dagger.internal.Provider<CompanyResource> providerProvider) {
    return new ProvideEighthFactory(module, providerProvider);
  }

  /**
   * Being static, it can be called with a ready CompanyResource and no factory instance; the
   * module result passes through checkProvidesReturn before it is returned.
   */
  public static DisableUserContract provide(MyCompanyUserSectionModule instance,
      CompanyResource provider) {
    return di.Preconditions2.checkProvidesReturn(instance.provideDeactivateMyCompanyUserUseCase(provider));
  }
}
