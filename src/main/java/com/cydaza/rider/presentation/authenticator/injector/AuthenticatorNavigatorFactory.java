/*
 * Yields a SavedStateStore by passing the AuthenticatorActivity to
 * AuthenticatorViewModelModule.provideSavedStateStore. Unlike most factories in this package it is
 * bound to the view-model module, not to AuthenticatorModule or AuthenticatorCoreModule.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import com.cydaza.rider.presentation.authenticator.AuthenticatorActivity;
import app.mvi.SavedStateStore;

public final class AuthenticatorNavigatorFactory implements di.c_2<SavedStateStore> {
  public final AuthenticatorViewModelModule module;

  public final dagger.internal.Provider<AuthenticatorActivity> activityProvider;

  public AuthenticatorNavigatorFactory(AuthenticatorViewModelModule module,
      dagger.internal.Provider<AuthenticatorActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SavedStateStore get() {
    // Each call reads the activity provider afresh and runs the module method again, with no
    // caching at this level.
    return provide(module, activityProvider.get());
  }

  public static AuthenticatorNavigatorFactory create(AuthenticatorViewModelModule module,
      dagger.internal.Provider<AuthenticatorActivity> activityProvider) {
    return new AuthenticatorNavigatorFactory(module, activityProvider);
  }

  public static SavedStateStore provide(AuthenticatorViewModelModule module,
      AuthenticatorActivity activity) {
    return di.Preconditions2.checkProvidesReturn(module.provideSavedStateStore(activity));
  }
}
