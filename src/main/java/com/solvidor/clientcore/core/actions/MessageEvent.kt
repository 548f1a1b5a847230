/*
 * Turns a message event received over the socket into the client's public conversation event
 * model. Kotlinx serialization decodes the JSON, and a dedicated body serializer picks the kind of
 * message body. toConversationEvent then copies the shared fields (timestamp, cid, id and sender)
 * and the body's content into the matching Message*Event type.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.ConversationEvent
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
import kotlinx.serialization.Serializable

/**
 * The body is read through CSMessageEventBodySerializer, not the default serializer, so the JSON
 * decides which CSMessageEvent.Body subtype is built. Only from, _embedded and the body's own
 * fields are optional; timestamp, id, cid and type must be present for decoding to succeed.
 */
@Serializable
internal data class MessageEvent(
    @Serializable(with = CSMessageEventBodySerializer::class)
    override val body: CSMessageEvent.Body,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    val timestamp: String,
    val _embedded: Embedded? = null,
    override val type: String
): SocketConversationEvent {

    /**
     * The sender is built from _embedded, not from the from string, once before the branch, and
     * every result shares it. Most bodies pass only a URL onward. Custom content is passed as its
     * toString text, and a template event also carries the WhatsApp policy and locale.
     */
    override fun toConversationEvent(): ConversationEvent = (From(_embedded).let { from ->
        when (body) {
            is CSMessageEvent.TextBody -> MessageTextEvent(timestamp, cid, id, from, MessageTextEvent.Body(body.text))
            is CSMessageEvent.CustomBody -> MessageCustomEvent(timestamp, cid, id, from, MessageCustomEvent.Body(body.custom.toString()))
            is CSMessageEvent.AudioBody -> MessageAudioEvent(timestamp, cid, id, from, MessageAudioEvent.Body(body.audio.url))
            is CSMessageEvent.FileBody -> MessageFileEvent(timestamp, cid, id, from, MessageFileEvent.Body(body.file.url))
            is CSMessageEvent.ImageBody -> MessageImageEvent(timestamp, cid, id, from, MessageImageEvent.Body(body.image.url))
            is CSMessageEvent.LocationBody -> MessageLocationEvent(
                timestamp, cid, id, from, MessageLocationEvent.Body(MessageLocationEvent.Location(
                    body.location.longitude, body.location.latitude, body.location.name, body.location.address
                ))
            )
            is CSMessageEvent.TemplateBody -> MessageTemplateEvent(
                timestamp, cid, id, from, MessageTemplateEvent.Body(
                    MessageTemplateEvent.TemplateObject(
                        body.template.name, body.template.parameters
                    ),
                    MessageTemplateEvent.WhatsappObject(
                        body.whatsapp.policy, body.whatsapp.locale
                    )
                )
            )
            is CSMessageEvent.VCardBody -> MessageVCardEvent(timestamp, cid, id, from, MessageVCardEvent.Body(body.vcard.url))
            is CSMessageEvent.VideoBody -> MessageVideoEvent(timestamp, cid, id, from, MessageVideoEvent.Body(body.video.url))
        }
    })
}
