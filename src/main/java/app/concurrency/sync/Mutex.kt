/*
 * Declares a lock with suspending, non-blocking and release operations, each taking an optional
 * owner.
 */
package app.concurrency.sync

interface Mutex {
    fun isLocked(): Boolean
    suspend fun lock(owner: Any? = null)
    fun tryLock(owner: Any? = null): Boolean
    fun unlock(owner: Any? = null)
}
