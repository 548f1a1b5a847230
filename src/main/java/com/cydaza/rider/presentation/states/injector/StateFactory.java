/*
 * Supplies an RHStateSubject from StateModule.provideStateStream. That method takes no arguments,
 * so the factory holds only the module.
 */
package com.cydaza.rider.presentation.states.injector;

import app.journey.state2.RHStateSubject;

public final class StateFactory implements di.c_2<RHStateSubject> {
    public final StateModule component;

    public StateFactory(StateModule stateModule) {
        this.component = stateModule;
    }

    public static StateFactory create(StateModule stateModule) {
        return new StateFactory(stateModule);
    }

    public static RHStateSubject provideState(StateModule stateModule) {
        return di.Preconditions2.checkProvidesReturn(stateModule.provideStateStream());
    }

    @Override
    public RHStateSubject get() {
        // Calls the module again each time; whether the same subject comes back is up to
        // StateModule.
        return provideState(this.component);
    }
}
