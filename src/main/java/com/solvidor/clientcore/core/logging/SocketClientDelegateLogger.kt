/*
 * Sits between a socket client and its real SocketClientDelegate: each event is logged first and
 * then forwarded with identical arguments, so the wrapped delegate receives exactly what it would
 * without this layer. Connection status changes are logged at debug level and raw socket events at
 * verbose level. SocketClientLogger creates this wrapper whenever a non-null delegate is assigned
 * to it and passes in its own Ws.Client-topic logger.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.actions.SocketConnectionFailedReason
import com.solvidor.clientcore.core.actions.SocketConnectionStatus
import com.solvidor.clientcore.core.actions.UnknownSocketEvent
import com.solvidor.clientcore.core.middlewares.ws.SocketClientDelegate

/**
 * Logger for the [com.solvidor.clientcore.core.middlewares.ws.SocketClientDelegate] instance
 *
 * @property delegate The [SocketClientDelegate] to intercept and log
 * @property logger Logger instance with [Topic.Ws.Client] topic for message information
 */
internal class SocketClientDelegateLogger(
    private val delegate: SocketClientDelegate,
    private val logger: TopicLoggerAdapter
) : SocketClientDelegate {

    override fun didReceiveNewSocketConnectionStatusEvent(
        type: SocketConnectionStatus,
        reason: SocketConnectionFailedReason?,
        timestamp: Number,
        retryNumber: Int?
    ) {
        // A null reason or retryNumber is printed as the text null.
        logger.d {
            "didReceiveNewSocketConnectionStatusEvent() params: ${type.name} ${reason?.name} $timestamp $retryNumber"
        }
        delegate.didReceiveNewSocketConnectionStatusEvent(
            type,
            reason,
            timestamp,
            retryNumber
        )
    }

    override fun didReceiveNewSocketEvent(event: UnknownSocketEvent) {
        logger.v {
            "didReceiveNewSocketEvent() params: ${event.event}"
        }
        delegate.didReceiveNewSocketEvent(event)
    }
}
