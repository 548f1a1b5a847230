/*
 * Creates a ViewModel through PermissionRequesterModule.provideViewModel. An instance holds the
 * module plus six dependency providers. get() resolves every provider and calls the static
 * provideViewModel, which forwards the values to the module and passes the result through
 * Preconditions2.checkProvidesReturn. No ViewModel is kept, so each get() returns whatever the
 * module yields for a freshly fetched set of arguments.
 */
package com.cydaza.rider.permission;

import androidx.lifecycle.ViewModel;

import account.CurrentUserRepository;
import analytics2.AnalyticsTracker;
import app.strings.StringProvider;
import viewstate.ViewStateLookup;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class PermissionViewModelProvider implements c_2<ViewModel> {
  public final PermissionRequesterModule moduleField;

  public final Provider<PermissionRequester2> permissionRequesterProvider;

  public final Provider<ViewStateLookup> viewStateLookupProvider;

  /**
   * Typed as PermissionRequestRouter, the type that PermissionRequesterProvider.get() returns, so
   * an instance of that class fits here.
   */
  public final Provider<PermissionRequestRouter> routerProvider;

  public final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<StringProvider> stringProviderProvider;

  public PermissionViewModelProvider(PermissionRequesterModule moduleField,
      Provider<PermissionRequester2> permissionRequesterProvider, Provider<ViewStateLookup> viewStateLookupProvider,
      Provider<PermissionRequestRouter> routerProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<StringProvider> stringProviderProvider) {
    this.moduleField = moduleField;
    this.permissionRequesterProvider = permissionRequesterProvider;
    this.viewStateLookupProvider = viewStateLookupProvider;
    this.routerProvider = routerProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  public static PermissionViewModelProvider create(PermissionRequesterModule moduleField,
      Provider<PermissionRequester2> permissionRequesterProvider, Provider<ViewStateLookup> viewStateLookupProvider,
      Provider<PermissionRequestRouter> routerProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<StringProvider> stringProviderProvider) {
    // Same as calling the constructor. Every parameter has a distinct type, so arguments passed in
    // the wrong order fail to compile rather than being wired to the wrong slot.
    return new PermissionViewModelProvider(moduleField, permissionRequesterProvider, viewStateLookupProvider, routerProvider, currentUserRepositoryProvider, analyticsTrackerProvider, stringProviderProvider);
  }


  /**
   * Static path for callers that already hold the instances. The module's result passes through
   * Preconditions2.checkProvidesReturn before it is returned.
   */
  public static ViewModel provideViewModel(PermissionRequesterModule instance,
      PermissionRequester2 permissionRequester, ViewStateLookup viewStateLookup, PermissionRequestRouter router,
      CurrentUserRepository currentUserRepository, AnalyticsTracker analyticsTracker, StringProvider stringProvider) {
    return Preconditions2.checkProvidesReturn(instance.provideViewModel(permissionRequester, viewStateLookup, router, currentUserRepository, analyticsTracker, stringProvider));
  }

  @Override
  public ViewModel get() {
    // Arguments are fetched left to right, the requester first and the string provider last. An
    // exception from any get() stops the remaining fetches, and the module is not called.
    return provideViewModel(moduleField, permissionRequesterProvider.get(), viewStateLookupProvider.get(), routerProvider.get(), currentUserRepositoryProvider.get(), analyticsTrackerProvider.get(), stringProviderProvider.get());
  }
}
