/*
 * Manages two named callback lists and the phase of an ActionGate. A new manager is in Phase.Idle,
 * start() moves it to Phase.Paused and stop() moves it to Phase.Ready. stop() also registers both
 * event subscriptions with the event bus and schedules an expiry event for each cache key. The
 * constructor reads the cache keys and store name, which the static initializer always sets before
 * any instance exists.
 */
package com.alvotia.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import collections.MapUtils;

public final class EventQueueManager implements ActionGate {
    public final RemoteConfig config;
    public final EventBus2 eventBus;
    public Phase policy;
    /**
     * One callback list per cache key, both empty at construction.
     */
    public final Map<String, List<Function1<String, Unit>>> actions;
    public final EventSubscription<NameWatchList> watchListEvent;
    public final EventSubscription<ValueWrapper> clusterTopicsEvent;
    public final TaskExecutor executor;
    public static final String WATCH_LIST_ACTION_CACHE_KEY;
    public static final String CLUSTER_TOPICS_ACTION_CACHE_KEY;
    public static final String WATCH_LIST_ACTION_TIMEOUT_CONFIG;
    public static final long WATCH_LIST_ACTION_TIMEOUT_DEFAULT;
    public static final long EXECUTION_HISTORY_EXPIRATION_DEFAULT;
    public static final String ACTION_STORE_NAME;


    public EventQueueManager(RemoteConfig config, HandlerExecutor executor, EventBus2 eventBus) {
        super();
        this.config = config;
        this.executor = executor;
        this.eventBus = eventBus;
        this.policy = Phase.Idle.INSTANCE;
        this.actions = MapUtils.mapOf(TuplesKt.to(WATCH_LIST_ACTION_CACHE_KEY, new ArrayList<>()), TuplesKt.to(CLUSTER_TOPICS_ACTION_CACHE_KEY, new ArrayList<>()));
        String storeName = ACTION_STORE_NAME;
        // Both subscriptions share the store name and this manager's executor. They differ only in
        // the listener: ListenerRegistrar for the watch list and ListenerNotifier for cluster
        // topics.
        this.watchListEvent = new EventSubscription<>(storeName, getState(), new ListenerRegistrar(this));
        this.clusterTopicsEvent = new EventSubscription<>(storeName, getState(), new ListenerNotifier(this));
    }

    @Override
    public final Phase getPolicy() {
        return this.policy;
    }

    @Override
    public final TaskExecutor getState() {
        return this.executor;
    }

    @Override
    public final void setState(Phase policy) {
        this.policy = policy;
    }

    @Override
    public final void start() {
        this.policy = Phase.Paused.INSTANCE;
    }

    /**
     * Registers the subscriptions and schedules both expiry events every time it is called.
     */
    @Override
    public final void stop() {
        this.policy = Phase.Ready.INSTANCE;
        this.eventBus.register(NameWatchList.class, this.watchListEvent);
        this.eventBus.register(ValueWrapper.class, this.clusterTopicsEvent);
        // Remote config can override the watch-list timeout, which otherwise is 8 hours
        // (28,800,000 ms). The cluster-topics expiry is always the 1-day default (86,400,000 ms).
        long watchListActionTimeout = this.config.getLong(WATCH_LIST_ACTION_TIMEOUT_CONFIG, WATCH_LIST_ACTION_TIMEOUT_DEFAULT);
        EventScheduler.scheduleAddEvent(new TimedKey2(WATCH_LIST_ACTION_CACHE_KEY, watchListActionTimeout, null));
        EventScheduler.scheduleAddEvent(new TimedKey2(CLUSTER_TOPICS_ACTION_CACHE_KEY, EXECUTION_HISTORY_EXPIRATION_DEFAULT, null));
    }

    @Override
    public final void runGuarded(Function0<Unit> block) {
        // Delegates to the interface's default implementation, passing this manager as the gate.
        ActionGate.DefaultImpls.runGuarded(this, block);
    }

    static {
        // Each string is taken from its lazy holder once here, so later reads are plain field
        // accesses.
        WATCH_LIST_ACTION_TIMEOUT_CONFIG = (String) LazyStrings.watchListActionTimeoutKey.getValue();
        WATCH_LIST_ACTION_TIMEOUT_DEFAULT = TimeUnit.HOURS.toMillis(8L);
        EXECUTION_HISTORY_EXPIRATION_DEFAULT = TimeUnit.DAYS.toMillis(1L);
        ACTION_STORE_NAME = (String) LazyStrings.actionStoreName.getValue();
        WATCH_LIST_ACTION_CACHE_KEY = (String) LazyStrings.watchListActionCacheKey.getValue();
        CLUSTER_TOPICS_ACTION_CACHE_KEY = (String) LazyStrings.clusterTopicsActionCacheKey.getValue();
    }
}
