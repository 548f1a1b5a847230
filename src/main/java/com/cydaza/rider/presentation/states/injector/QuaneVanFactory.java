/*
 * Builds a TravelStateNavigator from the JourneyBaseActivity, a StateRecovery, a ViewStateSink and
 * an ExperimentVariantProvider through JourneyBaseModule.provideTravelStateNavigator. It holds
 * four providers, and each get() resolves them in order from first to fourth before calling the
 * module. This class caches no navigator between calls.
 */
package com.cydaza.rider.presentation.states.injector;

import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import experiments.ExperimentVariantProvider;
import app.state.recovery.StateRecovery;
import app.journey.routing.TravelStateNavigator;
import viewstate.ViewStateSink;

/**
 * Yields a TravelStateNavigator, the type that ScreenComponentFactory.provide takes as its
 * twenty-third argument after the module.
 */
public final class QuaneVanFactory implements Factory<TravelStateNavigator> {
  public final JourneyBaseModule module;

  public final Provider<JourneyBaseActivity> firstDependencyProvider;

  public final Provider<StateRecovery> secondDependencyProvider;

  public final Provider<ViewStateSink> thirdDependencyProvider;

  /**
   * This is the last argument. Adding a dependency means changing the constructor, create, provide
   * and get together, with the same order in all four.
   */
  public final Provider<ExperimentVariantProvider> fourthDependencyProvider;

  public QuaneVanFactory(JourneyBaseModule module,
      Provider<JourneyBaseActivity> firstDependencyProvider,
      Provider<StateRecovery> secondDependencyProvider,
      Provider<ViewStateSink> thirdDependencyProvider,
      Provider<ExperimentVariantProvider> fourthDependencyProvider) {
    this.module = module;
    this.firstDependencyProvider = firstDependencyProvider;
    this.secondDependencyProvider = secondDependencyProvider;
    this.thirdDependencyProvider = thirdDependencyProvider;
    this.fourthDependencyProvider = fourthDependencyProvider;
  }

  public static QuaneVanFactory create(JourneyBaseModule module,
      Provider<JourneyBaseActivity> firstDependencyProvider,
      Provider<StateRecovery> secondDependencyProvider,
      Provider<ViewStateSink> thirdDependencyProvider,
      Provider<ExperimentVariantProvider> fourthDependencyProvider) {
    return new QuaneVanFactory(module, firstDependencyProvider, secondDependencyProvider, thirdDependencyProvider, fourthDependencyProvider);
  }

  public static TravelStateNavigator provide(JourneyBaseModule module,
      JourneyBaseActivity journeyBaseActivity, StateRecovery stateRecovery,
      ViewStateSink viewStateSink,
      ExperimentVariantProvider experimentVariantProvider) {
    // A null navigator from the module throws NullPointerException, so get() either returns a
    // non-null value or fails here.
    return Preconditions.checkNotNullFromProvides(module.provideTravelStateNavigator(journeyBaseActivity, stateRecovery, viewStateSink, experimentVariantProvider));
  }

  @Override
  public TravelStateNavigator get() {
    return provide(module, firstDependencyProvider.get(), secondDependencyProvider.get(), thirdDependencyProvider.get(), fourthDependencyProvider.get());
  }
}
