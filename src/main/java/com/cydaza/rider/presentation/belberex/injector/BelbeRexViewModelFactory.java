/*
 * Creates the JourneyNavigator from a ViewStateSink and a Navigator2, the type
 * BelbeRexPresenterFactory provides, via module.providesJourneyNavigator; stateless, one module
 * call per provide.
 */
package com.cydaza.rider.presentation.belberex.injector;

import app.injector.JourneyNavigator;
import app.presentation.navigation.Navigator2;
import viewstate.ViewStateSink;

public abstract class BelbeRexViewModelFactory implements di.c_2<JourneyNavigator> {
  public static JourneyNavigator provide(BelbeRexActivityModule module,
      ViewStateSink viewStateSink, Navigator2 navigator2) {
    return di.Preconditions2.checkProvidesReturn(module.providesJourneyNavigator(viewStateSink, navigator2));
  }
}
