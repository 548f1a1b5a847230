package app.build

/**
 * Check build status
 */
interface BuildCheck {
    /**
     * Returns true when the build condition holds.
     */
    fun execute(): Boolean
}
