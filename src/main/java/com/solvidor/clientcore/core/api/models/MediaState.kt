package com.solvidor.clientcore.core.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data-class representing the media state for a leg.
 *
 * @property mute True if caller has muted themselves.
 * @property earmuff True if caller has muted any sounds from their conversation.
 * @property playStream True if a stream is currently being played by or on this leg.
 * @property tts True if Text to speech is being played by or on this leg.
 * @property recording True if this leg is being recorded.
 * @property transcribing True if this leg is being transcribed.
 */
@Serializable
public data class MediaState(
    val mute: Boolean,
    val earmuff: Boolean,
    @SerialName("play_stream") val playStream: Boolean,
    val tts: Boolean,
    val recording: Boolean,
    val transcribing: Boolean
)
