/*
 * Forwards each SessionListener event to the wrapped listener after logging it through the given
 * topic logger. Session errors are logged at error level with the reason's enum name, and
 * reconnection events at info level.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.SessionErrorReason
import com.solvidor.clientcore.core.api.SessionListener

internal class SessionAPIListenerLogger(
    private val listener: SessionListener,
    private val logger: TopicLoggerAdapter
) : SessionListener {

    override fun onSessionError(reason: SessionErrorReason) {
        logger.e { "onSessionError() params: ${reason.name}" }
        listener.onSessionError(reason)
    }

    override fun onReconnection() {
        logger.i { "onReconnection()" }
        listener.onReconnection()
    }

    override fun onReconnecting() {
        logger.i { "onReconnecting()" }
        listener.onReconnecting()
    }
}
