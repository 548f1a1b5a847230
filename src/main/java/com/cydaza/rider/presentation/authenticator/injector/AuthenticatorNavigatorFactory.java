package com.cydaza.rider.presentation.authenticator.injector;

import com.cydaza.rider.presentation.authenticator.AuthenticatorActivity;
import app.mvi.SavedStateStore;

/**
 * Supplies a SavedStateStore for an AuthenticatorActivity through AuthenticatorViewModelModule.
 */
public final class AuthenticatorNavigatorFactory implements gg0.c_2<SavedStateStore> {
  public final AuthenticatorViewModelModule module;

  public final gg0.f<AuthenticatorActivity> activityProvider;

  public AuthenticatorNavigatorFactory(AuthenticatorViewModelModule module,
      gg0.f<AuthenticatorActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SavedStateStore get() {
    // Each call reads the activity again and asks the module again. Nothing is cached in this
    // factory.
    return provide(module, activityProvider.get());
  }

  public static AuthenticatorNavigatorFactory create(AuthenticatorViewModelModule module,
      gg0.f<AuthenticatorActivity> activityProvider) {
    return new AuthenticatorNavigatorFactory(module, activityProvider);
  }

  public static SavedStateStore provide(AuthenticatorViewModelModule module,
      AuthenticatorActivity activity) {
    return gg0.e_2.e(module.provideSavedStateStore(activity));
  }
}
