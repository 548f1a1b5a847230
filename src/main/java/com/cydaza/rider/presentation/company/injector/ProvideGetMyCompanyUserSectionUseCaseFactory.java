/*
 * Builds the GetUsersByStateContract use case from a CompanyResource through
 * MyCompanyUserSectionModule. get() reads the resource provider on each call and forwards it to
 * the static provide. ProvideMyCompanyUserSectionViewModelFactory passes the result into its view
 * model.
 */
package com.cydaza.rider.presentation.company.injector;

import app.company2.CompanyResource;
import app.company2.GetUsersByStateContract;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class ProvideGetMyCompanyUserSectionUseCaseFactory implements Factory<GetUsersByStateContract> {
  public final MyCompanyUserSectionModule module;
  public final Provider2<CompanyResource> companyResourceProvider;

  public ProvideGetMyCompanyUserSectionUseCaseFactory(
      final MyCompanyUserSectionModule module,
      final Provider2<CompanyResource> companyResourceProvider
  ) {
    this.module = module;
    this.companyResourceProvider = companyResourceProvider;
  }

  @Override
  public GetUsersByStateContract get() {
    return provide(module, companyResourceProvider.get());
  }

  public static ProvideGetMyCompanyUserSectionUseCaseFactory create(
      final MyCompanyUserSectionModule module,
      final Provider2<CompanyResource> companyResourceProvider
  ) {
    return new ProvideGetMyCompanyUserSectionUseCaseFactory(module, companyResourceProvider);
  }

  public static GetUsersByStateContract provide(
      final MyCompanyUserSectionModule module,
      final CompanyResource companyResource
  ) {
    // Only the module knows how the resource is wrapped. This layer adds no logic beyond sending
    // the module's result through Preconditions2.checkNotNull.
    return Preconditions2.checkNotNull(module.provideGetMyCompanyUserSectionUseCase(companyResource));
  }
}
