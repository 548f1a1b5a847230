package com.cydaza.rider.permission;

import androidx.lifecycle.ViewModel;

import account.CurrentUserRepository;
import analytics2.AnalyticsTracker;
import app.strings.StringProvider;
import viewstate.ViewStateLookup;

import di.c_2;
import di.e_2;
import di.f;

/**
 * Supplies a ViewModel built from six dependencies. All six parameter types differ, so a misplaced
 * argument in get() fails to compile instead of wiring the wrong dependency.
 */
public final class PermissionViewModelProvider implements c_2<ViewModel> {
  public final PermissionRequesterModule moduleField;

  public final f<PermissionRequester2> permissionRequesterProvider;

  public final f<ViewStateLookup> viewStateLookupProvider;

  public final f<PermissionRequestRouter> routerProvider;

  public final f<CurrentUserRepository> currentUserRepositoryProvider;

  public final f<AnalyticsTracker> analyticsTrackerProvider;

  public final f<StringProvider> stringProviderProvider;

  /**
   * Stores providers, not values, so nothing upstream is resolved until get() runs.
   */
  public PermissionViewModelProvider(PermissionRequesterModule moduleField,
      f<PermissionRequester2> permissionRequesterProvider, f<ViewStateLookup> viewStateLookupProvider,
      f<PermissionRequestRouter> routerProvider, f<CurrentUserRepository> currentUserRepositoryProvider,
      f<AnalyticsTracker> analyticsTrackerProvider, f<StringProvider> stringProviderProvider) {
    this.moduleField = moduleField;
    this.permissionRequesterProvider = permissionRequesterProvider;
    this.viewStateLookupProvider = viewStateLookupProvider;
    this.routerProvider = routerProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  public static PermissionViewModelProvider create(PermissionRequesterModule moduleField,
      f<PermissionRequester2> permissionRequesterProvider, f<ViewStateLookup> viewStateLookupProvider,
      f<PermissionRequestRouter> routerProvider, f<CurrentUserRepository> currentUserRepositoryProvider,
      f<AnalyticsTracker> analyticsTrackerProvider, f<StringProvider> stringProviderProvider) {
    return new PermissionViewModelProvider(moduleField, permissionRequesterProvider, viewStateLookupProvider, routerProvider, currentUserRepositoryProvider, analyticsTrackerProvider, stringProviderProvider);
  }


  /**
   * Static path for callers that already hold the instances. The module's result passes through
   * e_2.e before it is returned.
   */
  public static ViewModel provideViewModel(PermissionRequesterModule instance,
      PermissionRequester2 permissionRequester, ViewStateLookup viewStateLookup, PermissionRequestRouter router,
      CurrentUserRepository currentUserRepository, AnalyticsTracker analyticsTracker, StringProvider stringProvider) {
    return e_2.e(instance.provideViewModel(permissionRequester, viewStateLookup, router, currentUserRepository, analyticsTracker, stringProvider));
  }

  /**
   * Asks each provider once per call and calls module.provideViewModel every time. No ViewModel is
   * kept between calls.
   */
  @Override
  public ViewModel get() {
    return provideViewModel(moduleField, permissionRequesterProvider.get(), viewStateLookupProvider.get(), routerProvider.get(), currentUserRepositoryProvider.get(), analyticsTrackerProvider.get(), stringProviderProvider.get());
  }
}
