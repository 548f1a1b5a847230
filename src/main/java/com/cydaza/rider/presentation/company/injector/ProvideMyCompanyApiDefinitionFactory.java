/*
 * Static-only helper that asks MyCompanyDataModule for a MyCompanyApiDefinition built from an
 * Environment2 and an ApiClient; that definition is the single input ProvideMyCompanyApiFactory
 * turns into a CompanyApi.
 */
package com.cydaza.rider.presentation.company.injector;

import api.ApiClient;
import app.environment2.Environment2;
import com.cydaza.rider.data.mycompany.MyCompanyApiDefinition;
import di.Factory;
import di.Preconditions2;

public final class ProvideMyCompanyApiDefinitionFactory {
  public static MyCompanyApiDefinition provide(
      final MyCompanyDataModule module,
      final Environment2 environment, final ApiClient apiClient
  ) {
    return Preconditions2.checkNotNull(module.provideMyCompanyApiDefinition(environment, apiClient));
  }
}
