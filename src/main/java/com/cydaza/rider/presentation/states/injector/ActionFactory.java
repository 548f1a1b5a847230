package com.cydaza.rider.presentation.states.injector;

import di.c_2;
import di.e_2;
import app.alvalin.AlvaLinPresenter;
import app.journey.state2.Action2;

public final class ActionFactory implements c_2<Action2> {
  /**
   * Holds no state. Returns the Action2 itself, built by provideAction.
   */
  public static Action2 create(JourneyBaseModule factory, AlvaLinPresenter dependency) {
    return e_2.e(factory.provideRefreshStateAction(dependency));
  }
}
