package com.cydaza.rider.presentation.states.injector;

import garranex.GarraNexObserver;
import app.journey3.JourneySubjectWrapper;

public final class GarraNexObserverFactory implements di.c_2<GarraNexObserver> {
    /**
     * Builds the error observer from JourneyModule and the JourneySubjectWrapper passed in.
     */
    public static GarraNexObserver provideGarraNexObserver(JourneyModule journeyModule, JourneySubjectWrapper journeySubjectWrapper) {
        return di.e_2.e(journeyModule.provideGarraNexObserver(journeySubjectWrapper));
    }
}
