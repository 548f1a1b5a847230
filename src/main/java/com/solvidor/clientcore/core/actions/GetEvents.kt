/*
 * Decoded response holding a conversation's socket events with integer start and end values.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
class GetEvents(val cid: String, val events: List<SocketEvent>, val start: Int, val end: Int) : ApiResponse
