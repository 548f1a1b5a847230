package com.alvotia.internal;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.jvm.functions.Function1;

public final class CachedValueHolder implements AsyncTask2<String> {

    public final TaskExecutor executor;
    public final Lazy defaultValue$delegate;
    public final AtomicReference<String> currentValue;

    public CachedValueHolder(HandlerExecutor executor) {
        this.executor = executor;
        defaultValue$delegate = LazyKt.lazy(LazyStringSupplier.INSTANCE);
        currentValue = new AtomicReference<>(EncryptedPrefs.read(getName2()));
    }

    @Override
    public final String getName2() {
        return (String) defaultValue$delegate.getValue();
    }

    public final void updateValue(String value) {
        executor.execute(() -> persistValue(this, value));
    }

    @Override
    public final void dispatch(GuardedCheckRunner context, Callback2 callback) {
        executor.execute(() -> fetchAndInvoke(this, callback));
    }

    public static final void persistValue(CachedValueHolder this_, String value) {
        this_.currentValue.set(value);
        EncryptedPrefs.writeSecure(this_.getName2(), value);
    }

    public static final void fetchAndInvoke(CachedValueHolder this_, Function1 callback) {
        String current = this_.currentValue.get();
        Result.Companion companion = Result.b;
        callback.invoke(Result.a(Result.b(new NamedValue<>(this_.getName2(), this_.currentValue.get(), new ConsumerWrapper2(new MessageSetter(current))))));
    }
}
