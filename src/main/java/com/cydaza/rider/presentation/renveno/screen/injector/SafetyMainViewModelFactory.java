/*
 * Builds the avatar-update ViewModel from eight injected dependencies through
 * SafetyViewModelModule.provideUpdateUserAvatarViewModel. get() reads every provider on each call
 * and hands the values, with the module, to the static provideMainViewModel; callers already
 * holding all eight instances can call that static method directly.
 */
package com.cydaza.rider.presentation.renveno.screen.injector;

import account.AvatarUpdateContract;
import account.CurrentUserRepository;
import analytics2.AnalyticsTracker;
import analytics7.SafetyNavigator;
import androidx.lifecycle.ViewModel;
import app.chatroom.BitmapLoader;
import app.state2.StateReader;
import com.cydaza.rider.permission.PermissionRequester;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;
import scheduling.SchedulerProvider2;

public final class SafetyMainViewModelFactory implements Factory<ViewModel> {
  public final SafetyViewModelModule module;
  public final Provider<AvatarUpdateContract> repositoryProvider;
  /**
   * Supplies the CurrentUserRepository, the second argument to the module.
   */
  public final Provider<CurrentUserRepository> profileProvider;
  /**
   * Supplies the AnalyticsTracker, whatever the field name suggests.
   */
  public final Provider<AnalyticsTracker> sessionProvider;
  public final Provider<PermissionRequester> permissionProvider;
  /**
   * Supplies the SafetyNavigator, not a presenter.
   */
  public final Provider<SafetyNavigator> presenterProvider;
  /**
   * Supplies the BitmapLoader, not a tracker.
   */
  public final Provider<BitmapLoader> trackerProvider;
  /**
   * Supplies the StateReader, not analytics.
   */
  public final Provider<StateReader> analyticsProvider;
  /**
   * Supplies the SchedulerProvider2, last in the module call.
   */
  public final Provider<SchedulerProvider2> resourceProvider;

  public SafetyMainViewModelFactory(SafetyViewModelModule module,
      Provider<AvatarUpdateContract> repositoryProvider,
      Provider<CurrentUserRepository> profileProvider,
      Provider<AnalyticsTracker> sessionProvider,
      Provider<PermissionRequester> permissionProvider,
      Provider<SafetyNavigator> presenterProvider, Provider<BitmapLoader> trackerProvider,
      Provider<StateReader> analyticsProvider,
      Provider<SchedulerProvider2> resourceProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.profileProvider = profileProvider;
    this.sessionProvider = sessionProvider;
    this.permissionProvider = permissionProvider;
    this.presenterProvider = presenterProvider;
    this.trackerProvider = trackerProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourceProvider = resourceProvider;
  }

  public static SafetyMainViewModelFactory create(SafetyViewModelModule module,
      Provider<AvatarUpdateContract> repositoryProvider,
      Provider<CurrentUserRepository> profileProvider,
      Provider<AnalyticsTracker> sessionProvider,
      Provider<PermissionRequester> permissionProvider,
      Provider<SafetyNavigator> presenterProvider, Provider<BitmapLoader> trackerProvider,
      Provider<StateReader> analyticsProvider,
      Provider<SchedulerProvider2> resourceProvider) {
    return new SafetyMainViewModelFactory(module, repositoryProvider, profileProvider, sessionProvider, permissionProvider, presenterProvider, trackerProvider, analyticsProvider, resourceProvider);
  }

  /**
   * Argument order mirrors provideUpdateUserAvatarViewModel exactly; since the eight parameter
   * types are distinct, a reordered call in get() fails to compile instead of miswiring, and the
   * module's result goes through Preconditions.e.
   */
  public static ViewModel provideMainViewModel(SafetyViewModelModule module, AvatarUpdateContract avatarUpdateContract, CurrentUserRepository currentUserRepository, AnalyticsTracker analyticsTracker, PermissionRequester permissionRequester, SafetyNavigator safetyNavigator, BitmapLoader bitmapLoader, StateReader stateReader, SchedulerProvider2 schedulerProvider) {
    return Preconditions.e(module.provideUpdateUserAvatarViewModel(avatarUpdateContract, currentUserRepository, analyticsTracker, permissionRequester, safetyNavigator, bitmapLoader, stateReader, schedulerProvider));
  }

  @Override
  public ViewModel get() {
    // Providers are read left to right, as Java evaluates arguments, so any provider with costly
    // or side-effecting work runs in this order, and the first one that throws stops the later
    // ones from being read.
    return provideMainViewModel(module, repositoryProvider.get(), profileProvider.get(), sessionProvider.get(), permissionProvider.get(), presenterProvider.get(), trackerProvider.get(), analyticsProvider.get(), resourceProvider.get());
  }
}
