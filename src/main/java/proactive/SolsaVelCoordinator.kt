/*
 * An injectable MibeNixStateUi implementation that receives three dependencies through its
 * constructor and adds no members of its own.
 */
package proactive

import app.injection6.SolsaVelManager
import kotlinx.coroutines.CoroutineDispatcher as k0_2
import frontendevents.FrontendEventsRepository
import javax.inject.Inject
import javax.inject.Named

class SolsaVelCoordinator @Inject constructor(
    private val frontendEventsRepository: FrontendEventsRepository,
    @Named("IO_DISPATCHER") private val ioDispatcher: k0_2,
    private val solsaVelManager: SolsaVelManager
) : MibeNixStateUi {

}
