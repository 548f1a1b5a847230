package com.alvotia.internal;

/**
 * A Runnable whose pending run can be called off (OnceRunnable).
 */
public interface CancellableRunnable extends Runnable {
    void cancel();
}
