/*
 * Holds a thread pool's size, active count and queue length, all defaulting to zero.
 */
package scheduling

data class PoolStatus(
    val poolSize: Int = 0,
    val activeThreads: Int = 0,
    val queueTaskSize: Int = 0
) {
    override fun toString(): String {
        return "active: $activeThreads, pool: $poolSize, queue: $queueTaskSize"
    }
}
