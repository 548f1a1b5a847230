/*
 * Holds retry delays read from RemoteConfig, falling back to three delays of 5000 ms each,
 * together with the executor and the Boolean callback supplied at construction.
 */
package com.alvotia.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RetryPolicy {

    public static final ArrayList<Long> DEFAULT_DELAYS;

    static {
        ArrayList<Long> arrayList = new ArrayList<>(3);
        for (int i = 0; i < 3; i++) {
            arrayList.add(Long.valueOf(TimeUnit.SECONDS.toMillis(5)));
        }
        DEFAULT_DELAYS = arrayList;
    }

    /**
     * Starts out null because the constructor does not assign it.
     */
    public SequenceRunner runner;
    public final TaskExecutor executor;
    public final Function1<Boolean, Unit> callback;
    public final List<Long> delays;

    public RetryPolicy(
            RemoteConfig remoteConfig,
            TaskExecutor executor,
            TimeoutStepHandler callback
    ) {
        this.executor = executor;
        this.callback = callback;
        this.delays = remoteConfig.getLongList(LazyStrings.retryDelaysKey(), DEFAULT_DELAYS);
    }
}
