package unnamed

/**
 * Where a handler thread is in its life: not started yet, taking work, or stopped for good.
 */
enum class HandlerState {
    UNINITIALIZED,
    RUNNING,
    STOPPED
}
