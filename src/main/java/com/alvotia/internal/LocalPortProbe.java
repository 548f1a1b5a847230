/*
 * Reports whether a fixed local TCP port is already taken. It tries to bind a server socket to
 * that port on the executor thread, then passes either a named Boolean value or a failure to the
 * callback.
 */
package com.alvotia.internal;

import java.net.BindException;
import java.net.ServerSocket;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public final class LocalPortProbe implements Callbacks<Boolean> {
    public final TaskExecutor executor;
    public final EmptyMarker marker;
    public final Lazy name;

    public LocalPortProbe(final HandlerExecutor executor, final EmptyMarker marker) {
        this.executor = executor;
        this.marker = marker;
        this.name = LazyKt.lazy(SmValueSupplier.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) name.getValue();
    }

    @Override
    public final void dispatch(final GuardedCheckRunner runner, final RetryCallback callback) {
        // The probe runs on the executor rather than on the caller's thread, and the callback is
        // invoked from the executor thread.
        executor.execute(() -> LocalPortProbe.probe(callback, LocalPortProbe.this));
    }

    public static void probe(Function1 callback, final LocalPortProbe probe) {
        Object result;
        try {
            boolean portFree;
            // Locking on the shared marker keeps two probes from binding at once, which would make
            // the second one see its sibling's socket as busy.
            synchronized (probe.marker) {
                // A failed bind means another process already listens on the port.
                try {
                    new ServerSocket(27042).close();
                    portFree = true;
                } catch (BindException ignored) {
                    portFree = false;
                }
            }
            boolean isRunning = !portFree;
            // isRunning is the inverse of portFree: a BindException sets portFree to false, so the
            // value sent is true.
            result = new NamedValue<>(
                    probe.getName(),
                    isRunning,
                    new WwZDelegateLambda(new FlagSetter(isRunning))
            );
        } catch (final Throwable th) {
            // Any error other than BindException becomes a failure result instead of a value.
            result = ResultKt.createFailure(th);
        }
        callback.invoke(Results.box(result));
    }
}
