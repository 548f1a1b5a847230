/*
 * Produces a ChallengeSolver from a PowLib instance and an AnalyticsTracker through
 * AuthenticatorCoreModule. get() resolves both providers and defers to the static provide(), the
 * only place the module method is invoked.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import analytics2.AnalyticsTracker;
import com.cydaza.powlib.PowLib;
import auth4.ChallengeSolver;

public final class PowLibRepositoryFactory implements di.c_2<ChallengeSolver> {
  public final AuthenticatorCoreModule module;

  public final dagger.internal.Provider<PowLib> powLibProvider;

  public final dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider;

  public PowLibRepositoryFactory(AuthenticatorCoreModule module, dagger.internal.Provider<PowLib> powLibProvider,
      dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.powLibProvider = powLibProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ChallengeSolver get() {
    // Every call fetches the PowLib and the tracker again and builds a new result from the module.
    // This factory caches nothing.
    return provide(module, powLibProvider.get(), analyticsTrackerProvider.get());
  }

  public static PowLibRepositoryFactory create(AuthenticatorCoreModule module,
      dagger.internal.Provider<PowLib> powLibProvider, dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new PowLibRepositoryFactory(module, powLibProvider, analyticsTrackerProvider);
  }

  public static ChallengeSolver provide(AuthenticatorCoreModule module, PowLib powLib,
      AnalyticsTracker analyticsTracker) {
    // Argument order follows provideChallengeSolver: PowLib first, tracker second.
    return di.Preconditions2.checkProvidesReturn(module.provideChallengeSolver(powLib, analyticsTracker));
  }
}
