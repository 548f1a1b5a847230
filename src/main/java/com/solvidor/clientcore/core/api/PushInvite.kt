/*
 * Wraps a decoded member-invited push event and exposes the call id, the channel type and a caller
 * description taken from the channel's from endpoint.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.PushMemberInvitedEvent
import com.solvidor.clientcore.core.api.errors.NoCallFound
import com.solvidor.clientcore.core.api.errors.toSolvidorError
import com.solvidor.clientcore.core.conversation.AppChannelEndpoint
import com.solvidor.clientcore.core.conversation.PhoneChannelEndpoint
import com.solvidor.clientcore.core.conversation.SipChannelEndpoint
import com.solvidor.clientcore.core.conversation.VoiceChannelType
import com.solvidor.clientcore.core.conversation.WebSocketChannelEndpoint

/**
 * The representation of a PushCallInvite.
 */
public class PushInvite internal constructor(
    internal val event: PushMemberInvitedEvent
) {
    public val callID: String
    public val type: VoiceChannelType

    init {
        // Construction fails when the channel has no id, so every PushInvite holds a call id; the
        // thrown error is NoCallFound converted by toSolvidorError.
        callID = event.body.channel.id ?: throw NoCallFound().toSolvidorError()
        // A missing from endpoint falls back to the phone type.
        type = event.body.channel.from?.type ?: VoiceChannelType.phone;
    }

    public fun getFrom(): String? {
        // For a SIP caller with uri "sip:host" and username "bob" this gives "sip:host:bob"; a
        // missing or other endpoint kind gives "unknown".
        return when(event.body.channel.from) {
            is AppChannelEndpoint -> (event.body.channel.from as AppChannelEndpoint).user
            is PhoneChannelEndpoint -> (event.body.channel.from as PhoneChannelEndpoint).number
            is SipChannelEndpoint -> with(event.body.channel.from as SipChannelEndpoint) {
                "$uri:$username"
            }
            is WebSocketChannelEndpoint -> (event.body.channel.from as WebSocketChannelEndpoint).uri
            else -> "unknown"
        }
    }
}
