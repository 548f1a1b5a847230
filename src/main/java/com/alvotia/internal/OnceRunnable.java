/*
 * Wraps a Runnable with two atomic flags. Cancelling blocks later runs, and a flag records that
 * the delegate has completed at least once.
 */
package com.alvotia.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceRunnable implements CancellableRunnable {
    public final AtomicBoolean canRun;
    public final AtomicBoolean hasRun;
    public final Runnable delegate;

    public OnceRunnable(Runnable delegate) {
        this.delegate = delegate;
        canRun = new AtomicBoolean(true);
        hasRun = new AtomicBoolean(false);
    }

    /**
     * compareAndSet from true to false makes repeated cancel calls harmless. A run already in
     * progress is not interrupted.
     */
    public final void cancel() {
        canRun.compareAndSet(true, false);
    }

    @Override
    public final void run() {
        // Only canRun is checked here, and hasRun is not consulted before calling the delegate.
        if (canRun.get()) {
            delegate.run();
            // Set only after the delegate returns. If the delegate throws, hasRun stays false.
            hasRun.compareAndSet(false, true);
        }
    }
}
