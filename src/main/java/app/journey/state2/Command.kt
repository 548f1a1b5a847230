/*
 * Contract for a parameterless command whose execute call returns nothing.
 */
package app.journey.state2

interface Command {
    fun execute()
}
