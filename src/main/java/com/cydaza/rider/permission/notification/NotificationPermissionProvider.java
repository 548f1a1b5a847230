/*
 * Produces a PermissionRequester2 from NotificationPermissionModule.providePermissionRequester,
 * given an analytics tracker, a PermissionRequester and the activity. get() fetches all three from
 * their providers and passes them to the static method, which calls the module and runs the result
 * through Preconditions2.checkProvidesReturn. Each get() calls the module again. The notification
 * component uses this class as its permissionProvider.
 */
package com.cydaza.rider.permission.notification;

import analytics2.AnalyticsTracker;
import com.cydaza.rider.permission.PermissionRequester;
import com.cydaza.rider.permission.PermissionRequester2;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class NotificationPermissionProvider implements c_2<PermissionRequester2> {
  /**
   * In the component, the same module object is also handed to NotificationViewModelProvider
   * during the same initialize() call.
   */
  public final NotificationPermissionModule module;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<PermissionRequester> permissionRequesterProvider;

  public final Provider<NotificationPermissionActivity> activityProvider;

  public NotificationPermissionProvider(NotificationPermissionModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<PermissionRequester> permissionRequesterProvider,
      Provider<NotificationPermissionActivity> activityProvider) {
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.permissionRequesterProvider = permissionRequesterProvider;
    this.activityProvider = activityProvider;
  }

  public static NotificationPermissionProvider create(NotificationPermissionModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<PermissionRequester> permissionRequesterProvider,
      Provider<NotificationPermissionActivity> activityProvider) {
    return new NotificationPermissionProvider(module, analyticsTrackerProvider, permissionRequesterProvider, activityProvider);
  }


  public static PermissionRequester2 provideNotificationPermission(NotificationPermissionModule instance,
      AnalyticsTracker analyticsTracker, PermissionRequester permissionRequester,
      NotificationPermissionActivity activity) {
    return Preconditions2.checkProvidesReturn(instance.providePermissionRequester(analyticsTracker, permissionRequester, activity));
  }

  @Override
  public PermissionRequester2 get() {
    // Arguments resolve left to right: analytics tracker, then requester, then activity. A
    // throwing get() stops the call before the module runs.
    return provideNotificationPermission(module, analyticsTrackerProvider.get(), permissionRequesterProvider.get(), activityProvider.get());
  }
}
