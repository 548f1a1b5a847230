/*
 * Supplies the view model that the onboarding component registers under
 * AccessibilityViewModel.class. It holds the module plus four providers. Each get() resolves them
 * and passes the values through the static provideViewModel to the module's
 * provideAccessibilityViewModel, returning the result after checkProvidesReturn. The field names
 * do not match the types they hold.
 */
package com.cydaza.rider.presentation.newuseronboarding.injector;

import androidx.lifecycle.ViewModel;

import app.accessibility.GetAccessibilityOptions;
import app.accessibility.PostAccessibilityOptionUseCase;

import analytics2.AnalyticsTracker;

import onboarding2.OnboardingNavigator;

public final class ViewModelProviderFactory implements di.c_2<ViewModel> {
  public final NewUserOnboardingModule viewModelFactoryModule;

  /**
   * Holds the GetAccessibilityOptions provider.
   */
  public final dagger.internal.Provider<GetAccessibilityOptions> sessionProvider;

  /**
   * Holds the PostAccessibilityOptionUseCase provider.
   */
  public final dagger.internal.Provider<PostAccessibilityOptionUseCase> profileStateProvider;

  /**
   * Holds the OnboardingNavigator provider shared with the other view-model factories.
   */
  public final dagger.internal.Provider<OnboardingNavigator> analyticsProvider;

  /**
   * Holds the AnalyticsTracker provider.
   */
  public final dagger.internal.Provider<AnalyticsTracker> userProfileProvider;

  public ViewModelProviderFactory(NewUserOnboardingModule viewModelFactoryModule,
      dagger.internal.Provider<GetAccessibilityOptions> sessionProvider,
      dagger.internal.Provider<PostAccessibilityOptionUseCase> profileStateProvider,
      dagger.internal.Provider<OnboardingNavigator> analyticsProvider,
      dagger.internal.Provider<AnalyticsTracker> userProfileProvider) {
    this.viewModelFactoryModule = viewModelFactoryModule;
    this.sessionProvider = sessionProvider;
    this.profileStateProvider = profileStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.userProfileProvider = userProfileProvider;
  }

  /**
   * Resolves the four providers on every call, in the parameter order of provideViewModel.
   */
  @Override
  public ViewModel get() {
    return provideViewModel(viewModelFactoryModule, sessionProvider.get(), profileStateProvider.get(), analyticsProvider.get(), userProfileProvider.get());
  }

  /**
   * The component passes the get and post use-case providers first, then the navigator and
   * analytics providers, matching this order.
   */
  public static ViewModelProviderFactory create(NewUserOnboardingModule viewModelFactoryModule,
      dagger.internal.Provider<GetAccessibilityOptions> sessionProvider,
      dagger.internal.Provider<PostAccessibilityOptionUseCase> profileStateProvider,
      dagger.internal.Provider<OnboardingNavigator> analyticsProvider,
      dagger.internal.Provider<AnalyticsTracker> userProfileProvider) {
    return new ViewModelProviderFactory(viewModelFactoryModule, sessionProvider, profileStateProvider, analyticsProvider, userProfileProvider);
  }

  /**
   * Forwards the four resolved values unchanged to provideAccessibilityViewModel on the given
   * module instance.
   */
  public static ViewModel provideViewModel(NewUserOnboardingModule instance,
      GetAccessibilityOptions getAccessibilityOptions,
      PostAccessibilityOptionUseCase postAccessibilityOptionUseCase,
      OnboardingNavigator onboardingNavigator, AnalyticsTracker analyticsTracker) {
    return di.Preconditions2.checkProvidesReturn(instance.provideAccessibilityViewModel(getAccessibilityOptions, postAccessibilityOptionUseCase, onboardingNavigator, analyticsTracker));
  }
}
