/*
 * Gets a String from a PackageInfoProvider within a timeout and reports the outcome through a
 * Result callback. dispatch posts startRequest to the dispatcher. startRequest subscribes to the
 * provider, creates a OnceRunnable that reports an ObtainTimeoutException, and posts it after a
 * delay taken from remote config. Each value from the provider is posted back to the dispatcher,
 * where deliverValue cancels the timeout and passes a NamedValue to the callback.
 */
package com.alvotia.internal;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimedRequest implements Callbacks<String> {
    public static final long TIMEOUT_MILLIS;
    public static final String SESSION_KEY;
    public final RemoteConfig config;

    public final PackageInfoProvider subscribers;
    public final TaskExecutor dispatcher;
    /**
     * Holds the timeout task of the latest request. Until startRequest assigns it, deliverValue
     * drops every value.
     */
    public OnceRunnable pendingTask;
    public final Lazy cachedValue;

    public TimedRequest(RemoteConfig config, PackageInfoProvider subscribers, HandlerExecutor dispatcher) {
        super();
        this.config = config;
        this.subscribers = subscribers;
        this.dispatcher = dispatcher;
        this.cachedValue = LazyKt.lazy(ConstantProvider.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) this.cachedValue.getValue();
    }

    @Override
    public final void dispatch(GuardedCheckRunner delegate, RetryCallback callback) {
        // Posting moves all the work onto the dispatcher; the calling thread only enqueues it.
        this.dispatcher.post(() -> startRequest(this, callback));
    }

    public static final void startRequest(TimedRequest request, Function1 callback) {
        request.subscribers.observe(value -> onValue(request, callback, value));
        request.pendingTask = request.createTask(callback);
        // Remote config can override the timeout under SESSION_KEY; without an override it is
        // TIMEOUT_MILLIS, 10,000 ms.
        long timeout = request.config.getLong(SESSION_KEY, TIMEOUT_MILLIS);
        request.dispatcher.postDelayed(timeout, request.pendingTask);
    }

    public static final void onValue(TimedRequest request, Function1 callback, String value) {
        request.dispatcher.post(() -> deliverValue(request, callback, value));
    }

    // Delivers the value only while the timeout task has not run yet.
    public static final void deliverValue(TimedRequest request, Function1 callback, String value) {
        OnceRunnable task = request.pendingTask;
        // Once hasRun is set, the timeout callback has fired, so a late value is dropped and the
        // callback sees only the failure.
        if (task != null && !task.hasRun.get()) {
            OnceRunnable current = request.pendingTask;
            if (current != null) {
                current.cancel();
            }

            String name = request.getName();
            StringAssigner2 assigner = new StringAssigner2(value);
            // The NamedValue carries the request name, the value, and a ConsumerWrapper around a
            // StringAssigner2 that holds the same value.
            callback.invoke(Results.box(new NamedValue<>(name, value, new ConsumerWrapper(assigner))));
        }
    }

    public final OnceRunnable createTask(Function1<? super Result<? extends PropertyBinding2<String>>, Unit> callback) {
        return new OnceRunnable(() -> onTimeout(callback, this));
    }

    public static final void onTimeout(Function1 callback, TimedRequest request) {
        callback.invoke(Results.box(ResultKt.createFailure(new ObtainFailure.ObtainTimeoutException(request.getName()))));
    }

    static {
        SESSION_KEY = (String) LazyStrings.timedRequestTimeoutKey.getValue();
        TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10L);
    }
}
