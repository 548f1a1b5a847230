/*
 * Supplies a PermissionRequester2 that SafetyActivityModule.providePermissionRequester builds from
 * an AnalyticsTracker, a PermissionRequester and the SafetyActivity. get() reads the three
 * providers in that order on each call and delegates to the static providePermission, so a plain
 * PermissionRequester is one input to the PermissionRequester2 produced here.
 */
package com.cydaza.rider.presentation.renveno.screen.injector;

import analytics2.AnalyticsTracker;
import com.cydaza.rider.permission.PermissionRequester;
import com.cydaza.rider.permission.PermissionRequester2;
import com.cydaza.rider.presentation.renveno.screen.SafetyActivity;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class SafetyPermissionFactory implements Factory<PermissionRequester2> {
  public final SafetyActivityModule module;
  /**
   * Yields the AnalyticsTracker despite the settings name.
   */
  public final Provider<AnalyticsTracker> settingsProvider;
  /**
   * Yields the plain PermissionRequester that feeds into the PermissionRequester2.
   */
  public final Provider<PermissionRequester> permissionManagerProvider;
  public final Provider<SafetyActivity> activityProvider;

  public SafetyPermissionFactory(SafetyActivityModule module,
      Provider<AnalyticsTracker> settingsProvider,
      Provider<PermissionRequester> permissionManagerProvider,
      Provider<SafetyActivity> activityProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.activityProvider = activityProvider;
  }

  public static SafetyPermissionFactory create(SafetyActivityModule module,
      Provider<AnalyticsTracker> settingsProvider,
      Provider<PermissionRequester> permissionManagerProvider,
      Provider<SafetyActivity> activityProvider) {
    return new SafetyPermissionFactory(module, settingsProvider, permissionManagerProvider, activityProvider);
  }

  /**
   * Parameter order follows the module method: tracker, requester, activity; the result goes
   * through Preconditions.e before it is returned.
   */
  public static PermissionRequester2 providePermission(SafetyActivityModule module, AnalyticsTracker analyticsTracker, PermissionRequester permissionRequester, SafetyActivity activity) {
    return Preconditions.e(module.providePermissionRequester(analyticsTracker, permissionRequester, activity));
  }

  @Override
  public PermissionRequester2 get() {
    return providePermission(module, settingsProvider.get(), permissionManagerProvider.get(), activityProvider.get());
  }
}
