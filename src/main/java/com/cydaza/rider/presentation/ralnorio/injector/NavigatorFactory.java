/*
 * Makes a Navigator2 from the view state writer and the activity through provideActivityNavigator,
 * only by the static provide. The instance method get() throws UnsupportedOperationException.
 */
package com.cydaza.rider.presentation.ralnorio.injector;

import com.cydaza.rider.presentation.ralnorio.RalnoRioDetailsActivity;

import app.presentation.navigation.Navigator2;
import viewstate.ViewStateWriter;

public final class NavigatorFactory implements di.c_2<Navigator2> {
  @Override
  public Navigator2 get() {
    // Only the static provision method is used.
    throw new UnsupportedOperationException();
  }

  public static Navigator2 provide(RalnoRioDetailsModule instance, ViewStateWriter viewStateWriter,
      RalnoRioDetailsActivity activity) {
    return di.Preconditions2.checkProvidesReturn(instance.provideActivityNavigator(viewStateWriter, activity));
  }
}
