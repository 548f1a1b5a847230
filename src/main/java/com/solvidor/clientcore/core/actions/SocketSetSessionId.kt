/*
 * Socket action holding only a session id; its toString goes through toMaskedString rather than
 * the generated form.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.utils.toMaskedString

data class SocketSetSessionId(
    val sessionId: String
) : SocketActions {
    override fun toString() = toMaskedString(
        mapOf("sessionId" to sessionId)
    )
}
