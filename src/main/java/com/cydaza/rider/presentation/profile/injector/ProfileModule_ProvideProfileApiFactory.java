/*
 * Provides a UserProfileSource. get() reads a ProfileApiDefinition from its provider and passes
 * it, with the module, to the static provideProfileApi. That method delegates to
 * ProfileModule.provideProfileApi and passes the result through
 * Preconditions2.checkProvidesReturn.
 */
package com.cydaza.rider.presentation.profile.injector;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a UserProfileSource through ProfileModule.provideProfileApi.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class ProfileModule_ProvideProfileApiFactory implements c_2<password.UserProfileSource> {
  public final com.cydaza.rider.presentation.profile.injector.ProfileModule module;

  public final Provider<com.cydaza.rider.data.profile.ProfileApiDefinition> apiDefinitionProvider;

  public ProfileModule_ProvideProfileApiFactory(com.cydaza.rider.presentation.profile.injector.ProfileModule module, Provider<com.cydaza.rider.data.profile.ProfileApiDefinition> apiDefinitionProvider) {
    this.module = module;
    this.apiDefinitionProvider = apiDefinitionProvider;
  }

  @Override
  public password.UserProfileSource get() {
    // The definition is fetched on each call. If its provider builds a new one every time, each
    // source gets its own definition.
    return provideProfileApi(module, apiDefinitionProvider.get());
  }

  public static ProfileModule_ProvideProfileApiFactory create(com.cydaza.rider.presentation.profile.injector.ProfileModule module, Provider<com.cydaza.rider.data.profile.ProfileApiDefinition> apiDefinitionProvider) {
    return new ProfileModule_ProvideProfileApiFactory(module, apiDefinitionProvider);
  }

  /**
   * Static, so it can be called with a module and a definition directly, without a factory
   * instance.
   */
  public static password.UserProfileSource provideProfileApi(com.cydaza.rider.presentation.profile.injector.ProfileModule instance, com.cydaza.rider.data.profile.ProfileApiDefinition apiDefinition) {
    return Preconditions2.checkProvidesReturn(instance.provideProfileApi(apiDefinition));
  }
}
