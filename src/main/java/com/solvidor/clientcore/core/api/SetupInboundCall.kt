/*
 * CallEvent value holding rtc, conversation and member ids, the sender endpoint, SDP text and a
 * nullable context map.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.conversation.ChannelEndpoint

data class SetupInboundCall(
    val rtcId: String,
    val conversationId: String,
    val memberId: String,
    val from: ChannelEndpoint,
    val sdp: String,
    val context: Map<String, *>?
) : CallEvent
