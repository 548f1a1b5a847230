package threading

/**
 * Counts of the app's background tasks, as the threading monitor shows them.
 */
data class ThreadingStatus(
    val running: Int,
    val queued: Int,
    val completed: Int
)
