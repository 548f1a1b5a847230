package com.alvotia.internal;

/**
 * Unit of work passed to TaskExecutor.
 */
public interface Job {
    void run();
}
