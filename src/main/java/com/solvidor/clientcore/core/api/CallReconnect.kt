/*
 * A CallEvent bundling a call identifier, a from string and a conversation identifier.
 */
package com.solvidor.clientcore.core.api

internal data class CallReconnect(val callId: String, val from: String, val conversationId: String) : CallEvent
