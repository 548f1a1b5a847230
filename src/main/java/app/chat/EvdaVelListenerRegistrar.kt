/*
 * Registers a CallListener with a source of call events.
 */
package app.chat

import app.voice2.CallListener

interface EvdaVelListenerRegistrar {
    fun addListener(listener : CallListener)
}
