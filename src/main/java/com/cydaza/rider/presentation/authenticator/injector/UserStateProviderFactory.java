/*
 * Builds a UserStateProvider from an Environment2 that get() resolves through its Provider and
 * passes to the module via the static provideUserStateProvider. CredentialsViewModelFactory takes
 * the result.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import app.authenticator2.UserStateProvider;
import app.environment2.Environment2;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class UserStateProviderFactory implements c_2<UserStateProvider> {
  public final AuthenticatorCoreModule module;

  /**
   * Held unresolved, so the environment is fetched again on each get() and never at construction.
   */
  public final Provider<Environment2> environmentProvider;

  public UserStateProviderFactory(AuthenticatorCoreModule module,
      Provider<Environment2> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  public static UserStateProviderFactory create(AuthenticatorCoreModule module,
      Provider<Environment2> environmentProvider) {
    return new UserStateProviderFactory(module, environmentProvider);
  }

  public static UserStateProvider provideUserStateProvider(AuthenticatorCoreModule module,
      Environment2 environment) {
    return Preconditions2.checkProvidesReturn(module.provideUserStateProvider(environment));
  }

  @Override
  public UserStateProvider get() {
    return provideUserStateProvider(module, environmentProvider.get());
  }
}
