package com.alvotia.internal;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SequenceRunner {
    public final TaskExecutor executor;
    public final List<Long> delays;
    public final Function2<Integer, Boolean, Unit> callback;
    public final AtomicBoolean cancelled;
    public final AtomicBoolean finished;
    public int index;
    public final Task step;

    public SequenceRunner(TaskExecutor executor, List<Long> delays, Function2<? super Integer, ? super Boolean, Unit> callback) {
        this.executor = executor;
        this.delays = delays;
        this.callback = (Function2) callback;
        this.cancelled = new AtomicBoolean(false);
        this.finished = new AtomicBoolean(false);
        this.step = () -> runStep(this);
    }

    // Advances to the next delay, reports progress and schedules the following step until the list is exhausted.
    public static final void runStep(SequenceRunner runner) {
        if (!runner.cancelled.get()) {
            boolean isLast = ++runner.index >= runner.delays.size();
            runner.callback.invoke(runner.index, isLast);
            if (!isLast) {
                Task step = runner.step;
                if (step != null) {
                    runner.executor.executeDelayed(runner.delays.get(runner.index).longValue(), step);
                    return;
                }
            } else {
                runner.finished.compareAndSet(false, true);
            }
        }
    }
}
