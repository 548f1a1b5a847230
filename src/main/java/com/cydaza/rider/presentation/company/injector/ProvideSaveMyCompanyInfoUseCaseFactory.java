/*
 * Builds the UpdateUserFormContract use case from a CompanyResource through MyCompanyInfoModule.
 * get() reads the resource provider on each call and forwards it to the static provide. The result
 * is the last dependency ProvideMyCompanyInfoScreenFactory passes to its presenter.
 */
package com.cydaza.rider.presentation.company.injector;

import app.company2.CompanyResource;
import app.company2.UpdateUserFormContract;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class ProvideSaveMyCompanyInfoUseCaseFactory implements Factory<UpdateUserFormContract> {
  public final MyCompanyInfoModule module;
  public final Provider2<CompanyResource> companyResourceProvider;

  public ProvideSaveMyCompanyInfoUseCaseFactory(
      final MyCompanyInfoModule module,
      final Provider2<CompanyResource> companyResourceProvider
  ) {
    this.module = module;
    this.companyResourceProvider = companyResourceProvider;
  }

  @Override
  public UpdateUserFormContract get() {
    return provide(module, companyResourceProvider.get());
  }

  public static ProvideSaveMyCompanyInfoUseCaseFactory create(
      final MyCompanyInfoModule module,
      final Provider2<CompanyResource> companyResourceProvider
  ) {
    return new ProvideSaveMyCompanyInfoUseCaseFactory(module, companyResourceProvider);
  }

  public static UpdateUserFormContract provide(
      final MyCompanyInfoModule module,
      final CompanyResource companyResource
  ) {
    // The module's result comes back after Preconditions2.checkNotNull, with no change of type or
    // value in this method.
    return Preconditions2.checkNotNull(module.provideSaveMyCompanyInfoUseCase(companyResource));
  }
}
