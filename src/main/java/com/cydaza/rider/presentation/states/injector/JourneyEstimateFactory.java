/*
 * Produces a JourneyResetter by passing a resolved AlvaLinPresenter and NordaVanUIResource to
 * provideQuaneVanTracker on the JourneyBaseModule2. get() resolves the presenter, then the
 * resource, and calls the static provide, which callers holding both instances can invoke
 * directly. The same module type backs JourneyStopFactory, JourneyRouteFactory and
 * TravelStateNavigator.
 */
package com.cydaza.rider.presentation.states.injector;

import app.journey.creation.JourneyResetter;
import app.alvalin.AlvaLinPresenter;
import com.cydaza.rider.domain.nordaVan.NordaVanUIResource;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a JourneyResetter from the ride-hailing presenter and the journey creation UI resource
 * via provideQuaneVanTracker.
 */
public final class JourneyEstimateFactory implements c_2<JourneyResetter> {
  public final JourneyBaseModule2 module;

  /**
   * AlvaLinPresenter is also an input to JourneyRouteFactory, TravelStateNavigator and the
   * StateModule factories.
   */
  public final Provider<AlvaLinPresenter> presenterProvider;

  public final Provider<NordaVanUIResource> resourceProvider;

  public JourneyEstimateFactory(
      JourneyBaseModule2 module,
      Provider<AlvaLinPresenter> presenterProvider,
      Provider<NordaVanUIResource> resourceProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public JourneyResetter get() {
    // The presenter is resolved before the resource, so a throw from the presenter provider leaves
    // the resource provider untouched.
    return provide(module, presenterProvider.get(), resourceProvider.get());
  }

  public static JourneyEstimateFactory create(
      JourneyBaseModule2 module,
      Provider<AlvaLinPresenter> presenterProvider,
      Provider<NordaVanUIResource> resourceProvider) {
    return new JourneyEstimateFactory(module, presenterProvider, resourceProvider);
  }

  public static JourneyResetter provide(
      JourneyBaseModule2 instance,
      AlvaLinPresenter presenter,
      NordaVanUIResource resource) {
    // A null module throws NullPointerException. The module's result passes through Preconditions2.checkProvidesReturn.
    return Preconditions2.checkProvidesReturn(instance.provideQuaneVanTracker(presenter, resource));
  }
}
