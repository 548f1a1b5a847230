/*
 * Supplies the PhoneVerificationApi by giving the API definition to
 * PhoneValidatorDataModule.providePhoneVerificationApi. It sits between ApiDefinitionFactory and
 * UseCaseFactory, and in the component UseCaseFactory is its only reader.
 */
package com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.injector;

import com.cydaza.rider.data.phoneverification.PhoneVerificationApiClient.PhoneVerificationApiDefinition;
import phoneverification.PhoneVerificationApi;

public final class RepositoryFactory implements di.c_2<PhoneVerificationApi> {
  public final PhoneValidatorDataModule module;

  public final dagger.internal.Provider<PhoneVerificationApiDefinition> apiDefinitionProvider;

  public RepositoryFactory(PhoneValidatorDataModule module,
      dagger.internal.Provider<PhoneVerificationApiDefinition> apiDefinitionProvider) {
    this.module = module;
    this.apiDefinitionProvider = apiDefinitionProvider;
  }

  public static RepositoryFactory create(PhoneValidatorDataModule module,
      dagger.internal.Provider<PhoneVerificationApiDefinition> apiDefinitionProvider) {
    return new RepositoryFactory(module, apiDefinitionProvider);
  }

  public static PhoneVerificationApi provideInstance(PhoneValidatorDataModule module,
      PhoneVerificationApiDefinition apiDefinitionProvider) {
    return di.Preconditions2.checkProvidesReturn(module.providePhoneVerificationApi(apiDefinitionProvider));
  }

  @Override
  public PhoneVerificationApi get() {
    // Resolving the definition runs ApiDefinitionFactory, which reads the Environment2 and client
    // config at that moment.
    return provideInstance(module, apiDefinitionProvider.get());
  }
}
