/*
 * Extension helpers that read an endpoint's address and its type name as plain strings.
 */
@file:JvmName("ChannelKt")

package com.solvidor.clientcore.core.conversation

/**
 * Yields an empty string when an app endpoint has no user or a SIP username is null.
 */
fun ChannelEndpoint.from(): String = when(this) {
    is AppChannelEndpoint -> user
    is AppChannelEndpointNoUser -> ""
    is PhoneChannelEndpoint -> number
    is SipChannelEndpoint -> username ?: ""
    is WebSocketChannelEndpoint -> uri
}

fun ChannelEndpoint.from_type(): String = type.name
