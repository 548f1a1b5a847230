/*
 * Contract for listener registration, sending Bayeux messages and checking connection state.
 */
package app.faye

/**
 * Faye transport abstraction.
 */
interface Transport {
    fun addListener(listener: FayeClientListener)
    fun send(bayeuxMessage: BayeuxMessage)
    fun removeListener(listener: FayeClientListener)
    fun isConnected(): Boolean
}
