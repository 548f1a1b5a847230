/*
 * Keeps the latest Wi-Fi access point scan as JSON in secure preferences and answers callers from
 * it. fetchEvents posts fetch through TaskPoster. Stored results whose newest timestamp is within
 * ten seconds are returned at once; otherwise a scan is requested and the callback waits in
 * pendingCallback until deliverScanResult or handleScanUpdate answers it. While active, a listener
 * on the scanner feeds passive scans into saveEvents and may publish a Memory signal when a new
 * scan is stored. Listener registration follows onEnabled, onDisabled, start and runGuarded, each
 * posted as a task.
 */
package com.alvotia.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventSyncController implements ActionGate, ToggleableState2 {
    public static final String cacheKey = LazyStringCatalog.scanCacheKey();
    public static final String storageKey = (String) LazyStringCatalog.scanChangeSignalKey.getValue();
    /**
     * Ten seconds, 10000 ms, is the freshness window that isExpired applies to the newest
     * timestamp.
     */
    public static final long cacheTtlMillis = TimeUnit.SECONDS.toMillis(10L);
    public final WifiSimilarity diffChecker;
    /**
     * Only one waiting fetch is held; it is cleared after the first answer, so a later fetch
     * replaces an unanswered one.
     */
    public Function1<? super Result<? extends List<AccessPoint>>, Unit> pendingCallback;
    public final ItemsListener listener;
    public final JsonFieldCodec<AccessPoint> serializer;
    public final WifiScanner dataSource;
    public final Sentinel policy;
    public final RemoteConfig settings;
    public final EventReporter errorHandler;
    public final EventBus2 dispatcher;
    public final Clock2 clock;
    public final ConfigFlags preferences;
    public final TaskExecutor config;
    public boolean active;
    public Phase state;

    public EventSyncController(HandlerExecutor queue, EventBus2 eventBus, EventReporter errorHandler, Sentinel policy, Clock2 clock, WifiScanner scanner, RemoteConfig storage, WifiSimilarity diffChecker, ConfigFlags preferences) {
        this.config = queue;
        this.dispatcher = eventBus;
        this.errorHandler = errorHandler;
        this.policy = policy;
        this.clock = clock;
        this.dataSource = scanner;
        this.settings = storage;
        this.diffChecker = diffChecker;
        this.preferences = preferences;
        this.state = Phase.Idle.INSTANCE;
        // isPending reads preferences, so preferences must already be assigned above this line.
        this.active = isPending();
        // Scanner updates are not handled on the scanner's thread but posted as handleScanUpdate
        // tasks.
        this.listener = list -> postScanUpdate(this, list);
        this.serializer = new JsonFieldCodec(EventMapper.INSTANCE, JsonObjectMapper.instance, cacheKey);
    }

    public static final void unregister(EventSyncController eventSyncController) {
        try {
            eventSyncController.dataSource.removeListener(eventSyncController.listener);
        } catch (Throwable th) {
            eventSyncController.errorHandler.reportError(th, false);
        }
    }

    /**
     * Returns false if the scanner refuses the request or throws, and fetch then fails the
     * callback at once; on success the result comes back through postScanResult.
     */
    public final boolean fetchFromSource() {
        try {
            return this.dataSource.requestScan(list -> postScanResult(this, list));
        } catch (Throwable th) {
            this.errorHandler.reportError(th, false);
            return false;
        }
    }

    /**
     * Stores any scan the scanner already has before listening, so existing results are cached
     * without waiting for a new scan.
     */
    public static final void register(EventSyncController eventSyncController) {
        try {
            ArrayList events = eventSyncController.dataSource.getScanResults();
            if (events != null) {
                eventSyncController.saveEvents(events);
            }
            eventSyncController.dataSource.addPendingListener(eventSyncController.listener);
        } catch (Throwable error) {
            eventSyncController.errorHandler.reportError(error, false);
        }
    }

    public static final void registerIfActive(EventSyncController eventSyncController) {
        if (eventSyncController.active) {
            try {
                ArrayList events = eventSyncController.dataSource.getScanResults();
                if (events != null) {
                    eventSyncController.saveEvents(events);
                }
                eventSyncController.dataSource.addPendingListener(eventSyncController.listener);
            } catch (Throwable error) {
                eventSyncController.errorHandler.reportError(error, false);
            }
        }
    }

    /**
     * The previous stored scan is read before saveEvents overwrites it, so the similarity check
     * compares old against new. A waiting fetch takes priority and suppresses the signal for that
     * update. The signal is sent only when the storageKey setting is true, which is also its
     * default when unset.
     */
    public static final void handleScanUpdate(EventSyncController eventSyncController, List list) {
        if (list != null) {
            ArrayList mostRecentEvents = eventSyncController.loadEvents();
            if (eventSyncController.saveEvents(list)) {
                Function1 function1 = eventSyncController.pendingCallback;
                if (function1 != null) {
                    function1.invoke(Results.box(eventSyncController.loadEvents()));
                    eventSyncController.pendingCallback = null;
                    return;
                }
                if (eventSyncController.settings.getBoolean(storageKey, true) && eventSyncController.diffChecker.matchesScans(mostRecentEvents, list)) {
                    eventSyncController.dispatcher.publish(new KeyIdentityWrapper(SignalKind.Memory.INSTANCE), false);
                }
            }
        }
    }

    /**
     * When saveEvents declines (null, expired or unchanged list), the callback gets a boxed null
     * rather than the stored scan.
     */
    public static final void deliverScanResult(EventSyncController eventSyncController, List list) {
        ArrayList loadEvents;
        if (eventSyncController.saveEvents(list)) {
            loadEvents = eventSyncController.loadEvents();
        } else {
            loadEvents = null;
        }
        Function1 function1 = eventSyncController.pendingCallback;
        if (function1 != null) {
            function1.invoke(Results.box(loadEvents));
        }
        eventSyncController.pendingCallback = null;
    }

    public static final void postScanUpdate(EventSyncController eventSyncController, List list) {
        TaskPoster.tryPost(eventSyncController, () -> handleScanUpdate(eventSyncController, list));
    }

    public static final void postScanResult(EventSyncController eventSyncController, List list) {
        TaskPoster.tryPost(eventSyncController, () -> deliverScanResult(eventSyncController, list));
    }

    /**
     * Returns null when nothing is stored or the codec's field is absent. Any parse or decode
     * error deletes the stored entry, so a corrupt value is dropped instead of failing every later
     * read.
     */
    public final ArrayList<AccessPoint> loadEvents() {
        try {
            JsonFieldCodec<AccessPoint> jsonFieldCodec = this.serializer;
            String json = PreferenceStore.readSecure(cacheKey);
            if (json == null) {
                return null;
            }
            JSONObject jsonObject = new JSONObject(json);
            JSONArray optJSONArray = jsonObject.optJSONArray(jsonFieldCodec.name);
            if (optJSONArray == null) {
                return null;
            }
            ArrayList arrayList = new ArrayList();
            int i = optJSONArray.length();
            for (int i2 = 0; i2 < i; i2++) {
                arrayList.add(jsonFieldCodec.decoder.invoke(optJSONArray.e(i2)));
            }
            return arrayList;
        } catch (Throwable unused) {
            PreferenceStore.removeSecure(cacheKey);
            return null;
        }
    }

    /**
     * A stored scan is used only if present and not expired, for example newest timestamp 8000 ms
     * old; at 11000 ms old a new scan is requested instead.
     */
    public static final void fetch(EventSyncController eventSyncController, Function1 function) {
        if (eventSyncController.loadEvents() != null && !eventSyncController.isExpired(eventSyncController.loadEvents())) {
            function.invoke(Results.box(eventSyncController.loadEvents()));
            return;
        }
        if (!eventSyncController.fetchFromSource()) {
            function.invoke(Results.box(ResultKt.createFailure(new DataException.ErrorObtainingException(cacheKey))));
            return;
        }
        // The callback is answered later by deliverScanResult, or by handleScanUpdate if a passive
        // update is stored first.
        eventSyncController.pendingCallback = function;
    }

    // Stores fresh events unless they hold the same entries as the stored ones
    public final boolean saveEvents(List<AccessPoint> events) {
        // Expired or empty lists are never written, since isExpired treats an empty list as
        // expired.
        if (events != null && !isExpired(events)) {
            Sentinel sentinel = this.policy;
            ArrayList oldEvents = loadEvents();
            sentinel.getClass();
            // A write is skipped only when both lists are non-empty, have equal size and every
            // stored entry appears in the new list. For example, stored [A,B] and new [B,A]
            // returns false; new [A,C] is written.
            if (oldEvents != null && !oldEvents.isEmpty() && !events.isEmpty() && oldEvents.size() == events.size()) {
                if (oldEvents.isEmpty()) {
                    return false;
                }
                Iterator it = oldEvents.iterator();
                do {
                    if (!it.hasNext()) {
                        return false;
                    }
                } while (events.contains((AccessPoint) it.next()));
            }
            // Each entry is encoded and the array is stored under the codec's name, the same shape
            // loadEvents expects.
            JsonFieldCodec<AccessPoint> jsonFieldCodec = this.serializer;
            JSONArray array = new JSONArray();
            for (AccessPoint obj : events) {
                array.put(jsonFieldCodec.encoder.invoke(obj));
            }
            String str = null;
            JSONObject put = new JSONObject().put(jsonFieldCodec.name, array);
            if (put != null) {
                str = put.toString();
            }
            PreferenceStore.writeSecure(cacheKey, str);
            return true;
        }
        return false;
    }

    /**
     * If the task can't be posted, the callback fails at once with SdkStoppedException instead of
     * never being called.
     */
    public final void fetchEvents(ResultForwarder2 callback) {
        if (!TaskPoster.tryPost(this, () -> fetch(this, callback))) {
            callback.invoke(Results.box(ResultKt.createFailure(new DataException.SdkStoppedException(cacheKey))));
        }
    }

    @Override
    public final TaskExecutor getState() {
        return this.config;
    }

    @Override
    public final Phase getPolicy() {
        return this.state;
    }

    @Override
    public final boolean isRunning() {
        return this.active;
    }

    @Override
    public final boolean isPending() {
        return this.preferences.isEnabled(cacheKey);
    }

    @Override
    public final void onConfigChanged(RemoteConfig remoteConfig) {
        ToggleableState2.ToggleHelper.apply(this);
    }

    @Override
    public final void onDisabled() {
        TaskPoster.tryPost(this, () -> unregister(this));
    }

    @Override
    public final void onEnabled() {
        TaskPoster.tryPost(this, () -> register(this));
    }

    /**
     * Listener removal and the gated action run together in one posted task, so the listener is
     * off before the action starts.
     */
    @Override
    public final void runGuarded(Function0<Unit> action) {
        TaskPoster.tryPost(this, () -> stopAndRun(this, action));
    }

    public static final void stopAndRun(EventSyncController eventSyncController, Function0 function) {
        if (eventSyncController.active) {
            try {
                eventSyncController.dataSource.removeListener(eventSyncController.listener);
            } catch (Throwable th) {
                eventSyncController.errorHandler.reportError(th, false);
            }
        }
        ActionGate.GateHelper.run(eventSyncController, function);
    }

    /**
     * The phase is set at once, while registration happens later in the posted task and only if
     * active.
     */
    @Override
    public final void start() {
        this.state = Phase.Paused.INSTANCE;
        TaskPoster.tryPost(this, () -> registerIfActive(this));
    }

    @Override
    public final void stop() {
        this.state = Phase.Ready.INSTANCE;
    }

    @Override
    public final void setPending(boolean z) {
        this.active = z;
    }

    @Override
    public final void setState(Phase fsmPolicy) {
        this.state = fsmPolicy;
    }

    // Events count as expired when the list is empty or its newest timestamp is older than cacheTtlMillis
    public final boolean isExpired(List<AccessPoint> events) {
        // Finds the largest timestamp, then compares its age with System.currentTimeMillis(). An
        // age of exactly 10000 ms still counts as fresh because the test is <=.
        if (!events.isEmpty()) {
            Iterator<AccessPoint> iterator = events.iterator();
            Long latest;
            if (!iterator.hasNext()) {
                latest = null;
            } else {
                latest = iterator.next().timestamp;
                while (iterator.hasNext()) {
                    Long next = iterator.next().timestamp;
                    if (latest.compareTo(next) < 0) {
                        latest = next;
                    }
                }
            }
            if (latest != null) {
                this.clock.getClass();
                if (System.currentTimeMillis() - latest <= cacheTtlMillis) {
                    return false;
                }
            }
        }
        return true;
    }
}
