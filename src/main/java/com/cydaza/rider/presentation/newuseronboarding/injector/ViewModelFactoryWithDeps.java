/*
 * Supplies the view model that the onboarding component registers under
 * PaymentMethodOnboardingViewModel.class, through the module's provideOnboardingViewModel. It
 * keeps the module and seven providers. Each get() resolves all seven and hands the values to the
 * static provideViewModel, so nothing is held here between calls. The field names do not follow
 * the types they hold, so read the types: permissionStateProvider supplies the PaymentMethodSource
 * and permissionProvider supplies the SchedulerProvider2.
 */
package com.cydaza.rider.presentation.newuseronboarding.injector;

import androidx.lifecycle.ViewModel;

import account.CurrentUserRepository;

import analytics2.AnalyticsTracker;

import accessibility2.AccessibilityAnnouncer;

import onboarding2.OnboardingNavigator;

import payment7.PaymentMethodSource;

import scheduling.SchedulerProvider2;

import app.state2.StateReader;

public final class ViewModelFactoryWithDeps implements di.c_2<ViewModel> {
  public final NewUserOnboardingModule viewModelFactoryModule;

  /**
   * Holds the CurrentUserRepository provider.
   */
  public final dagger.internal.Provider<CurrentUserRepository> onboardingProvider;

  public final dagger.internal.Provider<PaymentMethodSource> permissionStateProvider;

  public final dagger.internal.Provider<AccessibilityAnnouncer> profileStateProvider;

  /**
   * Holds the OnboardingNavigator provider, the same one the component gives every other view
   * model in the map.
   */
  public final dagger.internal.Provider<OnboardingNavigator> analyticsProvider;

  public final dagger.internal.Provider<AnalyticsTracker> userProfileProvider;

  public final dagger.internal.Provider<StateReader> configProvider;

  public final dagger.internal.Provider<SchedulerProvider2> permissionProvider;

  public ViewModelFactoryWithDeps(NewUserOnboardingModule viewModelFactoryModule,
      dagger.internal.Provider<CurrentUserRepository> onboardingProvider,
      dagger.internal.Provider<PaymentMethodSource> permissionStateProvider,
      dagger.internal.Provider<AccessibilityAnnouncer> profileStateProvider,
      dagger.internal.Provider<OnboardingNavigator> analyticsProvider,
      dagger.internal.Provider<AnalyticsTracker> userProfileProvider, dagger.internal.Provider<StateReader> configProvider,
      dagger.internal.Provider<SchedulerProvider2> permissionProvider) {
    this.viewModelFactoryModule = viewModelFactoryModule;
    this.onboardingProvider = onboardingProvider;
    this.permissionStateProvider = permissionStateProvider;
    this.profileStateProvider = profileStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.userProfileProvider = userProfileProvider;
    this.configProvider = configProvider;
    this.permissionProvider = permissionProvider;
  }

  /**
   * Resolves all seven providers on every call, in the order provideViewModel declares its
   * parameters, then delegates.
   */
  @Override
  public ViewModel get() {
    return provideViewModel(viewModelFactoryModule, onboardingProvider.get(), permissionStateProvider.get(), profileStateProvider.get(), analyticsProvider.get(), userProfileProvider.get(), configProvider.get(), permissionProvider.get());
  }

  /**
   * Takes the same arguments in the same order as the constructor. The component calls this with
   * currentUserRepositoryProvider first and schedulerProvider last; because the types all differ,
   * a swapped pair will not compile.
   */
  public static ViewModelFactoryWithDeps create(NewUserOnboardingModule viewModelFactoryModule,
      dagger.internal.Provider<CurrentUserRepository> onboardingProvider,
      dagger.internal.Provider<PaymentMethodSource> permissionStateProvider,
      dagger.internal.Provider<AccessibilityAnnouncer> profileStateProvider,
      dagger.internal.Provider<OnboardingNavigator> analyticsProvider,
      dagger.internal.Provider<AnalyticsTracker> userProfileProvider, dagger.internal.Provider<StateReader> configProvider,
      dagger.internal.Provider<SchedulerProvider2> permissionProvider) {
    return new ViewModelFactoryWithDeps(viewModelFactoryModule, onboardingProvider, permissionStateProvider, profileStateProvider, analyticsProvider, userProfileProvider, configProvider, permissionProvider);
  }

  /**
   * Static, so the module method can run on already resolved values; the module's result goes
   * through checkProvidesReturn before it is returned.
   */
  public static ViewModel provideViewModel(NewUserOnboardingModule instance,
      CurrentUserRepository currentUserRepository, PaymentMethodSource paymentMethodSource,
      AccessibilityAnnouncer accessibilityAnnouncer, OnboardingNavigator onboardingNavigator,
      AnalyticsTracker analyticsTracker, StateReader stateReader,
      SchedulerProvider2 schedulerProvider) {
    return di.Preconditions2.checkProvidesReturn(instance.provideOnboardingViewModel(currentUserRepository, paymentMethodSource, accessibilityAnnouncer, onboardingNavigator, analyticsTracker, stateReader, schedulerProvider));
  }
}
