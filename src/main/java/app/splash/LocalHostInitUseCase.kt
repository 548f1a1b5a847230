package app.splash

import wl0.b_2

/**
 * initializeNokte runs this in the first splash group, alongside remote settings.
 */
interface LocalHostInitUseCase {
    fun execute(): b_2
}
