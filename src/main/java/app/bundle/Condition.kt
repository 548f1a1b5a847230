/*
 * Contract for a yes-or-no check evaluated on demand without arguments.
 */
package app.bundle

interface Condition {

    fun isSatisfied(): Boolean
}
