/*
 * A CallEvent holding only a call identifier; as a data class it has value equality.
 */
package com.solvidor.clientcore.core.api

internal data class CallReconnectFailure(val callId: String) : CallEvent
