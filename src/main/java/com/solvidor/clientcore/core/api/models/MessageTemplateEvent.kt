/*
 * Models a message event that carries a named template with optional string parameters, plus a
 * WhatsApp policy and locale, through the MessageEvent and MessageEvent.Body contracts.
 */
package com.solvidor.clientcore.core.api.models

/**
 * MessageTemplateEvent data class in Core layer
 */
data class MessageTemplateEvent(
    override val timestamp: String,
    override val conversationId: String,
    override val id: Int,
    override val from: From,
    val body: Body,
    override val memberStatuses: Map<String, EventState>? = null
): MessageEvent {
    data class Body(
        val template: TemplateObject,
        val whatsapp: WhatsappObject,
        override val deleted: String? = null
    ): MessageEvent.Body
    
    /**
     * JvmOverloads also gives Java callers a constructor that takes only the name and leaves
     * parameters null.
     */
    data class TemplateObject @JvmOverloads constructor(
        val name: String,
        val parameters: List<String>? = null
    )
    
    data class WhatsappObject(
        val policy: String,
        val locale: String
    )
}
