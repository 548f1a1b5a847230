/*
 * Serializable body holding one rtc_id string; it implements CSEvent and is the body type of
 * AudioEarmuffOffEvent.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class AudioEarmuffBody(
    val rtc_id: String
) : CSEvent
