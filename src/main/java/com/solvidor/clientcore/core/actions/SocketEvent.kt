/*
 * Common shape of socket events, serialized through the custom SocketEventSerializer; every field
 * is nullable.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.redux.Actionable
import kotlinx.serialization.Serializable

@Serializable(with = SocketEventSerializer::class)
interface SocketEvent: Actionable  {
    val body: Any?
    val id: Int?
    val cid: String?
    val type: String?
    val from: String?
}
