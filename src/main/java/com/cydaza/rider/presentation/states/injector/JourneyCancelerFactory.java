/*
 * Supplies a JourneyCanceler through JourneyBaseModule2.provideStateReader, passing it one
 * AlvaLinPresenter. The factory keeps the module and a presenter provider. get() resolves the
 * presenter each time and delegates to the static provide.
 */
package com.cydaza.rider.presentation.states.injector;

import app.journey.creation.JourneyCanceler;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.alvalin.AlvaLinPresenter;

/**
 * Supplies a JourneyCanceler built from a AlvaLinPresenter.
 */
public final class JourneyCancelerFactory implements c_2<JourneyCanceler> {
  public final JourneyBaseModule2 module;

  public final Provider<AlvaLinPresenter> dependencyProvider;

  public JourneyCancelerFactory(JourneyBaseModule2 module,
      Provider<AlvaLinPresenter> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static JourneyCancelerFactory create(JourneyBaseModule2 module,
      Provider<AlvaLinPresenter> dependencyProvider) {
    return new JourneyCancelerFactory(module, dependencyProvider);
  }

  /**
   * The returned object is whatever provideStateReader gives, passed through
   * Preconditions2.checkProvidesReturn; this class adds no logic of its own.
   */
  public static JourneyCanceler provide(JourneyBaseModule2 module, AlvaLinPresenter dependency) {
    return Preconditions2.checkProvidesReturn(module.provideStateReader(dependency));
  }

  @Override
  public JourneyCanceler get() {
    return provide(module, dependencyProvider.get());
  }
}
