/*
 * Returns the FragmentManager the AuthenticatorModule derives from the AuthenticatorActivity.
 * DialogNavigatorFactory and DialogPresenterFactory both take this type as an input.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import androidx.fragment.app.FragmentManager;

import com.cydaza.rider.presentation.authenticator.AuthenticatorActivity;

public final class FragmentManagerFactory implements di.c_2<FragmentManager> {
  public final AuthenticatorModule module;

  public final dagger.internal.Provider<AuthenticatorActivity> activityProvider;

  public FragmentManagerFactory(AuthenticatorModule module,
      dagger.internal.Provider<AuthenticatorActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    // The activity is looked up on each call, so the module always works from whatever activity
    // the provider currently yields.
    return provide(module, activityProvider.get());
  }

  public static FragmentManagerFactory create(AuthenticatorModule module,
      dagger.internal.Provider<AuthenticatorActivity> activityProvider) {
    return new FragmentManagerFactory(module, activityProvider);
  }

  public static FragmentManager provide(AuthenticatorModule module, AuthenticatorActivity activity) {
    return di.Preconditions2.checkProvidesReturn(module.provideFragmentManager(activity));
  }
}
