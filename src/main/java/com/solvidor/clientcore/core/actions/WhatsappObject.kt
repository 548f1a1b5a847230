/*
 * Serializable copy of a WhatsApp template's policy and locale, built from the API model's nested
 * WhatsappObject.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable
import com.solvidor.clientcore.core.api.models.MessageTemplateEvent

@Serializable
internal data class WhatsappObject(
    val policy: String,
    val locale: String
) {
    companion object {
        /**
         * Lets callers write WhatsappObject(apiModel) like a constructor call, copying both fields
         * across.
         */
        operator fun invoke(whatsapp: MessageTemplateEvent.WhatsappObject): WhatsappObject {
            return WhatsappObject(
                policy = whatsapp.policy,
                locale = whatsapp.locale
            )
        }
    }
}
