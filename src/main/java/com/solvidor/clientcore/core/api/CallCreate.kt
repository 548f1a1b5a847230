/*
 * A CallEvent holding a leg identifier, origin endpoint, call direction and optional context map.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.conversation.ChannelEndpoint
import com.solvidor.clientcore.core.reducers.call.CallDirection

/**
 * memberJoinInfo defaults to null, so callers may omit it; context is nullable too.
 */
internal data class CallCreate(
    val legId: String,
    val from: ChannelEndpoint,
    val direction: CallDirection,
    val context: Map<String, *>?,
    val memberJoinInfo: MemberJoinInfo? = null,
) : CallEvent
