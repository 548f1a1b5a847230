/*
 * Builds the AddBillingEmailsContract use case from a CompanyResource through
 * MyCompanyEditEmailModule. get() reads the resource provider on each call and hands the value to
 * the static provide. The result is the type ProvideMyCompanyEditEmailScreenFactory takes as its
 * use-case input.
 */
package com.cydaza.rider.presentation.company.injector;

import app.company2.AddBillingEmailsContract;
import app.company2.CompanyResource;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class ProvideEditMyCompanyEmailUseCaseFactory implements Factory<AddBillingEmailsContract> {
  public final MyCompanyEditEmailModule module;
  public final Provider2<CompanyResource> companyResourceProvider;

  public ProvideEditMyCompanyEmailUseCaseFactory(
      final MyCompanyEditEmailModule module,
      final Provider2<CompanyResource> companyResourceProvider
  ) {
    this.module = module;
    this.companyResourceProvider = companyResourceProvider;
  }

  @Override
  public AddBillingEmailsContract get() {
    return provide(module, companyResourceProvider.get());
  }

  public static ProvideEditMyCompanyEmailUseCaseFactory create(
      final MyCompanyEditEmailModule module,
      final Provider2<CompanyResource> companyResourceProvider
  ) {
    return new ProvideEditMyCompanyEmailUseCaseFactory(module, companyResourceProvider);
  }

  public static AddBillingEmailsContract provide(
      final MyCompanyEditEmailModule module,
      final CompanyResource companyResource
  ) {
    // Only the module decides how the use case is derived from the resource. This method just
    // routes the module's result through Preconditions2.checkNotNull and returns it.
    return Preconditions2.checkNotNull(module.provideEditMyCompanyEmailUseCase(companyResource));
  }
}
