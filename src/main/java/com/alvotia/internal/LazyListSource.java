/*
 * Supplies a list signal by forwarding each dispatch to the PhoneStateStore, wrapping this source
 * and the callback in a ListResultHandler. The name is computed by PropertyDefaultLambda on the
 * first getName call and returned unchanged on every later call.
 */
package com.alvotia.internal;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyListSource implements Callbacks<List<? extends TimedKey>> {
    public final TaskExecutor executor;
    public final PhoneStateStore store;
    public final Lazy name;

    public LazyListSource(final HandlerExecutor executor, final PhoneStateStore store) {
        this.executor = executor;
        this.store = store;
        this.name = LazyKt.lazy(PropertyDefaultLambda.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) name.getValue();
    }

    @Override
    public final void dispatch(
            final GuardedCheckRunner runner,
            final RetryCallback callback
    ) {
        store.request(new ListResultHandler(this, callback));
    }
}
