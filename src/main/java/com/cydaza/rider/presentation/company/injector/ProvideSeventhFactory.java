/*
 * Supplies ActivateUserContract from provideActivateMyCompanyUserUseCase on
 * MyCompanyUserSectionModule with a freshly resolved CompanyResource; the component shares this
 * one factory between the user section and user data view models.
 */
package com.cydaza.rider.presentation.company.injector;

import app.company2.ActivateUserContract;
import app.company2.CompanyResource;

public final class ProvideSeventhFactory implements di.c_2<ActivateUserContract> {
  public final MyCompanyUserSectionModule module;

  public final dagger.internal.Provider<CompanyResource> providerProvider;

  public ProvideSeventhFactory(MyCompanyUserSectionModule module,
      dagger.internal.Provider<CompanyResource> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ActivateUserContract get() {
    // Each get calls the module again, so the two view models share one contract only if the
    // module returns the same object.
    return provide(module, providerProvider.get());
  }

  public static ProvideSeventhFactory create(MyCompanyUserSectionModule module,
      dagger.internal.Provider<CompanyResource> providerProvider) {
    return new ProvideSeventhFactory(module, providerProvider);
  }

  public static ActivateUserContract provide(MyCompanyUserSectionModule instance,
      CompanyResource provider) {
    return di.Preconditions2.checkProvidesReturn(instance.provideActivateMyCompanyUserUseCase(provider));
  }
}
