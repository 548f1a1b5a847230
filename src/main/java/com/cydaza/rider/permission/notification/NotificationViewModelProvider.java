/*
 * Builds a ViewModel from NotificationPermissionModule.provideViewModel. An instance holds the
 * module and four dependency providers. get() resolves them and calls the static provideViewModel,
 * whose result goes through Preconditions2.checkProvidesReturn. The component registers this
 * provider as the only value in its view-model map, so every get() on that entry makes a new
 * module call.
 */
package com.cydaza.rider.permission.notification;

import androidx.lifecycle.ViewModel;

import account.CurrentUserRepository;
import analytics2.AnalyticsTracker;
import app.strings.StringProvider;
import com.cydaza.rider.permission.PermissionRequester2;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class NotificationViewModelProvider implements c_2<ViewModel> {
  public final NotificationPermissionModule module;

  /**
   * Receives the component's permissionProvider, so resolving it also calls
   * NotificationPermissionModule.providePermissionRequester.
   */
  public final Provider<PermissionRequester2> permissionProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<StringProvider> stringProviderProvider;

  public final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public NotificationViewModelProvider(NotificationPermissionModule module,
      Provider<PermissionRequester2> permissionProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<StringProvider> stringProviderProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.module = module;
    this.permissionProvider = permissionProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  public static NotificationViewModelProvider create(NotificationPermissionModule module,
      Provider<PermissionRequester2> permissionProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<StringProvider> stringProviderProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new NotificationViewModelProvider(module, permissionProvider, analyticsTrackerProvider, stringProviderProvider, currentUserRepositoryProvider);
  }


  public static ViewModel provideViewModel(NotificationPermissionModule instance,
      PermissionRequester2 permission, AnalyticsTracker analyticsTracker, StringProvider stringProvider,
      CurrentUserRepository currentUserRepository) {
    return Preconditions2.checkProvidesReturn(instance.provideViewModel(permission, analyticsTracker, stringProvider, currentUserRepository));
  }

  @Override
  public ViewModel get() {
    // Resolved left to right: permission first, then tracker, string provider and current-user
    // repository. A failure in an earlier get() skips the rest and the module call.
    return provideViewModel(module, permissionProvider.get(), analyticsTrackerProvider.get(), stringProviderProvider.get(), currentUserRepositoryProvider.get());
  }
}
