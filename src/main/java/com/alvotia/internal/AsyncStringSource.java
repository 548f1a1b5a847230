package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public final class AsyncStringSource implements Callbacks<SignalBundle>{
    public final NetworkStateMonitor source;
    public final TaskExecutor executor;
    public final Lazy value;

    public AsyncStringSource(NetworkStateMonitor source,
                             HandlerExecutor executor) {
        this.source = source;
        this.executor = executor;
        this.value = LazyKt.lazy(LazyStringProvider.INSTANCE);
    }

    @Override
    public void dispatch(GuardedCheckRunner callback, RetryCallback continuation) {
        Function1 function1 = continuation;
        executor.execute(() -> computeAndReport(function1, this));
    }

    @Override
    public String getName() {
        return (String) value.getValue();
    }

    public static void computeAndReport(Function1 function1,
                                        AsyncStringSource addressInfo) {
        Object bundle;
        Result.Companion companion;
        try {
            companion = Result.Companion;
            SignalBundle bundle2 = addressInfo.source.getActiveLinkInfo();
            bundle = new PropertyBinding(addressInfo.getName(), bundle2);

        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            bundle = ResultKt.createFailure(th);
        }
        function1.invoke(Results.box(bundle));

    }
}
