/*
 * Action that asks the injected presenter to refresh its ride state when executed.
 */
package app.journey.state2

import app.alvalin.AlvaLinPresenter

internal class RefreshStateCommand(
    private val stateResource: AlvaLinPresenter
) : Action2 {
    override fun execute() {
        stateResource.refreshRhState()
    }
}
