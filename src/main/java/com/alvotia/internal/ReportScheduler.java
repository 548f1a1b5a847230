package com.alvotia.internal;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Periodic network report scheduler with interval checks.
 */
public final class ReportScheduler implements ActionGate {
    public static final long intervalMillis = TimeUnit.SECONDS.toMillis(10);
    public static final String intervalKey = (String) LazyStringCatalog.intervalKey.getValue();
    public static final String lastRunKey = (String) LazyStringCatalog.lastRunKey.getValue();

    public final TaskExecutor context;
    public final EventBus eventBus;
    public final RemoteConfig config;
    public final Clock2 clock;
    public final ForegroundTracker.ResumeListener listener;
    public Phase state;

    /**
     * @param context main/worker executor.
     * @param eventBus bus to publish report requests.
     * @param config remote config for interval values.
     * @param clock time source.
     */
    public ReportScheduler(HandlerExecutor context, EventBus eventBus, RemoteConfig config, Clock2 clock) {
        this.context = context;
        this.eventBus = eventBus;
        this.config = config;
        this.clock = clock;
        state = Phase.Idle.INSTANCE;
        listener = () -> triggerReport(this);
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
     * Registers foreground listener and pauses state.
     */
    @Override
    public void start() {
        state = Phase.Paused.INSTANCE;
        ConditionalRunnerKt.tryPost(this, () -> {
            registerListener(this);
        });
    }

    public static void registerListener(ReportScheduler scheduler) {
        ForegroundTracker.resumeListeners.add(scheduler.listener);
    }

    /**
     * Marks state ready.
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

    public static void unregisterAndRun(ReportScheduler scheduler, Function0 block) {
        ForegroundTracker.resumeListeners.remove(scheduler.listener);
        ActionGate.Helper.runGuarded(scheduler, block);
    }

    public void scheduleReport() {
        ConditionalRunnerKt.tryPost(this, () -> sendReportIfDue(this));
    }

    public static void sendReportIfDue(ReportScheduler scheduler) {
        long now = scheduler.clock.elapsedRealtime();
        long interval = scheduler.config.getLong(intervalKey, intervalMillis);
        Long storedLastRun = PreferenceStore.readLong(lastRunKey);
        long lastRun = storedLastRun != null ? storedLastRun : 0L;
        long elapsed = now - lastRun;
        if (lastRun <= 0 || now < lastRun || elapsed >= interval) {
            PreferenceStore.writeSecure(lastRunKey, Long.valueOf(now));
            scheduler.eventBus.publish(new KeyIdentityWrapper(SignalKind.Network.INSTANCE), false);
        }
    }

    public static void triggerReport(ReportScheduler scheduler) {
        scheduler.scheduleReport();
    }
}
