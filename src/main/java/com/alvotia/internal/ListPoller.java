package com.alvotia.internal;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListPoller implements Callbacks<List<? extends AccessPoint>> {
    public final RemoteConfig configStore;
    public final TaskExecutor scheduler;
    public final EventSyncController sensorSource;
    public final FlagStore permissionChecker;
    public final Lazy nameHolder = LazyKt.lazy(ConfigSupplier.instance);
    public OnceRunnable pendingTimer;
    public static final String unavailableMessage = LazyStrings.listUnavailableMessage();
    public static final String timeoutKey = (String) LazyStrings.timeoutKey.getValue();
    public static final String lookupKey = (String) LazyStrings.lookupKey.getValue();
    public static final long timeoutMs = TimeUnit.SECONDS.toMillis(15L);

    public ListPoller(RemoteConfig configStore, HandlerExecutor handlerExecutor, EventSyncController eventSyncController, FlagStore flagStore) {
        this.configStore = configStore;
        this.scheduler = handlerExecutor;
        this.sensorSource = eventSyncController;
        this.permissionChecker = flagStore;
    }

    public final OnceRunnable createTask(Function1<? super Result<? extends PropertyBinding2<List<AccessPoint>>>, Unit> function1) {
        return new OnceRunnable(() -> onTimeout(function1));
    }

    public static final void onTimeout(Function1 function1) {
        Result.Companion companion = Result.Companion;
        function1.invoke(Results.box(ResultKt.createFailure(new DataException.ObtainTimeoutException(unavailableMessage))));
    }

    public static final void execute(ListPoller listPoller, Function1 function1) {
        if (!listPoller.permissionChecker.resolveEnabled()) {
            Result.Companion companion = Result.Companion;
            function1.invoke(Results.box(ResultKt.createFailure(new DataException.CollectionDisabledException(listPoller.getName()))));
            return;
        }
        listPoller.sensorSource.fetchEvents(new ResultForwarder2(listPoller, function1));
        OnceRunnable createTask = listPoller.createTask(function1);
        listPoller.pendingTimer = createTask;
        long j = listPoller.configStore.getLong(timeoutKey, timeoutMs);
        listPoller.scheduler.executeDelayed(j, listPoller.pendingTimer);
    }

    @Override
    public final String getName() {
        return (String) this.nameHolder.getValue();
    }

    @Override
    public final void dispatch(GuardedCheckRunner cm, RetryCallback k) {
        this.scheduler.execute(() -> execute(this, k));
    }
}
