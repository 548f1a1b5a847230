package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Publishes a battery signal whenever the flag store notifies its listeners.
 */
public final class ReportTrigger implements ActionGate {
    public final TaskExecutor context;
    public final EventBus eventBus;
    public final FlagStore listeners;
    public final FlagStore.Listener listener;
    public Phase state;

    public ReportTrigger(HandlerExecutor context, EventBus eventBus, FlagStore listeners) {
        this.context = context;
        this.eventBus = eventBus;
        this.listeners = listeners;
        state = Phase.Idle.INSTANCE;
        listener = enabled -> onEvent(this, enabled);
    }

    @Override
    public TaskExecutor getState() {
        return context;
    }

    @Override
    public Phase getPolicy() {
        return state;
    }

    @Override
    public void setState(Phase phase) {
        state = phase;
    }

    /**
     * Starts the state machine and listens for feature flag changes.
     */
    @Override
    public void start() {
        state = Phase.Paused.INSTANCE;
        ConditionalRunnerKt.tryPost(this, () -> {
            addListener(this);
        });
    }

    public static void addListener(ReportTrigger o) {
        o.listeners.listeners.add(o.listener);
    }

    /**
     * Marks state as ready.
     */
    @Override
    public void stop() {
        state = Phase.Ready.INSTANCE;
    }

    /**
     * Runs the block with lifecycle guards.
     */
    @Override
    public void runGuarded(Function0<Unit> block) {
        ConditionalRunnerKt.tryPost(this, () -> {
            unregisterAndRun(this, block);
        });
    }

    public static void onEvent(ReportTrigger o, boolean enabled) {
        o.registerListener();
    }

    public void registerListener() {
        ConditionalRunnerKt.tryPost(this, () -> {
            sendTrigger(this);
        });
    }

    public static void sendTrigger(ReportTrigger trigger) {
        trigger.eventBus.publish(new KeyIdentityWrapper(SignalKind.Battery.INSTANCE), false);
    }

    public static void unregisterAndRun(ReportTrigger o, Function0 block) {
        o.listeners.listeners.remove(o.listener);
        ActionGate.Helper.runGuarded(o, block);
    }
}
