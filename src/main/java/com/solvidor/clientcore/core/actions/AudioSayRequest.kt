package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Request to send an `audio:say` request to the Conversation Service
 *
 * @property cid The conversation ID whose events endpoint receives the request.
 * @property mid The ID sent in the [Body.from] field.
 * @property text The text to be spoken.
 * @property level The volume level of the audio
 * @property loop The number of times to repeat the audio
 * @property queue If true, the audio will be queued
 * @property voiceName The name of the voice to use
 * @property ssml If true, the audio text is in Speech Synthesis Markup Language
 */
data class AudioSayRequest(
    val cid: String,
    val mid: String,
    val text: String,
    val level: Int,
    val loop: Int,
    val queue: Boolean,
    val voiceName: String,
    val ssml: Boolean
) : ApiRequest {

    override val path: CSEndPoints = CSEndPoints.ConversationEvents(cid)
    override val verb = HTTPClient.HTTPMethod.POST

    /**
     * Serialized with property names as JSON keys, so snake_case fields such as voice_name must
     * keep their spelling unless a serial name is added.
     */
    @Serializable
    data class AudioSayBody(
        val text: String,
        val level: Int,
        val loop: Int,
        val queue: Boolean,
        val voice_name: String,
        val ssml: Boolean
    )

    /**
     * Envelope posted to the conversation's events endpoint, with type fixed to audio:say.
     */
    @Serializable
    class Body(
        val type: String,
        val from: String,
        val originating_session: String,
        val body: AudioSayBody
    )

    override fun decode(
        data: String,
        decoder: Json
    ): ApiResponse {
        /**
         * Fails with a serialization exception when the response does not match AudioSay.
         */
        return decoder.decodeFromString<AudioSay>(data)
    }

    /**
     * The session ID comes from the caller at encode time, not from this request's fields.
     */
    override fun encode(encoder: Json, originatingSessionId: String): String {
        return encoder.encodeToString(
            Body(
                type = "audio:say",
                from = mid,
                originating_session = originatingSessionId,
                body = AudioSayBody(
                    text = text,
                    level = level,
                    loop = loop,
                    queue = queue,
                    voice_name = voiceName,
                    ssml = ssml
                )
            )
        )
    }
}
