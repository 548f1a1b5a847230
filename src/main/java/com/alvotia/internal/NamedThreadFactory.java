package com.alvotia.internal;

import android.os.HandlerThread;

import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory {

    public static final AtomicInteger threadCounter = new AtomicInteger(1);

    public static HandlerThread createThread(final Thread.UncaughtExceptionHandler handler) {
        final HandlerThread thread = new HandlerThread("ibgnd-" + threadCounter.getAndIncrement());
        thread.setUncaughtExceptionHandler(handler);
        thread.start();
        return thread;
    }
}
