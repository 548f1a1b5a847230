/*
 * Converts message events from conversation payloads into the app's PersistentConversationEvent
 * types, and defines the typed bodies used when posting messages. CSMessageEvent holds the event
 * metadata plus one Body, and toConversationEvent picks the matching Message*Event by the body's
 * concrete subtype. Each Body subtype defaults its own message_type, and most check their text or
 * URLs against a forbidden-character pattern in isSanitized. Companion invoke operators build
 * location and template bodies from domain objects, the reverse direction of toConversationEvent.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.From
import com.solvidor.clientcore.core.api.models.MessageAudioEvent
import com.solvidor.clientcore.core.api.models.MessageCustomEvent
import com.solvidor.clientcore.core.api.models.MessageFileEvent
import com.solvidor.clientcore.core.api.models.MessageImageEvent
import com.solvidor.clientcore.core.api.models.MessageLocationEvent
import com.solvidor.clientcore.core.api.models.MessageTemplateEvent
import com.solvidor.clientcore.core.api.models.MessageTextEvent
import com.solvidor.clientcore.core.api.models.MessageVCardEvent
import com.solvidor.clientcore.core.api.models.MessageVideoEvent
import com.solvidor.clientcore.core.api.models.PersistentConversationEvent
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject as f0_2

/**
 * The body is required, while state is optional. When state is absent, every converted event gets
 * a null member status.
 */
@Serializable
internal data class CSMessageEvent(
    override val id: Int,
    override val type: String,
    override val timestamp: String,
    override val from: String? = null,
    override var conversation_id: String? = null,
    override val _embedded: Embedded? = null,
    val body: Body,
    val state: CSEventState? = null
) : CSConversationEvent {
    /**
     * The From value is built once from _embedded and shared by every branch. The caller's
     * conversationId is used, not the conversation_id field. The when has no else branch, so it
     * covers every Body subtype and stays exhaustive because Body is sealed. Each branch copies
     * deleted from the body's timestamp, which becomes null when the body has no timestamp. For
     * custom bodies, the JSON object is passed on as its toString text.
     */
    override fun toConversationEvent(conversationId: String): PersistentConversationEvent = From(_embedded).let { from ->
        when(val body = body) {
            is TextBody -> MessageTextEvent(timestamp, conversationId, id, from,
                MessageTextEvent.Body(body.text, body.timestamp?.deleted), state?.memberStatus)
            is AudioBody -> MessageAudioEvent(timestamp, conversationId, id, from,
                MessageAudioEvent.Body(body.audio.url, body.timestamp?.deleted), state?.memberStatus)
            is FileBody -> MessageFileEvent(timestamp, conversationId, id, from,
                MessageFileEvent.Body(body.file.url, body.timestamp?.deleted), state?.memberStatus )
            is ImageBody -> MessageImageEvent(timestamp, conversationId, id, from,
                MessageImageEvent.Body(body.image.url, body.timestamp?.deleted), state?.memberStatus)

            is LocationBody -> MessageLocationEvent(timestamp, conversationId, id, from,
                MessageLocationEvent.Body(MessageLocationEvent.Location(
                    body.location.longitude, body.location.latitude,
                    body.location.name, body.location.address), body.timestamp?.deleted), state?.memberStatus)

            is TemplateBody -> MessageTemplateEvent(timestamp, conversationId, id, from,
                MessageTemplateEvent.Body(
                MessageTemplateEvent.TemplateObject(body.template.name, body.template.parameters),
                MessageTemplateEvent.WhatsappObject(body.whatsapp.policy, body.whatsapp.locale),
                body.timestamp?.deleted), state?.memberStatus)

            is VCardBody -> MessageVCardEvent(timestamp, conversationId, id, from,
                MessageVCardEvent.Body(body.vcard.url, body.timestamp?.deleted), state?.memberStatus)

            is VideoBody -> MessageVideoEvent(timestamp, conversationId, id, from,
                MessageVideoEvent.Body(body.video.url, body.timestamp?.deleted), state?.memberStatus)

            is CustomBody -> MessageCustomEvent(timestamp, conversationId, id, from,
                MessageCustomEvent.Body(body.custom.toString(), body.timestamp?.deleted), state?.memberStatus)
        }
    }

    /**
     * Serialization of the sealed hierarchy goes through CSMessageEventBodySerializer rather than
     * the default polymorphic handling.
     */
    @Serializable(with = CSMessageEventBodySerializer::class)
    internal sealed interface Body: PostConversationEventRequestBody {
        /**
         * Each subtype sets a default here, so constructing a body without naming a type still
         * gives the matching kind, for example TextBody("hi") has TEXT.
         */
        val message_type: CSMessageType
        /**
         * Null when the payload carries no timestamp. toConversationEvent then reports deleted as
         * null.
         */
        val timestamp: CSEventTimestamp?
    }

    @Serializable
    internal data class AudioBody(
        val audio: UrlObject,
        override val message_type: CSMessageType = CSMessageType.AUDIO,
        override val timestamp: CSEventTimestamp? = null
    ): Body {
        override fun isSanitized() = !audio.url.contains(Regex("\"|'|<|>|javascript:"))
    }

    /**
     * Holds arbitrary JSON and does not override isSanitized.
     */
    @Serializable
    internal data class CustomBody(
        val custom: f0_2,
        override val message_type: CSMessageType = CSMessageType.CUSTOM,
        override val timestamp: CSEventTimestamp? = null
    ): Body

    @Serializable
    internal data class FileBody(
        val file: UrlObject,
        override val message_type: CSMessageType = CSMessageType.FILE,
        override val timestamp: CSEventTimestamp? = null
    ): Body {
        override fun isSanitized() = !file.url.contains(Regex("\"|'|<|>|javascript:"))
    }

    @Serializable
    internal data class ImageBody(
        val image: UrlObject,
        override val message_type: CSMessageType = CSMessageType.IMAGE,
        override val timestamp: CSEventTimestamp? = null
    ): Body {
        override fun isSanitized() = !image.url.contains(Regex("\"|'|<|>|javascript:"))
    }

    @Serializable
    internal data class LocationBody(
        val location: LocationObject,
        override val message_type: CSMessageType = CSMessageType.LOCATION,
        override val timestamp: CSEventTimestamp? = null
    ): Body {
        /**
         * In this pattern, \\| becomes the regex \|, a literal pipe. The forbidden characters are
         * therefore a double quote, a single quote, <, >, &, | and /. All four location fields
         * must avoid them. For example, a longitude of "12.5" passes, while an address such as
         * "1/2 Main St" fails.
         */
        override fun isSanitized() = !location.longitude.contains(Regex("\"|'|<|>|&|\\|/")) &&
                !location.latitude.contains(Regex("\"|'|<|>|&|\\|/")) &&
                location.name?.contains(Regex("\"|'|<|>|&|\\|/")) == false &&
                location.address?.contains(Regex("\"|'|<|>|&|\\|/")) == false

        companion object {
            /**
             * Builds a body from the domain location, leaving the timestamp null and message_type
             * LOCATION.
             */
            operator fun invoke(location: MessageLocationEvent.Location) = LocationBody(
                LocationObject(location)
            )
        }
    }

    @Serializable
    internal data class TemplateBody(
        val template: TemplateObject,
        override val message_type: CSMessageType = CSMessageType.TEMPLATE,
        override val timestamp: CSEventTimestamp? = null,
        val whatsapp: WhatsappObject
    ): Body {
        companion object {
            /**
             * Takes the template and WhatsApp parts as a pair. whatsapp is named because it
             * follows the defaulted parameters.
             */
            operator fun invoke(pair: Pair<MessageTemplateEvent.TemplateObject, MessageTemplateEvent.WhatsappObject>) = TemplateBody(
                TemplateObject(pair.first), whatsapp = WhatsappObject(pair.second)
            )
        }
    }

    @Serializable
    internal data class TextBody(
        val text: String,
        override val message_type: CSMessageType = CSMessageType.TEXT,
        override val timestamp: CSEventTimestamp? = null
    ): Body {
        /**
         * Uses the same character set as the location check, so "a & b" or "x/y" fail, and "hello"
         * passes.
         */
        override fun isSanitized() = !text.contains(Regex("\"|'|<|>|&|\\|/"))
    }

    @Serializable
    internal data class VCardBody(
        val vcard: UrlObject,
        override val message_type: CSMessageType = CSMessageType.VCARD,
        override val timestamp: CSEventTimestamp? = null
    ): Body {
        /**
         * Uses the same URL rule as the audio, file, image and video bodies.
         */
        override fun isSanitized() = !vcard.url.contains(Regex("\"|'|<|>|javascript:"))
    }

    @Serializable
    internal data class VideoBody(
        val video: UrlObject,
        override val message_type: CSMessageType = CSMessageType.VIDEO,
        override val timestamp: CSEventTimestamp? = null
    ): Body {
        /**
         * The URL rule here matches AudioBody, so a URL with any quote character fails.
         */
        override fun isSanitized() = !video.url.contains(Regex("\"|'|<|>|javascript:"))
    }
}
