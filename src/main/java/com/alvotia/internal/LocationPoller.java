package com.alvotia.internal;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocationPoller implements Callbacks<TokenPair> {
    public static final long primaryTimeoutMs;
    public static final long secondaryTimeoutMs;
    public final RemoteConfig configStore;
    public boolean active;
    public SensorReading lastResult;
    public final TaskExecutor scheduler;
    public final SensorSource sensorSource;
    public final LocationController timeContext;
    public final FlagStore stateChecker;
    public OnceRunnable primaryTimer;
    public static final String unavailableMessage = (String) LazyStrings.unavailableMessage.getValue();
    public static final String primaryTimeoutKey = (String) LazyStrings.primaryTimeoutKey.getValue();
    public static final String secondaryTimeoutKey = (String) LazyStrings.secondaryTimeoutKey.getValue();
    public final Lazy nameHolder = LazyKt.lazy(LazyVersionSupplier.instance);
    public OnceRunnable secondaryTimer;

        static {
            TimeUnit timeUnit = TimeUnit.SECONDS;
            primaryTimeoutMs = timeUnit.toMillis(15L);
            secondaryTimeoutMs = timeUnit.toMillis(5L);
        }

    public LocationPoller(RemoteConfig configStore, HandlerExecutor handlerExecutor, SensorSource sensorSource, LocationController timeContext, FlagStore flagStore) {
        this.configStore = configStore;
        this.scheduler = handlerExecutor;
        this.sensorSource = sensorSource;
        this.timeContext = timeContext;
        this.stateChecker = flagStore;
        this.active = true;
    }

    public static LocationResult callbackHolder(LocationPoller locationPoller, SensorReading reading, int i) {
        if ((i & 1) != 0) {
            reading = null;
        }
        if (reading != null) {
            return new LocationResult(unavailableMessage, new TokenPair(reading, null));
        }
        return new LocationResult(unavailableMessage, null);
    }

    public final OnceRunnable createTimer() {
        return new OnceRunnable(() -> deactivate(this));
    }

    public static final void deactivate(LocationPoller locationPoller) {
        locationPoller.active = false;
    }

    public static final void execute(LocationPoller locationPoller, Function1 function1, Function1 function12) {
        if (!locationPoller.stateChecker.resolveEnabled()) {
            Result.Companion companion = Result.Companion;
            function1.invoke(Results.box(ResultKt.createFailure(new DataException.CollectionDisabledException(locationPoller.getName()))));
            return;
        }
        locationPoller.active = true;
        locationPoller.lastResult = null;
        locationPoller.timeContext.requestLocationAsync(new ResultDispatcher3(locationPoller, function12, function1));
        OnceRunnable task = locationPoller.createTask(function1);
        locationPoller.primaryTimer = task;
        long j = locationPoller.configStore.getLong(primaryTimeoutKey, primaryTimeoutMs);
        locationPoller.secondaryTimer = locationPoller.createTimer();
        long j2 = locationPoller.configStore.getLong(secondaryTimeoutKey, secondaryTimeoutMs);
        locationPoller.scheduler.executeDelayed(j, locationPoller.primaryTimer);
        locationPoller.scheduler.executeDelayed(j2, locationPoller.secondaryTimer);
    }

    public static final void onTimeout(LocationPoller locationPoller, Function1 function1) {
        SensorReading reading = locationPoller.lastResult;
        if (reading != null) {
            Result.Companion companion = Result.Companion;
            function1.invoke(Results.box(callbackHolder(locationPoller, reading, 2)));
        } else {
            Result.Companion companion2 = Result.Companion;
            function1.invoke(Results.box(ResultKt.createFailure(new DataException.ObtainTimeoutException(unavailableMessage))));
        }
    }

    public final OnceRunnable createTask(Function1<? super Result<? extends PropertyBinding2<TokenPair>>, Unit> function1) {
        return new OnceRunnable(() -> onTimeout(this, function1));
    }

    @Override
    public final String getName() {
        return (String) this.nameHolder.getValue();
    }

    @Override
    public final void dispatch(GuardedCheckRunner cm, RetryCallback k) {
        this.scheduler.execute(() -> execute(this, k, cm));
    }
}
