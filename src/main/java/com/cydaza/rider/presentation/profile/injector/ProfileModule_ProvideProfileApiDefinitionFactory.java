/*
 * Provides a ProfileApiDefinition. get() takes an environment and an API client builder from their
 * providers and passes them, with the module, to the static provideProfileApiDefinition. That
 * method calls ProfileModule.provideProfileApiDefinition and passes its result through
 * Preconditions2.checkProvidesReturn. create does the same as the constructor.
 */
package com.cydaza.rider.presentation.profile.injector;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a ProfileApiDefinition through ProfileModule.provideProfileApiDefinition.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class ProfileModule_ProvideProfileApiDefinitionFactory implements c_2<com.cydaza.rider.data.profile.ProfileApiDefinition> {
  public final com.cydaza.rider.presentation.profile.injector.ProfileModule module;

  public final Provider<app.environment2.Environment2> environmentProvider;

  public final Provider<app.environment.ApiClientBuilder> cydazaApiClientBuilderProvider;

  /**
   * The constructor only stores references; no provider or module method is called until get().
   */
  public ProfileModule_ProvideProfileApiDefinitionFactory(com.cydaza.rider.presentation.profile.injector.ProfileModule module, Provider<app.environment2.Environment2> environmentProvider, Provider<app.environment.ApiClientBuilder> cydazaApiClientBuilderProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.cydazaApiClientBuilderProvider = cydazaApiClientBuilderProvider;
  }

  @Override
  public com.cydaza.rider.data.profile.ProfileApiDefinition get() {
    // The environment is read before the builder, matching the order of the module method's
    // parameters.
    return provideProfileApiDefinition(module, environmentProvider.get(), cydazaApiClientBuilderProvider.get());
  }

  public static ProfileModule_ProvideProfileApiDefinitionFactory create(com.cydaza.rider.presentation.profile.injector.ProfileModule module, Provider<app.environment2.Environment2> environmentProvider, Provider<app.environment.ApiClientBuilder> cydazaApiClientBuilderProvider) {
    return new ProfileModule_ProvideProfileApiDefinitionFactory(module, environmentProvider, cydazaApiClientBuilderProvider);
  }

  /**
   * Being static, this can be called with a module instance and plain values, without building a
   * factory or any providers.
   */
  public static com.cydaza.rider.data.profile.ProfileApiDefinition provideProfileApiDefinition(com.cydaza.rider.presentation.profile.injector.ProfileModule instance, app.environment2.Environment2 environment, app.environment.ApiClientBuilder cydazaApiClientBuilder) {
    return Preconditions2.checkProvidesReturn(instance.provideProfileApiDefinition(environment, cydazaApiClientBuilder));
  }
}
