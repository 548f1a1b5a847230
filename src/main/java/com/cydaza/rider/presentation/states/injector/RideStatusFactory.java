/*
 * Holds one provider per presenter input under JourneyBaseModule2 and builds a new
 * EvdaVelPermissionsPresenter on each get(), resolving the providers from first to fifth. Code
 * that already holds all five inputs can call the static provide directly. Nothing here caches the
 * result, so whether a presenter is shared depends on what lies outside this class.
 */
package com.cydaza.rider.presentation.states.injector;

import analytics2.AnalyticsTracker;
import calneRia.CalneRiaPermissionRequester;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import evdavel.EvdaVelPermissions;
import scheduling.SchedulerProvider2;
import app.strings.StringProvider;
import app.chat.EvdaVelPermissionsPresenter;

/**
 * Builds the EvdaVelPermissionsPresenter from voice permissions, a call permission requester,
 * strings, analytics and schedulers, all through provideEvdaVelController.
 */
public final class RideStatusFactory implements Factory<EvdaVelPermissionsPresenter> {
  public final JourneyBaseModule2 module;

  /**
   * The field order mirrors the module method's parameter order: permissions, requester, strings,
   * analytics and schedulers.
   */
  public final Provider<EvdaVelPermissions> firstDependencyProvider;

  /**
   * Expects a CalneRiaPermissionRequester, so the PermissionRequester2 that
   * PermissionCheckerFactory yields cannot be bound here because the types differ.
   */
  public final Provider<CalneRiaPermissionRequester> secondDependencyProvider;

  public final Provider<StringProvider> thirdDependencyProvider;

  public final Provider<AnalyticsTracker> fourthDependencyProvider;

  /**
   * This is the fifth and last input. Adding a sixth means extending the constructor, create,
   * provide and get together, keeping one order in all of them.
   */
  public final Provider<SchedulerProvider2> fifthDependencyProvider;

  public RideStatusFactory(JourneyBaseModule2 module,
      Provider<EvdaVelPermissions> firstDependencyProvider,
      Provider<CalneRiaPermissionRequester> secondDependencyProvider,
      Provider<StringProvider> thirdDependencyProvider,
      Provider<AnalyticsTracker> fourthDependencyProvider,
      Provider<SchedulerProvider2> fifthDependencyProvider) {
    this.module = module;
    this.firstDependencyProvider = firstDependencyProvider;
    this.secondDependencyProvider = secondDependencyProvider;
    this.thirdDependencyProvider = thirdDependencyProvider;
    this.fourthDependencyProvider = fourthDependencyProvider;
    this.fifthDependencyProvider = fifthDependencyProvider;
  }

  /**
   * No argument is checked, so a null provider fails only later, when get() dereferences it.
   */
  public static RideStatusFactory create(JourneyBaseModule2 module,
      Provider<EvdaVelPermissions> firstDependencyProvider,
      Provider<CalneRiaPermissionRequester> secondDependencyProvider,
      Provider<StringProvider> thirdDependencyProvider,
      Provider<AnalyticsTracker> fourthDependencyProvider,
      Provider<SchedulerProvider2> fifthDependencyProvider) {
    return new RideStatusFactory(module, firstDependencyProvider, secondDependencyProvider, thirdDependencyProvider, fourthDependencyProvider, fifthDependencyProvider);
  }

  /**
   * The five arguments forward to the module in this order. The parameter named
   * permissionRequester is a CalneRiaPermissionRequester, not the PermissionRequester used in
   * PermissionCheckerFactory. A null result throws NullPointerException.
   */
  public static EvdaVelPermissionsPresenter provide(JourneyBaseModule2 module,
      EvdaVelPermissions evdaVelPermissions, CalneRiaPermissionRequester permissionRequester,
      StringProvider stringProvider, AnalyticsTracker analyticsTracker,
      SchedulerProvider2 schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideEvdaVelController(evdaVelPermissions, permissionRequester, stringProvider, analyticsTracker, schedulerProvider));
  }

  @Override
  public EvdaVelPermissionsPresenter get() {
    // Java evaluates these get() calls from left to right, so the EvdaVelPermissions provider runs
    // first and the scheduler provider last. Any side effect in a provider follows that order.
    return provide(module, firstDependencyProvider.get(), secondDependencyProvider.get(), thirdDependencyProvider.get(), fourthDependencyProvider.get(), fifthDependencyProvider.get());
  }
}
