package com.cydaza.rider.presentation.states.injector;

import di.c_2;
import di.e_2;
import app.alvalin.AlvaLinPresenter;
import state2.Command;

/**
 * Returns state2.Command, not the creation.Command from StateRecorderFactory.
 */
public final class StateFetcherFactory implements c_2<Command> {
  public static Command create(JourneyBaseModule2 factory, AlvaLinPresenter dependency) {
    return e_2.e(factory.provideStateFetcher(dependency));
  }
}
