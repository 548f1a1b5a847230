/*
 * Carries an optional State.StateType. The no-argument constructor sets it to null, so receivers
 * must handle a missing type.
 */
package com.cydaza.rider.io.events;

import com.cydaza.rider.io.State;

public class StateEvent {
    private State.StateType mStateType;

    public StateEvent() {
        mStateType = null;
    }

    public StateEvent(State.StateType stateType) {
        mStateType = stateType;
    }

    public State.StateType getStateType() {
        return mStateType;
    }
}
