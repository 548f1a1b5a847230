/*
 * Serializable template name with optional parameters. The companion invoke lets callers write
 * TemplateObject(apiTemplate) to take the name and parameters from the API model's nested
 * TemplateObject.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.MessageTemplateEvent
import kotlinx.serialization.Serializable

@Serializable
data class TemplateObject(
    val name: String,
    val parameters: List<String>? = null
) {
    companion object {
        operator fun invoke(template: MessageTemplateEvent.TemplateObject): TemplateObject =
            TemplateObject(
                name = template.name,
                parameters = template.parameters
            )
    }
}
