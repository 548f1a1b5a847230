package com.cydaza.rider.presentation.states.injector;

import garranex.GarraNexNotifier;
import app.journey3.JourneySubjectWrapper;

public final class GarraNexNotifierFactory implements di.c_2<GarraNexNotifier> {
    /**
     * Builds the error notifier from JourneyModule and the JourneySubjectWrapper passed in.
     */
    public static GarraNexNotifier provideGarraNexNotifier(JourneyModule journeyModule, JourneySubjectWrapper journeySubjectWrapper) {
        return di.e_2.e(journeyModule.provideGarraNexNotifier(journeySubjectWrapper));
    }
}
