package com.alvotia.internal.report;

import com.alvotia.internal.*;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Serves cached report results or requests new ones, failing waiting callbacks on timeout.
 */
public final class SdkContext implements ActionGate {

    public static final String pendingKey = (String) LazyStringCatalog.pendingKey.getValue();
    public static final String requestKey = (String) LazyStringCatalog.requestKey.getValue();
    public static final String errorKey = (String) LazyStringCatalog.errorKey.getValue();
    public static final String timeoutKey = (String) LazyStringCatalog.timeoutKey.getValue();
    public static final String versionKey = (String) LazyStringCatalog.versionKey.getValue();
    public static final String retryKey = (String) LazyStringCatalog.retryKey.getValue();
    public static final long timeoutMillis = TimeUnit.SECONDS.toMillis(20);

    public final TaskExecutor context;
    public final EventBus eventBus;
    public final EventSubscription<ValueWrapper> responseBuffer;
    public final EventSubscription<SessionRecord2> errorBuffer;
    public final ArrayList<Function1<Result<EventPayload2>, Unit>> waiters;
    public final PayloadMapper re;
    public final Clock2 clock;
    public final RemoteConfig config;
    public final FeatureFlagChecker store;
    public Phase policy;
    public OnceRunnable pendingTimeout;

    /**
     * @param context main/worker executor.
     * @param eventBus bus to publish requests and receive results.
     * @param re payload mappers.
     * @param clock time source.
     * @param config remote config for timeouts.
     * @param store feature flag lookup.
     */
    public SdkContext(HandlerExecutor context, EventBus eventBus, PayloadMapper re, Clock2 clock, RemoteConfig config, FeatureFlagChecker store) {
        this.context = context;
        this.eventBus = eventBus;
        this.re = re;
        this.clock = clock;
        this.config = config;
        this.store = store;
        policy = Phase.Idle.INSTANCE;
        waiters = new ArrayList<>();
        responseBuffer = new EventSubscription<>(requestKey, getState(), new TimestampEventHandler(this));
        errorBuffer = new EventSubscription<>(pendingKey, getState(), new EventDispatcher(this));
    }

    @Override
    public TaskExecutor getState() {
        return context;
    }

    @Override
    public Phase getPolicy() {
        return policy;
    }

    @Override
    public void setState(Phase phase) {
        policy = phase;
    }

    /**
     * Marks state as paused.
     */
    @Override
    public void start() {
        policy = Phase.Paused.INSTANCE;
    }

    /**
     * Marks state ready and registers the error/response subscriptions.
     */
    @Override
    public void stop() {
        policy = Phase.Ready.INSTANCE;
        eventBus.register(SessionRecord2.class, errorBuffer);
        eventBus.register(ValueWrapper.class, responseBuffer);
    }

    /**
     * Returns cached data or triggers a request.
     */
    public void requestReport(final Function1<? super Result<EventPayload2>, Unit> callback) {
        if (!ConditionalRunnerKt.tryPost(this, () -> fetchReport(this, callback))) {
            Result.Companion companion = Result.Companion;
            ((Function1) callback).invoke(Results.box(ResultKt.createFailure(new DataException.SdkStoppedException(errorKey))));
        }
    }

    public static void fetchReport(SdkContext sdkContext, Function1 callback) {
        if (!sdkContext.store.isEnabled()) {
            Result.Companion companion = Result.Companion;
            callback.invoke(Results.box(ResultKt.createFailure(new DataException.CollectionDisabledException(errorKey))));
        } else if ((EventPayload2) PreferenceStore.readSecureWith(JsonRecordParser.INSTANCE, errorKey) == null) {
            sdkContext.waiters.add(callback);
            sdkContext.eventBus.publish(new KeyIdentityWrapper(SignalKind.Keyboard.INSTANCE), false);
            sdkContext.pendingTimeout = sdkContext.newTimeoutTask();
            long timeout = sdkContext.config.getLong(retryKey, timeoutMillis);
            sdkContext.context.executeDelayed(timeout, sdkContext.pendingTimeout);
        } else {
            Result.Companion companion = Result.Companion;
            callback.invoke(Results.box((EventPayload2) PreferenceStore.readSecureWith(JsonRecordParser.INSTANCE, errorKey)));
        }
    }

    /**
     * Unsubscribes events and runs the block with lifecycle guards.
     */
    @Override
    public void runGuarded(Function0<Unit> block) {
        eventBus.unsubscribe(SessionRecord2.class, errorBuffer);
        eventBus.unsubscribe(ValueWrapper.class, responseBuffer);
        ConditionalRunnerKt.tryPost(this, () -> unregisterAndRun(this, block));
    }

    public static void unregisterAndRun(SdkContext sdkContext, Function0 block) {
        ActionGate.ActionGateHelper.runGuarded(sdkContext, block);
    }

    public OnceRunnable newTimeoutTask() {
        return new OnceRunnable(() -> notifyWaiters(this));
    }

    public static void notifyWaiters(SdkContext sdkContext) {
        ArrayList<Function1<Result<EventPayload2>, Unit>> callbacks = sdkContext.waiters;
        for (Function1 callback : callbacks) {
            Result.Companion companion = Result.Companion;
            callback.invoke(Results.box(ResultKt.createFailure(new DataException.ObtainTimeoutException(errorKey))));
        }
        sdkContext.waiters.clear();
    }
}
