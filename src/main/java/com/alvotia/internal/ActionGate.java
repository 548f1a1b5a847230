package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ActionGate {
    void start();
    void stop();
    TaskExecutor getState();
    void setState(Phase state);
    void runGuarded(Function0<Unit> operation);
    Phase getPolicy();

    final class ActionGateHelper {
        /** Switches the gate to the disabled phase, then runs the operation. */
        public static void runGuarded(ActionGate actionGate, Function0<Unit> operation) {
            actionGate.setState(Phase.Disabled.INSTANCE);
            operation.invoke();
        }
    }
}
