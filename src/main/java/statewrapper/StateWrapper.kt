package statewrapper

/** The journey state holder that recovers the last state, as the hired screen names it. */
typealias StateWrapper = app.state.recovery.StateRecovery
