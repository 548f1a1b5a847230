/*
 * Provides the ViewModel registered for DocumentOnboardingViewModel. get() reads five providers
 * (analytics, strings, onboarding navigator, permission requester and view-state lookup) and
 * passes them in that order to the module's provideViewModel. create() only stores them, so
 * nothing is built until a ViewModel is requested.
 */
package com.cydaza.movo.presentation.tordaTro.injector;

import androidx.lifecycle.ViewModel;

import app.documents.onboarding.DocumentOnBoardingNavigator;

import app.strings.StringProvider;

import analytics2.AnalyticsTracker;

import viewstate.ViewStateLookup;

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
public final class TordaTroViewModelFactory implements Factory<ViewModel> {
  public final TordaTroActivityModule module;

  public final Provider2<AnalyticsTracker> analyticsProvider;

  public final Provider2<StringProvider> userProvider;

  // Wired to ValidationStateFactory, so each get() here also asks the module for a navigator built
  // from the activity and ViewStateSink.
  public final Provider2<DocumentOnBoardingNavigator> validationStateProvider;

  // Wired to PermissionCheckerFactory, so each get() here also reaches analytics, the
  // UserComponent's PermissionRequester and the activity.
  public final Provider2<PermissionRequester2> permissionProvider;

  public final Provider2<ViewStateLookup> sessionProvider;

  public TordaTroViewModelFactory(TordaTroActivityModule module,
      Provider2<AnalyticsTracker> analyticsProvider, Provider2<StringProvider> userProvider,
      Provider2<DocumentOnBoardingNavigator> validationStateProvider,
      Provider2<PermissionRequester2> permissionProvider,
      Provider2<ViewStateLookup> sessionProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.userProvider = userProvider;
    this.validationStateProvider = validationStateProvider;
    this.permissionProvider = permissionProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ViewModel get() {
    // Arguments are evaluated left to right, so the navigator and permission requester are built
    // before the lookup is read. An exception from any provider stops the ViewModel from being
    // made.
    return provideViewModel(module, analyticsProvider.get(), userProvider.get(), validationStateProvider.get(), permissionProvider.get(), sessionProvider.get());
  }

  public static TordaTroViewModelFactory create(TordaTroActivityModule module,
      Provider2<AnalyticsTracker> analyticsProvider, Provider2<StringProvider> userProvider,
      Provider2<DocumentOnBoardingNavigator> validationStateProvider,
      Provider2<PermissionRequester2> permissionProvider,
      Provider2<ViewStateLookup> sessionProvider) {
    return new TordaTroViewModelFactory(module, analyticsProvider, userProvider, validationStateProvider, permissionProvider, sessionProvider);
  }

  public static ViewModel provideViewModel(TordaTroActivityModule instance,
      AnalyticsTracker analyticsTracker, StringProvider stringProvider,
      DocumentOnBoardingNavigator navigator, PermissionRequester2 permissionRequester,
      ViewStateLookup viewStateLookup) {
    // The parameter order here must match the module's provideViewModel. Tracker, strings,
    // navigator, requester and lookup are all distinct types, so a swap would fail to compile.
    return Preconditions2.checkProvidesReturn(instance.provideViewModel(analyticsTracker, stringProvider, navigator, permissionRequester, viewStateLookup));
  }
}
