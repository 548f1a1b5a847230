/*
 * Holds one call invite's identifiers and optional offer, plus fields that can change after
 * creation: member state (starting resolved at None), whether a hangup arrived, and a SIP code.
 */
package com.solvidor.clientcore.core.reducers.call

import com.solvidor.clientcore.core.conversation.ChannelEndpoint
import com.solvidor.clientcore.utils.StateTransition

internal data class Invite(
    val from: ChannelEndpoint,
    val rtcId: String,
    val memberId: String,
    val conversationId: String,
    val offer: String?,

    var memberState: StateTransition<CoreMemberState> = StateTransition.Resolved(CoreMemberState.None),
    val isSocketInvite: Boolean,

    var hangupReceived: Boolean = false,

    var FS_SIP_Code: Int = 0
)
