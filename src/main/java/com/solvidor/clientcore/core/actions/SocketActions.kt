package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.redux.Actionable

/**
 * An action for the socket connection middleware.
 */
interface SocketActions : Actionable

/**
 * Closes the socket.
 */
object SocketDisconnect : SocketActions

/**
 * A connect was asked with an empty token: the session fails without connecting.
 */
object SocketConnectEmptyTokenError : Actionable

/**
 * Drops the session: token cleared, status back to none.
 */
object DeleteSession : Actionable
