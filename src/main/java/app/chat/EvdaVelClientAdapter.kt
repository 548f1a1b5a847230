package app.chat

import app.voice2.CallListener
import app.telnotix.EvdaVelHandler

/**
 * Adapts EvdaVelHandler to the registrar interface by forwarding listeners to its call state
 * listeners.
 */
class EvdaVelClientAdapter(
    private val evdaVelClient: EvdaVelHandler
) : EvdaVelListenerRegistrar {

    override fun addListener(listener: CallListener) {
        evdaVelClient.addCallStateListener(listener)
    }
}
