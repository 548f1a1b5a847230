package com.cydaza.rider.presentation.company.injector;

import app.company2.CompanyResource;
import app.company2.DisableUserContract;

/**
 * Builds the deactivate-user contract from the user-section module, although only the user-data
 * ViewModel consumes it.
 */
public final class ProvideEighthFactory implements gg0.c_2<DisableUserContract> {
  public final MyCompanyUserSectionModule module;

  public final gg0.f<CompanyResource> providerProvider;

  public ProvideEighthFactory(MyCompanyUserSectionModule module,
      gg0.f<CompanyResource> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DisableUserContract get() {
    return provide(module, providerProvider.get());
  }

  public static ProvideEighthFactory create(MyCompanyUserSectionModule module,
      gg0.f<CompanyResource> providerProvider) {
    return new ProvideEighthFactory(module, providerProvider);
  }

  public static DisableUserContract provide(MyCompanyUserSectionModule instance,
      CompanyResource provider) {
    return gg0.e_2.e(instance.provideDeactivateMyCompanyUserUseCase(provider));
  }
}
