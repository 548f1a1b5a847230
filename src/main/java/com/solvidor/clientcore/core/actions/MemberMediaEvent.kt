/*
 * Serializable SocketEvent carrying a MemberMedia body; _embedded is nullable but has no default,
 * while from defaults to null.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal data class MemberMediaEvent(
    val _embedded: Embedded?,
    override val body: MemberMedia,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    override val type: String,
) : SocketEvent
