/*
 * Adapts a TaskExecutor to java.util.concurrent.Executor by wrapping each runnable in a lambda
 * that is handed to execute.
 */
package com.alvotia.internal;

import java.util.concurrent.Executor;

public final class RunnableExecutors {

    public static Executor asExecutor(TaskExecutor taskExecutor) {
        return (Runnable runnable) -> dispatch(taskExecutor, runnable);
    }

    public static final void dispatch(TaskExecutor taskExecutor, Runnable runnable) {
        // A null runnable is dropped without reaching the executor.
        if (runnable != null) {
            taskExecutor.execute(() -> runNow(runnable));
        }
    }

    public static final void runNow(Runnable runnable) {
        runnable.run();
    }
}
