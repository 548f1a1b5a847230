package com.cydaza.rider.presentation.states.injector;

import garranex.GarraNexMapper;
import app.journey3.JourneySubjectWrapper;

public final class GarraNexMapperFactory implements di.c_2<GarraNexMapper> {
    /**
     * Builds the error mapper from JourneyModule and the JourneySubjectWrapper passed in.
     */
    public static GarraNexMapper provideGarraNexMapper(JourneyModule journeyModule, JourneySubjectWrapper journeySubjectWrapper) {
        return di.e_2.e(journeyModule.provideGarraNexMapper(journeySubjectWrapper));
    }
}
