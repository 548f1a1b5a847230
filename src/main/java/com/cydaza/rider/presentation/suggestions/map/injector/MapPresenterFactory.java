/*
 * Builds a MapNavigator from a Navigator2, a ViewStateSink and a StateWriter through
 * ChooseLocationFromMapModule.provideMapNavigator; the result feeds the map presenter as its
 * mapScreenPresenter.
 */
package com.cydaza.rider.presentation.suggestions.map.injector;

import app.presentation.navigation.Navigator2;
import app.state2.StateWriter;
import mapnavigation.MapNavigator;
import viewstate.ViewStateSink;

/**
 * Provider for {@link MapNavigator}.
 */
public final class MapPresenterFactory {
    public static MapNavigator provideMapPresenter(ChooseLocationFromMapModule module, Navigator2 navigator,
        ViewStateSink viewStateSink, StateWriter stateWriter) {
        return di.Preconditions2.checkProvidesReturn(module.provideMapNavigator(navigator, viewStateSink, stateWriter));
    }
}
