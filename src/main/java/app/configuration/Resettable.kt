/*
 * Declares a single reset operation for implementing types to define.
 */
package app.configuration

interface Resettable {
    fun reset()
}
