/*
 * A serializable CSEvent that carries only a say_id, the same field AudioSayBody has.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class AudioSayDone(val say_id: String) : CSEvent
