/*
 * Serializable audio state where nullable earmuffed and muted default to false.
 */
package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

@Serializable
data class UserAudio(val enabled: Boolean, val earmuffed: Boolean? = false, val muted: Boolean? = false)
