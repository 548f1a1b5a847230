/*
 * Supplies the ProfileApiDefinition. It reads an Environment2 and an ApiClientBuilder from its two
 * providers and passes them to ProfileModule.provideProfileApiDefinition. create() only calls the
 * constructor.
 */
package com.cydaza.rider.presentation.profile.injector;

import app.environment.ApiClientBuilder;
import app.environment2.Environment2;

import com.cydaza.rider.data.profile.ProfileApiDefinition;

public final class ProfileApiProvider implements di.c_2<ProfileApiDefinition> {
  public final ProfileModule module;

  public final dagger.internal.Provider<Environment2> sessionProvider;

  public final dagger.internal.Provider<ApiClientBuilder> configProvider;

  public ProfileApiProvider(ProfileModule module, dagger.internal.Provider<Environment2> sessionProvider,
      dagger.internal.Provider<ApiClientBuilder> configProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ProfileApiDefinition get() {
    // Both inputs are fetched on every call, session first, and nothing is kept between calls.
    return provideProfileApi(module, sessionProvider.get(), configProvider.get());
  }

  public static ProfileApiProvider create(ProfileModule module,
      dagger.internal.Provider<Environment2> sessionProvider,
      dagger.internal.Provider<ApiClientBuilder> configProvider) {
    return new ProfileApiProvider(module, sessionProvider, configProvider);
  }

  public static ProfileApiDefinition provideProfileApi(ProfileModule instance,
      Environment2 session, ApiClientBuilder config) {
    // Being static, this can be called without a provider instance when both inputs are already in
    // hand.
    return di.Preconditions2.checkProvidesReturn(instance.provideProfileApiDefinition(session, config));
  }
}
