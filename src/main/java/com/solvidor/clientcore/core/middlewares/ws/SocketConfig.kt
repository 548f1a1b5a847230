/*
 * Socket settings implementing ISocketConfig, defaulting to a forced new websocket-only connection
 * with reconnection enabled for five attempts.
 */
package com.solvidor.clientcore.core.middlewares.ws

/**
 * Only query is a var and can be reassigned after construction; every other setting is fixed once
 * built.
 */
data class SocketConfig(
    override var query: String,
    override val path: String,
    override val forceNew: Boolean = true,
    override val transports: Array<String> = arrayOf("websocket"),
    override val reconnection: Boolean = true,
    override val reconnectionAttempts: Number = 5,
    override val reconnectionDelay: Number = 5,
    override val randomizationFactor: Number = 0.75
) : ISocketConfig
