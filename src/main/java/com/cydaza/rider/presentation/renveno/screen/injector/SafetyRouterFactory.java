/*
 * Supplies the Navigator2 that SafetyActivityModule.provideActivityNavigator builds for a
 * SafetyActivity; the activity is read from its provider each time get() runs.
 */
package com.cydaza.rider.presentation.renveno.screen.injector;

import app.presentation.navigation.Navigator2;
import com.cydaza.rider.presentation.renveno.screen.SafetyActivity;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class SafetyRouterFactory implements Factory<Navigator2> {
  public final SafetyActivityModule module;
  public final Provider<SafetyActivity> activityProvider;

  public SafetyRouterFactory(SafetyActivityModule module,
      Provider<SafetyActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static SafetyRouterFactory create(SafetyActivityModule module,
      Provider<SafetyActivity> activityProvider) {
    return new SafetyRouterFactory(module, activityProvider);
  }

  /**
   * The activity arrives as a plain argument, so this static form suits callers that already hold
   * it; the result goes through Preconditions.e.
   */
  public static Navigator2 provideSafetyRouter(SafetyActivityModule module, SafetyActivity activity) {
    return Preconditions.e(module.provideActivityNavigator(activity));
  }

  @Override
  public Navigator2 get() {
    return provideSafetyRouter(module, activityProvider.get());
  }
}
