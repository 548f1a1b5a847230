/*
 * Supplies the view model that the onboarding component registers under
 * AvatarOnboardingViewModel.class, through the module's provideProfileViewModel. It stores the
 * module and ten providers. Each get() resolves all ten and passes them, in field order, to the
 * static provideViewModel, which returns the module's result after checkProvidesReturn. Most field
 * names do not describe what they hold, so rely on the generic types.
 */
package com.cydaza.rider.presentation.newuseronboarding.injector;

import androidx.lifecycle.ViewModel;

import account.AvatarUpdateContract;
import account.CurrentUserRepository;

import analytics2.AnalyticsTracker;

import accessibility2.AccessibilityAnnouncer;

import com.cydaza.rider.permission.PermissionRequester;

import app.notification2.NotificationSettingsGateway;

import onboarding2.OnboardingNavigator;

import scheduling.SchedulerProvider2;

import app.state2.StateReader;

import app.strings.StringProvider;

public final class ViewModelFactoryWithPermissions implements di.c_2<ViewModel> {
  public final NewUserOnboardingModule viewModelFactoryModule;

  /**
   * Holds the CurrentUserRepository provider.
   */
  public final dagger.internal.Provider<CurrentUserRepository> onboardingProvider;

  /**
   * Holds the NotificationSettingsGateway provider.
   */
  public final dagger.internal.Provider<NotificationSettingsGateway> paymentProvider;

  /**
   * Holds the AccessibilityAnnouncer provider.
   */
  public final dagger.internal.Provider<AccessibilityAnnouncer> profileStateProvider;

  /**
   * Holds the OnboardingNavigator provider shared with the other view-model factories.
   */
  public final dagger.internal.Provider<OnboardingNavigator> analyticsProvider;

  public final dagger.internal.Provider<PermissionRequester> permissionProvider;

  /**
   * Holds the AvatarUpdateContract provider, which the component builds from the profile manager
   * and the user repository.
   */
  public final dagger.internal.Provider<AvatarUpdateContract> localeProvider;

  /**
   * Holds the AnalyticsTracker provider.
   */
  public final dagger.internal.Provider<AnalyticsTracker> userProfileProvider;

  /**
   * Holds the StateReader provider.
   */
  public final dagger.internal.Provider<StateReader> configProvider;

  /**
   * Holds the StringProvider provider.
   */
  public final dagger.internal.Provider<StringProvider> progressProvider;

  /**
   * Holds the SchedulerProvider2 provider, matching the schedulerProvider the component passes
   * last.
   */
  public final dagger.internal.Provider<SchedulerProvider2> permissionStateProvider;

  public ViewModelFactoryWithPermissions(NewUserOnboardingModule viewModelFactoryModule,
      dagger.internal.Provider<CurrentUserRepository> onboardingProvider,
      dagger.internal.Provider<NotificationSettingsGateway> paymentProvider,
      dagger.internal.Provider<AccessibilityAnnouncer> profileStateProvider,
      dagger.internal.Provider<OnboardingNavigator> analyticsProvider,
      dagger.internal.Provider<PermissionRequester> permissionProvider,
      dagger.internal.Provider<AvatarUpdateContract> localeProvider,
      dagger.internal.Provider<AnalyticsTracker> userProfileProvider, dagger.internal.Provider<StateReader> configProvider,
      dagger.internal.Provider<StringProvider> progressProvider,
      dagger.internal.Provider<SchedulerProvider2> permissionStateProvider) {
    this.viewModelFactoryModule = viewModelFactoryModule;
    this.onboardingProvider = onboardingProvider;
    this.paymentProvider = paymentProvider;
    this.profileStateProvider = profileStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.permissionProvider = permissionProvider;
    this.localeProvider = localeProvider;
    this.userProfileProvider = userProfileProvider;
    this.configProvider = configProvider;
    this.progressProvider = progressProvider;
    this.permissionStateProvider = permissionStateProvider;
  }

  /**
   * Asks all ten providers again on every call and passes the values in field order, from
   * currentUserRepository to schedulerProvider.
   */
  @Override
  public ViewModel get() {
    return provideViewModel(viewModelFactoryModule, onboardingProvider.get(), paymentProvider.get(), profileStateProvider.get(), analyticsProvider.get(), permissionProvider.get(), localeProvider.get(), userProfileProvider.get(), configProvider.get(), progressProvider.get(), permissionStateProvider.get());
  }

  /**
   * The component passes its arguments in exactly this order. All ten provider types differ, so a
   * swapped pair fails to compile instead of wiring the wrong dependency.
   */
  public static ViewModelFactoryWithPermissions create(
      NewUserOnboardingModule viewModelFactoryModule,
      dagger.internal.Provider<CurrentUserRepository> onboardingProvider,
      dagger.internal.Provider<NotificationSettingsGateway> paymentProvider,
      dagger.internal.Provider<AccessibilityAnnouncer> profileStateProvider,
      dagger.internal.Provider<OnboardingNavigator> analyticsProvider,
      dagger.internal.Provider<PermissionRequester> permissionProvider,
      dagger.internal.Provider<AvatarUpdateContract> localeProvider,
      dagger.internal.Provider<AnalyticsTracker> userProfileProvider, dagger.internal.Provider<StateReader> configProvider,
      dagger.internal.Provider<StringProvider> progressProvider,
      dagger.internal.Provider<SchedulerProvider2> permissionStateProvider) {
    return new ViewModelFactoryWithPermissions(viewModelFactoryModule, onboardingProvider, paymentProvider, profileStateProvider, analyticsProvider, permissionProvider, localeProvider, userProfileProvider, configProvider, progressProvider, permissionStateProvider);
  }

  /**
   * The only method here that touches the module: it forwards the ten values unchanged to
   * provideProfileViewModel and returns the checked result.
   */
  public static ViewModel provideViewModel(NewUserOnboardingModule instance,
      CurrentUserRepository currentUserRepository,
      NotificationSettingsGateway notificationSettingsGateway,
      AccessibilityAnnouncer accessibilityAnnouncer, OnboardingNavigator onboardingNavigator,
      PermissionRequester permissionRequester, AvatarUpdateContract avatarUpdateContract,
      AnalyticsTracker analyticsTracker, StateReader stateReader, StringProvider stringProvider,
      SchedulerProvider2 schedulerProvider) {
    return di.Preconditions2.checkProvidesReturn(instance.provideProfileViewModel(currentUserRepository, notificationSettingsGateway, accessibilityAnnouncer, onboardingNavigator, permissionRequester, avatarUpdateContract, analyticsTracker, stateReader, stringProvider, schedulerProvider));
  }
}
