/*
 * Holds one call's state: its id, caller endpoint, optional custom data, plus member, leg, local
 * media, connectivity and media-connection state, which start as Resolved None or New.
 */
package com.solvidor.clientcore.core.reducers.call

import com.solvidor.clientcore.core.conversation.ChannelEndpoint
import com.solvidor.clientcore.core.conversation.LegState
import com.solvidor.clientcore.core.conversation.MediaTransport
import com.solvidor.clientcore.core.middlewares.media.MediaConnectionState
import com.solvidor.clientcore.utils.StateTransition

/**
 * Most properties are var, so a Call can be changed in place. Because they sit in the primary
 * constructor, equals, hashCode and copy still include them.
 */
data class Call(
    var isReconnect: Boolean = false,
    val from: ChannelEndpoint,
    val customData: Map<String, Any?>? = null,
    val id: String,
    var memberState: StateTransition<CoreMemberState> = StateTransition.Resolved(CoreMemberState.None),
    var legState: StateTransition<LegState> = StateTransition.Resolved(LegState.None),
    var localMedia: MediaTransport = MediaTransport(),
    var callConnectivityState: CallConnectivityState = CallConnectivityState.New,
    var mediaState: MediaConnectionState = MediaConnectionState.New
)
