package app.imageloader

/**
 * Interface to handle on back pressed behaviour.
 */
interface BackPressHandler {
    /**
     * Defaults to false. Implementers override this only for presses they handle.
     */
    fun onBackPressed(): Boolean = false
}
