package com.alvotia.internal;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs Jobs immediately or after a delay, and exposes its Handler and Looper.
 */
public interface TaskExecutor {
    void execute(Job job);

    void executeDelayed(long delayMillis, Job job);

    Handler getHandler();

    Looper getLooper();
}
