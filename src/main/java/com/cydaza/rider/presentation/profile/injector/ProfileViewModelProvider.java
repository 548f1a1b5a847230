package com.cydaza.rider.presentation.profile.injector;

import androidx.lifecycle.ViewModel;

import account.UserUpdateContract;

import analytics2.AnalyticsTracker;

import app.chatroom.LogoutFlow;
import app.chatroom.UserProfileRepository;
import app.help2.DestinationUrlBuilder;
import app.permissions.ProfileNavigator;
import app.presentation.navigation.UrlNavigator;
import app.state2.StateReader;
import app.strings.StringProvider;

import viewstate.ViewStateLookup;

import com.cydaza.rider.permission.PermissionRequester;

import phone.validation.ActivityResultHandler;

import scheduling.SchedulerProvider2;

/**
 * Supplies the profile ViewModel from thirteen dependency providers plus ProfileActivityModule.
 * Every get() reads all thirteen and calls the module again, so whether two results share
 * dependencies rests on those providers and the module.
 */
public final class ProfileViewModelProvider implements gg0.c_2<ViewModel> {
  public final ProfileActivityModule module;

  /**
   * Field names follow roles, not types. userProfileManagerProvider carries a UserUpdateContract,
   * schedulerProvider a LogoutFlow, analyticsProvider a DestinationUrlBuilder, presenterProvider a
   * UrlNavigator, and featureFlagsProvider a SchedulerProvider2.
   */
  public final gg0.f<UserProfileRepository> userProfileRepositoryProvider;

  public final gg0.f<UserUpdateContract> userProfileManagerProvider;

  public final gg0.f<LogoutFlow> schedulerProvider;

  public final gg0.f<ProfileNavigator> coordinatorProvider;

  public final gg0.f<AnalyticsTracker> localStoreProvider;

  public final gg0.f<ActivityResultHandler> screenProvider;

  public final gg0.f<StateReader> userStateProvider;

  public final gg0.f<PermissionRequester> permissionCheckerProvider;

  public final gg0.f<DestinationUrlBuilder> analyticsProvider;

  public final gg0.f<UrlNavigator> presenterProvider;

  public final gg0.f<SchedulerProvider2> featureFlagsProvider;

  public final gg0.f<ViewStateLookup> navigationProvider;

  public final gg0.f<StringProvider> resourceProvider;

  public ProfileViewModelProvider(ProfileActivityModule module,
      gg0.f<UserProfileRepository> userProfileRepositoryProvider,
      gg0.f<UserUpdateContract> userProfileManagerProvider,
      gg0.f<LogoutFlow> schedulerProvider, gg0.f<ProfileNavigator> coordinatorProvider,
      gg0.f<AnalyticsTracker> localStoreProvider,
      gg0.f<ActivityResultHandler> screenProvider,
      gg0.f<StateReader> userStateProvider,
      gg0.f<PermissionRequester> permissionCheckerProvider,
      gg0.f<DestinationUrlBuilder> analyticsProvider,
      gg0.f<UrlNavigator> presenterProvider,
      gg0.f<SchedulerProvider2> featureFlagsProvider,
      gg0.f<ViewStateLookup> navigationProvider, gg0.f<StringProvider> resourceProvider) {
    this.module = module;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.localStoreProvider = localStoreProvider;
    this.screenProvider = screenProvider;
    this.userStateProvider = userStateProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.navigationProvider = navigationProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ViewModel get() {
    // Providers are read left to right, in the order the module method takes its arguments.
    return provideProfileViewModel(module, userProfileRepositoryProvider.get(), userProfileManagerProvider.get(), schedulerProvider.get(), coordinatorProvider.get(), localStoreProvider.get(), screenProvider.get(), userStateProvider.get(), permissionCheckerProvider.get(), analyticsProvider.get(), presenterProvider.get(), featureFlagsProvider.get(), navigationProvider.get(), resourceProvider.get());
  }

  /**
   * Parameter order must match the constructor. All thirteen provided types differ, so a swapped
   * argument fails to compile rather than wiring the wrong value.
   */
  public static ProfileViewModelProvider create(ProfileActivityModule module,
      gg0.f<UserProfileRepository> userProfileRepositoryProvider,
      gg0.f<UserUpdateContract> userProfileManagerProvider,
      gg0.f<LogoutFlow> schedulerProvider, gg0.f<ProfileNavigator> coordinatorProvider,
      gg0.f<AnalyticsTracker> localStoreProvider,
      gg0.f<ActivityResultHandler> screenProvider,
      gg0.f<StateReader> userStateProvider,
      gg0.f<PermissionRequester> permissionCheckerProvider,
      gg0.f<DestinationUrlBuilder> analyticsProvider,
      gg0.f<UrlNavigator> presenterProvider,
      gg0.f<SchedulerProvider2> featureFlagsProvider,
      gg0.f<ViewStateLookup> navigationProvider, gg0.f<StringProvider> resourceProvider) {
    return new ProfileViewModelProvider(module, userProfileRepositoryProvider, userProfileManagerProvider, schedulerProvider, coordinatorProvider, localStoreProvider, screenProvider, userStateProvider, permissionCheckerProvider, analyticsProvider, presenterProvider, featureFlagsProvider, navigationProvider, resourceProvider);
  }

  public static ViewModel provideProfileViewModel(ProfileActivityModule instance,
      UserProfileRepository userProfileRepository, UserUpdateContract userProfileManager,
      LogoutFlow scheduler, ProfileNavigator coordinator, AnalyticsTracker localStore,
      ActivityResultHandler screen, StateReader userState, PermissionRequester permissionChecker,
      DestinationUrlBuilder analytics, UrlNavigator presenter, SchedulerProvider2 featureFlags,
      ViewStateLookup navigation, StringProvider resource) {
    return gg0.e_2.e(instance.provideProfileViewModel(userProfileRepository, userProfileManager, scheduler, coordinator, localStore, screen, userState, permissionChecker, analytics, presenter, featureFlags, navigation, resource));
  }
}
