/*
 * Runs a keystore key check as a named Callbacks task and reports its outcome to a result callback
 * under a timeout. dispatch hands the work to the HandlerExecutor, where startWithTimeout starts
 * the check through a ResultDispatcher wrapping the callback and then schedules a TimeoutGuard on
 * the same executor. If the guard runs, it invokes the callback with a failed Result carrying
 * ObtainTimeoutException named after this task. timeoutGuard is overwritten on each start, so it
 * refers only to the latest attempt.
 */
package com.alvotia.internal;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PollingTask implements Callbacks<IdTimestamp> {

    public final KeystoreKeyManager keyManager;

    public final RemoteConfig configStore;

    public final HandlerExecutor taskDispatcher;

    public TimeoutGuard timeoutGuard;

    public final Lazy lazyName;

    public static final String timeoutKey = (String) LazyStrings.pollingTimeoutKey.getValue();
    /**
     * Fallback of 15 000 ms, used when RemoteConfig has no value under timeoutKey.
     */
    public static final long defaultTimeoutMillis = TimeUnit.SECONDS.toMillis(15L);

    public PollingTask(KeystoreKeyManager keystoreKeyManager, RemoteConfig configStore, HandlerExecutor handlerExecutor) {
        this.keyManager = keystoreKeyManager;
        this.configStore = configStore;
        this.taskDispatcher = handlerExecutor;
        // Resolved on first getName call and cached by the Lazy, so later calls return the same
        // string.
        this.lazyName = LazyKt.lazy(ConstantStringProvider.INSTANCE);
    }

    @Override // com.alvotia.internal.Callbacks
    public final String getName() {
        return (String) this.lazyName.getValue();
    }

    @Override // com.alvotia.internal.Callbacks
    public final void dispatch(GuardedCheckRunner context2, RetryCallback callback) {
        Function1 function = callback;
        // The check and its timer are started on the executor rather than on the calling thread;
        // context2 is not used.
        this.taskDispatcher.execute(() -> startWithTimeout(this, function));
    }

    // Registers the callback and fails it with a timeout if no result arrives within the configured time.
    public static final void startWithTimeout(PollingTask pollingTask, Function1 function1) {
        pollingTask.keyManager.checkKey(new ResultDispatcher(pollingTask, function1));
        // The guard is created and stored before being scheduled, so this field holds the exact
        // Runnable that was queued.
        pollingTask.timeoutGuard = pollingTask.createTimeoutGuard(function1);
        // With no remote value this delay is 15 000 ms, so the guard runs 15 seconds after
        // scheduling.
        long j = pollingTask.configStore.getLong(timeoutKey, defaultTimeoutMillis);
        pollingTask.taskDispatcher.executeDelayed(j, pollingTask.timeoutGuard);
    }

    public final TimeoutGuard createTimeoutGuard(Function1<? super Result<? extends PropertyBinding2<IdTimestamp>>, Unit> function1) {
        // The guard captures function1, so a timeout reports to the same callback the key check
        // was given.
        return new TimeoutGuard(() -> reportTimeout(function1, this));
    }

    public static final void reportTimeout(Function1 function1, PollingTask pollingTask) {
        Result.Companion companion = Result.Companion;
        // The exception is wrapped by createFailure and boxed, so the callback receives a failed
        // Result instead of an exception being thrown.
        function1.invoke(Results.box(ResultKt.createFailure(new DataException.ObtainTimeoutException(pollingTask.getName()))));
    }
}
