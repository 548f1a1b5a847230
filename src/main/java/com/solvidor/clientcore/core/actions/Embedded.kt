package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * Embedded data class for indicating the individual responsible for the RTC Event.
 * @param from_member The member of the RTC Conversation responsible for the Event
 * @param from_user The User responsible for the Event. Only included in specific scenarios
 */

@Serializable
data class Embedded(

    val from_member: FromMember? = null,
    val from_user: FromUser? = null,
)
