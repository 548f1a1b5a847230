/*
 * Supplies a StateRecovery from StateModule.provideDefaultValue, which takes no arguments, after
 * passing it through di.Preconditions2.checkProvidesReturn.
 */
package com.cydaza.rider.presentation.states.injector;

import app.state.recovery.StateRecovery;

public final class StateRecoveryFactory implements di.c_2<StateRecovery> {
    public final StateModule component;

    public StateRecoveryFactory(StateModule stateModule) {
        this.component = stateModule;
    }

    public static StateRecoveryFactory create(StateModule stateModule) {
        return new StateRecoveryFactory(stateModule);
    }

    public static StateRecovery provideStateRecovery(StateModule stateModule) {
        return di.Preconditions2.checkProvidesReturn(stateModule.provideDefaultValue());
    }

    @Override
    public StateRecovery get() {
        // Each call asks the module again, because no result is kept. ServiceFactory and
        // StateFactory use the same StateModule type.
        return provideStateRecovery(this.component);
    }
}
