/*
 * Executor that runs queued tasks one per shotNext call; the factory always returns a
 * ShotExecutorImpl.
 */
package executor

interface ShotExecutor : TaskExecutor {

    fun shotNext(): Boolean

    companion object ShotExecutorFactory {
        fun create(initiallyActivated: Boolean = false): ShotExecutor {
            return ShotExecutorImpl(initiallyActivated)
        }
    }
}
