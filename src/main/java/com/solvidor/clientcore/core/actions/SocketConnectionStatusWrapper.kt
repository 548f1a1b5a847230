/*
 * Dispatchable action pairing a socket status with an optional, mutable timestamp.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.redux.Actionable

data class SocketConnectionStatusWrapper(
    var state: SocketConnectionStatus,
    var timestamp: Number?,
): Actionable
