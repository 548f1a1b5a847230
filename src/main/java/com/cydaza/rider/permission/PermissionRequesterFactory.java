/*
 * Creates the PermissionRequester2 by handing an AnalyticsTracker, the parent's
 * PermissionRequester and the PermissionRequesterActivity to
 * PermissionRequesterModule.provideRequester. The permission component stores this factory as
 * permissionRequesterProvider, and PermissionViewModelProvider reads it from there.
 */
package com.cydaza.rider.permission;

import analytics2.AnalyticsTracker;

public final class PermissionRequesterFactory implements di.c_2<com.cydaza.rider.permission.PermissionRequester2> {
  public final PermissionRequesterModule module;

  public final dagger.internal.Provider<AnalyticsTracker> sessionProvider;

  /**
   * Carries the plain PermissionRequester from which the PermissionRequester2 result is built.
   */
  public final dagger.internal.Provider<com.cydaza.rider.permission.PermissionRequester> permissionCheckerProvider;

  public final dagger.internal.Provider<PermissionRequesterActivity> activityProvider;

  public PermissionRequesterFactory(PermissionRequesterModule module,
      dagger.internal.Provider<AnalyticsTracker> sessionProvider,
      dagger.internal.Provider<com.cydaza.rider.permission.PermissionRequester> permissionCheckerProvider,
      dagger.internal.Provider<PermissionRequesterActivity> activityProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.activityProvider = activityProvider;
  }

  public static PermissionRequesterFactory create(PermissionRequesterModule module,
      dagger.internal.Provider<AnalyticsTracker> sessionProvider,
      dagger.internal.Provider<com.cydaza.rider.permission.PermissionRequester> permissionCheckerProvider,
      dagger.internal.Provider<PermissionRequesterActivity> activityProvider) {
    return new PermissionRequesterFactory(module, sessionProvider, permissionCheckerProvider, activityProvider);
  }

  /**
   * Static form for callers that hold instances; the parameter named config receives the
   * PermissionRequester and view receives the activity.
   */
  public static com.cydaza.rider.permission.PermissionRequester2 providePermissionRequester(
      PermissionRequesterModule instance, AnalyticsTracker session, com.cydaza.rider.permission.PermissionRequester config,
      PermissionRequesterActivity view) {
    return di.Preconditions2.checkProvidesReturn(instance.provideRequester(session, config, view));
  }

  /**
   * Each call resolves tracker, requester and activity in that order and asks the module again; no
   * instance is kept here.
   */
  @Override
  public com.cydaza.rider.permission.PermissionRequester2 get() {
    return providePermissionRequester(module, sessionProvider.get(), permissionCheckerProvider.get(), activityProvider.get());
  }
}
