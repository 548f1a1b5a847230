package game.surface

/**
 * Some functions need the surface of the view to be setup before
 * being run: a DeferredTask defers their execution until the surface
 * is ready.
 */
class DeferredTask {
    /**
     * Only one action is held; a later deferred call replaces an earlier one that has not run yet.
     */
    var pendingAction: (() -> Unit)? = null
    var ready: Boolean = false

    /** Resets ready state. */
    fun reset() {
        ready = false
    }

    /**
     * If ready: Run function right away,
     * Else: Store it as action to be run first when flush() is called.
     * */
    fun runOrDefer(f: () -> Unit) {
        if (ready) {
            f.invoke()
        } else{
            pendingAction = f
        }
    }

    /**
     * Set ready state to true.
     * If an action was deferred, run it and remove it.
     */
    fun flush() {
        pendingAction?.let {
            it.invoke()
            pendingAction = null
        }
        // Set after the deferred action runs, so ready is still false while it executes.
        ready = true
    }
}
