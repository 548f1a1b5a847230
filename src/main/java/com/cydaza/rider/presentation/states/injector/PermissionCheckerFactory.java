/*
 * Produces a PermissionRequester2 from an AnalyticsTracker, an existing PermissionRequester and
 * the JourneyBaseActivity via JourneyBaseModule.providePermissionRequester. The three providers
 * are resolved in declaration order on each get() and then passed to the static provide, which
 * callers that already hold the instances can also use.
 */
package com.cydaza.rider.presentation.states.injector;

import analytics2.AnalyticsTracker;
import com.cydaza.rider.permission.PermissionRequester;
import com.cydaza.rider.permission.PermissionRequester2;
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PermissionCheckerFactory implements Factory<PermissionRequester2> {
  public final JourneyBaseModule module;

  public final Provider<AnalyticsTracker> firstDependencyProvider;

  /**
   * This is a PermissionRequester, which differs from the PermissionRequester2 this factory
   * returns; the module takes one and yields the other.
   */
  public final Provider<PermissionRequester> secondDependencyProvider;

  /**
   * Resolved on every get(), so each result is built with whatever activity the provider returns
   * at that moment.
   */
  public final Provider<JourneyBaseActivity> thirdDependencyProvider;

  public PermissionCheckerFactory(JourneyBaseModule module,
      Provider<AnalyticsTracker> firstDependencyProvider,
      Provider<PermissionRequester> secondDependencyProvider,
      Provider<JourneyBaseActivity> thirdDependencyProvider) {
    this.module = module;
    this.firstDependencyProvider = firstDependencyProvider;
    this.secondDependencyProvider = secondDependencyProvider;
    this.thirdDependencyProvider = thirdDependencyProvider;
  }

  public static PermissionCheckerFactory create(JourneyBaseModule module,
      Provider<AnalyticsTracker> firstDependencyProvider,
      Provider<PermissionRequester> secondDependencyProvider,
      Provider<JourneyBaseActivity> thirdDependencyProvider) {
    return new PermissionCheckerFactory(module, firstDependencyProvider, secondDependencyProvider, thirdDependencyProvider);
  }

  public static PermissionRequester2 provide(JourneyBaseModule module,
      AnalyticsTracker analyticsTracker, PermissionRequester permissionRequester,
      JourneyBaseActivity journeyBaseActivity) {
    // A null from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.providePermissionRequester(analyticsTracker, permissionRequester, journeyBaseActivity));
  }

  @Override
  public PermissionRequester2 get() {
    return provide(module, firstDependencyProvider.get(), secondDependencyProvider.get(), thirdDependencyProvider.get());
  }
}
