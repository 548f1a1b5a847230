/*
 * Makes the RalnoRioNavigator from the activity and a Navigator2, only by the static provide. The
 * instance method get() throws UnsupportedOperationException.
 */
package com.cydaza.rider.presentation.ralnorio.injector;

import com.cydaza.rider.presentation.ralnorio.RalnoRioDetailsActivity;

import app.ralnorio.RalnoRioNavigator;
import app.presentation.navigation.Navigator2;

public final class RouterFactory implements di.c_2<RalnoRioNavigator> {
  @Override
  public RalnoRioNavigator get() {
    // Only the static provision method is used.
    throw new UnsupportedOperationException();
  }

  public static RalnoRioNavigator provide(RalnoRioDetailsModule instance,
      RalnoRioDetailsActivity activity, Navigator2 navigator) {
    return di.Preconditions2.checkProvidesReturn(instance.provideRalnoRioNavigator(activity, navigator));
  }
}
