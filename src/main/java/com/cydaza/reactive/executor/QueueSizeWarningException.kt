/*
 * Exception whose message reports how many tasks were waiting when a thread-queue warning fired.
 */
package com.cydaza.reactive.executor

class QueueSizeWarningException(queueCount: Int) :
    Exception("Thread queue warning fired with $queueCount task waiting")
