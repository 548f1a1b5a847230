package com.alvotia.internal;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LifecycleTracker implements ActionGate {
    public final TaskExecutor scope;

    public Phase state;
    public final ForegroundTracker.ResumeCallback callback;

    public LifecycleTracker(HandlerExecutor coroutineScope) {
        this.scope = coroutineScope;
        this.state = Phase.Idle.INSTANCE;
        this.callback = () -> onResumed(this);
    }

    public static void dispatchCleared() {
        StateDispatcher.dispatch(null);
    }

    @Override
    public void setPolicy(Phase policy) {
        state = policy;
    }

    @Override
    public Phase getPolicy() {
        return state;
    }

    @Override
    public TaskExecutor getState() {
        return scope;
    }

    @Override
    public void start() {
        setPolicy(Phase.Paused.INSTANCE);
        ConditionalRunnerKt.tryPost(
            this, () -> registerCallback(this)
        );
    }

    @Override
    public void stop() {
        setPolicy(Phase.Ready.INSTANCE);
    }

    public static void registerCallback(LifecycleTracker tracker) {
        AtomicReference<ForegroundState> reference = ForegroundTracker.currentState;
        ForegroundTracker.callbacks.add(tracker.callback);
    }

    public static void onResumed(LifecycleTracker tracker) {
        ConditionalRunnerKt.tryPost(tracker, LifecycleTracker::dispatchCleared);
    }

    @Override
    public void runGuarded(Function0<Unit> function0) {
        ConditionalRunnerKt.tryPost(
            this, () -> unregisterAndRun(this, function0)
        );
    }

    // Stops listening for resume events, then runs the interface's default behaviour
    public static void unregisterAndRun(LifecycleTracker tracker, Function0 function0) {
        AtomicReference<ForegroundState> reference = ForegroundTracker.currentState;
        ForegroundTracker.callbacks.remove(tracker.callback);
        ActionGate.DefaultImpls.runGuarded(tracker, function0);
    }
}
