/*
 * Builds the GetUserStatsContract use case from a CompanyResource through
 * MyCompanyUserStatsModule. get() reads the resource provider on each call and forwards it to the
 * static provide. ProvideMyCompanyUserStatsViewModelFactory takes the result as the first
 * dependency of its view model.
 */
package com.cydaza.rider.presentation.company.injector;

import app.company2.CompanyResource;
import app.company2.GetUserStatsContract;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class ProvideGetMyCompanyUserStatsUseCaseFactory implements Factory<GetUserStatsContract> {
  public final MyCompanyUserStatsModule module;
  public final Provider2<CompanyResource> companyResourceProvider;

  public ProvideGetMyCompanyUserStatsUseCaseFactory(
      final MyCompanyUserStatsModule module,
      final Provider2<CompanyResource> companyResourceProvider
  ) {
    this.module = module;
    this.companyResourceProvider = companyResourceProvider;
  }

  @Override
  public GetUserStatsContract get() {
    return provide(module, companyResourceProvider.get());
  }

  public static ProvideGetMyCompanyUserStatsUseCaseFactory create(
      final MyCompanyUserStatsModule module,
      final Provider2<CompanyResource> companyResourceProvider
  ) {
    return new ProvideGetMyCompanyUserStatsUseCaseFactory(module, companyResourceProvider);
  }

  public static GetUserStatsContract provide(
      final MyCompanyUserStatsModule module,
      final CompanyResource companyResource
  ) {
    // The module's result is returned as is after Preconditions2.checkNotNull. Any change to how
    // the stats use case is built therefore belongs in the module, not here.
    return Preconditions2.checkNotNull(module.provideGetMyCompanyUserStatsUseCase(companyResource));
  }
}
