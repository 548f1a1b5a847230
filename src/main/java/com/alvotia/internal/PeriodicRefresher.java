/*
 * Refreshes the stored state at most about once a day. start moves the phase to Paused and posts a
 * staleness check through ActionGateHelper. stop moves the phase to Ready, registers the
 * NameWatchList subscription on the event bus and schedules a timed event one day ahead. The
 * refreshing flag is set before the request goes to the reporter, so a second refresh cannot start
 * while one is in flight.
 */
package com.alvotia.internal;

import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PeriodicRefresher implements ActionGate {
    public final RemoteConfig config;
    public final TaskExecutor executor;
    public final Clock2 clock;
    public final EventReporter2 reporter;
    public final EventBus eventBus;
    public final CachedStateStore store;
    public final List<Hook> hooks;
    public final EventSubscription<NameWatchList> subscription;
    public boolean refreshing;
    public Phase state;

    public static final long MAX_AGE_MILLIS = TimeUnit.DAYS.toMillis(1);
    public static final String SUBSCRIPTION_NAME = (String) LazyStrings.key53.getValue();
    public static final String EVENT_NAME = (String) LazyStrings.key54.getValue();

    public PeriodicRefresher(
            CachedStateStore store,
            EventReporter2 reporter,
            RemoteConfig config,
            HandlerExecutor executor,
            Clock2 clock,
            EventBus eventBus,
            List<Hook> hooks
    ) {
        this.store = store;
        this.reporter = reporter;
        this.config = config;
        this.executor = executor;
        this.clock = clock;
        this.eventBus = eventBus;
        this.hooks = hooks;
        this.state = Phase.Idle.INSTANCE;
        // The subscription captures the executor returned by getState and a FetchGate over this
        // instance, so it is bound to this refresher from construction.
        this.subscription = new EventSubscription<>(
                SUBSCRIPTION_NAME,
                getState(),
                new FetchGate(this)
        );
    }

    @Override
    public final void start() {
        setState(Phase.Paused.INSTANCE);
        ActionGateHelper.tryPost(this, () -> {
            refreshIfStale(this);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void stop() {
        setState(Phase.Ready.INSTANCE);
        eventBus.register(NameWatchList.class, subscription);
        TimedEventScheduler.scheduleAddEvent(new TimedKey2(EVENT_NAME, MAX_AGE_MILLIS, null));
    }

    @Override
    public final void runGuarded(Function0<Unit> function0) {
        ActionGate.DefaultImpls.runGuarded(this, function0);
    }

    @Override
    public final Phase getPolicy() {
        return this.state;
    }

    /**
     * Despite its name, returns the executor; the current phase is read through getPolicy.
     */
    @Override
    public final TaskExecutor getState() {
        return this.executor;
    }

    @Override
    public final void setState(Phase state) {
        this.state = state;
    }

    public static void refreshIfStale(final PeriodicRefresher refresher) {
        TimedJson state = CachedStateStore.getState();
        if (state != null) {
            // Skip while the stored state is younger than a day.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long startTime = state.startTime;
            if (elapsedRealtime - startTime < MAX_AGE_MILLIS && elapsedRealtime >= startTime) {
                return;
            }
        }
        if (refresher.refreshing) {
            return;
        }
        refresher.refreshing = true;
        EventReporter2 eventReporter = refresher.reporter;
        // The state is read again here and can be null when nothing has been stored yet.
        eventReporter.submit(CachedStateStore.getState(), new ResponseHandler(refresher, null), new CallbackAction2(refresher, null));
    }
}
