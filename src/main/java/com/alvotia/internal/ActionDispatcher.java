package com.alvotia.internal;

import kotlin.Pair;
import kotlin.Result;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements EventListener2 {
    public final LocationController owner;

    public ActionDispatcher(LocationController owner) {
        this.owner = owner;
    }

    @Override
    final public void onFlag(String flag, boolean enabled) {
        // No-op
    }

    @Override
    final public void onEvent(SensorReading location) {
        LocationController owner = this.owner;
        ConditionalRunnerKt.tryPost(owner, () -> completeAction(owner, location));
    }

    public static final void completeAction(LocationController owner, SensorReading location) {
        FilterSet request = owner.createRequest(true, true);
        owner.attemptCount--;

        if (owner.resultCallback == null) {
            if (location != null && LocationValidator.isValidLocation(location, request)) {
                Pair<Boolean, SignalKind> pair = owner.shouldUpdateLocation(location, LocationController.getCachedLocation());
                boolean updateNeeded = pair.getFirst().booleanValue();
                if (updateNeeded && pair.getSecond() != null) {
                    owner.scheduler.schedule(new KeyIdentityWrapper(pair.getSecond()), false);
                }
                String key = LocationController.cacheKey;
                PreferenceStore.writeSecureMapped(key, location, ResultMapper.INSTANCE);
            }
            return;
        }

        if (location != null && LocationValidator.isValidLocation(location, request)) {
            String storeKey = LocationController.cacheKey;
            PreferenceStore.writeSecureMapped(storeKey, location, ResultMapper.INSTANCE);
            Function1 callback = owner.resultCallback;
            if (callback != null) {
                Result.Companion companion = Result.Companion;
                callback.invoke(Results.box(LocationController.getCachedLocation()));
            }
            owner.resultCallback = null;
        }
        else if (owner.attemptCount == 0) {
            Function1 callback = owner.resultCallback;
            if (callback != null) {
                callback.invoke(Results.box(null));
            }
            owner.resultCallback = null;
        }
    }
}
