/*
 * Static-only step that turns a MyCompanyApiDefinition into the CompanyApi through
 * MyCompanyDataModule; ProvideMyCompanyResourceFactory consumes that CompanyApi.
 */
package com.cydaza.rider.presentation.company.injector;

import app.company2.CompanyApi;
import com.cydaza.rider.data.mycompany.MyCompanyApiDefinition;
import di.Factory;
import di.Preconditions2;

public final class ProvideMyCompanyApiFactory {
  public static CompanyApi provide(
      final MyCompanyDataModule module, final MyCompanyApiDefinition definition
  ) {
    return Preconditions2.checkNotNull(module.provideMyCompanyApi(definition));
  }
}
