/*
 * Supplies the authenticator graph's Activity by passing an AuthenticatorActivity to
 * AuthenticatorModule.provideActivity. get() is the provider path and the static provide() is the
 * direct path, and both end in the same module call.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import android.app.Activity;

import com.cydaza.rider.presentation.authenticator.AuthenticatorActivity;

public final class ActivityFactory implements di.c_2<Activity> {
  public final AuthenticatorModule module;

  public final dagger.internal.Provider<AuthenticatorActivity> activityProvider;

  public ActivityFactory(AuthenticatorModule module,
      dagger.internal.Provider<AuthenticatorActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    // The activity is read from the provider on each call, not captured at construction, and no
    // result is cached here.
    return provide(module, activityProvider.get());
  }

  public static ActivityFactory create(AuthenticatorModule module,
      dagger.internal.Provider<AuthenticatorActivity> activityProvider) {
    return new ActivityFactory(module, activityProvider);
  }

  public static Activity provide(AuthenticatorModule module, AuthenticatorActivity activity) {
    return di.Preconditions2.checkProvidesReturn(module.provideActivity(activity));
  }
}
