/*
 * Decorates a SocketClient so that each method except the delegate getter logs at info level under
 * Topic.Ws.Client and then passes its arguments on to the wrapped client. Besides logging outgoing
 * calls, it wraps any assigned delegate in SocketClientDelegateLogger, so incoming socket events
 * are logged through the same topic logger. The token and query never appear in connect's message.
 * The credential setters print <sessionId> and <token> placeholders instead of the values.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.middlewares.ws.SocketClient
import com.solvidor.clientcore.core.middlewares.ws.SocketClientDelegate

/**
 * Logger for the [com.solvidor.clientcore.core.middlewares.ws.SocketClient] instance
 */
class SocketClientLogger(
    private val client: SocketClient,
    logger: LoggerAdapter
) : SocketClient {

    private val logger = logger.withTopic(Topic.Ws.Client)

    override fun connect(
        host: String,
        path: String,
        reconnectionAttempts: Number,
        reconnectionDelay: Number,
        randomizationFactor: Number,
        token: String,
        sessionId: String?,
        query: String
    ) {
        // Logs sessionId and the reconnection settings but leaves out token and query; a null
        // sessionId appears as null.
        logger.i {
            "connect() session_id:$sessionId host: $host " +
                    "path: $path " +
                    "reconnectionAttempts: $reconnectionAttempts " +
                    "reconnectionDelay: $reconnectionDelay " +
                    "randomizationFactor: $randomizationFactor "
        }
        client.connect(
            host,
            path,
            reconnectionAttempts,
            reconnectionDelay,
            randomizationFactor,
            token,
            sessionId,
            query
        )
    }

    override fun disconnect() {
        logger.i {
            "disconnect()"
        }
        client.disconnect()
    }

    override fun emit(
        type: String,
        msg: Map<String, Any?>?,
        callback: (Exception?, String) -> Unit
    ) {
        logger.i {
            "emit() $type $msg"
        }
        // The callback is forwarded as is, so replies to emitted messages are not logged here.
        client.emit(type, msg, callback)
    }

    /**
     * Reading returns whatever the client holds. After a non-null assignment that is the
     * SocketClientDelegateLogger wrapper, not the object that was assigned. Assigning null clears
     * the delegate without wrapping.
     */
    override var delegate: SocketClientDelegate?
        get() = client.delegate
        set(value) {
            logger.i {
                "setSocketClientDelegate() params: $value"
            }
            client.delegate = value?.let {
                SocketClientDelegateLogger(
                    it,
                    logger
                )
            }
        }

    override fun setConnectParamsSocketConfig(sessionId: String, token: String) {
        logger.i {
            "setConnectParamsSocketConfig() sessionId: <sessionId>, token: <token>"
        }
        client.setConnectParamsSocketConfig(
            sessionId,
            token
        )
    }

    override fun setSocketSessionId(sessionId: String) {
        logger.i {
            "setSocketSessionId() sessionId: <sessionId>"
        }
        client.setSocketSessionId(sessionId)
    }

    override fun setSocketToken(token: String) {
        logger.i {
            "setSocketSessionId() token: <token>"
        }
        client.setSocketToken(token)
    }

    override fun startVerifyResponseTimer(milliseconds: Number, callback: () -> Unit) {
        logger.i {
            "startVerifyResponseTimer() $milliseconds"
        }
        client.startVerifyResponseTimer(milliseconds, callback)
    }
}
