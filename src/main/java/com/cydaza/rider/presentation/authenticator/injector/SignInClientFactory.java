/*
 * Produces a Google Play services SignInClient from the AuthenticatorActivity. get() fetches the
 * activity through its Provider, and the static provideSignInClient hands it to the
 * AuthenticatorModule. Each get() calls the module again with whatever activity the provider
 * returns at that moment.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import com.cydaza.rider.presentation.authenticator.AuthenticatorActivity;
import com.google.android.gms.auth.api.identity.SignInClient;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class SignInClientFactory implements c_2<SignInClient> {
  public final AuthenticatorModule module;

  /**
   * The activity is reached only through this Provider, and constructing the factory doesn't touch
   * it.
   */
  public final Provider<AuthenticatorActivity> activityProvider;

  public SignInClientFactory(AuthenticatorModule module,
      Provider<AuthenticatorActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static SignInClientFactory create(AuthenticatorModule module,
      Provider<AuthenticatorActivity> activityProvider) {
    return new SignInClientFactory(module, activityProvider);
  }

  public static SignInClient provideSignInClient(AuthenticatorModule module,
      AuthenticatorActivity activity) {
    return Preconditions2.checkProvidesReturn(module.provideSignInClient(activity));
  }

  @Override
  public SignInClient get() {
    return provideSignInClient(module, activityProvider.get());
  }
}
