/*
 * Runs a request and arms a timeout alongside it. executeRequest starts an asynchronous checksum
 * with a ResultForwarder wrapped around the callback. It then schedules a runnable that reports an
 * ObtainTimeoutException failure after the configured delay. dispatch only posts executeRequest to
 * the scheduler, so all of this runs inside that posted task. getName computes its string lazily
 * from DefaultStringSupplier the first time it is needed.
 */
package com.alvotia.internal;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimedRequestor implements Callbacks<LongPair> {
    /**
     * This is 15 seconds, or 15000 ms, passed to getLong together with timeoutSetting.
     */
    public static final long DEFAULT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(15L);
    public final Lazy userAgentLazy;
    public final RemoteConfig config;
    public final TaskExecutor scheduler;
    public final ChecksumTracker callbackRegistry;
    /**
     * Holds the timeout runnable from the most recent executeRequest; a later call replaces the
     * reference.
     */
    public OnceRunnable pendingCall;

    public static final String timeoutSetting = (String) LazyStringCatalog.timeoutKey.getValue();

    public TimedRequestor(RemoteConfig config, HandlerExecutor containerResolverAdapter, ChecksumTracker callbackRegistry) {
        this.config = config;
        this.scheduler = containerResolverAdapter;
        this.callbackRegistry = callbackRegistry;
        this.userAgentLazy = LazyKt.lazy(DefaultStringSupplier.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) userAgentLazy.getValue();
    }

    @Override
    public final void dispatch(GuardedCheckRunner runner, RetryCallback callback) {

        Function1 handler = callback;
        Function1 function1 = handler;

        scheduler.execute(() -> TimedRequestor.executeRequest(this, function1));
    }

    public static final void executeRequest(TimedRequestor nc, Function1 function) {

        nc.callbackRegistry.checksumAsync(new ResultForwarder(nc, function));
        nc.pendingCall = nc.createCall(function);

        long timeout = nc.config.getLong(timeoutSetting, DEFAULT_TIMEOUT_MS);

        nc.scheduler.executeDelayed(timeout, nc.pendingCall);
    }

    public final OnceRunnable createCall(Function1<? super Result<? extends PropertyBinding2<LongPair>>, Unit> function) {


        return new OnceRunnable(() -> invokeWithResult(function, this));
    }

    public static final void invokeWithResult(Function1 function, TimedRequestor nc) {
        Result.Companion companion = Result.Companion;
        // The failure carries getName(), so the exception names the same string the requestor
        // reports.
        Object failure = ResultKt.createFailure(new DataException.ObtainTimeoutException(nc.getName()));
        Result result = (Result) Results.box(failure);
        function.invoke(result);
    }

}
