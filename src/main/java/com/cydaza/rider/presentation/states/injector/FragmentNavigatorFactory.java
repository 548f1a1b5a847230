/*
 * Holds only a static route to a JourneyNavigator through
 * JourneyBaseModule2.provideFragmentNavigator. It builds the navigator from a Navigator2, a
 * FragmentManager, a view-state sink and a dev-feature check.
 */
package com.cydaza.rider.presentation.states.injector;

import androidx.fragment.app.FragmentManager;
import viewstate.ViewStateSink;
import app.features.DevFeatureEnabledCheck;
import di.c_2;
import di.Preconditions2;
import app.presentation.navigation.Navigator2;
import app.journey.routing.JourneyNavigator;

/**
 * The class is abstract and has no get(), so it cannot be instantiated; callers use provide
 * directly.
 */
public abstract class FragmentNavigatorFactory
implements c_2<JourneyNavigator> {
    public static JourneyNavigator provide(JourneyBaseModule2 journeyBaseModule2, Navigator2 navigator2, FragmentManager fragmentManager, ViewStateSink viewStateSink, DevFeatureEnabledCheck devFeatureEnabledCheck) {
        return Preconditions2.checkProvidesReturn(journeyBaseModule2.provideFragmentNavigator(navigator2, fragmentManager, viewStateSink, devFeatureEnabledCheck));
    }
}
