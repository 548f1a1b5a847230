/*
 * Declares a single-method logging contract taking a message string.
 */
package diagnostics

interface Logger2 {

    fun log(message: String)
}
