package com.alvotia.internal;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class ThreadPools {

    public static final AtomicInteger threadCounter = new AtomicInteger(0);
    public static final ExceptionReporter tracker = new ExceptionReporter();

    public static final Thread.UncaughtExceptionHandler uncaughtHandler = ThreadPools::reportUncaught;

    public static final HandlerThread primaryThread = NamedThreadFactory.createThread(uncaughtHandler);
    public static final HandlerThread secondaryThread = NamedThreadFactory.createThread(uncaughtHandler);
    private static final ArrayList<HandlerThread> sentinelThreads = initializeSentinelThreads();
    public static final ArrayList<HandlerThread> ephemeralThreads = new ArrayList<>();

    public static final Handler primaryHandler = new Handler(primaryThread.getLooper());
    public static final Handler secondaryHandler = new Handler(secondaryThread.getLooper());
    public static final ArrayList<Handler> roundRobinHandlers = initializeRoundRobinHandlers();

    static {
        secondaryHandler.post(ThreadPools::tagThreadForTraffic);
    }

    public static Handler getPrimaryHandler() {
        return primaryHandler;
    }

    public static Handler getSecondaryHandler() {
        return secondaryHandler;
    }

    public static Handler newBackgroundHandler() {
        HandlerThread bgThread = NamedThreadFactory.createThread(uncaughtHandler);
        ephemeralThreads.add(bgThread);
        return new Handler(bgThread.getLooper());
    }

    public static Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public static Handler nextRoundRobinHandler() {
        int index = threadCounter.getAndIncrement();
        return roundRobinHandlers.get(index % 2);
    }

    public static final void reportUncaught(Thread thread, Throwable e) {
        try {
            tracker.onError(e);
        } catch (Throwable ignored) {
        }
    }

    public static final void tagThreadForTraffic() {
        try {
            TrafficStats.setThreadStatsTag((int) Thread.currentThread().getId());
        } catch (Throwable ignored) {
        }
    }

    private static ArrayList<HandlerThread> initializeSentinelThreads() {
        Iterable<Integer> range = CollectionsKt.toList(RangesKt.until(0, 2));
        ArrayList<HandlerThread> threads = new ArrayList<>(
            CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator<Integer> iterator = range.iterator();
        while (iterator.hasNext()) {
            ((Number) iterator.next()).intValue();
            threads.add(NamedThreadFactory.createThread(uncaughtHandler));
        }
        return threads;
    }

    private static ArrayList<Handler> initializeRoundRobinHandlers() {
        ArrayList<HandlerThread> source = sentinelThreads;
        ArrayList<Handler> handlers = new ArrayList<>(
            CollectionsKt.collectionSizeOrDefault(source, 10));
        for (HandlerThread thread : source) {
            handlers.add(new Handler(thread.getLooper()));
        }
        return handlers;
    }
}
