/*
 * Runs a Task only while the gate's policy reports active: runNow runs it inline, runDelayed
 * schedules it on the gate's state, and tryPost hands it to the gate's state and reports whether
 * it did.
 */
package com.alvotia.internal;

public final class ConditionalRunnerKt {
    public static final void runNow(final ActionGate gate, final Task task) {
        if (gate.getPolicy().isActive()) {
            task.run();
        }
    }

    public static final void runDelayed(final ActionGate gate, final Task task) {
        if (gate.getPolicy().isActive()) {
            // The policy is checked twice: once before scheduling, and again by runNow when the
            // 500 ms delay ends, so the task is skipped if the policy has gone inactive in
            // between.
            gate.getState().executeDelayed(500L, () -> runNow(gate, task));
        }
    }

    public static final boolean tryPost(ActionGate gate, Task task) {
        boolean allowed = gate.getPolicy().isActive();
        if (allowed) {
            gate.getState().execute(task);
        }
        return allowed;
    }
}
