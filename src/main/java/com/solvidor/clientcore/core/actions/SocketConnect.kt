/*
 * Socket connect action holding a token and optional session id.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.utils.toMaskedString

data class SocketConnect(
    val token: String,
    val sessionId: String?,
): SocketActions {
    override fun toString(): String {
        // A null sessionId reaches toMaskedString as the text "null".
        return toMaskedString(mapOf(
            "token" to token,
            "sessionId" to sessionId.toString()
        ))
    }
}
