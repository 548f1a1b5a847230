/*
 * Command that asks the injected presenter to clear its states each time it is executed.
 */
package app.journey.state2

import app.alvalin.AlvaLinPresenter

internal class ClearStatesCommand(
    private val stateResource: AlvaLinPresenter
) : Command {
    override fun execute() {
        stateResource.clearStates()
    }
}
