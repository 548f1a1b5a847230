/*
 * Supplies a Navigator2 built by AccessibilityPresentationModule.provideActivityNavigator from the
 * accessibility activity. get() takes the activity from its provider and calls the static
 * provideDependency, which returns the module's result after Preconditions2.checkProvidesReturn.
 * The accessibility component uses it as navigatorProvider, an input to
 * AccessibilityStateProvider. Nothing caches it, so each get() asks the module again.
 */
package com.cydaza.rider.presentation.accessibility.injector;

import app.presentation.navigation.Navigator2;
import com.cydaza.rider.presentation.accessibility.AccessibilityActivity;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class AccessibilityActivityDependencyProvider implements c_2<Navigator2> {
  public final AccessibilityPresentationModule module;

  public final Provider<AccessibilityActivity> activityProvider;

  public AccessibilityActivityDependencyProvider(AccessibilityPresentationModule module,
      Provider<AccessibilityActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static AccessibilityActivityDependencyProvider create(
      AccessibilityPresentationModule module,
      Provider<AccessibilityActivity> activityProvider) {
    return new AccessibilityActivityDependencyProvider(module, activityProvider);
  }


  public static Navigator2 provideDependency(AccessibilityPresentationModule instance,
      AccessibilityActivity activity) {
    return Preconditions2.checkProvidesReturn(instance.provideActivityNavigator(activity));
  }

  @Override
  public Navigator2 get() {
    return provideDependency(module, activityProvider.get());
  }
}
