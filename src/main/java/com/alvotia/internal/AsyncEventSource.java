package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public final class AsyncEventSource implements Callbacks <ResultBatch>{
    public final PackageScanner source;
    public final TaskExecutor executor;
    public final Lazy value;

    public AsyncEventSource(PackageScanner source,
                            HandlerExecutor executor) {
        this.source = source;
        this.executor = executor;
        this.value = LazyKt.lazy(ConfigLazyString.INSTANCE);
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
                                        AsyncEventSource appScan) {
        Object obj;
        Result.Companion companion;
        try {
            companion = Result.Companion;
            obj = new NamedValueSetterSM(
                appScan.getName(),
                appScan.source.collectPackages()
            );
        } catch (Throwable e) {
            Result.Companion companion2 = Result.Companion;
            obj = ResultKt.createFailure(e);
        }
        function1.invoke(Results.box(obj));

    }



}
