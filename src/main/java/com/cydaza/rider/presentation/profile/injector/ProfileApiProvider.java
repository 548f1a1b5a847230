package com.cydaza.rider.presentation.profile.injector;

import app.environment.ApiClientBuilder;
import app.environment2.Environment2;

import com.cydaza.rider.data.profile.ProfileApiDefinition;

/**
 * Supplies the profile API definition through ProfileModule. Each get() reads the environment and
 * the ApiClientBuilder providers again, so the API is built from their current values.
 */
public final class ProfileApiProvider implements gg0.c_2<ProfileApiDefinition> {
  public final ProfileModule module;

  public final gg0.f<Environment2> sessionProvider;

  public final gg0.f<ApiClientBuilder> configProvider;

  public ProfileApiProvider(ProfileModule module, gg0.f<Environment2> sessionProvider,
      gg0.f<ApiClientBuilder> configProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ProfileApiDefinition get() {
    return provideProfileApi(module, sessionProvider.get(), configProvider.get());
  }

  public static ProfileApiProvider create(ProfileModule module,
      gg0.f<Environment2> sessionProvider,
      gg0.f<ApiClientBuilder> configProvider) {
    return new ProfileApiProvider(module, sessionProvider, configProvider);
  }

  public static ProfileApiDefinition provideProfileApi(ProfileModule instance,
      Environment2 session, ApiClientBuilder config) {
    return gg0.e_2.e(instance.provideProfileApi(session, config));
  }
}
