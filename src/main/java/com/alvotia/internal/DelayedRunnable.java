/*
 * Runs a wrapped runnable through the executor, either at once via run or after a delay via
 * postDelayed. In both cases the work is skipped when the OnceRunnable already reports that it has
 * run.
 */
package com.alvotia.internal;

public final class DelayedRunnable implements Task {

    public final TaskExecutor executor;
    public final OnceRunnable task;

    public DelayedRunnable(HandlerExecutor executor, Runnable runnable) {
        this.executor = executor;
        task = new OnceRunnable(runnable);
    }

    @Override
    public final void run() {
        executor.execute(() -> runIfPending(this));
    }

    public final void postDelayed(long delayMs) {
        executor.executeDelayed(delayMs, () -> runTask(this));
    }

    public static final void runTask(DelayedRunnable this_) {
        // The flag is checked when the posted work executes, not when it is posted, so a delayed
        // post that fires after an immediate run does nothing.
        if (this_.task.hasRun.get()) {
            return;
        }
        this_.task.run();
    }

    public static final void runIfPending(DelayedRunnable this_) {
        if (this_.task.hasRun.get()) {
            return;
        }
        this_.task.run();
    }
}
