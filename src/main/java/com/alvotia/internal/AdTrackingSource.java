package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

/**
 * Reports whether ad tracking is enabled, under a name that is computed once and then reused.
 */
public final class AdTrackingSource implements Callbacks<Boolean> {
    public final AdvertisingIdProvider provider;
    public final TaskExecutor executor;
    public final Lazy nameLazy;

    public AdTrackingSource(AdvertisingIdProvider provider, HandlerExecutor executor) {
        this.provider = provider;
        this.executor = executor;
        this.nameLazy = LazyKt.lazy(ConfigLazyStringThree.instance);
    }

    @Override
    public final String getName() {
        return (String) this.nameLazy.getValue();
    }

    @Override
    public final void dispatch(GuardedCheckRunner runner, RetryCallback callback) {
        this.executor.execute(() -> computeAndReport(callback, this));
    }

    /**
     * Always invokes the callback exactly once: with the NamedValue on success, or with the thrown
     * error wrapped as a failed Result.
     */
    public static final void computeAndReport(Function1 callback, AdTrackingSource source) {
        Boolean adTrackingEnabled;
        Object result;
        
        try {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            AdvertisingIdProvider provider = source.provider;
            
            // Locks the provider so the staleness check, fetch and cache update happen as one step
            // for anyone else locking it. Without the lock, two callers could both fetch.
            synchronized (provider) {
                if (provider.adTrackingCache.isStale()) {
                    Boolean fetched = provider.getAdTrackingEnabled();
                    provider.adTrackingCache.update(fetched);
                }
                // When the cache is not stale, it is read without fetching. The value may be null.
                adTrackingEnabled = provider.adTrackingCache.value;
            }
            
            String name = source.getName();
            BooleanFieldSetter2 setter = new BooleanFieldSetter2(adTrackingEnabled);
            ConfigPayloadDelegateLambda deleteHandler = new ConfigPayloadDelegateLambda(setter);
            result = new NamedValue<>(name, adTrackingEnabled, deleteHandler);
            
        } catch (Throwable e) {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            result = ResultKt.createFailure(e);
        }
        
        callback.invoke(Results.box(result));
    }
}
