package com.cydaza.rider.presentation.authenticator.injector;

import android.app.Activity;

import com.cydaza.rider.presentation.authenticator.AuthenticatorActivity;

/**
 * Exposes the AuthenticatorActivity as a plain Activity through
 * AuthenticatorModule.provideActivity.
 */
public final class ActivityFactory implements gg0.c_2<Activity> {
  public final AuthenticatorModule module;

  public final gg0.f<AuthenticatorActivity> activityProvider;

  public ActivityFactory(AuthenticatorModule module,
      gg0.f<AuthenticatorActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    // The activity provider is read on every call, so the result follows whatever activity that
    // provider currently returns.
    return provide(module, activityProvider.get());
  }

  public static ActivityFactory create(AuthenticatorModule module,
      gg0.f<AuthenticatorActivity> activityProvider) {
    return new ActivityFactory(module, activityProvider);
  }

  public static Activity provide(AuthenticatorModule module, AuthenticatorActivity activity) {
    return gg0.e_2.e(module.provideActivity(activity));
  }
}
