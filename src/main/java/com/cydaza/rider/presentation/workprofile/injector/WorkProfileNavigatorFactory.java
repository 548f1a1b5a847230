/*
 * Obtains a WorkProfileNavigator from WorkProfileModule2's provideWorkProfileCoordinator, taking a
 * Navigator2 and a ViewStateSink as ready instances rather than providers.
 */
package com.cydaza.rider.presentation.workprofile.injector;

import viewstate.ViewStateSink;
import app.workprofile.injector.WorkProfileNavigator;
import di.c_2;
import di.Preconditions2;
import app.presentation.navigation.Navigator2;

public final class WorkProfileNavigatorFactory {
  public static WorkProfileNavigator create(WorkProfileModule2 module, Navigator2 navigator,
      ViewStateSink viewStateSink) {
    return Preconditions2.checkProvidesReturn(module.provideWorkProfileCoordinator(navigator, viewStateSink));
  }
}
