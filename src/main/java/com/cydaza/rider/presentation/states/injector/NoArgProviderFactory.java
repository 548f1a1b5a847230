/*
 * Supplies a JourneySubjectWrapper for injection from JourneyModule alone. With no dependency
 * providers, get() just forwards the stored module to the static provideDefault.
 */
package com.cydaza.rider.presentation.states.injector;

import app.journey3.JourneySubjectWrapper;

/**
 * Provider for {@link JourneySubjectWrapper}.
 */
public final class NoArgProviderFactory implements di.c_2<JourneySubjectWrapper> {
    public final JourneyModule module;

    public NoArgProviderFactory(JourneyModule module) {
        this.module = module;
    }

    public static NoArgProviderFactory create(JourneyModule module) {
        return new NoArgProviderFactory(module);
    }

    /**
     * Takes no dependencies: the result comes from provideGarraNexStream alone.
     */
    public static JourneySubjectWrapper provideDefault(JourneyModule module) {
        return di.Preconditions2.checkProvidesReturn(module.provideGarraNexStream());
    }

    @Override
    public JourneySubjectWrapper get() {
        // Each call reaches provideGarraNexStream again, so whether a shared instance comes back
        // depends on the module.
        return provideDefault(module);
    }
}
