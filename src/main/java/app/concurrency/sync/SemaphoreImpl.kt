/*
 * Binds the Semaphore contract to SemaphoreBase, passing the total and already-acquired permit
 * counts straight through.
 */
package app.concurrency.sync

internal class SemaphoreImpl(
    permits: Int,
    acquiredPermits: Int
) : SemaphoreBase(permits, acquiredPermits), Semaphore
