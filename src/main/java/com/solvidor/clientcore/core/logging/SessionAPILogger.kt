/*
 * Decorates a SessionAPI: each call is logged under the Topic.Api.Session topic and then forwarded
 * to the wrapped api with the same arguments. Callbacks are wrapped through callbackLogger1 or
 * callbackLogger2, and the listener through SessionAPIListenerLogger. The token value never goes
 * into a message; only the placeholder <token> appears, while sessionId is printed as given,
 * including null.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.SessionAPI
import com.solvidor.clientcore.core.api.SessionListener

/**
 * Logger for the [SessionAPI] instance
 */
internal class SessionAPILogger(
    private val api: SessionAPI,
    logger: LoggerAdapter
) : SessionAPI {

    /**
     * Shadows the constructor parameter, so every method below logs through this topic-scoped
     * logger rather than the raw adapter.
     */
    private val logger = logger.withTopic(Topic.Api.Session)

    override fun createSession(
        token: String,
        sessionId: String?,
        callback: (Exception?, String?) -> Unit
    ) {
        logger.i {
            "createSession() params: <token>, $sessionId"
        }
        // The api receives the wrapper built from the callback and the method name, not the
        // caller's callback itself.
        api.createSession(
            token,
            sessionId,
            callbackLogger2(callback, logger, "createSession")
        )
    }

    override fun deleteSession(callback: (Exception?) -> Unit) {
        logger.i {
            "deleteSession()"
        }
        api.deleteSession(
            callbackLogger1(callback, logger, "deleteSession")
        )
    }

    override fun refreshSession(
        token: String,
        callback: (Exception?) -> Unit
    ) {
        logger.i {
            "refreshSession() params: <token>"
        }
        api.refreshSession(
            token,
            callbackLogger1(callback, logger, "refreshSession")
        )
    }

    override fun setSessionListener(listener: SessionListener) {
        logger.i {
            "setSessionListener() params: $listener"
        }
        // The api stores the SessionAPIListenerLogger wrapper, never the listener passed in.
        api.setSessionListener(
            SessionAPIListenerLogger(
                listener,
                logger
            )
        )
    }
}
