package com.solvidor.clientcore.core.api

/**
 * Adds a listener for the events the session receives.
 */
interface EventAPI {
    fun onEvent(listener: EventListener)
}
