package com.solvidor.clientcore.core.middlewares.ws

/**
 * Connection settings of the websocket: query string, path, transports and reconnection policy.
 */
interface ISocketConfig {
    var query: String
    val path: String
    val forceNew: Boolean
    val transports: Array<String>
    val reconnection: Boolean
    val reconnectionAttempts: Number
    val reconnectionDelay: Number
    val randomizationFactor: Number
}
