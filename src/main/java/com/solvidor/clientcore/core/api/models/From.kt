package com.solvidor.clientcore.core.api.models

import com.solvidor.clientcore.core.actions.Embedded

/**
 * Who sent a conversation event; see [EmbeddedInfo].
 */
interface From

/**
 * The sender named in an event's _embedded: the member's id and the user. With no user embedded,
 * the user is read from the member's own fields; with nothing embedded the sender is unknown.
 */
internal fun From(embedded: Embedded?): From {
    val member = embedded?.from_member
    val user = embedded?.from_user?.toUser()
        ?: member?.let { User(it.id, it.name ?: it.id, it.display_name) }
        ?: return UnknownSender
    return EmbeddedInfo(member?.id, user)
}

/**
 * An event whose payload names no member or user.
 */
object UnknownSender : From
