/*
 * Combines an AnalyticsTracker, a PermissionRequester and the activity into a PermissionRequester2
 * through the module. The three providers are stored by create(), read together on every get(),
 * and passed in that order. In the component, the result feeds the onboarding view model through
 * TordaTroViewModelFactory.
 */
package com.cydaza.movo.presentation.tordaTro.injector;

import com.cydaza.movo.presentation.tordaTro.TordaTroActivity;

import analytics2.AnalyticsTracker;

import com.cydaza.rider.permission.PermissionRequester;
import com.cydaza.rider.permission.PermissionRequester2;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

/**
 * This is a dagger-generated file. Do not modify directly.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PermissionCheckerFactory implements Factory<PermissionRequester2> {
  public final TordaTroActivityModule module;

  public final Provider2<AnalyticsTracker> analyticsProvider;

  public final Provider2<PermissionRequester> permissionProvider;

  public final Provider2<TordaTroActivity> activityProvider;

  public PermissionCheckerFactory(TordaTroActivityModule module,
      Provider2<AnalyticsTracker> analyticsProvider,
      Provider2<PermissionRequester> permissionProvider,
      Provider2<TordaTroActivity> activityProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.permissionProvider = permissionProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public PermissionRequester2 get() {
    // Arguments are evaluated left to right, so analytics is fetched first, then the requester
    // from the UserComponent, then the activity. An exception from any of them stops the module
    // call.
    return providePermissionChecker(module, analyticsProvider.get(), permissionProvider.get(), activityProvider.get());
  }

  public static PermissionCheckerFactory create(TordaTroActivityModule module,
      Provider2<AnalyticsTracker> analyticsProvider,
      Provider2<PermissionRequester> permissionProvider,
      Provider2<TordaTroActivity> activityProvider) {
    return new PermissionCheckerFactory(module, analyticsProvider, permissionProvider, activityProvider);
  }

  public static PermissionRequester2 providePermissionChecker(
      TordaTroActivityModule instance, AnalyticsTracker analyticsTracker,
      PermissionRequester permissionRequester, TordaTroActivity activity) {
    // The argument order matches the module's providePermissionRequester: tracker, requester,
    // activity.
    return Preconditions2.checkProvidesReturn(instance.providePermissionRequester(analyticsTracker, permissionRequester, activity));
  }
}
