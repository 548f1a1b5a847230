/*
 * Supplies a PhoneVerificationApiDefinition by handing an Environment2 and a
 * ClientConfigWithTrustOverride to PhoneValidatorDataModule.provideApiDefinition. The component
 * builds it with create, and RepositoryFactory is its only reader. Because get resolves both
 * providers each time, every call asks the AppComponent and the module again.
 */
package com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.injector;

import app.environment.ClientConfigWithTrustOverride;
import app.environment2.Environment2;
import com.cydaza.rider.data.phoneverification.PhoneVerificationApiClient.PhoneVerificationApiDefinition;

public final class ApiDefinitionFactory implements di.c_2<PhoneVerificationApiDefinition> {
  public final PhoneValidatorDataModule module;

  public final dagger.internal.Provider<Environment2> sessionProvider;

  public final dagger.internal.Provider<ClientConfigWithTrustOverride> apiConfigProvider;

  public ApiDefinitionFactory(PhoneValidatorDataModule module,
      dagger.internal.Provider<Environment2> sessionProvider,
      dagger.internal.Provider<ClientConfigWithTrustOverride> apiConfigProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.apiConfigProvider = apiConfigProvider;
  }

  public static ApiDefinitionFactory create(PhoneValidatorDataModule module,
      dagger.internal.Provider<Environment2> sessionProvider,
      dagger.internal.Provider<ClientConfigWithTrustOverride> apiConfigProvider) {
    return new ApiDefinitionFactory(module, sessionProvider, apiConfigProvider);
  }

  /**
   * Static path that works on values already resolved; the module's result passes through
   * di.Preconditions2.checkProvidesReturn before it is returned.
   */
  public static PhoneVerificationApiDefinition provideInstance(
      PhoneValidatorDataModule module, Environment2 sessionProvider,
      ClientConfigWithTrustOverride apiConfigProvider) {
    return di.Preconditions2.checkProvidesReturn(module.provideApiDefinition(sessionProvider, apiConfigProvider));
  }

  @Override
  public PhoneVerificationApiDefinition get() {
    // Both providers are read here, not in the constructor, so nothing upstream runs until the
    // first get.
    return provideInstance(module, sessionProvider.get(), apiConfigProvider.get());
  }
}
