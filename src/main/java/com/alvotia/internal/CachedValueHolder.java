/*
 * Keeps one string value both in memory and in PreferenceStore under the name returned by getName,
 * reading the stored value once at construction. Writes and reads both go through the executor.
 * updateValue sets the in-memory value and then writes it to the store. dispatch hands the current
 * value, wrapped in a NamedValue and boxed by Results.box, to the callback.
 */
package com.alvotia.internal;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.jvm.functions.Function1;

public final class CachedValueHolder implements Callbacks<String> {

    public final TaskExecutor executor;
    public final Lazy defaultValue$delegate;
    public final AtomicReference<String> currentValue;

    public CachedValueHolder(HandlerExecutor executor) {
        this.executor = executor;
        defaultValue$delegate = LazyKt.lazy(LazyStringSupplier.INSTANCE);
        // This must follow the delegate assignment, because getName reads defaultValue$delegate
        // and would hit a null field if the two lines were swapped.
        currentValue = new AtomicReference<>(PreferenceStore.readSecure(getName()));
    }

    @Override
    public final String getName() {
        return (String) defaultValue$delegate.getValue();
    }

    public final void updateValue(String value) {
        executor.execute(() -> persistValue(this, value));
    }

    @Override
    public final void dispatch(GuardedCheckRunner context, RetryCallback callback) {
        executor.execute(() -> fetchAndInvoke(this, callback));
    }

    public static final void persistValue(CachedValueHolder this_, String value) {
        this_.currentValue.set(value);
        PreferenceStore.writeSecure(this_.getName(), value);
    }

    public static final void fetchAndInvoke(CachedValueHolder this_, Function1 callback) {
        String current = this_.currentValue.get();
        Result.Companion companion = Result.Companion;
        callback.invoke(Results.box(new NamedValue<>(this_.getName(), this_.currentValue.get(), new ConsumerWrapper(new MessageSetter(current)))));
    }
}
