/*
 * Declares a permit counter that can be acquired by suspending or tried without waiting.
 */
package app.concurrency.sync

interface Semaphore {
    fun getAvailablePermits(): Int
    suspend fun acquire()
    fun release()
    fun tryAcquire(): Boolean
}
