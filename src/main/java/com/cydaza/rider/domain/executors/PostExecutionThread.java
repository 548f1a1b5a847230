/*
 * Abstraction for posting a Runnable to a target thread; MainThread implements it.
 */
package com.cydaza.rider.domain.executors;

public interface PostExecutionThread {
    void post(Runnable runnable);
}
