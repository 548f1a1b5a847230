/*
 * Reads the holder's current state at once, without subscribing.
 */
package app.melvovel

class GetMelvoVelStateUseCase(private val resource: MelvoVelCreationStateHolder) : UseCase {
    override fun execute(): MelvoVelCreationStateUi = resource.getState()
}
