/*
 * A contract for a call that produces a creation state when executed.
 */
package app.melvovel

interface UseCase {
    fun execute(): MelvoVelCreationStateUi
}
