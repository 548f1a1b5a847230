package com.alvotia.internal;

/**
 * A unit of work that can be posted to a TaskExecutor (ConditionalRunnerKt, DelayedRunnable,
 * SequenceRunner); it is a Job, so run() is its one method.
 */
public interface Task extends Job {
}
