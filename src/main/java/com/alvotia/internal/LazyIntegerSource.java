/*
 * Supplies an Integer signal by forwarding each dispatch to the PhoneStateStore, wrapping this
 * source and the callback in a ResultCallback3. The name is computed by LazyStringReader on the
 * first getName call and reused after that.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyIntegerSource implements Callbacks<Integer> {
    public final TaskExecutor executor;
    public final PhoneStateStore store;
    public final Lazy name;

    public LazyIntegerSource(final HandlerExecutor executor, final PhoneStateStore store) {
        this.executor = executor;
        this.store = store;
        this.name = LazyKt.lazy(LazyStringReader.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) name.getValue();
    }

    @Override
    public final void dispatch(final GuardedCheckRunner runner, final RetryCallback callback) {
        store.request(new ResultCallback3(this, callback));
    }
}
