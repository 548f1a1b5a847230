/*
 * Builds the GetCompanyInfoContract use case from a CompanyResource through MyCompanyInfoModule.
 * get() reads the resource provider on each call and forwards it to the static provide. The result
 * is one of the two use cases ProvideMyCompanyInfoScreenFactory takes.
 */
package com.cydaza.rider.presentation.company.injector;

import app.company2.CompanyResource;
import app.company2.GetCompanyInfoContract;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class ProvideGetMyCompanyInfoUseCaseFactory implements Factory<GetCompanyInfoContract> {
  public final MyCompanyInfoModule module;
  public final Provider2<CompanyResource> companyResourceProvider;

  public ProvideGetMyCompanyInfoUseCaseFactory(
      final MyCompanyInfoModule module,
      final Provider2<CompanyResource> companyResourceProvider
  ) {
    this.module = module;
    this.companyResourceProvider = companyResourceProvider;
  }

  @Override
  public GetCompanyInfoContract get() {
    return provide(module, companyResourceProvider.get());
  }

  public static ProvideGetMyCompanyInfoUseCaseFactory create(
      final MyCompanyInfoModule module,
      final Provider2<CompanyResource> companyResourceProvider
  ) {
    return new ProvideGetMyCompanyInfoUseCaseFactory(module, companyResourceProvider);
  }

  public static GetCompanyInfoContract provide(
      final MyCompanyInfoModule module,
      final CompanyResource companyResource
  ) {
    // The same module also turns a CompanyResource into an UpdateUserFormContract in
    // ProvideSaveMyCompanyInfoUseCaseFactory. So both use-case inputs of the info screen start
    // from this resource type.
    return Preconditions2.checkNotNull(module.provideGetMyCompanyInfoUseCase(companyResource));
  }
}
