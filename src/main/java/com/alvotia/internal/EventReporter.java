package com.alvotia.internal;

import collectionutils.ListBuilders;
import collectionutils.SizeHints;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.ExceptionsKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * An urgent error is sent at once and held in pendingEvent until its send result arrives. Other
 * errors go to ErrorReporter's queue and are sent in batches later.
 */
public final class EventReporter implements ActionGate {

    public final TaskExecutor scope;
    public final BatchSender sender;
    public final PackageInfoProvider snapshotProvider;
    public final DeviceSnapshotFactory deviceInfoProvider;
    public final Clock2 clock;
    public final FeatureFlagChecker settings;
    public final PayloadBuilder queue;
    public EventRecord7 pendingEvent;
    public Phase state;

    public EventReporter(
            final HandlerExecutor scope,
            final BatchSender sender,
            final PackageInfoProvider snapshotProvider,
            final DeviceSnapshotFactory deviceInfoProvider,
            final Clock2 clock,
            final FeatureFlagChecker settings,
            final PayloadBuilder queue) {
        this.scope = scope;
        this.sender = sender;
        this.snapshotProvider = snapshotProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.clock = clock;
        this.settings = settings;
        this.queue = queue;
        // The state starts Idle. start moves it to Paused and stop moves it to Ready.
        this.state = Phase.Idle.INSTANCE;
    }

    @Override
    public final TaskExecutor getState() {
        return this.scope;
    }

    @Override
    public final Phase getPolicy() {
        return this.state;
    }

    @Override
    public final void setState(final Phase e) {
        this.state = e;
    }

    @Override
    public final void runGuarded(final Function0<Unit> function0) {
        // Before the guarded action runs, any event still waiting for its send result is moved to
        // ErrorReporter's queue, so it is not lost.
        ConditionalRunnerKt.tryPost(this, (Function0<Unit>) () -> {
            runWithPending(this, function0);
            return Unit.INSTANCE;
        });
    }

    /**
     * b chooses the route: true sends the event immediately, false only queues it.
     */
    public final void reportError(final Throwable t, final boolean b) {
        ConditionalRunnerKt.tryPost(this, (Function0<Unit>) () -> {
            buildErrorEvent(this, t, b);
            return Unit.INSTANCE;
        });
    }

    /**
     * Stored events are collected and handed to sendBatch. An empty collection sends nothing.
     */
    public final void scheduleFlush() {
        final ReporterConfig config = ErrorReporter.config;
        ErrorReporter.collectEvents((Function1<List<EventRecord7>, Unit>) events -> {
            sendBatch(this, events);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void start() {
        this.state = Phase.Paused.INSTANCE;
        // Starting flushes whatever the PayloadBuilder has built, then schedules the stored-event
        // flush.
        ConditionalRunnerKt.tryPost(this, (Function0<Unit>) () -> {
            flushQueue(this);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void stop() {
        this.state = Phase.Ready.INSTANCE;
    }

    /**
     * pendingEvent is set before sending, so runWithPending can still queue this event if the send
     * result has not been handled yet.
     */
    public final void sendEvent(final EventRecord7 eventRecord7) {
        this.pendingEvent = eventRecord7;
        this.sender.sendBatch(ListBuilders.listOf(eventRecord7), ScheduleHelper.SecondaryVariant.INSTANCE, (Function1<Boolean, Unit>) sent -> {
            onSendResult(this, eventRecord7, sent);
            return Unit.INSTANCE;
        });
    }

    public static final void resetEventState() {
        final AtomicReference<Flag> current = StateHolder.current;
        StateHolder.setState(Flag.FlagTwo.INSTANCE);
    }

    /**
     * Errors from buildEvents or sendEvents are caught here and kept as a failure value instead of
     * being thrown. The stored-event flush is scheduled only while settings are enabled.
     */
    public static final void flushQueue(final EventReporter pz) {
        Object outcome;
        try {
            final Result.Companion companion = Result.Companion;
            final ArrayList buildEvents = pz.queue.buildEvents();
            if (!buildEvents.isEmpty()) {
                ErrorReporter.sendEvents(buildEvents);
            }
            outcome = Unit.INSTANCE;
        }
        catch (final Throwable t) {
            final Result.Companion companion2 = Result.Companion;
            outcome = ResultKt.createFailure(t);
        }
        if (pz.settings.isEnabled()) {
            pz.scheduleFlush();
        }
    }

    /**
     * The pending event is queued and cleared before the action runs, so it cannot be queued
     * twice.
     */
    public static final void runWithPending(final EventReporter pz, final Function0 function0) {
        final EventRecord7 pendingEvent = pz.pendingEvent;
        if (pendingEvent != null) {
            ErrorReporter.postEvent(pendingEvent);
        }
        pz.pendingEvent = null;
        ActionGate.ActionGateHelper.runGuarded(pz, (Function0<Unit>)function0);
    }

    /**
     * Nothing is built while settings are disabled. A null exception message becomes "Unknown
     * error", and the package fields are null when there is no snapshot.
     */
    public static final void buildErrorEvent(final EventReporter pz, final Throwable ex, final boolean b) {
        if (!pz.settings.isEnabled()) {
            return;
        }
        final EventRecord5 device = pz.deviceInfoProvider.create();
        final PackageInfoSnapshot packageInfo = pz.snapshotProvider.getSnapshot();
        final long currentTimeMillis = System.currentTimeMillis();
        final String id = TimeZone.getDefault().getID();
        // The time-zone id comes from the default zone at the moment the event is built.
        String message;
        if ((message = ex.getMessage()) == null) {
            message = "Unknown error";
        }
        final String stackTrace = ExceptionsKt.stackTraceToString(ex);
        final String token = device.token;
        final String deviceId = device.deviceId;
        final String name = device.name;
        final String region = device.region;
        final String label = device.label;
        final String address = device.address;
        final String value = String.valueOf(device.priority);
        String processName;
        if (packageInfo != null) {
            processName = packageInfo.processName;
        }
        else {
            processName = null;
        }
        Long firstInstallTime;
        if (packageInfo != null) {
            firstInstallTime = packageInfo.firstInstallTime;
        }
        else {
            firstInstallTime = null;
        }
        String installerPackage;
        if (packageInfo != null) {
            installerPackage = packageInfo.installerPackage;
        }
        else {
            installerPackage = null;
        }
        final String label2 = Source3.NSource.INSTANCE.label;
        final EventRecord7 eventRecord7 = new EventRecord7(currentTimeMillis, id, message, stackTrace, b, true, token, deviceId, name, region, label, address, value, processName, firstInstallTime, installerPackage, label2, 524288);
        // Immediate events take the sendEvent path, which sets pendingEvent. Queued events never
        // touch it.
        if (b) {
            pz.sendEvent(eventRecord7);
            return;
        }
        ErrorReporter.postEvent(eventRecord7);
    }

    /**
     * An empty list sends nothing and clears nothing. Only inactive records are rebuilt, with
     * missing fields taken from the current device snapshot and package info. Fields already set
     * are kept, and the original order is preserved.
     */
    public static final void sendBatch(final EventReporter pz, final List list) {
        if (!list.isEmpty()) {
            final EventRecord5 device = pz.deviceInfoProvider.create();
            final PackageInfoSnapshot packageInfo = pz.snapshotProvider.getSnapshot();
            // The output list is sized from the input list.
            final ArrayList collection = new ArrayList(SizeHints.collectionSizeOrDefault(list, 10));
            for (EventRecord7 eventRecord7 : (List<EventRecord7>) list) {
                if (!eventRecord7.active) {
                    final long timestamp = eventRecord7.timestamp;
                    final String label = eventRecord7.label;
                    final int code = eventRecord7.code;
                    final String token = eventRecord7.token;
                    final String region = eventRecord7.region;
                    final boolean enabled = eventRecord7.enabled;
                    String deviceToken;
                    if ((deviceToken = eventRecord7.deviceId) == null) {
                        deviceToken = device.token;
                    }
                    String deviceId;
                    if ((deviceId = eventRecord7.model) == null) {
                        deviceId = device.deviceId;
                    }
                    String name;
                    if ((name = eventRecord7.osVersion) == null) {
                        name = device.name;
                    }
                    String region2;
                    if ((region2 = eventRecord7.brand) == null) {
                        region2 = device.region;
                    }
                    String label2;
                    if ((label2 = eventRecord7.locale) == null) {
                        label2 = device.label;
                    }
                    String address;
                    if ((address = eventRecord7.appVersion) == null) {
                        address = device.address;
                    }
                    String s;
                    if ((s = eventRecord7.carrier) == null) {
                        s = String.valueOf(device.priority);
                    }
                    String network;
                    if ((network = eventRecord7.network) == null) {
                        String processName;
                        if (packageInfo != null) {
                            processName = packageInfo.processName;
                        }
                        else {
                            processName = null;
                        }
                        network = processName;
                    }
                    Long durationMs;
                    if ((durationMs = eventRecord7.durationMs) == null) {
                        Long firstInstallTime;
                        if (packageInfo != null) {
                            firstInstallTime = packageInfo.firstInstallTime;
                        }
                        else {
                            firstInstallTime = null;
                        }
                        durationMs = firstInstallTime;
                    }
                    String source;
                    if ((source = eventRecord7.source) == null) {
                        String installerPackage;
                        if (packageInfo != null) {
                            installerPackage = packageInfo.installerPackage;
                        }
                        else {
                            installerPackage = null;
                        }
                        source = installerPackage;
                    }
                    eventRecord7 = new EventRecord7(timestamp, label, code, token, region, enabled, false, deviceToken, deviceId, name, region2, label2, address, s, network, durationMs, source, eventRecord7.createdAt, eventRecord7.sessionId, eventRecord7.details);
                }
                collection.add(eventRecord7);
            }
            // ErrorReporter's queue is cleared only after a successful send. On failure nothing is
            // cleared here.
            pz.sender.sendBatch((List)collection, ScheduleHelper.PrimaryVariant.INSTANCE, (Function1<Boolean, Unit>) sent -> {
                flushIfNeeded(sent);
                return Unit.INSTANCE;
            });
        }
    }

    public static final void flushIfNeeded(final boolean b) {
        if (b) {
            ErrorReporter.flushQueue();
        }
    }

    /**
     * A failed send puts the event back in ErrorReporter's queue. pendingEvent is cleared either
     * way, and StateHolder is then reset on its own Tertiary-priority executor.
     */
    public static final void onSent(final boolean b, final EventRecord7 eventRecord7, final EventReporter eventReporter) {
        if (!b) {
            ErrorReporter.postEvent(eventRecord7);
        }
        eventReporter.pendingEvent = null;
        new HandlerExecutor(PriorityLevel.Tertiary.INSTANCE, true).execute((Function0<Unit>) () -> {
            resetEventState();
            return Unit.INSTANCE;
        });
    }

    /**
     * The send result goes through tryPost like other work of this reporter. If the post is not
     * run, pendingEvent stays set until runWithPending queues it.
     */
    public static final void onSendResult(final EventReporter eventReporter, final EventRecord7 eventRecord7, final boolean b) {
        ConditionalRunnerKt.tryPost(eventReporter, (Function0<Unit>) () -> {
            onSent(b, eventRecord7, eventReporter);
            return Unit.INSTANCE;
        });
    }

}
