package com.alvotia.internal;

import kotlin.Pair;
import kotlin.Result;
import kotlin.jvm.functions.Function1;

/**
 * Forwards location events and flag changes to processReading and processFlag, posted through the
 * controller.
 */
public final class ListenerRequest implements EventListener2 {
    public final LocationController controller;

    public ListenerRequest(LocationController controller) {
        this.controller = controller;
    }

    @Override
    public final void onEvent(SensorReading reading) {
        ConditionalRunnerKt.tryPost(this.controller, () -> processReading(this.controller, reading));
    }

    @Override
    public final void onFlag(String flag, boolean enabled) {
        ConditionalRunnerKt.tryPost(this.controller, () -> processFlag(this.controller, flag, enabled));
    }

    /**
     * Only an enabled flag does anything. A disabled one returns without side effects.
     */
    public static final void processFlag(LocationController controller, String flag, boolean state) {
        String logTag = LocationController.cacheKey;
        
        if (state) {
            // If a last known location can be fetched, a waiting request is answered from the
            // cache before anything is scheduled.
            boolean cachedAvailable = controller.fetchLastKnownLocation();
            
            if (cachedAvailable) {
                Function1 pendingRequest = controller.resultCallback;
                if (pendingRequest != null) {
                    Result.Companion companion = Result.Companion;
                    SensorReading cachedLocation = LocationController.getCachedLocation();
                    Object result = cachedLocation;
                    pendingRequest.invoke(Results.box(result));
                    // The callback is cleared after invoking it so the same request is never
                    // answered twice.
                    controller.resultCallback = null;
                    return;
                }
            }
            
            // The setting defaults to true when absent, so the Audio signal is scheduled unless it
            // is explicitly disabled.
            boolean distanceFilterEnabled = controller.settings.getBoolean(LocationController.distanceFilterKey, true);
            if (distanceFilterEnabled) {
                controller.scheduler.schedule(new KeyIdentityWrapper(SignalKind.Audio.INSTANCE), false);
            }
            return;
        }

        controller.getClass();
    }

    /**
     * A null reading is ignored. Readings that fail validation against createRequest(false, true)
     * are dropped without touching the cache.
     */
    public static final void processReading(LocationController controller, SensorReading reading) {
        String logTag = LocationController.cacheKey;

        if (reading == null) {
            controller.getClass();
            return;
        }

        if (LocationValidator.isValidLocation(reading, controller.createRequest(false, true))) {
            // The previous location is captured before the write so shouldUpdateLocation compares
            // the new reading with the old one, not with itself.
            SensorReading previousLocation = LocationController.getCachedLocation();

            PreferenceStore.writeSecureMapped(LocationController.cacheKey, reading, ResultMapper.INSTANCE);

            // A waiting request takes precedence. It receives the reading read back from the
            // cache, and no update signal is scheduled on that pass.
            Function1 pendingRequest = controller.resultCallback;
            if (pendingRequest != null) {
                Result.Companion companion = Result.Companion;
                SensorReading cachedLocation = LocationController.getCachedLocation();
                Object result = cachedLocation;
                pendingRequest.invoke(Results.box(result));
                controller.resultCallback = null;
                return;
            }

            Pair<Boolean, SignalKind> shouldUpdate = controller.shouldUpdateLocation(reading, previousLocation);
            boolean update = shouldUpdate.getFirst();
            SignalKind signal = shouldUpdate.getSecond();

            // Nothing is scheduled unless an update is wanted and a signal kind is given.
            if (!update || signal == null) {
                return;
            }

            controller.scheduler.schedule(new KeyIdentityWrapper(signal), false);
        }
    }
}
