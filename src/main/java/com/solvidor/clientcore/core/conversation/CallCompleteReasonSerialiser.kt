/*
 * Maps the string hangup codes read from the server onto CallCompleteReason, and writes a reason
 * back as a string. Decoding is lossy: seven distinct REMOTE_* codes all become RemoteHangup, and
 * any unlisted code becomes Unknown.
 */
package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object CallCompleteReasonSerialiser : KSerializer<CallCompleteReason> {
    /**
     * A primitive STRING descriptor makes formats read and write the reason as a bare string value
     * rather than a structured object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("RTCHangupReason.code", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): CallCompleteReason {
        // Matching is exact and case-sensitive, so "remote_busy" or an empty string yields
        // Unknown; no code here ever yields Failed.
        return when (decoder.decodeString()) {
            "REMOTE_CANCEL" -> CallCompleteReason.RemoteHangup
            "REMOTE_NO_ANSWER" -> CallCompleteReason.RemoteHangup
            "REMOTE_BUSY" -> CallCompleteReason.RemoteHangup
            "REMOTE_FAILURE" -> CallCompleteReason.RemoteHangup
            "REMOTE_NOT_FOUND" -> CallCompleteReason.RemoteHangup
            "REMOTE_HANGUP" -> CallCompleteReason.RemoteHangup
            "REMOTE_REJECTED" -> CallCompleteReason.RemoteHangup
            "LOCAL_HANGUP" -> CallCompleteReason.LocalHangup
            "LOCAL_CANCEL" -> CallCompleteReason.LocalCancel
            "RING_TIMER" -> CallCompleteReason.RingTimeout
            "LENGTH_TIMER" -> CallCompleteReason.MaxLength
            else -> CallCompleteReason.Unknown
        }
    }

    /**
     * Writes the Kotlin constant name, e.g. LocalHangup, rather than a server code such as
     * LOCAL_HANGUP.
     */
    override fun serialize(encoder: Encoder, value: CallCompleteReason) {
        encoder.encodeString(value.name)
    }
}
