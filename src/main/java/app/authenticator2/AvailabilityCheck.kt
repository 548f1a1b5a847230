package app.authenticator2

/**
 * Checks to see if data is available
 */
interface AvailabilityCheck {
    /**
     * Synchronous check; returns true when the data is available.
     */
    fun execute(): Boolean
}
