/*
 * Supplies the profile screen's ViewModel. get() draws one object from each of thirteen providers
 * and passes them to ProfileActivityModule.provideProfileViewModel. In the component this provider
 * is the value for ProfileViewModel.class in the map behind the view model factory, so the
 * unwrapped providers beneath it run again on each get(). Field names do not match the types they
 * carry, so go by the type arguments; the sources named below are the ones the component wires in.
 */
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

public final class ProfileViewModelProvider implements di.c_2<ViewModel> {
  public final ProfileActivityModule module;

  /**
   * From ProfileRepositoryProvider; the module's first argument.
   */
  public final dagger.internal.Provider<UserProfileRepository> userProfileRepositoryProvider;

  /**
   * Carries a UserUpdateContract, from ProfilePresenterFactory in the component.
   */
  public final dagger.internal.Provider<UserUpdateContract> userProfileManagerProvider;

  /**
   * Carries the LogoutFlow read from the user component.
   */
  public final dagger.internal.Provider<LogoutFlow> schedulerProvider;

  /**
   * Carries the ProfileNavigator from ProfileCoordinatorProvider, which calls the router provider
   * on each of its own calls.
   */
  public final dagger.internal.Provider<ProfileNavigator> coordinatorProvider;

  /**
   * Carries the AnalyticsTracker read from the user component.
   */
  public final dagger.internal.Provider<AnalyticsTracker> localStoreProvider;

  /**
   * Carries the ActivityResultHandler from ProfileScreenProvider, built with the component's
   * activity.
   */
  public final dagger.internal.Provider<ActivityResultHandler> screenProvider;

  /**
   * Carries the StateReader read from the user component.
   */
  public final dagger.internal.Provider<StateReader> userStateProvider;

  /**
   * Carries the PermissionRequester read from the user component.
   */
  public final dagger.internal.Provider<PermissionRequester> permissionCheckerProvider;

  /**
   * Carries the DestinationUrlBuilder read from the user component.
   */
  public final dagger.internal.Provider<DestinationUrlBuilder> analyticsProvider;

  /**
   * Carries the UrlNavigator from ProfilePresenterProvider.
   */
  public final dagger.internal.Provider<UrlNavigator> presenterProvider;

  /**
   * Carries the SchedulerProvider2 read from the user component.
   */
  public final dagger.internal.Provider<SchedulerProvider2> featureFlagsProvider;

  /**
   * Carries the ViewStateLookup read from the user component.
   */
  public final dagger.internal.Provider<ViewStateLookup> navigationProvider;

  /**
   * Carries the StringProvider read from the user component; the module's last argument.
   */
  public final dagger.internal.Provider<StringProvider> resourceProvider;

  public ProfileViewModelProvider(ProfileActivityModule module,
      dagger.internal.Provider<UserProfileRepository> userProfileRepositoryProvider,
      dagger.internal.Provider<UserUpdateContract> userProfileManagerProvider,
      dagger.internal.Provider<LogoutFlow> schedulerProvider, dagger.internal.Provider<ProfileNavigator> coordinatorProvider,
      dagger.internal.Provider<AnalyticsTracker> localStoreProvider,
      dagger.internal.Provider<ActivityResultHandler> screenProvider,
      dagger.internal.Provider<StateReader> userStateProvider,
      dagger.internal.Provider<PermissionRequester> permissionCheckerProvider,
      dagger.internal.Provider<DestinationUrlBuilder> analyticsProvider,
      dagger.internal.Provider<UrlNavigator> presenterProvider,
      dagger.internal.Provider<SchedulerProvider2> featureFlagsProvider,
      dagger.internal.Provider<ViewStateLookup> navigationProvider, dagger.internal.Provider<StringProvider> resourceProvider) {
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
    // Java evaluates these arguments left to right, so the providers are called in field order,
    // and one that throws stops the rest. Each call fetches all thirteen again.
    return provideProfileViewModel(module, userProfileRepositoryProvider.get(), userProfileManagerProvider.get(), schedulerProvider.get(), coordinatorProvider.get(), localStoreProvider.get(), screenProvider.get(), userStateProvider.get(), permissionCheckerProvider.get(), analyticsProvider.get(), presenterProvider.get(), featureFlagsProvider.get(), navigationProvider.get(), resourceProvider.get());
  }

  public static ProfileViewModelProvider create(ProfileActivityModule module,
      dagger.internal.Provider<UserProfileRepository> userProfileRepositoryProvider,
      dagger.internal.Provider<UserUpdateContract> userProfileManagerProvider,
      dagger.internal.Provider<LogoutFlow> schedulerProvider, dagger.internal.Provider<ProfileNavigator> coordinatorProvider,
      dagger.internal.Provider<AnalyticsTracker> localStoreProvider,
      dagger.internal.Provider<ActivityResultHandler> screenProvider,
      dagger.internal.Provider<StateReader> userStateProvider,
      dagger.internal.Provider<PermissionRequester> permissionCheckerProvider,
      dagger.internal.Provider<DestinationUrlBuilder> analyticsProvider,
      dagger.internal.Provider<UrlNavigator> presenterProvider,
      dagger.internal.Provider<SchedulerProvider2> featureFlagsProvider,
      dagger.internal.Provider<ViewStateLookup> navigationProvider, dagger.internal.Provider<StringProvider> resourceProvider) {
    return new ProfileViewModelProvider(module, userProfileRepositoryProvider, userProfileManagerProvider, schedulerProvider, coordinatorProvider, localStoreProvider, screenProvider, userStateProvider, permissionCheckerProvider, analyticsProvider, presenterProvider, featureFlagsProvider, navigationProvider, resourceProvider);
  }

  public static ViewModel provideProfileViewModel(ProfileActivityModule instance,
      UserProfileRepository userProfileRepository, UserUpdateContract userProfileManager,
      LogoutFlow scheduler, ProfileNavigator coordinator, AnalyticsTracker localStore,
      ActivityResultHandler screen, StateReader userState, PermissionRequester permissionChecker,
      DestinationUrlBuilder analytics, UrlNavigator presenter, SchedulerProvider2 featureFlags,
      ViewStateLookup navigation, StringProvider resource) {
    // The module method's parameters mirror this method's. All thirteen types differ, so
    // reordering arguments fails to compile rather than passing an object to the wrong parameter.
    return di.Preconditions2.checkProvidesReturn(instance.provideProfileViewModel(userProfileRepository, userProfileManager, scheduler, coordinator, localStore, screen, userState, permissionChecker, analytics, presenter, featureFlags, navigation, resource));
  }
}
