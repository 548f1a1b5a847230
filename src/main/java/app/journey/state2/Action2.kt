/*
 * Contract for a parameterless action that runs only for its side effect.
 */
package app.journey.state2

interface Action2 {
    fun execute()
}
